/*
 * A checked exception for the reader SDK that carries an integer error code next to the message;
 * toString prints both, as "SFReaderException code=5,msg=..." for code 5.
 */
package com.lordanix.siflireadersdk.error;

/** A reader SDK failure with an SFErrorCode code. */
public class SFReaderException extends Exception {

    private final int code;

    public SFReaderException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "SFReaderException code=" + code + ",msg=" + getMessage();
    }
}
