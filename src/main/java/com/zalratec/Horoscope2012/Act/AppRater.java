/*
 * Counts app starts in the "rate_app" preferences and, from the fifth counted start on, shows the
 * rate dialog on every start until "dontshowagain" is set. The dialog receives the editor that
 * already holds the new count, and commit runs after the dialog has been handed it.
 */
package com.zalratec.Horoscope2012.Act;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalratec.Horoscope2012.Misc.CUtils;

/**
 * Counts the launches in the "rate_app" preferences and asks for a rating once they reach
 * LAUNCHES_UNTIL_PROMPT, unless the user chose rate now or never.
 */
public class AppRater {
	private final static int LAUNCHES_UNTIL_PROMPT = 5;

	/**
	 * Call once per start: a stored count of 4 becomes 5 here and, being at least 5, brings the
	 * dialog; a stored 7 becomes 8 and brings it again.
	 */
	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("rate_app", 0);
		if (prefs.getBoolean("dontshowagain", false))
			return;
		SharedPreferences.Editor editor = prefs.edit();
		// "rate later" sets launch_count back to 0
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);
		if (launch_count >= LAUNCHES_UNTIL_PROMPT)
			CUtils.showRateDialog(mContext, editor);
		editor.commit();
	}
}
