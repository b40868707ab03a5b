/*
 * Declares the payment provider. Each pay call takes the Activity and the ids for its product
 * kind: a guard product, a menu with equipment, music, a dial, or a member kind and type. It also
 * takes a PayWayEnum and a callback that receives a BaseResult<String>. A current callback can be
 * stored and then read back as a nullable function.
 */
package lenovo.sport.commponent.api

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider
import lenovo.sport.common.network.BaseResult
import lenovo.sport.commponent.module.pay.PayWayEnum

interface PayService : IProvider {
    fun setCurrentCallBack(payCallback: (BaseResult<String>) -> Unit)
    fun getCurrentCallBack(): ((BaseResult<String>) -> Unit)?
    fun guardPay(
        activity: Activity,
        guardProductId: String,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )

    fun menuPay(
        activity: Activity,
        menuId:Long,
        equipmentId:Long,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )

    fun ringPay(
        activity: Activity,
        musicId: Long,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )
    fun dialPay(
        activity: Activity,
        dialId: Int,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )

    fun vipPay(
        activity: Activity,
        membersKindId: Int,
        membersTypeId: Int,
        payWayEnum: PayWayEnum,
        callback: (BaseResult<String>) -> Unit
    )
}
