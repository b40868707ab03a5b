package lenovo.sport.commponent.module.health

/**
 * Holds a period or pregnancy start time and its length in days.
 */
class MenstrualBean(val type: Int, //生理期 1 怀孕 2   安全期 3
                    val time: Long, //开始怀孕时间 ----开始大姨妈时间
                    val len: Int    //孕期长度 ---- 大姨妈长(比如六天)
)
