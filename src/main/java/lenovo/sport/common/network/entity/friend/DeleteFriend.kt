/*
 * Request data carrying only the user id of the friend to delete.
 */
package lenovo.sport.common.network.entity.friend

data class DeleteFriend(
    val friendsUserId: String
)
