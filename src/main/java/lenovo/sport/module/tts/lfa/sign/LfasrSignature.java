/*
 * Builds an authorization signature in two steps: an MD5 digest of the id joined with the
 * inherited timestamp, then an HMAC-SHA1 of that digest keyed with the secret key. getSigna runs
 * both steps once and caches the result in the inherited signa field.
 */
package lenovo.sport.module.tts.lfa.sign;

import java.security.SignatureException;

import lenovo.sport.module.tts.lfa.utils.CryptTools;

/**
 * 讯飞短语记授权签名
 *
 */
public class LfasrSignature extends AbstractSignature {

    public LfasrSignature(String id, String key) {
        super(id, key, null);
    }

    @Override
    public String getSigna() throws SignatureException {
        // Only a null or empty cached value triggers work, so later calls return the same string
        // even if the timestamp changes.
        if (signa == null || signa.length() == 0) {
            //pre1.生成原始签名
            setOriginSign(generateOriginSign());
            //pre2.生成加密签名
            signa = generateSignature();
        }
        return signa;
    }

    /**
     * 生成signature
     *
     * @return
     * @throws SignatureException
     */
    public String generateSignature() throws SignatureException {
        // Reads the origin sign stored by getSigna, so it must be set before this runs.
        String md5 = getOriginSign();
        return CryptTools.hmacEncrypt("HmacSHA1", md5, getKey());
    }

    /**
     * 生成原始签名
     *
     * @return
     * @throws SignatureException
     */
    @Override
    public String generateOriginSign() throws SignatureException {
        return CryptTools.md5Encrypt(getId() + getTs());
    }

}
