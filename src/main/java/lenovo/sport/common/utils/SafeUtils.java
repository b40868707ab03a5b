/*
 * Masks a phone number for display, keeping its first three and last four characters.
 */
package lenovo.sport.common.utils;

/**
 * Hides the middle of a phone number for display: "13812345678" shows as "138****5678".
 */
public final class SafeUtils {

    private SafeUtils() {
    }

    /** The first 3 and last 4 digits kept, the rest as '*'; numbers of 7 digits or fewer unchanged. */
    public static String mosaicPhone(String phone) {
        if (phone == null || phone.length() <= 7) return phone;
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        // Writes one '*' per character between those kept ends, so the 8 characters "12345678"
        // give "123*5678".
        for (int i = 3; i < phone.length() - 4; i++) sb.append('*');
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }
}
