/*
 * Holds the object storage endpoint, access key pair and image bucket name as compile-time
 * constants.
 */
package lenovo.sport.common.network.oss

object OssConfig {
    const val OSS_ENDPOINT = "http://oss-cn-shenzhen.aliyuncs.com"
    const val OSS_ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID"
    const val OSS_ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET"
    const val BUCKET_NAME_IMAGE = "shenzhen-file-bucket"
}
