/*
 * Wraps a BannerAdModel with a layout type so a multi-item list adapter can pick one of the three
 * ad layouts declared below.
 */
package lenovo.sport.common.network.entity.other

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import lenovo.sport.common.network.entity.opts.BannerAdModel

class AdMultiItemEntity(var type:Int,var data: BannerAdModel):Serializable,MultiItemEntity{
    /**
     * Reads the mutable type on each call, so reassigning type changes the layout reported; values
     * outside 1 to 3 are not rejected.
     */
    override val itemType: Int get() {
        return type
    }

    companion object {
        //健康广告布局
        const val HEALTH_NORMAL_LAYOUT = 1

        //垂直广告布局
        const val VERTICAL_NORMAL_LAYOUT = 2

        //水平广告布局
        const val HORIZONTAL_NORMAL_LAYOUT = 3
    }
}
