/*
 * Turns byte arrays into lowercase two-digit hex text, with an optional space after each byte;
 * null or empty input gives null, not an empty string.
 */
package lenovo.sport.module.device.lib.utils;

public class HexUtil {
    public static String formatHexString(byte[] data){
       return HexUtil.formatHexString(data,false);
    }

    /**
     * @param addSpace 选择每个字节是否添加空格
     */
    public static String formatHexString(byte[] data,boolean addSpace) {
        if (data == null || data.length < 1)
            return null;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as ff
            // rather than a sign-extended ffffffff.
            int v = data[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() == 1) {
                hv = "0"+hv;
            }
            stringBuilder.append(hv);
            if (addSpace) {
                stringBuilder.append(" ");
            }
        }
        // trim drops the space left after the last byte when addSpace is true.
        return stringBuilder.toString().trim();
    }
}
