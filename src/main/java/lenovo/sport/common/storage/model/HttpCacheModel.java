/*
 * A serializable bean with no logic that pairs a URL with the body stored for it and a time.
 */
package lenovo.sport.common.storage.model;

import java.io.Serializable;

/**
 * A cached response body (JSON) of a URL and the time it was stored.
 */
public class HttpCacheModel implements Serializable {

    private String url;
    private String jsonStr;
    /**
     * No unit is fixed here; compare it only with values stored the same way.
     */
    private long time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
