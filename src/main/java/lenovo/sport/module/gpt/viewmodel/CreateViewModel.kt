/*
 * Builds the fixed list of creation cards for the create screen and narrows it to one tab. Each
 * card carries an id, a classify value, an icon, a title and a description. The domestic and
 * overseas lists share most cards; only the short-video, style-note and e-commerce cards differ in
 * id and title. Both functions use getClassify to turn the tab position into one bit, then keep
 * each card whose classify value contains that bit.
 */
package lenovo.sport.module.gpt.viewmodel

import lenovo.sport.common.base.BaseViewModel
import lenovo.sport.module.gpt.R
import lenovo.sport.module.gpt.entity.CreateTypeEntity

class CreateViewModel : BaseViewModel() {

    /**
     * Builds a new list on every call, so callers may change the result freely; position 0 returns
     * the whole list unfiltered.
     */
    fun getCreateData(typePosition: Int): MutableList<CreateTypeEntity> {
        val list = mutableListOf<CreateTypeEntity>(
            CreateTypeEntity(
                1,
                5,
                R.drawable.ic_chat_health,
                R.string.chat_gpt_health_title,
                R.string.chat_gpt_health_des
            ),
            CreateTypeEntity(
                2,
                5,
                R.drawable.ic_chat_sports,
                R.string.gpt_create_sport_plan,
                R.string.chat_gpt_sports_des
            ),
            CreateTypeEntity(
                3,
                5,
                R.drawable.ic_chat_diet,
                R.string.chat_gpt_health_diet,
                R.string.chat_gpt_diet_des
            ),
            CreateTypeEntity(
                4,
                3,
                R.drawable.ic_chat_short,
                R.string.chat_gpt_short_video_script,
                R.string.chat_gpt_short_des
            ),
            CreateTypeEntity(
                5,
                1,
                R.drawable.ic_chat_red,
                R.string.chat_gpt_red_book_style,
                R.string.chat_gpt_style_des
            ),
            CreateTypeEntity(
                6,
                3,
                R.drawable.ic_chat_record,
                R.string.chat_gpt_weekly_daily_week,
                R.string.chat_gpt_record_des
            ),
            CreateTypeEntity(
                7,
                3,
                R.drawable.ic_chat_ecommerce,
                R.string.chat_gpt_ecommerce,
                R.string.chat_gpt_words_des
            ),
            CreateTypeEntity(
                8,
                1,
                R.drawable.ic_chat_generator,
                R.string.chat_gpt_title_generator,
                R.string.chat_gpt_generation_des
            ),
            CreateTypeEntity(
                9,
                5,
                R.drawable.ic_chat_travel,
                R.string.chat_gpt_travel,
                R.string.chat_gpt_travel_des
            ),
        )
        // Position 0 skips filtering. Every other position is first reduced to a single bit by
        // getClassify.
        return if (typePosition != 0) {
            val c = getClassify(typePosition)
            // Each classify value here is a bit set. For example, 5 is 1 or 4, and 3 is 1 or 2.
            // Position 2 gives c = 2 and keeps only the cards with classify 3 (ids 4, 6 and 7).
            // Position 3 gives c = 4 and keeps the classify 5 cards (ids 1, 2, 3 and 9). Position
            // 1 gives c = 1, and 5, 3 and 1 all contain bit 1, so all nine cards pass.
            list.filter {
                ((it.classify and c) == c)
            }.toMutableList()
        } else {
            list
        }
    }

    /**
     * Same filtering as getCreateData, over the overseas card set with ids 10, 11 and 12 in place
     * of 4, 5 and 7.
     */
    fun getOverseasCreateData(typePosition: Int): MutableList<CreateTypeEntity> {
        val list = mutableListOf<CreateTypeEntity>(
            CreateTypeEntity(
                1,
                5,
                R.drawable.ic_chat_health,
                R.string.chat_gpt_health_title,
                R.string.chat_gpt_health_des
            ),
            CreateTypeEntity(
                2,
                5,
                R.drawable.ic_chat_sports,
                R.string.gpt_create_sport_plan,
                R.string.chat_gpt_sports_des
            ),
            CreateTypeEntity(
                3,
                5,
                R.drawable.ic_chat_diet,
                R.string.chat_gpt_health_diet,
                R.string.chat_gpt_diet_des
            ),
            CreateTypeEntity(
                10,
                3,
                R.drawable.ic_tiktok,
                R.string.chat_gpt_tiktok_script,
                R.string.chat_gpt_short_des
            ),
            CreateTypeEntity(
                11,
                1,
                R.drawable.ic_chat_ins,
                R.string.chat_gpt_instagram_style,
                R.string.chat_gpt_style_des
            ),
            CreateTypeEntity(
                6,
                3,
                R.drawable.ic_chat_record,
                R.string.chat_gpt_weekly_daily_week,
                R.string.chat_gpt_record_des
            ),
            CreateTypeEntity(
                12,
                3,
                R.drawable.ic_chat_ecommerce,
                R.string.chat_gpt_facebook_ecommerce,
                R.string.chat_gpt_words_des
            ),
            CreateTypeEntity(
                8,
                1,
                R.drawable.ic_chat_generator,
                R.string.chat_gpt_title_generator,
                R.string.chat_gpt_generation_des
            ),
            CreateTypeEntity(
                9,
                5,
                R.drawable.ic_chat_travel,
                R.string.chat_gpt_travel,
                R.string.chat_gpt_travel_des
            ),
        )
        return if (typePosition != 0) {
            val c = getClassify(typePosition)
            // With the same classify values as the domestic list, each position keeps the same
            // slots in the list. Position 2, for example, keeps ids 10, 6 and 12.
            list.filter {
                ((it.classify and c) == c)
            }.toMutableList()
        } else {
            list
        }
    }


    /**
     * 位置与分类 转换
     * 位置 1 -> 分类 1
     * 位置 2 -> 分类 2
     * 其他   -> 分类 4
     */
    private fun getClassify(position: Int): Int {
        // Any position other than 1 or 2 maps to bit 4, including negative values and positions
        // beyond the last tab.
        return when (position) {
            1 -> 1
            2 -> 2
            else -> 4
        }
    }

}
