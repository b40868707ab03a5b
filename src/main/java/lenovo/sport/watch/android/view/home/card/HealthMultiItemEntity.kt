/*
 * A list entry for the health card adapter. type picks the layout through itemType, dataType names
 * the health metric, and entity holds the records a card shows. The companion holds the layout
 * codes.
 */
package lenovo.sport.watch.android.view.home.card

import com.chad.library.adapter.base.entity.MultiItemEntity
import lenovo.sport.commponent.module.data.HealthData
import java.io.Serializable

class HealthMultiItemEntity(
        var dataType: Int,
        var type: Int,
        var entity: MutableList<HealthData> = mutableListOf(),
        var otherEntity: Any? = null
) : Serializable, MultiItemEntity {

    /**
     * These are layout codes for type only. dataType uses its own numbering, so 12 there means
     * menstrual, not CARD_AD.
     */
    companion object {
        const val NORMAL_LAYOUT = 0 //正常布局
        const val BIG_NONE_LAYOUT = 2 //大空view
        const val SPORT_LAYOUT = 9 //运动布局
        const val NONE_LAYOUT = 1 //空view布局
        const val SLEEP_LAYOUT = 3 //睡眠
        const val VALID_LAYOUT = 4
        const val TEMPERATURE_LAYOUT = 5 //体温 布局
        const val BLOOD_SUGAR_LAYOUT = 6 //血糖 布局
        const val PRESSURE_LAYOUT = 7 //压力 布局
        const val MENSTRUAL_LAYOUT = 8 //女性经期 布局

        const val ANNUAL_REPORT = 10 // 年度报告
        const val ACTIVE_RAINBOW = 11 // 主动彩虹呼吸
        const val CARD_AD = 12 // 卡片广告

        const val BO_LAYOUT = 13 // 血氧

        const val HEART_LAYOUT = 14 // 心率
        const val EDIT_LAYOUT = -1 // 编辑布局
    }

    /**
     * The adapter chooses layouts from this value, so changing type changes the card's layout.
     */
    override val itemType: Int
        get() = type

    override fun toString(): String {
        // Prints the record count, not the records.
        return "HealthMultiItemEntity(entity=${entity.size}, dataType=$dataType, type=$type, itemType=$itemType)"
    }
}
