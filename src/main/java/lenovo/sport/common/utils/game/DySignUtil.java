/*
 * Builds a signature by sorting parameter names, skipping the one named sign, and joining the rest
 * as key=value& pairs. It then appends key= and the key and MD5-hashes the string to lowercase
 * hex. Example: {b=2, a=1, sign=x} with key k hashes "a=1&b=2&key=k".
 */
package lenovo.sport.common.utils.game;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

public class DySignUtil {
	/**
	 * 生成签名 其中不包括sign参数
	 */
	public static String generateSignature(Map<String, String> params,
			String key) throws Exception {
		// 参数名以字典升序排列
		Set<String> keysSet = params.keySet();
		Object[] keys = keysSet.toArray();
		String[] key_attrs = new String[keys.length];
		for (int k = 0; k < keys.length; k++) {
			key_attrs[k] = (String) keys[k];
		}
		Arrays.sort(key_attrs);

		StringBuilder sb = new StringBuilder();
		// 遍历排序后的字典，将所有参数按"keyn=valuen&"拼接
		for (int i = 0; i < key_attrs.length; i++) {
			// 参数中有一个sign字段用于存储签名，在进行签名时应该排除该字段
			if (key_attrs[i].equals("sign")) {
				continue;
			}
			// Every kept pair ends in '&', which separates the last pair from the key= suffix.
			sb.append(key_attrs[i]).append("=").append(params.get(key_attrs[i])).append("&");
		}
		// 拼上key，然后做MD5
		sb.append("key=").append(key);
		return MD5(sb.toString()).toLowerCase();
	}

	/**
	 * 生成MD5
	 */
	public static String MD5(String sourceStr) {
		String result = "";
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] b = md.digest(sourceStr.getBytes("utf-8"));
			int i;
			StringBuilder buf = new StringBuilder();
			for (int offset = 0; offset < b.length; offset++) {

				// Adding 256 turns a negative byte into 0–255. The zero pad keeps two hex digits
				// per byte.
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
