package lenovo.sport.commponent.module.chatGpt

/**
 * Each constant carries its own category comment; adding or reordering entries changes the ordinal
 * of every later constant.
 */
enum class ChatGptClassify {
    //聊天
    CLASSIFY_QUESTION,

    //健康
    CLASSIFY_HEALTH,

    //运动
    CLASSIFY_SPORT,

    //饮食
    CLASSIFY_DIET,

    //视频脚本
    CLASSIFY_VIDEO_SCRIPT,

    //小红书
    CLASSIFY_RED_BOOK,

    //报告
    CLASSIFY_REPORTS,

    //商务
    CLASSIFY_COMMERCE,

    //标题
    CLASSIFY_TITLE,

    //旅游攻略
    CLASSIFY_TRAVEL,

    //TIKTOK短视频脚本
    CLASSIFY_TIKTOK_SCRIPT,

    //Instagram帖子
    CLASSIFY_INSTAGRAM,

    //FaceBook文案
    CLASSIFY_FACEBOOK_WORDS,

    //翻译
    CLASSIFY_TRANSLATE
}
