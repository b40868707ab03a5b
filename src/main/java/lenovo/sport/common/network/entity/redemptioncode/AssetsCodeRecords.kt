/*
 * Wraps one page's list of RecordBean, empty by default.
 */
package lenovo.sport.common.network.entity.redemptioncode

/**
 * One page of the user's redeemed assets.
 */
class AssetsCodeRecords {
    /**
     * A public field for Java, with no accessors.
     */
    @JvmField
    var data: List<RecordBean> = emptyList()
}
