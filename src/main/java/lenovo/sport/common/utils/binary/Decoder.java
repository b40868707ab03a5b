/*
 * Generic decoding contract over Object values; BinaryDecoder adds a byte-array overload.
 */
package lenovo.sport.common.utils.binary;

public  interface Decoder {

    /**
     * Decodes an object.
     * @param source object to decode
     * @return decoded object
     * @throws DecoderException
     */
    Object decode(Object source) throws DecoderException;
}
