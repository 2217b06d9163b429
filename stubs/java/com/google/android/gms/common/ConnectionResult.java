/*
 * Stand-in for Google Play services' ConnectionResult, which no registry here serves: only the
 * result code and the type that the app's connection callbacks name.
 */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;
}
