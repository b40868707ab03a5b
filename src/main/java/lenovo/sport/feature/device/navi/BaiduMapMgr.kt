/*
 * Holds shared navigation choices in one instance: map or text mode, the device-sync flag and the
 * travel type. The navigation callbacks and the mode dialog read and write these values.
 */
package lenovo.sport.feature.device.navi

class BaiduMapMgr{

    /**
     * The instance is built once, when InstanceHolder is first reached through getInstance.
     */
    private object InstanceHolder{
        val instance = BaiduMapMgr()
    }

    companion object {
        const val MODE_TEXT = 0
        const val MODE_MAP = 1
        const val TYPE_ELECTRIC_RIDE = 0
        const val TYPE_RIDE = 1
        const val TYPE_WALK = 2
        fun getInstance(): BaiduMapMgr {
            return InstanceHolder.instance
        }
    }

    private var chooseMapMode = MODE_TEXT
    private var isSyncDevice = false
    /** Set once the mode dialog has been shown, so it shows only the first time. */
    var isHasShowChooseMapModeTip = false

    /**
     * NaviStartCallback logs any value other than TYPE_RIDE or TYPE_WALK as an electric ride.
     */
    var naviType:Int = TYPE_RIDE

    fun saveMapMode(type:Int){
        this.chooseMapMode = type
    }

    fun getMapMode(): Int {
        return chooseMapMode
    }

    fun setIsSyncDevice(isSyncDevice: Boolean) {
        this.isSyncDevice = isSyncDevice
    }

    fun getIsSyncDevice(): Boolean {
        return isSyncDevice
    }

}
