/*
 * Holds two independent helpers. One reads the audio mode to tell whether a call is in progress.
 * The other turns a content uri into a readable file path by copying its data into a given
 * directory. getPath returns an empty string on every failure instead of throwing, so callers test
 * for emptiness.
 */
package lenovo.sport.commonui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Phone-state and file helpers for transfers to the watch.
 */
public class Util {

    /** True while a phone or VoIP call holds the audio, when transfers must not start. */
    public static boolean isTelephonyCalling(Context context) {
        if (context == null) return false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return false;
        int mode = am.getMode();
        // VoIP apps set MODE_IN_COMMUNICATION, so internet calls count as well as cellular ones.
        return mode == AudioManager.MODE_IN_CALL || mode == AudioManager.MODE_IN_COMMUNICATION;
    }

    /**
     * Copies the content behind the uri into dir (ending with a separator) under its display
     * name, and returns the copy's path, or "" when it cannot be read.
     */
    public static String getPath(Context context, Uri uri, String dir) {
        if (context == null || uri == null) return "";
        // A file uri already names a path on disk, so no copy is made and dir is not used.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        // The display-name query may fail or return no row. The exception is swallowed so that the
        // uri's last path segment can serve as the name instead.
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) name = uri.getLastPathSegment();
        if (TextUtils.isEmpty(name)) return "";
        // new File(name).getName() strips any directories from the name, so the copy lands
        // directly in dir.
        File file = new File(dir, new File(name).getName());
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        // An existing file of the same name is overwritten. Both streams are closed by
        // try-with-resources, even on the early empty return.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return "";
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) out.write(buffer, 0, len);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }
}
