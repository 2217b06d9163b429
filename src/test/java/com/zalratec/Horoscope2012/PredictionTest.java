/*
 * Opens the prediction screen for a sign and a prediction type, then checks what it shows and what
 * its buttons, long press and share icon start. It also checks how the per-period caches behind
 * the CUtils fetch methods reuse or refresh the feed. The helper open passes the sign as
 * RASHI_INDEX and the type as PREDICTION_TYPE, where 0 is daily, 1 weekly, 2 monthly and 4 weekly
 * love. It returns once the screen has shown either a toast or its prediction. Each test writes
 * the feed first with feed, so expected texts follow the pattern sign, field, language and feed
 * name.
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.zalratec.Horoscope2012.Act.AboutUs;
import com.zalratec.Horoscope2012.Act.ActDailyMonthlyWeeklyPredictions;
import com.zalratec.Horoscope2012.Act.RashiPredictionHeading;
import com.zalratec.Horoscope2012.Act.ShowPredicitonDetails;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.function.BiFunction;

public class PredictionTest extends AppTest {

	private ActDailyMonthlyWeeklyPredictions open(int sign, int type) {
		Intent intent = new Intent(app, ActDailyMonthlyWeeklyPredictions.class)
				.putExtra("RASHI_INDEX", sign).putExtra("PREDICTION_TYPE", type);
		ActDailyMonthlyWeeklyPredictions screen = AppRunner.show(
				ActDailyMonthlyWeeklyPredictions.class, intent);
		// The wait also stops on a toast, so the offline test, where no prediction arrives, is not
		// left waiting for text.
		AppRunner.waitFor(() -> ShadowToast.shownToastCount() > 0
				|| text(screen, R.id.textViewPrediction).length() > 1);
		return screen;
	}

	@Test
	public void eachTypeShowsItsFeedForTheSign() throws Exception {
		// Indexed by type number; slot 3 is null because no type 3 is opened here.
		String[] kinds = { "daily", "weekly", "monthly", null, "weeklylove" };
		for (int type : new int[] { 0, 1, 4, 2 }) {
			feed("en", kinds[type], "title", "text");
			ActDailyMonthlyWeeklyPredictions screen = open(4, type);
			assertEquals(text("leo", "title", "en", kinds[type]),
					text(screen, R.id.textViewShowMoonRashiSign));
			assertEquals(text("leo", "text", "en", kinds[type]), text(screen, R.id.textViewPrediction));
		}
	}

	@Test
	public void bottomButtonsSwitchTheTypeAndOpenTheYearlyScreen() throws Exception {
		feed("en", "daily", "title", "text");
		ActDailyMonthlyWeeklyPredictions daily = open(4, 0);
		// From the daily screen, the first three bottom buttons open the same screen for sign 4 as
		// weekly (1), weekly love (4) and monthly (2), in that order.
		int[] buttons = { R.id.btnBottomMenu1, R.id.btnBottomMenu2, R.id.btnBottomMenu3 };
		int[] types = { 1, 4, 2 };
		for (int i = 0; i < 3; i++) {
			daily.findViewById(buttons[i]).performClick();
			Intent next = AppRunner.nextStarted();
			assertEquals(ActDailyMonthlyWeeklyPredictions.class.getName(), next.getComponent()
					.getClassName());
			assertEquals(types[i], next.getIntExtra("PREDICTION_TYPE", -1));
			assertEquals(4, next.getIntExtra("RASHI_INDEX", -1));
		}
		// The fourth button is labelled with the current year and opens the yearly heading screen
		// with GENERAL set.
		assertEquals("Yearly " + THIS_YEAR, text(daily, R.id.btnBottomMenu4));
		daily.findViewById(R.id.btnBottomMenu4).performClick();
		Intent yearly = AppRunner.nextStarted();
		assertEquals(RashiPredictionHeading.class.getName(), yearly.getComponent().getClassName());
		assertTrue(yearly.getBooleanExtra("GENERAL", false));
		assertEquals(4, yearly.getIntExtra("RASHI_INDEX", -1));
	}

	@Test
	public void eachCacheKeepsItsPeriodAndAnUnreadableFeedLeavesIt() throws Exception {
		Date now = new Date();
		// These are the stamps each cache stores for its period: the medium English date for
		// daily, the week-of-year number for both weekly caches, and the short month name for
		// monthly.
		String day = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH).format(now);
		String week = new SimpleDateFormat("w", Locale.ENGLISH).format(now);
		String month = new SimpleDateFormat("MMM", Locale.ENGLISH).format(now);
		String[][] caches = { { "daily", CGlobalVariables.dailyHoroscopePrefName, "TODAYSHOROSCOPEKEY", day },
				{ "weekly", CGlobalVariables.weeklyHoroscopePrefName, "WEEKSHOROSCOPEKEY", week },
				{ "weeklylove", CGlobalVariables.weeklyLoveHoroscopePrefName, "WEEKLOVESHOROSCOPEKEY", week },
				{ "monthly", CGlobalVariables.monthlyHoroscopePrefName, "MONTHLYHOROSCOPEKEY", month } };
		// Java cannot create a generic array, so a raw BiFunction array is filled and the warning
		// suppressed. Each fetch takes the context and the sign index and returns an array whose
		// first item is the prediction text.
		@SuppressWarnings("unchecked")
		BiFunction<Context, Integer, String[]>[] fetches = new BiFunction[] {
				(BiFunction<Context, Integer, String[]>) CUtils::getTodaysPredictinDetail,
				(BiFunction<Context, Integer, String[]>) CUtils::getWeeklyPredictinDetail,
				(BiFunction<Context, Integer, String[]>) CUtils::getWeeklyLovePredictinDetail,
				(BiFunction<Context, Integer, String[]>) CUtils::getMonthlyPredictinDetail };
		for (int i = 0; i < caches.length; i++) {
			String kind = caches[i][0];
			SharedPreferences cache = app.getSharedPreferences(caches[i][1], 0);
			feed("en", kind, "title", "text");
			assertEquals(text("leo", "text", "en", kind), fetches[i].apply(app, 4)[0]);
			assertEquals(caches[i][3], cache.getString(caches[i][2], ""));

			File file = new File(data, "en/" + kind + ".properties");
			// The first fetch stamped the cache with the current period, so after the file changes
			// the next fetch still returns the cached text. "second" comes through only once the
			// stamp is made stale.
			Files.write(file.toPath(), "leo.title=T\nleo.text=second\n".getBytes(StandardCharsets.UTF_8));
			assertEquals(text("leo", "text", "en", kind), fetches[i].apply(app, 4)[0]);
			cache.edit().putString(caches[i][2], "stale").commit();
			assertEquals("second", fetches[i].apply(app, 4)[0]);

			// The stamp is stale, the feed file is gone and every feed URL points at an
			// unreachable local address. The fetch still returns the cached text and leaves the
			// stale stamp as it was, so a failed fetch neither clears nor restamps the cache.
			cache.edit().putString(caches[i][2], "stale").commit();
			file.delete();
			CGlobalVariables.dailyHoroscopeRssFeedURL = "http://127.0.0.1:1/";
			CGlobalVariables.weeklyHoroscopeRssFeedURL = "http://127.0.0.1:1/";
			CGlobalVariables.weeklyLoveHoroscopeRssFeedURL = "http://127.0.0.1:1/";
			CGlobalVariables.monthlyHoroscopeRssFeedURL = "http://127.0.0.1:1/";
			assertEquals("second", fetches[i].apply(app, 4)[0]);
			assertEquals("stale", cache.getString(caches[i][2], ""));
			// The feed URLs are static fields, so they are pointed back at the test server before
			// the next kind is tried.
			AppRunner.pointAppAt(server);
		}
	}

	@Test
	public void hindiReadsTheHindiFeedAndShowsHindiHeadings() throws Exception {
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_HINDI);
		feed("en", "monthly", "title", "text");
		// The Hindi feed is written by hand under hi, creating the folder first, with English
		// section headings that the screen must translate.
		File file = new File(data, "hi/monthly.properties");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), "leo.title=T\nleo.text=Health: good. Career: fine.\n"
				.getBytes(StandardCharsets.UTF_8));
		// "Health:" and "Career:" are replaced by their Hindi headings, while the rest of the text
		// is left as it is.
		assertEquals("स्वास्थ्य: good. करियर: fine.", text(open(4, 2), R.id.textViewPrediction));
	}

	@Test
	public void offlineShowsTheToastAndNoPrediction() {
		goOffline();
		ActDailyMonthlyWeeklyPredictions screen = open(4, 0);
		assertEquals("Please Check Internet Connection !", ShadowToast.getTextOfLatestToast());
		assertEquals("", text(screen, R.id.textViewPrediction));
	}

	@Test
	public void categoryButtonsOpenTheDetailOfThisSign() throws Exception {
		feed("en", "daily", "title", "text");
		ActDailyMonthlyWeeklyPredictions daily = open(4, 0);
		// Category buttons are found by tag: tag 1 opens the family detail with the Leo heading
		// and image, and tag 7 opens the remedies.
		daily.getWindow().getDecorView().findViewWithTag("1").performClick();
		ShowPredicitonDetails family = AppRunner.startNext(ShowPredicitonDetails.class);
		assertEquals("Family Horoscope of Leo", text(family, R.id.tvPredictionHeading));
		assertEquals(R.drawable.leo_rs, shadowOf(((ImageView) family
				.findViewById(R.id.animationImage)).getBackground()).getCreatedFromResId());

		daily.getWindow().getDecorView().findViewWithTag("7").performClick();
		assertEquals("Remedies for Leo", text(AppRunner.startNext(ShowPredicitonDetails.class),
				R.id.tvPredictionHeading));
	}

	@Test
	public void otherButtonsShareCloseAndOpenThePages() throws Exception {
		feed("en", "daily", "title", "text");
		ActDailyMonthlyWeeklyPredictions daily = open(4, 0);
		View screen = daily.getWindow().getDecorView();
		// By tag: 12 shares through a chooser, whose wrapped intent sits in EXTRA_INTENT; 15 and
		// 17 open the site and other-software addresses; 16 opens About. 14 finishes the screen,
		// so it is clicked last.
		screen.findViewWithTag("12").performClick();
		Intent share = AppRunner.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(CGlobalVariables.shareToFriendBody, share.getStringExtra(Intent.EXTRA_TEXT));
		screen.findViewWithTag("15").performClick();
		assertEquals(Uri.parse(CGlobalVariables.URI_ASTROSAGE_COM), AppRunner.nextStarted().getData());
		screen.findViewWithTag("16").performClick();
		assertEquals(AboutUs.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
		screen.findViewWithTag("17").performClick();
		assertEquals(Uri.parse(CGlobalVariables.URI_OUR_OTHER_SOFTWARE), AppRunner.nextStarted()
				.getData());
		screen.findViewWithTag("14").performClick();
		assertTrue(daily.isFinishing());
	}

	@Test
	public void whatsAppSharesTheHeadingAndThePredictionWhenInstalled() throws Exception {
		feed("en", "daily", "title", "text");
		// Without the WhatsApp package installed, the share icon is hidden; a new screen is opened
		// after installing the package to see the icon appear.
		assertEquals(View.GONE, open(4, 0).findViewById(R.id.whatsAppShare).getVisibility());

		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		shadowOf(app.getPackageManager()).installPackage(whatsApp);
		ActDailyMonthlyWeeklyPredictions daily = open(4, 0);
		View icon = daily.findViewById(R.id.whatsAppShare);
		assertEquals(View.VISIBLE, icon.getVisibility());
		icon.performClick();
		Intent share = AppRunner.nextStarted();
		assertEquals("com.whatsapp", share.getPackage());
		Calendar today = Calendar.getInstance();
		// The text starts with a heading of sign, type, day, month name (taken from
		// WhatsAppMonthName by zero-based month) and year. A blank line, the prediction and a
		// download line follow.
		assertEquals("Leo (Simha) Daily Horoscope, " + today.get(Calendar.DAY_OF_MONTH) + " "
				+ daily.getResources().getStringArray(R.array.WhatsAppMonthName)[today
						.get(Calendar.MONTH)] + ", " + THIS_YEAR + "\n\nleo text en/daily\n"
				+ "Download Horoscope App: \nhttp://go.horoscope.example/dhwa",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void weeklyWhatsAppShareNamesThisWeekFromMondayToSunday() throws Exception {
		feed("en", "weekly", "title", "text");
		PackageInfo whatsApp = new PackageInfo();
		whatsApp.packageName = "com.whatsapp";
		shadowOf(app.getPackageManager()).installPackage(whatsApp);
		// a Sunday, and a first of the month, whose Monday lies in the month before
		int[][] days = { { Calendar.DAY_OF_WEEK, Calendar.SUNDAY }, { Calendar.DAY_OF_MONTH, 1 } };
		for (int[] day : days) {
			setLocalTime(day[0], day[1], 12);
			SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.ENGLISH);
			Calendar monday = Calendar.getInstance();
			// Steps back to Monday. DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so a Sunday goes
			// (1 + 5) % 7 = 6 days back and a Monday goes (2 + 5) % 7 = 0.
			monday.add(Calendar.DATE, -((monday.get(Calendar.DAY_OF_WEEK) + 5) % 7));
			Calendar sunday = (Calendar) monday.clone();
			sunday.add(Calendar.DATE, 6);
			open(4, 1).findViewById(R.id.whatsAppShare).performClick();
			assertEquals("Leo (Simha) Weekly Horoscope, " + format.format(monday.getTime()) + " to "
					+ format.format(sunday.getTime()), AppRunner.nextStarted().getStringExtra(
					Intent.EXTRA_TEXT).split("\n")[0]);
		}
	}

	@Test
	public void longPressCopiesOrSharesThePrediction() throws Exception {
		feed("en", "daily", "title", "text");
		ActDailyMonthlyWeeklyPredictions daily = open(4, 0);
		View prediction = daily.findViewById(R.id.textViewPrediction);
		// The long-press dialog offers copy as item 0 and share as item 1; share sends the title
		// as subject and the prediction as text.
		prediction.performLongClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(menu).clickOnItem(0);
		ClipboardManager clipboard = (ClipboardManager) app
				.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("leo text en/daily", clipboard.getPrimaryClip().getItemAt(0).getText()
				.toString());

		prediction.performLongClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent share = AppRunner.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("leo title en/daily", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("leo text en/daily", share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
	}
}
