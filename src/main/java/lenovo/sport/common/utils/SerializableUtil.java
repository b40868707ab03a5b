/*
 * Saves and loads one object per file in the app's files directory, using Java object
 * serialization. Save and read must use the same file name. readObjectForList only narrows the
 * return type of readSerializable.
 */
package lenovo.sport.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Keeps an object (Serializable) in a file of the app's private files directory, under the given
 * name. Reading a missing or unreadable file gives null.
 */
public final class SerializableUtil {

    private SerializableUtil() {
    }

    /** Writes {@code data} to the file {@code fileName}; a null {@code data} deletes the file. */
    public static boolean saveSerializable(Context context, Object data, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        // Having nothing to delete counts as success: the result is true if the file never existed
        // or was removed.
        if (data == null) return !file.exists() || file.delete();
        // FileOutputStream truncates an existing file, so a save replaces the previous object. A
        // NotSerializableException or I/O error is caught and returns false.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(data);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readSerializable(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The cast is unchecked because of erasure. A file holding another type therefore
            // fails with ClassCastException where the caller uses the result, not here.
            return (T) in.readObject();
        } catch (Exception e) {
            return null;
        }
    }

    /** Reads a list saved with {@link #saveSerializable}. */
    public static <T> List<T> readObjectForList(Context context, String fileName) {
        // No check is made that the stored object is a List.
        return readSerializable(context, fileName);
    }
}
