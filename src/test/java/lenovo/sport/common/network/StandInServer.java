/*
 * Answers every request on the server thread from maps that the fluent setters fill, all keyed by
 * key(); the concurrent collections and volatile fields let a test change answers while the app is
 * calling. dispatch picks one answer in a fixed order: a served file, then the passport's token
 * and me calls once signIn has run, then a raw answer, then the unpaid reply for a payment
 * endpoint, and finally envelope data, after first merging a kept post into its read endpoint.
 * Every request is recorded before anything else, and that record is what bodies() and paths()
 * search.
 */
package lenovo.sport.common.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's servers (a test helper, not the real services). A local MockWebServer
 * that the "app.server" setting (Host.at) points every host at while it runs. It answers each
 * endpoint in the app's envelope {code, msg, data} from the data a test gives it, keeps what the app
 * posts to an endpoint joined with keep() so that the joined read returns it, signs in the user it
 * is given through the passport's token and me calls, and answers payment as unpaid unless a test
 * calls setPaid(true). Endpoints are named by the app's own URLs; the scheme and query don't count.
 */
public class StandInServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    /**
     * Envelope data by endpoint key; kept posts change it in place or replace it.
     */
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    /**
     * Maps a post endpoint's key to the key of the endpoint whose data it feeds.
     */
    private final Map<String, String> kept = new ConcurrentHashMap<>();
    private final Map<String, String> raw = new ConcurrentHashMap<>();
    private final List<String> payStates = new CopyOnWriteArrayList<>();
    /**
     * Every request in arrival order, searched by bodies() and paths().
     */
    private final List<RecordedRequest> received = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private volatile boolean paid;
    private volatile String userId;
    private volatile String userName;

    public StandInServer start() throws IOException {
        server.setDispatcher(this);
        // Port 0 takes any free port on the loopback address; the property then holds the server's
        // base URL until stop clears it.
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty("app.server", server.url("/").toString());
        return this;
    }

    public void stop() throws IOException {
        System.clearProperty("app.server");
        server.shutdown();
    }

    /** The endpoint answers json as the data of its envelope. */
    public StandInServer answer(String url, String json) {
        data.put(key(url), JsonParser.parseString(json));
        return this;
    }

    /** The endpoint answers json as it is, without the envelope (a third party's API, such as WeChat's). */
    public StandInServer answerRaw(String url, String json) {
        raw.put(key(url), json);
        return this;
    }

    /** The url answers these bytes as they are (a file the app downloads), not in the envelope. */
    public StandInServer serve(String url, byte[] bytes) {
        files.put(key(url), bytes);
        return this;
    }

    /** A JSON object posted to postUrl is kept: its fields go into what readUrl answers. */
    public StandInServer keep(String postUrl, String readUrl) {
        kept.put(key(postUrl), key(readUrl));
        return this;
    }

    /** The passport signs in this user: its token call answers a token for it, its me call the user. */
    public StandInServer signIn(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
        return this;
    }

    /** The endpoint confirms a payment: it answers "unpaid" (code 402) until setPaid(true), then its data. */
    public StandInServer payState(String url) {
        payStates.add(key(url));
        return this;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    /** The bodies the app sent to url (or to any URL ending in it), oldest first. */
    public List<String> bodies(String url) {
        List<String> out = new ArrayList<>();
        for (RecordedRequest request : received) {
            // The path drops its leading slash and its query before the suffix match, so
            // /api/user/me?x=1 matches the url user/me.
            if (key(request.getPath().substring(1)).endsWith(key(url))) {
                // The body is cloned so that reading it leaves the recorded buffer whole for later
                // calls.
                out.add(request.getBody().clone().readUtf8());
            }
        }
        return out;
    }

    /** The paths, with their queries, that the app asked of url (or of any URL ending in it), oldest first. */
    public List<String> paths(String url) {
        List<String> out = new ArrayList<>();
        for (RecordedRequest request : received) {
            if (key(request.getPath().substring(1)).endsWith(key(url))) {
                out.add(request.getPath());
            }
        }
        return out;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        received.add(request);
        String path = key(request.getPath().substring(1));
        // A served file wins over every other answer for the same key.
        byte[] file = files.get(path);
        if (file != null) {
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/octet-stream")
                    .setBody(new okio.Buffer().write(file));
        }
        // Only after signIn; otherwise these paths fall through to the maps like any other.
        if (path.endsWith("/oauth2/token") && userId != null) {
            return json(200, "{\"access_token\":\"token-" + userId + "\",\"refresh_token\":\"refresh-" + userId + "\"}");
        }
        if (path.endsWith("/oauth2/me") && userId != null) {
            JsonObject me = new JsonObject();
            me.addProperty("userId", userId);
            me.addProperty("userName", userName);
            return json(200, me.toString());
        }
        String rawAnswer = raw.get(path);
        if (rawAnswer != null) {
            return json(200, rawAnswer);
        }
        // The payment gate comes before the kept merge and the data, so an unpaid call changes
        // nothing.
        if (payStates.contains(path) && !paid) {
            return envelope(402, "unpaid", JsonNull.INSTANCE);
        }
        String readPath = kept.get(path);
        if (readPath != null) {
            // Merges by shape. An object posted to an object read copies its fields over the old
            // ones, a post to an array read is appended as one element, and anything else replaces
            // the data. With {"a":1} kept and {"b":2} posted, the read answers {"a":1,"b":2}.
            JsonElement posted = JsonParser.parseString(request.getBody().clone().readUtf8());
            JsonElement old = data.get(readPath);
            if (old != null && old.isJsonObject() && posted.isJsonObject()) {
                posted.getAsJsonObject().entrySet().forEach(e -> old.getAsJsonObject().add(e.getKey(), e.getValue()));
            } else if (old != null && old.isJsonArray()) {
                old.getAsJsonArray().add(posted);
            } else {
                data.put(readPath, posted);
            }
        }
        // The post endpoint answers its own data when it has some; the merge only changes what the
        // read endpoint returns.
        JsonElement answer = data.get(path);
        if (answer != null) {
            return envelope(200, "success", answer);
        }
        // Post and payment endpoints without data succeed with null data; any other unknown path
        // gets code 404 inside the envelope.
        if (readPath != null || payStates.contains(path)) {
            return envelope(200, "success", JsonNull.INSTANCE);
        }
        return envelope(404, "no data for " + path, JsonNull.INSTANCE);
    }

    private static MockResponse envelope(int code, String msg, JsonElement payload) {
        // The envelope's code is separate from the HTTP status, which is always 200, so a 402 or
        // 404 here still arrives as a successful HTTP response.
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.add("data", payload);
        return json(200, body.toString());
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }

    private static String key(String url) {
        String k = url.contains("://") ? url.substring(url.indexOf("://") + 3) : url;
        int query = k.indexOf('?');
        return query < 0 ? k : k.substring(0, query);
    }

    /** Runs the main looper until done holds (or about five seconds pass): how the tests await the app's answer to a call. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // idle runs only tasks already due and does not move the looper's clock, so posts delayed
        // into the future stay queued; the 10 ms sleeps let the server and other threads progress.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
