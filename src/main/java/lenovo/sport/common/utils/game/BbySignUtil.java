/*
 * Builds a request signature by sorting parameter names, joining them as key=value pairs separated
 * by '&', appending the secret directly with no separator, and hashing the result with MD5 to
 * lowercase hex. generateSignature hands the joined string to MD5, which is also public.
 */
package lenovo.sport.common.utils.game;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class BbySignUtil {

	/**
	 * 生成签名
	 * 
	 * @param params
	 *            map类型的参数
	 * @param secret
	 *            密钥
	 */
	public static String generateSignature(Map<String, String> params,
			String secret) throws Exception {
		// 先将参数以其参数名的字典序升序进行排序
		Set<String> mapSet = params.keySet();
		String[] keys = mapSet.toArray(new String[mapSet.size()]);
		// Names are sorted in String natural order, which compares UTF-16 code units, so
		// upper-case names sort before lower-case ones.
		Arrays.sort(keys);
		// 遍历排序后的字典，将所有参数按"key1=value1&key2=value2…&keyN=valueN”拼装在一起
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < keys.length; i++) {
			String key = keys[i];
			String value = params.get(key);
			// A null value is appended as the text "null".
			sb.append(key).append("=").append(value);
			if (i < (keys.length - 1)) {
				sb.append("&");
			}
		}
		sb.append(secret);
		return MD5(sb.toString()).toLowerCase();
	}

	public static String MD5(String sourceStr) {
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] b = md.digest(sourceStr.getBytes("UTF-8"));
			int i;
			StringBuilder buf = new StringBuilder();
			for (int offset = 0; offset < b.length; offset++) {
				// Bytes are signed, so adding 256 maps them to 0–255. Values below 16 get a
				// leading zero so that every byte gives exactly two hex digits, e.g. 10 → "0a".
				i = b[offset];
				if (i < 0)
					i += 256;
				if (i < 16)
					buf.append("0");
				buf.append(Integer.toHexString(i));
			}
			result = buf.toString().toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
			result = sourceStr;
		}
		return result;
	}
}
