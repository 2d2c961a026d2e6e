/*
 * Provides string helpers: extracting file extensions from paths or URIs, short formatting of
 * counts with thousand or ten-thousand units, and checks for null, empty or blank strings and
 * Chinese characters. All count formatters delegate to formatNumberScaled.
 */
package com.norvinor.market.util;

import android.net.Uri;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
	/**
	 * 获取文件扩展名，不含点号
	 */
	public static String getFileExtension(String pathOrUrl) {
		if (TextUtils.isEmpty(pathOrUrl)) return "";
		// 去掉锚点/查询
		int hash = pathOrUrl.lastIndexOf('#');
		// A fragment or query is cut only when its marker is not the first character. For
		// a/b.tar.gz?x=1 the last segment is b.tar.gz and the result is gz; no dot or a trailing
		// dot gives an empty string.
		if (hash > 0) pathOrUrl = pathOrUrl.substring(0, hash);
		int q = pathOrUrl.lastIndexOf('?');
		if (q > 0) pathOrUrl = pathOrUrl.substring(0, q);

		// 只看最后一段文件名
		int slash = pathOrUrl.lastIndexOf('/');
		String name = slash >= 0 ? pathOrUrl.substring(slash + 1) : pathOrUrl;
		if (name.isEmpty()) return "";
		int dot = name.lastIndexOf('.');
		if (dot < 0 || dot == name.length() - 1) return "";      // 没有扩展名
		return name.substring(dot + 1);
	}

	/**
	 * The result keeps the dot and defaults to .apk. If parsing throws, the raw string is used. A
	 * dot counts only after the last slash and not at the end, so /dir.v2/file gives .apk.
	 */
	public static String getUriExtension(String uri) {
		String path = uri;
		try {
			path = Uri.parse(uri).getPath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (path != null && path.length() > 0 ) {
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf('/') && dot < (path.length() - 1)) {
				return path.substring(dot);
			}
		}
		//没有扩展名，默认给.apk
		return ".apk";
	}

	public static String formatCount(int count) {
		return formatNumberWithUnit(count, 10000, false);
	}

	/**
	 * 格式化数字为带单位的字符串
	 *
	 * @param number  原始数字
	 * @param unit    单位（10000 为 万，1000 为 千）
	 * @param isChina 是否使用中文单位，true=使用中文（万/千），false=使用英文（w/k）
	 * @return 格式化后的字符串
	 */
	public static String formatNumberWithUnit(int number, int unit, boolean isChina) {
		return formatNumberScaled(number, unit, isChina);
	}

	/**
	 * 支持长整型输入，例如 1234567 -> 123.5w
	 */
	public static String formatLargeCount(long count) {
		return formatNumberScaled(count, 10000, false);
	}

	/**
	 * 统一的数值格式化实现
	 */
	public static String formatNumberScaled(long number, int unit, boolean isChina) {
		String numberStr;
		// Only numbers of at least unit are scaled: 1234567 with 10000 gives 123.4567, formatted
		// as 123.5w. Any unit other than 1000 or 10000 returns the raw digits.
		if (number >= unit) {
			DecimalFormat df = new DecimalFormat("#.#");
			numberStr = df.format(1.0f * number / unit);

			if (unit == 1000) {
				if (isChina) {
					numberStr += "千";
				} else {
					numberStr += "k";
				}
			} else if (unit == 10000) {
				if (isChina) {
					numberStr += "万";
				} else {
					numberStr += "w";
				}
			} else {
				// 其它单位不缩写，返回原始数字字符串
				numberStr = "" + number;
			}
		} else {
			// 小于单位时返回原始数字字符串
			numberStr = "" + number;
		}
		return numberStr;
	}


	/**
	 * 判断字符串中是否包含中文
	 * @param str 字符串
	 * @return true: 包含中文, false: 不包含中文
	 */
	public static boolean containsChinese(String str) {
		// Matches any character in U+4E00–U+9FA5; a null string throws from matcher.
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher matcher = pattern.matcher(str);
		return matcher.find();
	}

	public static boolean isNullOrEmpty(String str) {
		if (str == null) {
			return true;
		} else  {
			return str.length() <= 0;
		}
	}

	public static boolean isBlankString(String str) {
		if (str == null) {
			return true;
		}
		// trim strips leading and trailing characters up to U+0020, so a string of only spaces or
		// tabs counts as blank.
		return isNullOrEmpty(str.trim());
	}

}
