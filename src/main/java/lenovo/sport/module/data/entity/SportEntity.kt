package lenovo.sport.module.data.entity

import org.json.JSONArray
import org.json.JSONObject

//运动数据实体类
data class SportEntity(
//id
    var id: Long = 0,
    val uid: Int,
//mac地址
    val mac: String = "",
    /**
     * 开始运动时间
     */
    var time: Long,
//运动模式
    val type: Int,
//运动距离
    val distance: Int,
//运动步数
    val step: Int,
//运动时长
    val duration: Long,
//卡路里
    val kcal: Float,
//座标高度集合
    val altitudes: JSONArray = JSONArray(),
//速度集合
    val paces: JSONArray = JSONArray(),
//心率集合
    val heartRates: JSONArray = JSONArray(),
//经纬度集合
    val locations: JSONArray = JSONArray(),
//步频集合
    val stepFrequencs: JSONArray = JSONArray(),
//步数变化记录时间
    val seconds: JSONArray = JSONArray(),
//训练课程记录
    val courseRecord: JSONObject = JSONObject(),
    val expand: JSONObject = JSONObject(),
//同步状态
    var syncState: Int,

//修改时间
    var updateTime: Long
)
