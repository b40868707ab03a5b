/*
 * Value holding a cycle type, days until its end and end time, with the three type codes.
 */
package lenovo.sport.commponent.module.health

data class MenstrualType(val type:Int,
                         val diffDay:Int, //从今天到结束日的天数，如果是负值，如-1则代表结束日一天前
                         val time:Long     //结束的时间
){
    companion object {
        const val TYPE_MENSTRUAL = 1//生理期
        const val TYPE_PREGNANT = 2 //怀孕期
        const val TYPE_SECURITY = 3 //安全期
    }
}
