package lenovo.sport.common.utils.binary;

/**
 * Policy for handling non-conformant data in codec processing.
 */
public  enum CodecPolicy {

    /**
     * Non-conformant data is rejected.
     */
    STRICT,

    /**
     * Non-conformant data is tolerated.
     */
    LENIENT
}
