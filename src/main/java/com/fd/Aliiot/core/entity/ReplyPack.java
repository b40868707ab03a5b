/*
 * A reply record with defaults id "0", code 200, a plain Object as data and no method. getInstance
 * always returns the one static instance, so a value set through any setter is seen by every later
 * caller until it is set again.
 */
package com.fd.Aliiot.core.entity;

/**
 * Alink JSON reply to a service call: {"id", "code", "data", "method"}. One shared instance; it
 * acknowledges with code 200 and no data.
 */
public class ReplyPack {

    private static final ReplyPack INSTANCE = new ReplyPack();

    private String id = "0";
    private int code = 200;
    private Object data = new Object();
    private String method;

    public static ReplyPack getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
