/*
 * Copies the content behind a Uri into the app's external files directory and returns the copy's
 * absolute path. getFilePathFromURI names the copy after the last segment of the Uri path,
 * copyFile opens the Uri through the ContentResolver and deletes the target on any failure, and
 * copyStream moves the bytes in 2048-byte chunks and closes both streams.
 */
package lenovo.sport.common.temp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Tools {

    //拿到path文件路径，将其复制到应用的外部文件目录
    public static String getFilePathFromURI(Context context, Uri uri) {
        File cacheDir = context.getExternalFilesDir(null);
        String name = getFileName(uri);
        // With no usable name nothing is copied and null is returned; a failed copy still returns
        // the path.
        if (!TextUtils.isEmpty(name)) {
            File file = new File(cacheDir + File.separator + name);
            copyFile(context, uri, file);
            return file.getAbsolutePath();
        }
        return null;
    }

    //从URI对象中取得文件名
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        // Example: a path of "/document/raw/a.mp3" gives "a.mp3"; a path without any slash leaves
        // the name null.
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    //将一个URI指定的的数据写到文件里面
    public static void copyFile(Context context, Uri uri, File file) {
        try {
            InputStream input = context.getContentResolver().openInputStream(uri);
            // A null stream means nothing to copy, so any existing file at the target is removed
            // rather than left stale.
            if (input == null) {
                file.delete();
                return;
            }
            OutputStream output = new FileOutputStream(file);
            copyStream(input, output);
            input.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    //将Stream转到OutputStream
    public static int copyStream(InputStream input, OutputStream output)
            throws Exception, IOException {
        final int BUFFER_SIZE = 2048;
        byte[] buffer = new byte[BUFFER_SIZE];
        BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
        BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
        int count = 0, n = 0;
        try {
            while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            // Close errors are swallowed separately so one failing close does not stop the other
            // or hide the returned count.
            try {
                out.close();
            } catch (IOException e) {
            }
            try {
                in.close();
            } catch (IOException e) {
            }
        }
        return count;
    }
}
