/*
 * Holds a code, bonus and optional message; equality is by reference.
 */
package lenovo.sport.common.network.entity.device

class ExchangeDialEntity (
    val code : Int,
    val bonus : Int,
    val message : String?,
)
