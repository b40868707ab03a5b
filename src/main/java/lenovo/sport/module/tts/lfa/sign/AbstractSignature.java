package lenovo.sport.module.tts.lfa.sign;

import java.security.SignatureException;

/**
 * Request signature of the transcription service: made from the app id, the secret key and the
 * time stamp (seconds) taken when the signature object is made; subclasses say how.
 */
public abstract class AbstractSignature {
    private final String id;
    private final String key;
    private final String url;
    private final String ts;
    private String originSign;
    protected String signa;

    public AbstractSignature(String id, String key, String url) {
        this.id = id;
        this.key = key;
        this.url = url;
        this.ts = String.valueOf(System.currentTimeMillis() / 1000);
    }

    public abstract String getSigna() throws SignatureException;

    public abstract String generateOriginSign() throws SignatureException;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public String getTs() {
        return ts;
    }

    public String getOriginSign() {
        return originSign;
    }

    public void setOriginSign(String originSign) {
        this.originSign = originSign;
    }
}
