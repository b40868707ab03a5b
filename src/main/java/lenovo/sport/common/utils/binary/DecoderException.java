/*
 * A checked exception for failed decoding. Its constructors mirror Exception's, so an underlying
 * error can be wrapped and later read back with getCause().
 */
package lenovo.sport.common.utils.binary;

/**
 * Thrown when a {@link Decoder} cannot decode its input.
 */
public class DecoderException extends Exception {

    public DecoderException() {
    }

    public DecoderException(String message) {
        super(message);
    }

    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public DecoderException(Throwable cause) {
        super(cause);
    }
}
