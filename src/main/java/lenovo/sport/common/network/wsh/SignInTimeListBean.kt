/*
 * Holds a single list of integers under the name signInList.
 */
package lenovo.sport.common.network.wsh

class SignInTimeListBean(
    val signInList: List<Int>
)
