package lenovo.sport.common.utils.binary;

/**
 * Decoder for byte arrays.
 */
public  interface BinaryDecoder extends Decoder {

    /**
     * Decodes a byte array.
     * @param source bytes to decode
     * @return decoded bytes
     * @throws DecoderException
     */
    byte[] decode(final byte[] source) throws DecoderException;
}
