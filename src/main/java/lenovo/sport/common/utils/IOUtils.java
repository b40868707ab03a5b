/*
 * Reads a whole stream as UTF-8 text through FileUtils.readAll and closes the stream on every
 * path.
 */
package lenovo.sport.common.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a stream (e.g. a raw resource) to the end as UTF-8 text and closes it.
 */
public final class IOUtils {

    private IOUtils() {
    }

    /** The stream's text, or "" if it cannot be read. */
    public static String streamToString(InputStream in) {
        // Try-with-resources closes the caller's stream even when reading fails. A read error
        // gives "" instead of throwing, so it can't be told apart from an empty stream.
        try (InputStream is = in) {
            return new String(FileUtils.readAll(is), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
