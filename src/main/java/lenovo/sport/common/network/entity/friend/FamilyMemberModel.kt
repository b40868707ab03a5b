/*
 * A mutable, serializable family member record in which only dataFunctionIds lacks a default.
 */
package lenovo.sport.common.network.entity.friend

import java.io.Serializable

data class FamilyMemberModel(var userId: Long = 0,var nickname: String?="--",var avatar: String? = "", var status: Int = 0,var dataFunctionIds:String) : Serializable
