/*
 * Routable provider contract that uploads an avatar file and returns a success flag with a string.
 */
package lenovo.sport.commponent.module.data.service

import com.alibaba.android.arouter.facade.template.IProvider

interface UserDataService : IProvider {

    suspend fun uploadAvatar(fileName: String, localFile: String): Pair<Boolean, String>
}
