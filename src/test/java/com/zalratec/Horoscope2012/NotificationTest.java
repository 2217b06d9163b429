/*
 * Drives the notification settings on the menu screen and the alarm broadcasts that post
 * predictions. Results are read back through the UserRashiAndPridictionTypePrf preferences and the
 * Robolectric shadows of the alarm and notification services. The menu test ticks boxes and picks
 * a sign, then reads back the stored flags and index. The other two tests seed those preferences
 * and the feed, set the local clock, and fire an alarm or a broadcast. Expected texts join sign,
 * field, language and feed name, so sign index 4 with the daily feed gives "leo title en/daily".
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.zalratec.Horoscope2012.Act.ActDailyMonthlyWeeklyPredictions;
import com.zalratec.Horoscope2012.Act.ActMenu;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

public class NotificationTest extends AppTest {

	private SharedPreferences choices() {
		return app.getSharedPreferences(CGlobalVariables.UserRashiAndPridictionTypePrf, 0);
	}

	/**
	 * Shadow that lists what the app scheduled with AlarmManager, so tests can count alarms or
	 * fire one without waiting.
	 */
	private ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
	}

	private ShadowNotificationManager notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	@Test
	public void menuStoresTheChosenKindsAndSign() {
		ActMenu menu = AppRunner.show(ActMenu.class, new Intent());
		menu.findViewById(R.id.checkAskNotification).performClick();
		assertEquals(View.VISIBLE, menu.findViewById(R.id.laySetting).getVisibility());
		// The default is false, so this passes only if ticking the box stored true.
		assertTrue(choices().getBoolean("UserWantsDailyPridiction", false));
		Calendar cal = Calendar.getInstance();
		// The day stamp is the date, the zero-based month and the year joined with no separator;
		// on 5 March 2024 it reads "522024".
		assertEquals("" + cal.get(Calendar.DATE) + cal.get(Calendar.MONTH) + cal.get(Calendar.YEAR),
				choices().getString("NOT_ENABLE_DAY", ""));
		menu.findViewById(R.id.checkWeekly).performClick();
		menu.findViewById(R.id.checkWeeklyLove).performClick();
		menu.findViewById(R.id.checkMonthly).performClick();
		((Spinner) menu.findViewById(R.id.spRashiName)).setSelection(4);
		// The spinner's selection reaches its listener later, so the test waits until index 4 is
		// stored instead of reading it at once.
		AppRunner.waitFor(() -> choices().getInt("RASHI_INDEX_OF_USER_CHOICE", 0) == 4);
		for (String kind : new String[] { "Weekly", "WeeklyLove", "Monthly" })
			assertTrue(choices().getBoolean("UserWants" + kind + "Pridiction", false));
		// nothing is scheduled on the day notifications were turned on
		CUtils.scheduleHoroscopeNotificationsEachHour(app);
		assertEquals(0, alarms().getScheduledAlarms().size());

		ActMenu again = AppRunner.show(ActMenu.class, new Intent());
		assertTrue(((CheckBox) again.findViewById(R.id.checkWeekly)).isChecked());
		assertEquals(4, ((Spinner) again.findViewById(R.id.spRashiName)).getSelectedItemPosition());
		// with daily off, the settings opened again show the stored sign and keep it
		again.findViewById(R.id.checkDaily).performClick();
		ActMenu weeklyOnly = AppRunner.show(ActMenu.class, new Intent());
		weeklyOnly.findViewById(R.id.checkAskNotification).performClick();
		Spinner sign = weeklyOnly.findViewById(R.id.spRashiName);
		AppRunner.waitFor(() -> sign.getChildCount() > 0);
		assertEquals(4, sign.getSelectedItemPosition());
		assertEquals(4, choices().getInt("RASHI_INDEX_OF_USER_CHOICE", 0));
		again.findViewById(R.id.checkAskNotification).performClick();
		assertEquals(View.GONE, again.findViewById(R.id.laySetting).getVisibility());
		// The default is true here, so each kind must have been stored as false when the settings
		// were hidden.
		for (String kind : new String[] { "Daily", "Weekly", "WeeklyLove", "Monthly" })
			assertFalse(choices().getBoolean("UserWants" + kind + "Pridiction", true));
	}

	@Test
	public void alarmAtTheHourPostsTheSignsPredictionThatOpensIt() throws Exception {
		feed("en", "daily", "title", "text");
		// Stores a day other than today, so the first-day rule checked in the menu test does not
		// block scheduling.
		choices().edit().putBoolean("UserWantsDailyPridiction", true)
				.putInt("RASHI_INDEX_OF_USER_CHOICE", 4).putString("NOT_ENABLE_DAY", "1012000")
				.commit();
		CUtils.scheduleHoroscopeNotificationsEachHour(app);
		setLocalTime(Calendar.HOUR_OF_DAY, CUtils.DALIY_NOTIFICATION_HOUR,
				CUtils.DALIY_NOTIFICATION_HOUR);
		// Fires the scheduled PendingIntent at once instead of letting time run up to it.
		alarms().getNextScheduledAlarm().operation.send();
		AppRunner.waitFor(() -> notifications().size() == 1);

		Notification notification = notifications().getAllNotifications().get(0);
		assertEquals("leo title en/daily", notification.extras.getCharSequence(
				Notification.EXTRA_TITLE).toString());
		assertEquals("leo text en/daily", notification.extras.getCharSequence(
				Notification.EXTRA_TEXT).toString());
		// This is the intent wrapped by the notification's content PendingIntent; opening the
		// prediction screen with it checks that a tap leads to the single-screen view of the sign.
		Intent open = shadowOf(notification.contentIntent).getSavedIntent();
		assertTrue(open.getBooleanExtra("SHOW_SINGLE_SCREEN", false));
		ActDailyMonthlyWeeklyPredictions daily = AppRunner.show(
				ActDailyMonthlyWeeklyPredictions.class, open);
		AppRunner.waitFor(() -> text(daily, R.id.textViewPrediction).length() > 1);
		assertEquals("leo text en/daily", text(daily, R.id.textViewPrediction));
	}

	@Test
	public void eachKindIsPostedOnlyAtTheHourOfItsDay() throws Exception {
		for (String kind : new String[] { "daily", "weekly", "weeklylove", "monthly" })
			feed("en", kind, "title", "text");
		// Each row holds the broadcast action, the calendar field and value to set, the hour, and
		// the expected notification id, or -1 where nothing may be posted. Only hour 7 on the
		// matching day posts: daily at 8 and weekly on Tuesday post nothing, while weekly on
		// Monday posts id 1.
		Object[][] alarms = {
				{ CGlobalVariables.DAILY_PRIDICTION_INTENT_ACTION, Calendar.HOUR_OF_DAY, 8, 8, -1 },
				{ CGlobalVariables.DAILY_PRIDICTION_INTENT_ACTION, Calendar.HOUR_OF_DAY, 7, 7, 0 },
				{ CGlobalVariables.WEEKLY_PRIDICTION_INTENT_ACTION, Calendar.DAY_OF_WEEK, Calendar.TUESDAY, 7, -1 },
				{ CGlobalVariables.WEEKLY_PRIDICTION_INTENT_ACTION, Calendar.DAY_OF_WEEK, Calendar.MONDAY, 7, 1 },
				{ CGlobalVariables.WEEKLYLOVE_PRIDICTION_INTENT_ACTION, Calendar.DAY_OF_WEEK, Calendar.MONDAY, 7, 4 },
				{ CGlobalVariables.MONTHLY_PRIDICTION_INTENT_ACTION, Calendar.DAY_OF_MONTH, 2, 7, -1 },
				{ CGlobalVariables.MONTHLY_PRIDICTION_INTENT_ACTION, Calendar.DAY_OF_MONTH, 1, 7, 2 } };
		int posted = 0;
		for (Object[] alarm : alarms) {
			setLocalTime((Integer) alarm[1], (Integer) alarm[2], (Integer) alarm[3]);
			app.sendBroadcast(new Intent((String) alarm[0]));
			// The notification id doubles as the index into the kind names below: 0 daily, 1
			// weekly, 2 monthly and 4 weeklylove; index 3 is never used.
			int type = (Integer) alarm[4];
			if (type != -1)
				posted++;
			// A lambda can capture only effectively final locals, so the running count is copied
			// before waiting on it; for a -1 row the wait checks that the count stayed the same.
			int expected = posted;
			AppRunner.waitFor(() -> notifications().size() == expected);
			if (type != -1)
				assertEquals("aries title en/" + new String[] { "daily", "weekly", "monthly",
						null, "weeklylove" }[type], notifications().getNotification(type).extras
						.getCharSequence(Notification.EXTRA_TITLE).toString());
		}
	}
}
