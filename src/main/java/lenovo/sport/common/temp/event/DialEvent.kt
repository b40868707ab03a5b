package lenovo.sport.common.temp.event

/**
 * EventBus event of a dial transfer to the watch: type 0 started, 1 progress (percent in
 * [progress]), 2 done, -1 failed.
 */
class DialEvent @JvmOverloads constructor(val type: Int, val progress: Int = 0)
