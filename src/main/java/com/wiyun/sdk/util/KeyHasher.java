package com.wiyun.sdk.util;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Lowercase hex MD5 of a string's UTF-8 bytes.
 */
public class KeyHasher {
	public static String hash(String s) {
		MessageDigest md;
		try {
			md = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			// Without MD5 there is no hash; AppInfo.getKeyHash then falls back to "0".
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : md.digest(s.getBytes(Charset.forName("UTF-8")))) {
			sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
		}
		return sb.toString();
	}
}
