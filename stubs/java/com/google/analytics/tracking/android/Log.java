/*
 * Stand-in for Google Analytics v2's log.
 */
package com.google.analytics.tracking.android;

public class Log {

	public static void i(String msg) {
		android.util.Log.i("GAV2", msg);
	}
}
