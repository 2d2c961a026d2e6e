/*
 * Reads the minimum SDK level an APK file declares, and turns a file or content Uri into a
 * filesystem path. getApkMinSdk asks PackageManager on OS versions at or above 24. Below that it
 * falls back to readMinSdkFromManifest, which opens the archive through a reflectively created
 * AssetManager and scans its compiled manifest. Both report -1 when the value cannot be found, and
 * getApkMinSdk also returns -1 after catching any exception from either path.
 */
package com.norvinor.market.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.norvinor.core.kotlin.ExtendsionForCommonKt;
import com.norvinor.market.AppApplication;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ApkUtils {
	
	/**
	 * 获取APK文件需要的最小SDK
	 * @param file 文件
	 * @return 最小SDK
	 */
	public static int getApkMinSdk(File file) {
		// -1 stays the result when the package info is null or any step throws.
		int minSdk = -1;
		try {
			if (!ExtendsionForCommonKt.isOsVersionAtLeast(24)) {
				minSdk = readMinSdkFromManifest(file);
			} else {
				PackageManager pm = AppApplication.getmApplicationContext().getPackageManager();
				// getPackageArchiveInfo parses the archive without installing it and returns null
				// for a file it cannot read as a package.
				PackageInfo pkgInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
	    		if(pkgInfo !=null) {
	    			minSdk = pkgInfo.applicationInfo.minSdkVersion;
	    		}
			}
    	}
		catch(Exception e) {
			e.printStackTrace();
    	}
		return minSdk;
	}

	/**
	 * 反射读取 AndroidManifest.xml 中的 minSdkVersion
	 */
	public static int readMinSdkFromManifest(File file) throws ClassNotFoundException, IllegalAccessException,
			InstantiationException, NoSuchMethodException, InvocationTargetException, IOException,
			XmlPullParserException {
		// AssetManager's no-argument constructor and addAssetPath are not public API, so the
		// instance and that call both go through reflection.
		Class<?> assetManagerCls = Class.forName("android.content.res.AssetManager");
		Object assetMgr = assetManagerCls.newInstance();
		try {
			Method addAssetPath = assetMgr.getClass().getMethod("addAssetPath", String.class);
			// The returned cookie identifies the added APK inside this AssetManager and is what
			// selects that APK's manifest when the parser is opened.
			int cookie = (Integer) addAssetPath.invoke(assetMgr, file.getAbsolutePath());
			XmlResourceParser parser = ((AssetManager) assetMgr)
					.openXmlResourceParser(cookie, "AndroidManifest.xml");
			try {
				while (parser.next() != XmlPullParser.END_DOCUMENT) {
					if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("uses-sdk")) {
						for (int i = 0; i < parser.getAttributeCount(); i++) {
							// The attribute is matched by resource id rather than by name, since a
							// compiled manifest identifies framework attributes by id. The first
							// uses-sdk tag carrying it decides the result.
							if (parser.getAttributeNameResource(i) == android.R.attr.minSdkVersion) {
								return parser.getAttributeIntValue(i, -1);
							}
						}
					}
				}
				// Reached when the document ends without a uses-sdk minSdkVersion attribute.
				return -1;
			} finally {
				// The parser is closed before the AssetManager in the outer finally, on the return
				// path and on exceptions alike.
				parser.close();
			}
		} finally {
			((AssetManager) assetMgr).close();
		}
	}

	/**
	 * 从Uri中获取文件路径。
	 * 支持 file:// 与 content:// 两种 scheme，
	 * 如果无法直接解析路径，则尝试从约定目录下寻找。
	 */
	public static String getFilePathFromUri(Context context, Uri uri) {
		if (null == uri) {
			return null;
		}

		String scheme = uri.getScheme();
		String data = null;

		if (scheme == null) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			// Content Uris are queried for the DATA column; a provider that does not expose it
			// leaves data null, so the directory lookup below takes over.
			Cursor cursor = context.getContentResolver().query(uri,
					new String[]{MediaStore.Images.ImageColumns.DATA}, null,
					null, null);

			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						data = cursor.getString(index);
					}
				}

				// Closed whether or not a row was found.
				cursor.close();
			}
		}

		// Fallback: the last segment of the Uri string, with its leading slash, is looked up first
		// in the public Pictures directory. If it is absent there, a path in the app-specific
		// Pictures directory is returned without checking that it exists.
		if (StringUtil.isNullOrEmpty(data)) {
			String compressedPath = uri.toString();
			String imageName = compressedPath.substring(compressedPath.lastIndexOf("/"));
			File downLoads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
			File targetFile = new File(downLoads, imageName);
			if (targetFile.exists()) {
				data = targetFile.getAbsolutePath();
			} else {
				File failPath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
				File targetFile1 = new File(failPath, imageName);
				data = targetFile1.getAbsolutePath();
			}
		}

		return data;
	}

}
