/*
 * Receives notice of a trail animation ending, a label animation starting with a type, and
 * movement starting.
 */
package lenovo.sport.feature.sport.trail

interface DynamicCallback {

    /**
     * 动画结束
     */
    fun onAnimEnd()

    /**
     * 开始标签动画
     */
    fun onStartLabelAnim(type: Int)

    /**
     * 开始移动
     */
    fun onStartMove();
}
