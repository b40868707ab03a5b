/*
 * Generic encoding contract over Object values; BinaryEncoder extends it with a byte-array method.
 */
package lenovo.sport.common.utils.binary;

public  interface Encoder {

    /**
     * Encodes an object.
     *
     * @param source object to encode
     * @return encoded object
     * @throws EncoderException
     */
    Object encode(Object source) throws EncoderException;
}
