/*
 * Writes zip archives from one file or one folder level, and extracts an archive into a folder.
 * The writers share open, which creates the target's parent folders, and put, which copies one
 * file into one named entry.
 */
package lenovo.sport.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Zip archives of the files pushed to the watch, whose entry paths tell the watch where each
 * file goes ("ex/resource/x.bin"), and unzipping of downloaded packages.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Zips {@code srcPath} (a file, or the files of a folder) into {@code zipFilePath}. A file
     * whose name ends {@code entryName} is stored as {@code entryName}; the others go beside it
     * (in its folder, or in {@code entryName} itself when that ends with '/').
     */
    public static void ZipFolder(String srcPath, String zipFilePath, String entryName) throws IOException {
        // For "ex/resource/x.bin", slash is 11, folder is "ex/resource/" and single is "x.bin".
        // With no '/', folder is "" and single is the whole name.
        int slash = entryName.lastIndexOf('/');
        // An entryName ending in '/' makes single empty, so no file matches it and every file goes
        // under that folder.
        String folder = entryName.endsWith("/") ? entryName : entryName.substring(0, slash + 1);
        String single = entryName.substring(slash + 1);
        File src = new File(srcPath);
        try (ZipOutputStream zos = open(zipFilePath)) {
            if (src.isFile()) {
                put(zos, src, entryName);
            } else {
                File[] files = src.listFiles();
                // A src that is not a readable folder returns here, but the archive has already
                // been created and is closed empty.
                if (files == null) return;
                for (File f : files) {
                    // Only plain files are added; subfolders are skipped, and entries follow the
                    // unspecified order of listFiles. A folder holding x.bin and y.bin, with
                    // "ex/resource/x.bin", gives "ex/resource/x.bin" and "ex/resource/y.bin".
                    if (f.isFile()) put(zos, f, f.getName().equals(single) ? entryName : folder + f.getName());
                }
            }
        }
    }

    /** Zips the files of the folder {@code srcDir}, each as {@code folder} + its name. */
    public static void zipMoreFolder(String srcDir, String zipFilePath, String folder) throws IOException {
        try (ZipOutputStream zos = open(zipFilePath)) {
            File[] files = new File(srcDir).listFiles();
            if (files == null) return;
            for (File f : files) {
                // folder is used as a prefix exactly as given, so it needs a trailing '/': "ex"
                // with "a.bin" gives "exa.bin".
                if (f.isFile()) put(zos, f, folder + f.getName());
            }
        }
    }

    /** Unzips {@code zipFilePath} into the folder {@code outDir}. */
    public static void UnZipFolder(String zipFilePath, String outDir) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFilePath))) {
            ZipEntry entry;
            byte[] buf = new byte[8192];
            // Canonical paths resolve "..", so the check below compares the real destination of
            // each entry.
            String base = new File(outDir).getCanonicalPath();
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(outDir, entry.getName());
                String path = out.getCanonicalPath();
                // The added separator keeps a sibling such as "out2" from passing as inside "out".
                // An entry like "../a.txt" aborts with IOException, and files written before it
                // remain.
                if (!path.equals(base) && !path.startsWith(base + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made because an archive may list a file without a folder
                // entry for it. An existing file is overwritten.
                out.getParentFile().mkdirs();
                try (OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = zis.read(buf)) > 0) os.write(buf, 0, n);
                }
            }
        }
    }

    private static ZipOutputStream open(String zipFilePath) throws IOException {
        File zip = new File(zipFilePath);
        // A bare file name has no parent, hence the check. FileOutputStream replaces an existing
        // archive.
        if (zip.getParentFile() != null) zip.getParentFile().mkdirs();
        return new ZipOutputStream(new FileOutputStream(zip));
    }

    private static void put(ZipOutputStream zos, File file, String name) throws IOException {
        // Entries use the stream's default compression. closeEntry finishes this entry's data
        // before the next one starts.
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) zos.write(buf, 0, n);
        }
        zos.closeEntry();
    }
}
