/*
 * Moves the app's files to and from one object-store bucket over HTTP, on a single shared OkHttp
 * client. uploadOssFile sends a local file with PUT, and downloadOssFile reads an object back as
 * text with GET. Both build the URL from OSS_URL plus the object key and pass the request builder
 * through sign. sign stamps a Date header and an Authorization header, an HMAC-SHA1 over that same
 * date, verb, content type and key. Neither method throws: failures are logged and come back as
 * false or as an empty string.
 */
package lenovo.sport.module.data.sync;

import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import lenovo.sport.common.log.LogUtils;
import lenovo.sport.common.network.oss.OssConfig;
import lenovo.sport.commponent.module.data.HealthData;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Up- and download of the app's data files (health day files, sport records, avatars) to the OSS
 * bucket of OssConfig, through the object store's REST interface: PUT and GET of an object key
 * under OSS_URL, signed with the "OSS AccessKeyId:Signature" header. Calls block, so callers run
 * them off the main thread.
 */
public class OssManager {
    private static final String TAG = "OssManager";

    /** Address of the bucket; object keys are appended to it. */
    public static String OSS_URL = OssConfig.OSS_ENDPOINT.replace("://", "://" + OssConfig.BUCKET_NAME_IMAGE + ".") + "/";

    /**
     * One client serves every call, so uploads and downloads share its connection pool; execute()
     * blocks the calling thread until a response or an error.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String getOSS_URL() {
        return OSS_URL;
    }

    /**
     * Folder of a health data type on OSS (and in the local cache).
     */
    public static String typeToOssFolder(int type) {
        // The heart-low and heart-high warnings share one folder; any type not matched falls back
        // to String.valueOf(type), the number's own digits.
        switch (type) {
            case HealthData.DATA_TYPE_STEP:
                return "step";
            case HealthData.DATA_TYPE_HEART:
                return "heart";
            case HealthData.DATA_TYPE_BP:
                return "bloodPressure";
            case HealthData.DATA_TYPE_BO:
                return "bloodOxygen";
            case HealthData.DATA_TYPE_BS:
                return "bloodGlucose";
            case HealthData.DATA_TYPE_SLEEP:
                return "sleep";
            case HealthData.DATA_TYPE_PRESSURE:
                return "fatigue";
            case HealthData.DATA_TYPE_TEMPERATURE:
                return "temperature";
            case HealthData.DATA_TYPE_BREATHE:
                return "breathe";
            case HealthData.DATA_TYPE_IMMUNITY:
                return "immunity";
            case HealthData.DATA_TYPE_MET:
                return "met";
            case HealthData.DATA_TYPE_WEIGHT:
                return "weight";
            case HealthData.DATA_TYPE_HEART_LOW:
            case HealthData.DATA_TYPE_HEART_HIGH:
                return "heartWarning";
            default:
                return String.valueOf(type);
        }
    }

    /**
     * Uploads the local file under the object key; true when the store accepted it.
     */
    public static boolean uploadOssFile(String objectKey, String localFile) {
        File file = new File(localFile);
        if (!file.exists()) {
            LogUtils.e(TAG, "uploadOssFile no file: " + localFile);
            return false;
        }
        // Only a .json suffix gives application/json. The same string goes into the body's media
        // type and into the signed canonical string, so the content type sent matches the one
        // signed.
        String contentType = localFile.endsWith(".json") ? "application/json" : "application/octet-stream";
        Request request = sign(new Request.Builder().url(OSS_URL + objectKey)
                .put(RequestBody.create(file, MediaType.parse(contentType))), "PUT", contentType, objectKey);
        // try-with-resources closes the response; a non-2xx status gives false, and an exception
        // from the call, such as no network or a timeout, is logged and also gives false.
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            LogUtils.e(TAG, "uploadOssFile error: " + e.getMessage());
            return false;
        }
    }

    public static boolean uploadAvatarOssFile(String objectKey, String localFile) {
        return uploadOssFile(objectKey, localFile);
    }

    /**
     * Content of the object as text; an empty string when it is missing or cannot be fetched.
     */
    public static String downloadOssFile(String objectKey) {
        // A GET carries no body, so its signature is made over an empty content type.
        Request request = sign(new Request.Builder().url(OSS_URL + objectKey).get(), "GET", "", objectKey);
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                return response.body().string();
            }
            LogUtils.e(TAG, "downloadOssFile " + objectKey + " code = " + response.code());
        } catch (Exception e) {
            LogUtils.e(TAG, "downloadOssFile error: " + e.getMessage());
        }
        // Every failure path ends here, so an absent object, an error status and an object that is
        // itself empty all give the same empty string.
        return "";
    }

    private static Request sign(Request.Builder builder, String verb, String contentType, String objectKey) {
        // SimpleDateFormat is not thread-safe, so each call makes its own; Locale.US keeps day and
        // month names in English, in the GMT form of an HTTP Date header.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        String date = format.format(new Date());
        // The lines are verb, an empty Content-MD5, content type, date and the resource
        // /bucket/key. A PUT of step/a.json gives PUT, a blank line, application/json, the date,
        // then /BUCKET/step/a.json. The date is formatted once because the Date header must carry
        // exactly the string that was signed.
        String canonical = verb + "\n\n" + contentType + "\n" + date + "\n/" + OssConfig.BUCKET_NAME_IMAGE + "/" + objectKey;
        String signature = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(OssConfig.OSS_ACCESS_KEY_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            // NO_WRAP keeps the Base64 text on one line, since a line break would split the header
            // value.
            signature = Base64.encodeToString(mac.doFinal(canonical.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // If signing fails, the signature stays empty and the request is still built with it.
            LogUtils.e(TAG, "sign error: " + e.getMessage());
        }
        return builder.header("Date", date)
                .header("Authorization", "OSS " + OssConfig.OSS_ACCESS_KEY_ID + ":" + signature)
                .build();
    }
}
