/*
 * Supplies the starting feature string for a watch the server has not yet confirmed; the private
 * constructor keeps the class from being instantiated.
 */
package lenovo.sport.common;

/**
 * The feature list (DeviceModel.supports) of a watch before the server has confirmed its binding:
 * it starts empty, so no feature is offered until the server's list replaces it.
 */
public final class DeviceFeatures {

    private DeviceFeatures() {
    }

    public static String createInitSupport() {
        return "";
    }
}
