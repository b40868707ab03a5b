/*
 * Describes one immutable, Serializable medal whose isObtain field uses 0 for not obtained and 1
 * for obtained.
 */
package lenovo.sport.common.network.entity.user

import java.io.Serializable

/**
 * 勋章
 */
data class MedalItemModel(
    val id:Int = 0,
    val isObtain:Int = 0, //0是未获得，1是获得
    val medalTypeId:Int = 0,
    val getTime:Long = 0,
    val medalName:String = "",
    val descInfo:String = "",

    val realNum:Int = 0,
    val virtualNum:Int = 0,
    val colourBigImg:String = "",
    val img3dAndroid:String = "",
    val colourlessBigImg:String = "",
    val gainContent:String = "",
    val lessGainContent:String = ""
):Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy leave it out, and a copy starts
     * with it empty again.
     */
    var filePath:String = ""
}
