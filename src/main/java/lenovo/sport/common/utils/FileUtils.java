/*
 * Static helpers for whole-file reads and writes, recursive deletes, and copies from content URIs
 * into files or shared media. Writers and copiers report failure as false or null, while
 * fileToByte alone throws its IOException to the caller; fileToString reads through fileToByte and
 * readAll.
 */
package lenovo.sport.common.utils;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * File helpers of the caches: write and read whole files, delete files and folders, copy a
 * picked document. Text is UTF-8; parent folders are made as needed.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds; true if nothing is left there. */
    public static boolean delete(File file) {
        // A null or missing file counts as deleted, so deleting twice still returns true.
        if (file == null || !file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // Children go first because File.delete refuses a folder that is not empty. Their
            // results are ignored; listFiles gives null on an I/O error, and the folder's own
            // delete then reports the failure.
            if (children != null) for (File c : children) delete(c);
        }
        return file.delete();
    }

    public static boolean delete(String path) {
        // A null path also counts as deleted.
        return path == null || delete(new File(path));
    }

    public static boolean deleteDirectory(String path) {
        // Same as delete(String), so a plain file at that path is deleted too.
        return delete(path);
    }

    /** Writes {@code content} to {@code path}, appended to the file or replacing it. */
    public static boolean saveFile(String content, String path, boolean append) {
        File file = new File(path);
        File parent = file.getParentFile();
        // The result of mkdirs is ignored; a folder that cannot be made shows up as an IOException
        // below, and so as false.
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file, append)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes {@code bytes} as {@code fileName} in {@code dir}; the file's path, or null on failure. */
    public static String createFileWithBytes(byte[] bytes, String dir, String fileName) {
        File file = new File(dir, fileName);
        // Without append, an existing file of that name is replaced.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    public static byte[] fileToByte(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            // Reads the whole file into memory at once.
            return readAll(in);
        }
    }

    /** The file's text, or null if it cannot be read. */
    public static String fileToString(String path) {
        try {
            // Malformed UTF-8 is not an error: new String puts U+FFFD in its place.
            return new String(fileToByte(path), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** The names of the entries (files and folders) directly in {@code dir}; empty if none. */
    public static List<String> getAllDataFileName(String dir) {
        List<String> names = new ArrayList<>();
        File[] files = new File(dir).listFiles();
        // listFiles gives null when dir is missing or not a folder, which leaves the list empty;
        // the order is whatever the file system returns.
        if (files != null) for (File f : files) names.add(f.getName());
        return names;
    }

    /** Copies the document at {@code uri} into {@code target}. */
    public static boolean fileCopyByUri(Context context, Uri uri, File target) {
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        // Both streams close in reverse order on every path; the target is overwritten, not
        // appended to.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) return false;
            byte[] buf = new byte[8192];
            // With a non-empty buffer, read returns at least one byte or -1, so the > 0 test ends
            // the loop only at the end of the stream.
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Copies the video at {@code path} into the shared Movies album; true once it is written. */
    public static boolean saveVideoToAlbum(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) return false;
        ContentValues values = new ContentValues();
        // RELATIVE_PATH is a MediaStore column from Android 10 on; it places the file under Movies
        // in shared storage.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/");
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        // The MIME type is always video/mp4, whatever the file holds.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        Uri uri = context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) return false;
        try (InputStream in = new FileInputStream(file);
             OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null) return false;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Does not close the stream; fileToByte's try-with-resources does.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
