/*
 * Holds string keys for the product kinds that can be bought (dial, guard, VIP, wallpaper, ring)
 * as compile-time constants on the companion.
 */
package lenovo.sport.commponent.module.pay

class ProductType {

    companion object{
        //产品类型
        const val DIAL = "product_type_dial" //表盘
        const val GUARD = "product_type_guard" //守护
        const val VIP = "product_type_vip" //VIP
        const val WALLPAPER = "product_type_wallpaper" //壁纸
        const val RING = "product_type_ring" //铃声
    }

}
