package lenovo.sport.common.baidu

object Constants {

    //程序id
    const val AI_APP_ID = "578"

    //模板id
    const val AI_TEMPLATE_ID = "healthy_life"

    //认证域名
    const val AI_BASE_URL = "https://afd.bj.baidubce.com"

    //上行 接口
    const val AI_BASE_INPUT_URI = "/rcs/llm/input/analyze"

    //下行 接口
    const val AI_BASE_OUTPUT_URI = "/rcs/llm/output/analyze"

    //接入点
    const val HOST = "afd.bj.baidubce.com"

    //请求方式
    const val METHOD = "POST"

    //认证有效时间  3600秒
    const val EXPIRATION_PERIOD = 60*60


    /**
     * These are placeholder values that must be replaced before any signing.
     */
    const val ACCESS_KEY_ID = "YOUR_ACCESS_KEY_ID"
    const val SECRET_ACCESS_KEY = "YOUR_SECRET_ACCESS_KEY"




    /**** 数美 信息 ****/



    //服务门户   数美
    const val AI_SHU_MEI_AK = "YOUR_SHU_MEI_AK"
    //事件标识
    const val AI_SHU_MEI_EVENT_ID = "healthy_life"

    //智能体AppId
    const val AI_SHU_MEI_APP_ID = "default"

    /*
   * 智能体配置
   * 注意：健康生活智能体AppId是 default， 事件标示：healthy_life
   * */
    const val AI_SHU_MEI_T2T_CHECK_URL = "http://api-text-bj.fengkongcloud.com/text/v4" // 文本地址
    const val AI_SHU_MEI_T2P_CHECK_URL = "http://api-img-bj.fengkongcloud.com/image/v4" // 图片地址
}
