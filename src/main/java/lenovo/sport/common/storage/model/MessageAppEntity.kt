/*
 * Serializable record of an app's name, package name, message id and icon URL.
 */
package lenovo.sport.common.storage.model

import java.io.Serializable

data class MessageAppEntity(
     val appName: String = "",
     val packageName: String = "",
     val messageId: Int = 0,
     val iconUrl: String = "",
) : Serializable
