/*
 * Preference-key suffix, heart rule type and high or low warning codes.
 */
@file:JvmName("HealthWarningListenerKt")

package lenovo.sport.commponent.module.health

const val lastWarningTime = "warningTime"

const val HEART_WARNING_TYPE = 1  //预警规则：心率
const val LOW_TYPE = 2    //消息警告标识：过低
const val HIGH_TYPE = 1    //消息警告标识：过高
