/*
 * Groups fixed integer product codes as compile-time constants in a companion object, read as
 * ProductId.WATCH and similar.
 */
package lenovo.sport.common

//productId声明
class ProductId {
    companion object{
        const val WATCH = 0
        const val SOUND = 2
        const val JACKET = 4
        const val WATCH2 = 6
        const val HEADSET = 7
        const val RING = 9
        const val GLASSES = 11

        const val AGENT = 999

    }
}
