/*
 * Tests what starting the app does: the splash texts, the first-run route to ChooseLanguage with
 * the push registration service, the later-run route to ChooseRashi with the user's notification
 * alarms, the Hindi choice reaching the feeds, and the push id being stored once per app version.
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.GridView;

import com.zalratec.Horoscope2012.Act.ActDailyMonthlyWeeklyPredictions;
import com.zalratec.Horoscope2012.Act.ChooseLanguage;
import com.zalratec.Horoscope2012.Act.ChooseRashi;
import com.zalratec.Horoscope2012.Act.Splash;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.custompushnotification.MyCloudRegistrationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

public class LaunchTest extends AppTest {

	@Test
	public void firstStartShowsTheYearThenAsksForTheLanguage() throws Exception {
		Splash splash = (Splash) AppRunner.launch();
		assertEquals("Horoscope " + THIS_YEAR, text(splash, R.id.horoText));
		assertEquals("Copyright © " + (THIS_YEAR - 1) + "-" + THIS_YEAR,
				text(splash, R.id.txtcopyright));
		Spanned email = (Spanned) ((android.widget.TextView) splash.findViewById(R.id.txtemail))
				.getText();
		// Character 0 of the email line is black and character 10 is cyan, so the line carries two
		// colours.
		assertEquals(0xFF000000, email.getSpans(0, 1, ForegroundColorSpan.class)[0]
				.getForegroundColor());
		assertEquals(splash.getResources().getColor(R.color.cyan), email.getSpans(10, 11,
				ForegroundColorSpan.class)[0].getForegroundColor());

		AppRunner.startNext(ChooseLanguage.class);
		// With no language stored, the splash leads to ChooseLanguage and also starts the
		// registration service.
		assertEquals(MyCloudRegistrationService.class.getName(), shadowOf(app)
				.getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void laterStartsOpenTheSignsAndScheduleTheChosenNotifications() throws Exception {
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_ENGLISH);
		app.getSharedPreferences(CGlobalVariables.UserRashiAndPridictionTypePrf, 0).edit()
				.putBoolean("UserWantsDailyPridiction", true).putString("NOT_ENABLE_DAY", "1012000")
				.commit();
		// With the language stored and daily notifications wanted, the launch goes to ChooseRashi
		// and must schedule a repeating wake-up alarm every 3600000 ms, one hour, carrying the
		// daily action.
		AppRunner.launch();
		AppRunner.startNext(ChooseRashi.class);

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app
				.getSystemService(Context.ALARM_SERVICE));
		// Exactly one alarm is expected, because only the daily kind was enabled.
		assertEquals(1, alarms.getScheduledAlarms().size());
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(3600000, alarm.getIntervalMs());
		assertEquals(CGlobalVariables.DAILY_PRIDICTION_INTENT_ACTION,
				shadowOf(alarm.operation).getSavedIntent().getAction());
	}

	@Test
	public void choosingHindiStoresItAndTheSignsReadTheHindiFeeds() throws Exception {
		feed("en", "daily", "title", "text");
		feed("hi", "daily", "title", "text");
		ChooseLanguage language = AppRunner.show(ChooseLanguage.class, new Intent());
		// Hindi must reach both the stored first-start preference and the feeds: Leo's title and
		// text must come from the hi daily feed, even though an English one exists too.
		language.findViewById(R.id.radioHindi).performClick();
		language.goToNext(null);
		assertEquals(CGlobalVariables.LANGUAGE_HINDI, CUtils
				.getApplicationLanguagePreferenceForStartApplicationFirstTime(app));

		ChooseRashi home = AppRunner.startNext(ChooseRashi.class);
		AppRunner.waitFor(() -> ((GridView) home.findViewById(R.id.myGrid)).getChildCount() == 12);
		((GridView) home.findViewById(R.id.myGrid)).getChildAt(4).performClick();
		ActDailyMonthlyWeeklyPredictions daily = AppRunner
				.startNext(ActDailyMonthlyWeeklyPredictions.class);
		AppRunner.waitFor(() -> text(daily, R.id.textViewPrediction).length() > 1);
		assertEquals(text("leo", "text", "hi", "daily"), text(daily, R.id.textViewPrediction));
		assertEquals(text("leo", "title", "hi", "daily"),
				text(daily, R.id.textViewShowMoonRashiSign));
	}

	/**
	 * Runs the service once through create and startCommand, then waits until onHandleIntent has
	 * finished and the IntentService has stopped itself before reading the stored id.
	 */
	private String register() {
		Service service = Robolectric.buildService(MyCloudRegistrationService.class,
				new Intent(app, MyCloudRegistrationService.class)).create().startCommand(0, 1).get();
		AppRunner.waitFor(() -> shadowOf(service).isStoppedBySelf());
		return CUtils.getRegistrationId(app);
	}

	@Test
	public void pushRegistrationStoresAnIdOnce() throws Exception {
		String id = register();
		assertNotEquals("", id);
		SharedPreferences stored = app.getSharedPreferences(
				CGlobalVariables.PREF_PUSH_NOTIFICATION_TOKEN, 0);
		assertEquals(id, stored.getString(CGlobalVariables.PROPERTY_REG_ID, ""));
		// A second run with the id already stored keeps it unchanged.
		assertEquals(id, register());

		// an id stored by another app version is registered again
		stored.edit().putInt(CGlobalVariables.PROPERTY_APP_VERSION, 1).commit();
		// After the version is set to 1, the service registers again, gets a different id, and
		// stores the current version, 41, with it.
		assertNotEquals(id, register());
		assertEquals(41, stored.getInt(CGlobalVariables.PROPERTY_APP_VERSION, 0));
	}
}
