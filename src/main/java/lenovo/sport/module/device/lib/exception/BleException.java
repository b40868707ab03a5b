/*
 * Puts failures of the BLE library under a type in the app's own package, so BleManager's
 * callbacks declare this type.
 */
package lenovo.sport.module.device.lib.exception;

/**
 * Why an operation of the app's BLE layer failed; the same code and description as the
 * underlying library's exception.
 */
public class BleException extends com.clj.sfcfastble.exception.BleException {

    public BleException(int code, String description) {
        super(code, description);
    }

    /**
     * Copies the code, description and GATT status, so callers see the library's values unchanged.
     */
    public BleException(com.clj.sfcfastble.exception.BleException cause) {
        super(cause.getCode(), cause.getDescription(), cause.getGattStatus());
    }
}
