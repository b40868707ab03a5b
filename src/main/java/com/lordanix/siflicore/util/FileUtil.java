/*
 * Static file helpers used when pushing files: existence and length checks, reading a slice at an
 * offset, building the padding-plus-CRC tail that follows a file, recreating an empty directory
 * and listing every file under a directory. Read failures become SFException with code 200, while
 * the directory helpers report failure through their return values.
 */
package com.lordanix.siflicore.util;

import com.lordanix.siflicore.error.SFException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;

/** File helpers of the watch-face push: lengths, slices, the CRC tail and the unzip directory. */
public class FileUtil {

    public static boolean isFileExist(String path) {
        // isFile is false for directories and missing paths, so only an existing regular file
        // counts.
        return path != null && new File(path).isFile();
    }

    public static long getFileDataLength(String path) {
        // File.length returns 0 for a missing file rather than throwing.
        return new File(path).length();
    }

    /** Up to length bytes from offset; fewer at the end of the file. */
    public static byte[] getFileSliceData(String path, long offset, int length) throws SFException {
        try (RandomAccessFile file = new RandomAccessFile(path, "r")) {
            // Clamped at 0 so an offset past the end gives an empty array instead of a negative
            // size; e.g. a 100-byte file read at offset 90 with length 20 yields 10 bytes.
            long available = Math.max(0, file.length() - offset);
            byte[] data = new byte[(int) Math.min(length, available)];
            file.seek(offset);
            // Cannot reach end of file early, because the array was sized to what remains after
            // offset.
            file.readFully(data);
            return data;
        } catch (IOException e) {
            throw new SFException(200, "read file slice fail: " + e);
        }
    }

    /**
     * The bytes that follow the file when it is pushed with a CRC: the padding to a multiple of
     * four bytes, then the CRC of file and padding (see {@link ByteUtil#appendCRCWithData}).
     */
    public static byte[] appendCRCWithFile(String path, byte padding) throws SFException {
        byte[] data;
        try {
            // The whole file is read into memory at once, because the CRC is computed over all of
            // it.
            data = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            throw new SFException(200, "read file fail: " + e);
        }
        byte[] withCrc = ByteUtil.appendCRCWithData(data, padding);
        // Keeps only the bytes after the original data; e.g. for 10 data bytes and a 16-byte
        // result, this copies the 6 bytes from offset 10.
        return ByteUtil.copyFrom(withCrc, data.length, withCrc.length - data.length);
    }

    /** Deletes the directory with its content and makes it again, empty. */
    public static boolean reCreateDir(String path) {
        File dir = new File(path);
        // Deletes depth-first so the directory is empty before its own delete; a missing path does
        // nothing.
        delete(dir);
        // mkdirs returns false if the directory still exists, e.g. when the delete above could not
        // remove it.
        return dir.mkdirs();
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable path, which ends the recursion
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Absolute paths of every file under dir, subdirectories included; null if dir is no directory. */
    public static ArrayList<String> listFilesInDir(String dir) {
        File root = new File(dir);
        if (!root.isDirectory()) {
            return null;
        }
        ArrayList<String> paths = new ArrayList<>();
        collect(root, paths);
        return paths;
    }

    private static void collect(File dir, ArrayList<String> paths) {
        File[] children = dir.listFiles();
        // Null for an unreadable directory, whose contents are then skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, paths);
            } else {
                // Only files are added, so empty directories contribute nothing to the list.
                paths.add(child.getAbsolutePath());
            }
        }
    }
}
