/*
 * Extracts the entries of a zip file into a target directory, either directly through the static
 * unzip or queued on a single worker thread through unzipAsync. Each entry's resolved path must
 * stay inside the target directory before anything is written. The first entry that escapes, or
 * any I/O error, stops extraction and yields false, and entries already written stay in place.
 */
package com.lordanix.siflicore.util;

import com.lordanix.siflicore.log.SFLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacks a zip file into a directory on a worker thread. */
public class UnzipHelper {

    private static final String TAG = "UnzipHelper";

    /**
     * One thread per helper instance, so requests on the same instance run one after another in
     * call order.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Unpacks zipPath into toDir, then calls back on the worker thread. */
    public void unzipAsync(final String zipPath, final String toDir, final IFileUnzipCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread; the callback is optional and is skipped when null.
                boolean success = unzip(zipPath, toDir);
                if (callback != null) {
                    callback.onComplete(success);
                }
            }
        });
    }

    public static boolean unzip(String zipPath, String toDir) {
        File root = new File(toDir);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            // Canonical form plus a trailing separator, so a sibling such as "/data/out2" does not
            // pass a prefix check against "/data/out".
            String rootPath = root.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(root, entry.getName());
                // An entry such as "../x" would land outside the target directory.
                if (!out.getCanonicalPath().startsWith(rootPath)) {
                    SFLog.e(TAG, "unzip bad entry %s", entry.getName());
                    return false;
                }
                if (entry.isDirectory()) {
                    // Directory entries only create the folder; a file entry's missing parents are
                    // made below, since a zip need not list its directories.
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                // An existing file with the same name is overwritten.
                try (OutputStream os = new FileOutputStream(out)) {
                    // ZipInputStream stops reading at the end of the current entry, so this copies
                    // exactly one entry.
                    copy(zip, os);
                }
            }
            // Also true for a zip with no entries.
            return true;
        } catch (IOException e) {
            SFLog.e(TAG, "unzip fail %s", e.toString());
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // read returns -1 at the end of the entry, which ends the loop.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
