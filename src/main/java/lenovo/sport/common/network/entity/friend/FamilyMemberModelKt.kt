/*
 * Family member status codes that Java callers reach through the FamilyMemberModelKt class.
 */
@file:JvmName("FamilyMemberModelKt")

package lenovo.sport.common.network.entity.friend

const val UNDER_REVIEW_STATUS = 0
const val PASSED_STATUS = 1
const val NOT_REQUEST_STATUS = 2
