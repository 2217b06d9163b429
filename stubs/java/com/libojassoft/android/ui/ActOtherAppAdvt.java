/*
 * Replacement, written for this project, for a screen of the maker's library that no registry
 * serves. Only private methods that nothing calls name it, so it is an empty screen.
 */
package com.libojassoft.android.ui;

import android.app.Activity;

public class ActOtherAppAdvt extends Activity {
}
