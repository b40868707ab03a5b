/*
 * Points OssManager at a local MockWebServer and checks one upload and download round trip, along
 * with the results of a failed transfer. OSS_URL is a static field, so setUp swaps in the mock
 * server's root and tearDown restores it, which keeps later tests in the run unaffected. Responses
 * are queued in the order the calls will use them.
 */
package lenovo.sport.module.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import lenovo.sport.common.base.BaseApplication;
import lenovo.sport.module.data.sync.OssManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Day files go to the object store under their type's folder and come back from it; a failed transfer reports false or nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OssManagerTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();
    private String url;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Saved before the overwrite so tearDown can put the previous endpoint back.
        url = OssManager.OSS_URL;
        OssManager.OSS_URL = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        OssManager.OSS_URL = url;
        server.shutdown();
    }

    @Test
    public void dayFileIsPutSignedAndReadBack() throws Exception {
        File file = File.createTempFile("heart", ".json");
        Files.write(file.toPath(), "[{\"time\":1715670000}]".getBytes(StandardCharsets.UTF_8));
        // The object key is the type's folder plus a file name; the request path checked below
        // shows type 10001 maps to the folder heart.
        String key = OssManager.typeToOssFolder(10001) + "/7-1715616000.json";

        // A bare 200 makes the upload return true; the recorded request shows a PUT of the file's
        // exact bytes to the key's path, with an Authorization header in the OSS scheme.
        server.enqueue(new MockResponse().setResponseCode(200));
        assertTrue(OssManager.uploadOssFile(key, file.getPath()));
        RecordedRequest put = server.takeRequest();
        assertEquals("PUT", put.getMethod());
        assertEquals("/heart/7-1715616000.json", put.getPath());
        assertEquals("[{\"time\":1715670000}]", put.getBody().readUtf8());
        assertTrue(put.getHeader("Authorization").startsWith("OSS "));

        // The download returns the response body as a string.
        server.enqueue(new MockResponse().setBody("[{\"time\":1715670000}]"));
        assertEquals("[{\"time\":1715670000}]", OssManager.downloadOssFile(key));

        // Non-success codes do not throw: 403 makes the upload return false, and 404 makes the
        // download return an empty string.
        server.enqueue(new MockResponse().setResponseCode(403));
        assertFalse(OssManager.uploadOssFile(key, file.getPath()));
        server.enqueue(new MockResponse().setResponseCode(404));
        assertEquals("", OssManager.downloadOssFile(key));
    }
}
