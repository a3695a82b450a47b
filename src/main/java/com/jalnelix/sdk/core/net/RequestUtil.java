/*
 * Two standalone signing helpers: a lowercase hex SHA-1 of a time and a salt joined together, and
 * a Base64 string of a map's entries sorted by key.
 */
package com.jalnelix.sdk.core.net;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.DigestException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RequestUtil {

	/**
	 * SHA1运算规则
	 *
	 * @param appTime 接口时间
	 * @param salt    秘钥
	 * @return SHA1运算后的十六进制字符串
	 * @throws DigestException 当签名失败时的异常
	 */
	public static String SHA1(String appTime, String salt) throws DigestException {

		String refString = appTime + salt;

		try {
			MessageDigest digest = MessageDigest
					.getInstance("SHA-1");
			// getBytes() uses the platform default charset.
			digest.update(refString.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF stops sign extension, so byte -1 gives "ff" rather than
				// "ffffffff"; values below 16 get a leading zero, so 10 becomes "0a".
				String shaHex = Integer.toHexString(messageDigest[i] & 0xFF);
				if (shaHex.length() < 2) {
					hexString.append(0);
				}
				hexString.append(shaHex);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only when SHA-1 is not available.
		throw new DigestException("签名错误！");

	}

	/**
	 * 根据字典排序，并且进行base64编码
	 * @param map
	 * @return
	 */
	public static String mapSort(HashMap<String, String> map) {

		//获得StringBuilder
		StringBuilder stringBuilder = new StringBuilder();
		String sign = "";
		//map的键值对
		Set<String> set = map.keySet();
		// Keys sort in natural String order, uppercase before lowercase, so {b=2, a=1} becomes
		// "a=1&b=2" before encoding.
		List<String> list = new ArrayList<String>(set);
		//将list排序
		Collections.sort(list);
		for (int i = 0; i < list.size(); i++) {
			stringBuilder.append(list.get(i)).append("=")
					.append(map.get(list.get(i))).append("&");
		}
		// An empty map leaves the builder empty, so substring(0, -1) throws
		// StringIndexOutOfBoundsException; otherwise the trailing '&' is cut off.
		try {
			//通过转base64编码
			sign = Base64
					.encodeToString(
							(stringBuilder.toString()
									.substring(0, stringBuilder.length() - 1)
									.trim()).getBytes("UTF-8"), 0).trim();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Flag 0 is Base64.DEFAULT, which breaks lines every 76 characters; removing '\n' joins
		// them into one line.
		return sign.trim().replace("\n", "");

	}

}
