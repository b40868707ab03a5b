/*
 * Builds ACTION_SEND intents and starts them through a chooser. Files become content URIs from the
 * app's FileProvider, and the receiving app is granted read access to them. Text goes out as plain
 * extras.
 */
package lenovo.sport.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Hands a picture, a file or a text to the system share sheet. Files are shared through the
 * app's FileProvider, authority "&lt;package&gt;.fileprovider".
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    private static Uri uriOf(Context context, File file) {
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths the
        // provider is configured to share.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    private static void send(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        // Starting an activity from a Context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    private static void shareFile(Context context, String path, String mimeType) {
        // An empty path, a folder or a file that doesn't exist returns without any feedback to the
        // user.
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(context, new File(path)));
        // Without this grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(context, intent);
    }

    /** Shares the picture file at {@code path}; nothing happens if there is no such file. */
    public static void shareImage(Context context, String path) {
        shareFile(context, path, "image/*");
    }

    /** Shares the file at {@code path} with the type its extension gives. */
    public static void shareFile(Activity activity, String path) {
        String ext = path == null ? null : MimeTypeMap.getFileExtensionFromUrl(path);
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        shareFile(activity, path, type == null ? "*/*" : type);
    }

    /** Shares {@code text} (a link or an answer) with an optional subject. */
    public static void shareTextUrl(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!TextUtils.isEmpty(title)) intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        send(context, intent);
    }
}
