/*
 * Replacement, written for this project, for a class of the maker's library that no registry
 * serves: the values that the app shares with the library.
 */
package com.libojassoft.android.utils;

import android.graphics.Typeface;

public class LibCGlobalVariables {
	// campaign name in the app's web links
	public static final String GOOGLE_ANALYTIC_HOROSCOPE2012_NAME = "Horoscope2012";
	// language and font of the library's screens, set by the app before it opens one
	public static int LIB_LANGUAGE_CODE = 0;
	public static Typeface SHOW_FONT_TYPE = null;
}
