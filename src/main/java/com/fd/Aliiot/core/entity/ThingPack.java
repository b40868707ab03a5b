/*
 * A generic message envelope with an id, a version, a method and typed params, filled through
 * setters and read through getters. The id is kept as text although it can only be set from an
 * int.
 */
package com.fd.Aliiot.core.entity;

/**
 * Alink JSON envelope of a thing model message: {"id", "version", "method", "params"}; the params
 * are the event or command.
 */
public class ThingPack<T> {

    private String id;
    private String version;
    private String method;
    private T params;

    public String getId() {
        return id;
    }

    /**
     * Stores the decimal text of the number, so setId(42) makes getId() return "42"; no setter
     * takes a non-numeric id.
     */
    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public T getParams() {
        return params;
    }

    public void setParams(T params) {
        this.params = params;
    }
}
