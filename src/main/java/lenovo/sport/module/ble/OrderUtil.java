/*
 * Static byte and string helpers for the ble package. They split frames that are over a size limit
 * into fixed-size packets and pack digit strings into an int. handleMessageBytes keeps the first
 * packet whole and puts a one-byte sequence index in front of each following chunk. It builds
 * these packets with addBytes and reads the first byte through bytesToArrayList. Both overloads
 * use the same layout, and the first one fixes the packet size at 20. keepDigital reduces a string
 * to the characters that string2Int accepts, and no state is shared between calls.
 */
package lenovo.sport.module.ble;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderUtil {
    /**
     * Returns data1 itself, not a copy, when data2 is null or empty; otherwise returns a new array
     * of data1 followed by data2, which then requires a non-null data1.
     */
    public static byte[] addBytes(byte[] data1, byte[] data2) {
        if (data2 != null && data2.length != 0) {
            byte[] data3 = new byte[data1.length + data2.length];
            System.arraycopy(data1, 0, data3, 0, data1.length);
            System.arraycopy(data2, 0, data3, data1.length, data2.length);
            return data3;
        }
        return data1;
    }

    /**
     * A frame is split only when its first byte, read unsigned, is 171, 234 or 196 and it is
     * longer than 20 bytes; any other frame is returned unchanged. An empty array throws at
     * get(0).
     */
    public static byte[] handleMessageBytes(byte[] bytes) {

        List<Integer> arrayInts = bytesToArrayList(bytes);
        if (arrayInts.get(0).intValue() == 171
                || arrayInts.get(0).intValue() == 234
                || arrayInts.get(0).intValue() == 196) {
            if (bytes.length > 20) {
                byte[] byteFirst = new byte[20];
                System.arraycopy(bytes, 0, byteFirst, 0, 20);

                byte[] byteResult = new byte[bytes.length - 20];
                System.arraycopy(bytes, 20, byteResult, 0, bytes.length - 20);

                ArrayList<byte[]> listArrays = new ArrayList<>();
                // Runs remainder/19 + 1 times: first the full 19-byte chunks, then one tail of
                // remainder%19 bytes, which is empty when the remainder divides evenly.
                for (int i = 0; i < byteResult.length / 19 + 1; i++) {
                    byte[] byteValue = new byte[19];
                    byte[] byteEnd = new byte[byteResult.length % 19];

                    if (i < byteResult.length / 19) {
                        System.arraycopy(byteResult, i * 19, byteValue, 0, 19);
                        listArrays.add(byteValue);
                    } else {
                        System.arraycopy(byteResult, i * 19, byteEnd, 0, byteResult.length % 19);
                        listArrays.add(byteEnd);
                    }
                }
                ArrayList<byte[]> totalArrays = new ArrayList<>();
                for (int j = 0; j < listArrays.size(); j++) {
                    // The index is cast to a single byte, so it wraps back to 0 after 256 chunks.
                    byte[] indexByte = new byte[]{(byte) j};
                    totalArrays.add(addBytes(indexByte, listArrays.get(j)));

                }

                // Worked example: a 45-byte frame leaves 25 bytes after the first 20, giving
                // chunks of 19 and 6. The size is then 1*20 + 20 + 6 + 1 = 47, with packet 0 at
                // offset 20 and the 7-byte packet 1 at offset 40.
                byte[] result = new byte[byteResult.length / 19 * 20 + 20 + byteResult.length % 19 + 1];
                System.arraycopy(byteFirst, 0, result, 0, 20);

                for (int m = 0; m < totalArrays.size(); m++) {

                    // A packet of length 1 is an empty tail that holds only its index byte, so it
                    // is not written.
                    if (totalArrays.get(m).length >= 2) {
                        if (m < totalArrays.size() - 1) {
                            System.arraycopy(totalArrays.get(m), 0, result, (m + 1) * 20, 20);
                        } else {
                            // The last packet is copied at its actual length, which is
                            // remainder%19 plus the index byte.
                            System.arraycopy(totalArrays.get(m), 0, result, (m + 1) * 20, byteResult.length % 19 + 1);
                        }
                    }
                }
                return result;
            }
        }
        return bytes;
    }
    /**
     * Same layout with a packet size chosen by the caller: the first byteNum bytes stay whole, and
     * each later packet carries an index byte plus byteNum-1 data bytes. There is no first-byte
     * check. byteNum must be greater than 1, or dividing by byteNum-1 throws ArithmeticException.
     * For byteNum 10 and a 25-byte frame, 15 bytes are left over, the chunks are 9 and 6, and the
     * result length is 10 + 10 + 6 + 1 = 27.
     */
    public static byte[] handleMessageBytes(byte[] bytes,int byteNum) {

        if(bytes.length>byteNum) {
            byte[] byteFirst = new byte[byteNum];
            System.arraycopy(bytes, 0, byteFirst, 0, byteNum);

            byte[] byteResult = new byte[bytes.length - byteNum];
            System.arraycopy(bytes, byteNum, byteResult, 0, bytes.length - byteNum);

            ArrayList<byte[]> listArrays = new ArrayList<>();
            for (int i = 0; i < byteResult.length / (byteNum-1) + 1; i++) {
                byte[] byteValue = new byte[byteNum-1];
                byte[] byteEnd = new byte[byteResult.length % (byteNum-1)];

                if (i < byteResult.length / (byteNum-1)) {
                    System.arraycopy(byteResult, i * (byteNum-1), byteValue, 0, byteNum-1);
                    listArrays.add(byteValue);
                } else {
                    System.arraycopy(byteResult, (byteNum-1) * i, byteEnd, 0, byteResult.length % (byteNum-1));
                    listArrays.add(byteEnd);
                }
            }
            ArrayList<byte[]> totalArrays = new ArrayList<>();
            for (int j = 0; j < listArrays.size(); j++) {
                byte[] indexByte = new byte[]{(byte) j};
                totalArrays.add(addBytes(indexByte, listArrays.get(j)));

            }

            byte[] result = new byte[byteResult.length / (byteNum-1) * byteNum + byteNum + byteResult.length % (byteNum-1) + 1];
            System.arraycopy(byteFirst, 0, result, 0, byteNum);

            for (int m = 0; m < totalArrays.size(); m++) {

                if (totalArrays.get(m).length >= 2) {
                    if (m < totalArrays.size() - 1) {
                        System.arraycopy(totalArrays.get(m), 0, result, (m + 1) * byteNum, byteNum);
                    } else {
                        System.arraycopy(totalArrays.get(m), 0, result, (m + 1) * byteNum, byteResult.length % (byteNum-1) + 1);
                    }
                }
            }
            return result;
        }
        return bytes;
    }
    public static List<Integer> bytesToArrayList(byte[] bytes) {
        // 将byte[]转化可变list
        List<Integer> arrayInt = new ArrayList<>();

        for (int i = 0; i < bytes.length; ++i) {
            // Masking with 255 gives the unsigned value 0..255, so a byte such as (byte) 0xAB
            // compares equal to 171 in handleMessageBytes.
            arrayInt.add(bytes[i] & 255);
        }

        return arrayInt;
    }
    /**
     * Packs each character into a 4-bit nibble, with the first character lowest: digits keep their
     * value and '+' becomes 10, so "12+" gives 1 + (2<<4) + (10<<8) = 2593. Any other character
     * makes parseInt throw NumberFormatException. From the ninth character on, the shift distance
     * reaches 32, which Java masks to its low five bits, so later nibbles wrap onto the low bits.
     */
    public static int string2Int(String str) {
        int result = 0;
        int strlenth = str.length();

        for (int i = 0; i < strlenth; ++i) {
            String temps = str.substring(i, i + 1);
            int tempi = 0;
            if (temps.equals("+")) {
                tempi = 10;
            } else {
                tempi = Integer.parseInt(temps);
            }

            result += tempi << i * 4;
        }

        return result;
    }

    public static String keepDigital(String sourse) {
        StringBuilder sb = new StringBuilder();
        // Keeps '+' and decimal digits in their original order, so "a1+b2" gives "1+2".
        Pattern pattern = Pattern.compile("[+\\d]");
        Matcher matcher = pattern.matcher(sourse);
        while (matcher.find()) {
            sb.append(matcher.group());
        }
        return sb.toString();
    }
}
