/*
 * Describes one create-template option; companion constants name its classify values 1, 2 and 4.
 */
package lenovo.sport.module.gpt.entity

/**
 *创建模板
    classify
    1=主持
    2=工作助手
    4=陪玩模式
 */
data class CreateTypeEntity(
    val type: Int,
    val classify:Int,
    val iconUrl: Int,
    val title: Int,
    val desc: Int
){
    companion object{
        const val CLASSIFY_HOST = 1
        const val CLASSIFY_WORK = 2
        const val CLASSIFY_PLAY = 4
    }


}
