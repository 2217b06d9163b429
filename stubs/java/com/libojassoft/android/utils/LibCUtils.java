/*
 * Replacement, written for this project, for a class of the maker's library that no registry
 * serves.
 */
package com.libojassoft.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class LibCUtils {

	/**
	 * the versionName of the app's manifest
	 */
	public static String getApplicationVersionToShow(Context context)
			throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(
				context.getPackageName(), 0).versionName;
	}
}
