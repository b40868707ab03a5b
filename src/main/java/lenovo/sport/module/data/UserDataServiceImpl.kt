/*
 * Uploads a user's avatar to OSS under a fixed prefix and returns the upload result together with
 * the remote path.
 */
package lenovo.sport.module.data

import android.content.Context
import lenovo.sport.commponent.module.data.service.UserDataService
import lenovo.sport.module.data.sync.OssManager

class UserDataServiceImpl : UserDataService {
    override fun init(context: Context) {

    }

    override suspend fun uploadAvatar(fileName: String, localFile: String): Pair<Boolean, String> {
        // A fileName of a.png gives cdn/lenovo/a.png.
        val avatarPath = "cdn/lenovo/" + fileName
        return Pair(OssManager.uploadAvatarOssFile(avatarPath, localFile), avatarPath)
    }
}
