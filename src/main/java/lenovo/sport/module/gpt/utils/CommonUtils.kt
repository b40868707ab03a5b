/*
 * Maps each chat classify value to a display color and to a localized label, and holds the
 * question and answer length limits as constants. Both lookups are stateless `when` tables that
 * fall back to a default for any classify they do not name.
 */
package lenovo.sport.module.gpt.utils

import android.graphics.Color
import com.blankj.utilcode.util.StringUtils
import lenovo.sport.commponent.module.chatGpt.ChatGptClassify
import lenovo.sport.module.gpt.R

class CommonUtils {
    companion object {
        /**
         * Some classifies share a color: COMMERCE and FACEBOOK_WORDS both give #FFC45B, and
         * RED_BOOK and INSTAGRAM both give #FF1900. Any classify not listed here,
         * CLASSIFY_TRANSLATE included, falls to the #FF7300 branch. Every literal is a fixed valid
         * hex string, so `parseColor` returns an ARGB int here rather than throwing.
         */
        @JvmStatic
        fun getClassifyColor(classify: ChatGptClassify): Int {
            return when (classify) {
                ChatGptClassify.CLASSIFY_TITLE -> Color.parseColor("#60C939")
                ChatGptClassify.CLASSIFY_COMMERCE, ChatGptClassify.CLASSIFY_FACEBOOK_WORDS -> Color.parseColor(
                    "#FFC45B"
                )
                ChatGptClassify.CLASSIFY_RED_BOOK, ChatGptClassify.CLASSIFY_INSTAGRAM -> Color.parseColor(
                    "#FF1900"
                )
                ChatGptClassify.CLASSIFY_VIDEO_SCRIPT, ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT -> Color.parseColor(
                    "#C8439C"
                )
                ChatGptClassify.CLASSIFY_DIET -> Color.parseColor("#4DC594")
                ChatGptClassify.CLASSIFY_HEALTH -> Color.parseColor("#920EFF")
                ChatGptClassify.CLASSIFY_TRAVEL -> Color.parseColor("#A086FF")
                ChatGptClassify.CLASSIFY_SPORT -> Color.parseColor("#004DFF")
                ChatGptClassify.CLASSIFY_REPORTS -> Color.parseColor("#409C8A")
                else -> Color.parseColor("#FF7300")
            }
        }

        /**
         * Unlike the color table, each named classify has its own string here, so COMMERCE and
         * FACEBOOK_WORDS share a color but get different labels. The text is looked up at call
         * time, so it follows the app's current language. Any classify not listed, such as a
         * future value, gets `chat_gpt_free_title`.
         */
        @JvmStatic
        fun getClassifyStr(classify: ChatGptClassify) = when (classify) {
            ChatGptClassify.CLASSIFY_HEALTH -> StringUtils.getString(R.string.chat_gpt_health_title)
            ChatGptClassify.CLASSIFY_TRANSLATE -> StringUtils.getString(R.string.language_smart_translation)
            ChatGptClassify.CLASSIFY_TITLE -> StringUtils.getString(R.string.chat_gpt_title_home)
            ChatGptClassify.CLASSIFY_TIKTOK_SCRIPT -> StringUtils.getString(R.string.chat_gpt_tiktok_script)
            ChatGptClassify.CLASSIFY_FACEBOOK_WORDS -> StringUtils.getString(R.string.chat_gpt_facebook_ecommerce)
            ChatGptClassify.CLASSIFY_INSTAGRAM -> StringUtils.getString(R.string.chat_gpt_instagram_style)
            ChatGptClassify.CLASSIFY_VIDEO_SCRIPT -> StringUtils.getString(R.string.chat_gpt_short_video_script)
            ChatGptClassify.CLASSIFY_TRAVEL -> StringUtils.getString(R.string.chat_gpt_travel)
            ChatGptClassify.CLASSIFY_COMMERCE -> StringUtils.getString(R.string.chat_gpt_ecommerce)
            ChatGptClassify.CLASSIFY_RED_BOOK -> StringUtils.getString(R.string.chat_gpt_red_book_style)
            ChatGptClassify.CLASSIFY_DIET -> StringUtils.getString(R.string.chat_gpt_health_diet)
            ChatGptClassify.CLASSIFY_SPORT -> StringUtils.getString(R.string.gpt_create_sport_plan)
            ChatGptClassify.CLASSIFY_REPORTS -> StringUtils.getString(R.string.chat_gpt_weekly_daily_week)
            else -> StringUtils.getString(R.string.chat_gpt_free_title)
        }

        /**
         * 最大输入字符
         */
        const val QUESTION_MAX_LENGTH = 30

        /**
         * 答案字符长度
         */
        const val ANSWER_MAX_LENGTH = 300
    }
}
