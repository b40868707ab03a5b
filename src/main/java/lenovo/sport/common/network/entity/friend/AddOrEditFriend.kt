/*
 * Request data with a friend's user id, optional remarks and data function ids.
 */
package lenovo.sport.common.network.entity.friend

data class AddOrEditFriend(
    val dataFunctionIds: String,
    val relativesFriendsRemarks: String?,
    val relativesFriendsUserId: String
)
