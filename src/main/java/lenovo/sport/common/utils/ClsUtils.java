/*
 * Each method looks up a public no-argument method by name on the given class, calls it on the
 * device and returns the boolean it gives.
 */
package lenovo.sport.common.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

/**
 * Pairing and unpairing a Bluetooth device. removeBond is not public API, so both go through
 * the device class's methods by reflection.
 */
public final class ClsUtils {

    private ClsUtils() {
    }

    public static boolean createBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("createBond");
        // Lookup and call failures, such as NoSuchMethodException or InvocationTargetException,
        // reach the caller; nothing here catches them.
        return (Boolean) method.invoke(device);
    }

    public static boolean removeBond(Class<?> btClass, BluetoothDevice device) throws Exception {
        Method method = btClass.getMethod("removeBond");
        return (Boolean) method.invoke(device);
    }
}
