package lenovo.sport.commonui.progress

/**
 * Chooses how thumb scale marks are placed.
 */
enum class ProgressThumbScaleType {
    AUTO, //自动
    POINT, //手动设置节点个数
    RATE //手动设置比率
}
