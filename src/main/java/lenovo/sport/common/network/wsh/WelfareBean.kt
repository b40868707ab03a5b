package lenovo.sport.common.network.wsh

class WelfareBean(
    val id: Long,
    val name: String, //名称
    val description: String, //描述
    val icon: String, // 图标
    val jumpType: Int, //跳转类型
    val jumpTarget: String, // 跳转路径或包名
)
