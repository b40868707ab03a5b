/*
 * A checked exception that carries an integer error code next to its message; toString shows both,
 * as in "SFException code=200,msg=read file fail: ...".
 */
package com.lordanix.siflicore.error;

/** An SDK failure with an SFError code. */
public class SFException extends Exception {

    private final int code;

    public SFException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SFException code=" + code + ",msg=" + getMessage();
    }
}
