/*
 * Obtains a device secret over HTTPS and then uses it for a second, dynamic-registration request,
 * handing each raw response body to an HTTP_AlinkCallback. getDeviceSecret stores the product key,
 * device name and product secret in fields, then starts a background thread that runs
 * getDeviceSecret_method1. That method posts a signed form to path + "/auth/register/device",
 * delivers the body through onDSGetRecved and passes it to ParseResponse. When the JSON code is
 * 200, ParseResponse stores data.deviceSecret and calls DynamicRegister_method1, which posts
 * signed JSON to dynamicReg_path + "/auth" and delivers the reply through onDynamicRegistered.
 * Exceptions in either request are only printed, never passed to the callback.
 */
package com.fd.Aliiot.core.common;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * 单品直连设备类
 */
public class HTTP_AlinkProtocol
{
    /**
     * Base URL for the device-secret request; "/auth/register/device" is appended to it.
     */
    private String path;
    private String deviceName;
    private String productKey;
    /**
     * HMAC key for the signature of the device-secret request.
     */
    private String productSecret;
    /**
     * Set only by ParseResponse from a code-200 reply, then used as the HMAC key of the
     * registration request.
     */
    private String deviceSecret;
    private Context context;
    private HTTP_AlinkCallback mCallback;
    /**
     * Base URL for the registration request; "/auth" is appended to it.
     */
    private String dynamicReg_path;

    /**
     * Product key, device name and both secrets stay unset here; getDeviceSecret and ParseResponse
     * fill them before any request reads them.
     */
    public HTTP_AlinkProtocol(Context context, String path,String dynamicReg_path, HTTP_AlinkCallback mCallback)
    {
        this.context = context;
        this.path    = path;
        this.dynamicReg_path = dynamicReg_path;
        this.mCallback = mCallback;
    }

    /**
     * Parses the asset srca.cer as one X.509 certificate; throws IOException if the asset cannot
     * be opened and CertificateException if its content does not parse.
     */
    public X509Certificate getX509Certificate(Context context) throws IOException, CertificateException {
        InputStream instr =  context.getAssets().open("srca.cer");
        CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
        return  (X509Certificate) cerFactory.generateCertificate(instr);
    }

    /**
     * 根据PK DN PS 在后台线程请求DS，请求返回后调用 mCallback->onDSGetRecved 完成回调
     */
    public void getDeviceSecret(String pK,String dN,String pS) throws IOException {
        // The values go into fields before the thread starts, so the worker reads them from there
        // rather than from parameters.
        this.productKey = pK;

        this.deviceName = dN;
        this.productSecret = pS;

        Runnable getDSRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    getDeviceSecret_method1();
                } catch (IOException e){
                    e.printStackTrace();
                }
            }
        };
        // Returns at once; results arrive only through the callback, called on this new thread
        // rather than the caller's.
        new Thread(getDSRunnable).start();
    }

    private void ParseResponse(String response){
        JSONObject content;
        int err_code;

        content = JSONObject.parseObject(response);

        if (content != null){
            err_code = content.getInteger("code");
            // A code other than 200 ends the chain after logging, so no registration request is
            // made and onDynamicRegistered is not called.
            if (err_code != 200) {
                Log.e("Alink Proto", "resp error:" + err_code);
            }else {
                JSONObject data_obj = content.getJSONObject("data");
                // Expects a reply shaped like {"code":200,"data":{"deviceSecret":...}}.
                this.deviceSecret = data_obj.getString("deviceSecret");
                try {
                    // Runs on the same background thread, so the registration request directly
                    // follows the first reply.
                    DynamicRegister_method1();
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void DynamicRegister_method1() throws IOException{
        try {
            String pk = this.productKey;
            String dn = this.deviceName;
            // The device secret, not the product secret, keys this signature.
            String ps = this.deviceSecret;
            String pt = this.dynamicReg_path;

            URL req_url = new URL(pt + "/auth");
            //打开请求连接
            HttpsURLConnection conn = (HttpsURLConnection)req_url.openConnection();

            //https的证书本地加载机制 start
            InputStream assis_filedata =  context.getAssets().open("srca.cer");
            CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
            Certificate  cer = cerFactory.generateCertificate(assis_filedata);
            String defaultType = KeyStore.getDefaultType();
            KeyStore kStore = KeyStore.getInstance(defaultType);
            // Loading with null creates an empty store, so the certificate from srca.cer is its
            // only entry and the trust managers built from it accept only chains ending at that
            // certificate.
            kStore.load(null);
            kStore.setCertificateEntry("cert", cer);
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
            tmf.init(kStore);
            TrustManager[] tManager  = tmf.getTrustManagers();
            String protocol_str = "TLS";
            SSLContext ssLContext = SSLContext.getInstance(protocol_str);
            ssLContext.init(null, tManager, null);
            SSLSocketFactory ssLSocketFactory = ssLContext.getSocketFactory();
            // Delegates to the platform default verifier, so host-name checking is the same as on
            // a default connection.
            conn.setHostnameVerifier(new javax.net.ssl.HostnameVerifier(){
                @Override
                public boolean verify(String hostname, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                }
            });
            conn.setSSLSocketFactory(ssLSocketFactory);
            //https的证书本地加载机制 end

            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type","application/json");

            // One millisecond value is used both in the signed string and in the body, so the two
            // always agree.
            long epoch_time = System.currentTimeMillis();

            //构造签名字符串
            String clientIdstr = pk + "&" + dn;
            String timestampstr = Long.toString(epoch_time);
            // Keys and values are joined with no separators, keys in alphabetical order; for pk
            // "a1", dn "d1" and timestamp 12345 this gives
            // "clientIda1&d1deviceNamed1productKeya1timestamp12345".
            String content = "clientId" + clientIdstr + "deviceName" + dn + "productKey" + pk + "timestamp" + timestampstr;

            Mac mac=Mac.getInstance("HmacMD5");
            SecretKeySpec secretKeySpec=new SecretKeySpec(ps.getBytes(),"HmacMD5");
            mac.init(secretKeySpec);
            byte[] data=mac.doFinal(content.getBytes());
            // Signum 1 makes the 16-byte MAC a non-negative number, and %032x pads it to 32
            // lowercase hex digits so leading zero bytes survive; a MAC whose first byte is 0x0a
            // yields "0a..." instead of "a...".
            String signstr = String.format("%032x", new BigInteger(1, data));

            JSONObject content_json = new JSONObject();
            content_json.put("version","default");
            content_json.put("clientId",clientIdstr);
            content_json.put("signmethod","hmacmd5");
            content_json.put("sign",signstr);
            content_json.put("productKey",pk);
            content_json.put("deviceName",dn);
            content_json.put("timestamp",timestampstr);
            String content_str = content_json.toJSONString();
            Log.e("Alink Proto", "dynamic register: clientId = " + clientIdstr);

            // getOutputStream opens the connection implicitly, so the JSON body is sent here.
            conn.getOutputStream().write(content_str.getBytes());
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.connect();
            InputStream in=conn.getInputStream();
            StringBuilder sb=new StringBuilder();
            byte[] dataa=new byte[1024];
            int len=-1;
            // Reads until end of stream in chunks of up to 1024 bytes, each chunk decoded with the
            // platform default charset.
            while ((len=in.read(dataa))!=-1){
                sb.append(new String(dataa,0,len));
            }
            String ret = sb.toString();
            Log.e("Alink Proto", "dynamic register return, length = " + ret.length());

            // The raw body is handed over unparsed; with a null callback it is dropped.
            if(null != mCallback){
                mCallback.onDynamicRegistered(ret);
            }

        } catch(Exception e) {
            // Any failure, including an HTTP error status raised by getInputStream, is printed and
            // the callback is not called.
            e.printStackTrace();
        }
    }

    private void getDeviceSecret_method1() throws IOException{
        try {
            String pk = this.productKey;
            String dn = this.deviceName;
            String ps = this.productSecret;
            String pt = this.path;

            URL req_url = new URL(pt + "/auth/register/device");
            //打开请求连接
            HttpsURLConnection conn = (HttpsURLConnection)req_url.openConnection();

            //https的证书本地加载机制 start
            InputStream assis_filedata =  context.getAssets().open("srca.cer");
            CertificateFactory cerFactory = CertificateFactory.getInstance("X.509");
            Certificate  cer = cerFactory.generateCertificate(assis_filedata);
            String defaultType = KeyStore.getDefaultType();
            KeyStore kStore = KeyStore.getInstance(defaultType);
            kStore.load(null);
            kStore.setCertificateEntry("cert", cer);
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(algorithm);
            tmf.init(kStore);
            TrustManager[] tManager  = tmf.getTrustManagers();
            String protocol_str = "TLS";
            SSLContext ssLContext = SSLContext.getInstance(protocol_str);
            ssLContext.init(null, tManager, null);
            SSLSocketFactory ssLSocketFactory = ssLContext.getSocketFactory();
            conn.setHostnameVerifier(new javax.net.ssl.HostnameVerifier(){
                @Override
                public boolean verify(String hostname, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
                }
            });
            conn.setSSLSocketFactory(ssLSocketFactory);
            //https的证书本地加载机制 end

            conn.setRequestMethod("POST");
            // This request sends a form body, unlike the JSON body of the registration request.
            conn.setRequestProperty("Content-Type","application/x-www-form-urlencoded");

            //构造签名字符串
            String expectedsign="deviceName"+dn+"productKey"+pk+"random13247658";

            // Signs the string built above with the product secret; for dn "d1" and pk "a1" the
            // input is "deviceNamed1productKeya1random13247658".
            Mac mac=Mac.getInstance("HmacMD5");
            SecretKeySpec secretKeySpec=new SecretKeySpec(ps.getBytes(),"HmacMD5");
            mac.init(secretKeySpec);
            byte[] data=mac.doFinal(expectedsign.getBytes());
            String signstr = String.format("%032x", new BigInteger(1, data));

            // The random value in this body must equal the one in the signed string above.
            String content = "productKey="+pk+"&deviceName="+dn+"&random=13247658"+"&sign="+signstr+"&signMethod=HmacMD5";
            Log.e("Alink Proto", "get ds request: productKey = " + pk + ", deviceName = " + dn);

            conn.getOutputStream().write(content.getBytes());
            conn.setReadTimeout(5000);
            conn.setConnectTimeout(5000);
            conn.connect();
            InputStream in=conn.getInputStream();

            StringBuilder sb=new StringBuilder();
            byte[] dataa=new byte[1024];
            int len=-1;
            while ((len=in.read(dataa))!=-1){
                sb.append(new String(dataa,0,len));
            }
            String ret = sb.toString();
            Log.e("Alink Proto", "get ds request return, length = " + ret.length());

            if(null != mCallback){
                // The raw reply reaches the callback before parsing, so onDSGetRecved fires even
                // when the code is not 200.
                mCallback.onDSGetRecved(ret);
            }

            // Parsing, and any registration request it triggers, run on this same thread.
            ParseResponse(ret);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
