/*
 * Sends text and pictures to Baidu's translation web API and reports results through BaseCallback.
 * talkTranslate and textTranslate each build an entity stamped with the current time in seconds.
 * They report it at once with code 0 so it can be shown before translating, then run
 * startTranslate and report the same object again with afterStr filled. Each request is signed
 * with an MD5 over the app id, the query or image digest, a time-based salt and the key. Those
 * values travel as query parameters. isWorking marks a text request in flight.
 */
package lenovo.sport.feature.translate.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import lenovo.sport.common.base.BaseCallback
import lenovo.sport.common.log.LogUtils
import lenovo.sport.common.network.NetworkScheduler
import lenovo.sport.common.network.RetrofitManager
import lenovo.sport.common.network.entity.baidu.BaiduPictureTranslate
import lenovo.sport.common.network.entity.baidu.BaiduTranslate
import lenovo.sport.common.utils.CryptTools
import lenovo.sport.commponent.module.translate.TextEntity
import lenovo.sport.feature.translate.entity.TalkEntity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

object TranslateHelper {

    private const val TAG = "TranslateHelper"

    /**
     * Created on first use and bound to the main looper; results passed to callers of
     * talkTranslate and textTranslate are posted through it.
     */
    internal val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * One flag shared by all text requests: set when each starts and cleared by onError or
     * onComplete of whichever finishes. Picture requests never touch it.
     */
    var isWorking = false
        private set;

    fun talkTranslate(content: String, languageCode: String, isLeft: Boolean, callback: BaseCallback<TalkEntity>) {
        // The target language belongs to the other side. A left speaker's talk carries the
        // home-right language code, and a right speaker's carries the home-left code.
        val rightSpeaker = if (isLeft) LanguageDataMgr.getHomeRight() else LanguageDataMgr.getHomeLeft()
        val talkEntity = TalkEntity(System.currentTimeMillis() / 1000, content, isLeft, rightSpeaker.languageCode)
        handler.post { callback.callback(0, talkEntity) }
        startTranslate(content, languageCode, object : BaseCallback<String>() {
            override fun callback(code: Int, st: String) {
                // On failure, code is -1 and st is "-1". The entity is still saved to TalkCacheMgr
                // and reported, with afterStr set to "-1".
                talkEntity.afterStr = st
                TalkCacheMgr.saveTalk(talkEntity)
                handler.post { callback.callback(code, talkEntity) }
            }
        })
    }

    fun textTranslate(context: String, languageCode: String, callback: BaseCallback<TextEntity>) {
        // The target language is taken from the right side of the text screen, while the request
        // itself translates into languageCode.
        val textEntity = TextEntity(System.currentTimeMillis() / 1000, context, LanguageDataMgr.getTextRight().languageCode)
        handler.post { callback.callback(0, textEntity) }
        startTranslate(context, languageCode, object : BaseCallback<String>() {
            override fun callback(code: Int, st: String) {
                textEntity.afterStr = st
                handler.post { callback.callback(code, textEntity) }
            }
        })
    }

    fun startTranslate(context: String, languageCode: String, callback: BaseCallback<String>) {
        // The salt is Unix time in seconds, so two requests made within the same second share a
        // salt.
        val salt = (System.currentTimeMillis() / 1000).toString()
        val appid = "YOUR_BAIDU_APP_ID"
        val key = "YOUR_BAIDU_SECRET_KEY"
        // Request signature: md5(appid + query + salt + key)
        val sign: String = CryptTools.md5Encrypt(appid + context + salt + key)

        // A "from" of auto lets the service detect the source language; the map is turned into the
        // query string below.
        val map = mapOf(
            "q" to context,
            "from" to "auto",
            "to" to languageCode,
            "appid" to appid,
            "salt" to salt,
            "sign" to sign
        )
        val url = "https://fanyi-api.baidu.com/api/trans/vip/translate?" + CryptTools.parseMapToPathParam(map)

        isWorking = true
        RetrofitManager.getInstance().apiOther.textTranslateBaidu(url)
            .compose(NetworkScheduler.compose())
            .subscribe(object : Observer<BaiduTranslate> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaiduTranslate) {
                    // Any error_code other than "0", or an empty trans_result, reports code -1
                    // with "-1" as the text. Success reports code 1 with only the first segment's
                    // dst; with two segments, the second is not passed on.
                    if (t.error_code != "0") {
                        callback.callback(-1, "-1")
                        return
                    }
                    if (CollectionUtils.isEmpty(t.trans_result)) {
                        callback.callback(-1, "-1")
                        return
                    }
                    LogUtils.i(TAG, "startTranslate onSuccess: " + Gson().toJson(t))
                    callback.callback(1, t.trans_result?.get(0)?.dst)
                }

                override fun onError(e: Throwable) {
                    LogUtils.i(TAG, "textTranslateBaidu onError")
                    // isWorking is cleared here because onComplete does not follow an error.
                    isWorking = false
                    callback.callback(-1, "-1")
                }

                override fun onComplete() {
                    isWorking = false
                }
            })
    }


    /**
     * Baidu's picture translation of the file from one language into the other; the picture it
     * returns with the translation pasted over goes to callback with code 0, a failure with -1.
     */
    fun pictureTranslate(file: File, from: String, to: String, callback: BaseCallback<Bitmap>) {
        val salt = (System.currentTimeMillis() / 1000).toString()
        val appid = "YOUR_BAIDU_APP_ID"
        val key = "YOUR_BAIDU_SECRET_KEY"
        // cuid and mac are fixed values that appear both in the signature and in the query.
        val cuid = "APICUID"
        val mac = "mac"
        // Request signature: md5(appid + md5(image) + salt + cuid + mac + key)
        val sign: String = CryptTools.md5Encrypt(appid + FileUtils.getFileMD5ToString(file).lowercase() + salt + cuid + mac + key)

        val map = mapOf(
            "from" to from,
            "to" to to,
            "appid" to appid,
            "salt" to salt,
            "cuid" to cuid,
            "mac" to mac,
            "version" to "3",
            "paste" to "1",
            "sign" to sign
        )
        val url = "https://fanyi-api.baidu.com/api/trans/sdk/picture?" + CryptTools.parseMapToPathParam(map)
        // The picture goes as a multipart form part named image, carrying the file's own name.
        val image = MultipartBody.Part.createFormData("image", file.name, file.asRequestBody("multipart/form-data".toMediaTypeOrNull()))

        RetrofitManager.getInstance().apiOther.pictureTranslateBaidu(url, image)
            .compose(NetworkScheduler.compose())
            .subscribe(object : Observer<BaiduPictureTranslate> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: BaiduPictureTranslate) {
                    val pasteImg = t.data?.pasteImg
                    // A non-zero error code, or a missing or empty pasteImg, reports -1 with a
                    // null bitmap.
                    if (t.error_code != "0" || pasteImg.isNullOrEmpty()) {
                        callback.callback(-1, null)
                        return
                    }
                    // pasteImg is Base64 text. If the decoded bytes are not an image,
                    // BitmapFactory returns null, and that null still goes out with code 0.
                    val bytes = Base64.decode(pasteImg, Base64.DEFAULT)
                    callback.callback(0, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                }

                override fun onError(e: Throwable) {
                    LogUtils.i(TAG, "pictureTranslateBaidu onError")
                    callback.callback(-1, null)
                }

                override fun onComplete() {}
            })
    }
}
