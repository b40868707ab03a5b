package lenovo.sport.common.utils.binary;

/**
 * Encoder for byte arrays.
 */
public  interface BinaryEncoder extends Encoder {

    /**
     * Encodes a byte array.
     *
     * @param source bytes to encode
     * @return encoded bytes
     * @throws EncoderException
     */
    byte[] encode(byte[] source) throws EncoderException;
}
