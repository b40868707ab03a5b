/*
 * A checked exception for failed encoding. Its constructors mirror Exception's, so an underlying
 * error can be wrapped and later read back with getCause().
 */
package lenovo.sport.common.utils.binary;

/**
 * Thrown when a {@link Encoder} cannot encode its input.
 */
public class EncoderException extends Exception {

    public EncoderException() {
    }

    public EncoderException(String message) {
        super(message);
    }

    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }

    public EncoderException(Throwable cause) {
        super(cause);
    }
}
