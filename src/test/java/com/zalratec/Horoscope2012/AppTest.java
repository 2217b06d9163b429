/*
 * Base class for the app's Robolectric tests. startApp gives every test a new temporary feed
 * folder served by a FeedServer and resets the static fields of BaseActivity and CGlobalVariables
 * that would otherwise carry over between tests in one JVM. stopServer stops the server and
 * restores the default time zone that setLocalTime may have changed. feed writes a predictable
 * text per sign and field, and text(sign, field, lang, name) rebuilds the same string so tests can
 * compare a screen against it.
 */
package com.zalratec.Horoscope2012;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.zalratec.Horoscope2012.Act.BaseActivity;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;

import feedserver.FeedServer;

/**
 * Each test gets a fresh app, the stand-in server on its own empty data folder with the app
 * pointed at it, and the app's process-wide state as a new process has it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	static final String[] SIGNS = { "aries", "taurus", "gemini", "cancer", "leo", "virgo",
			"libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces" };
	/**
	 * Read once when the class loads; the splash tests compare the year they show with it.
	 */
	static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);

	Application app;
	File data;
	FeedServer server;
	private final TimeZone timeZone = TimeZone.getDefault();

	@Before
	public void startApp() throws IOException {
		app = RuntimeEnvironment.getApplication();
		data = Files.createTempDirectory("feeds").toFile();
		server = new FeedServer(0, data);
		// reset must come before the first show, so that no screen from the previous test gets
		// paused or stopped.
		AppRunner.reset();
		AppRunner.pointAppAt(server);
		BaseActivity.layoutWithAdv = null;
		BaseActivity.interstitialAdTime = 0;
		BaseActivity.ChooseRasiStarted = false;
		CGlobalVariables.LANGUAGE_CODE = CGlobalVariables.LANGUAGE_ENGLISH;
	}

	@After
	public void stopServer() {
		server.stop();
		TimeZone.setDefault(timeZone);
	}

	/**
	 * writes the feed file DATA/lang/name.properties: for each sign and field the text
	 * "sign field lang/name", e.g. "leo text en/daily"
	 */
	void feed(String lang, String name, String... fields) throws IOException {
		// Writes one line per sign and field in SIGNS order; the fields title and text give 24
		// lines, the first being "aries.title=aries title en/daily".
		StringBuilder texts = new StringBuilder();
		for (String sign : SIGNS)
			for (String field : fields)
				texts.append(sign).append('.').append(field).append('=').append(
						text(sign, field, lang, name)).append('\n');
		File file = new File(data, lang + "/" + name + ".properties");
		// Creates the language folder when this is the first feed of that language.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
	}

	static String text(String sign, String field, String lang, String name) {
		return sign + " " + field + " " + lang + "/" + name;
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Replaces the active network with a disconnected mobile network for the rest of the test.
	 */
	void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) app
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				NetworkInfo.State.DISCONNECTED));
	}

	/**
	 * moves the local clock, through the default time zone, to the given hour of the nearest day
	 * whose field (DAY_OF_WEEK or DAY_OF_MONTH) has the given value
	 */
	static void setLocalTime(int field, int value, int hour) {
		// The target is the wanted hour, minute 30, on today's UTC date. For each day up to 16
		// either side whose field matches, the offset is how far that instant lies from now, and
		// the smallest one becomes the default zone's offset, so local time then reads the target.
		// At most 16 days is about 1.4e9 ms, which still fits the int cast.
		long now = System.currentTimeMillis();
		Calendar target = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		target.setTimeInMillis(now);
		target.set(Calendar.HOUR_OF_DAY, hour);
		target.set(Calendar.MINUTE, 30);
		long best = Long.MAX_VALUE;
		for (int days = -16; days <= 16; days++) {
			Calendar day = (Calendar) target.clone();
			day.add(Calendar.DATE, days);
			long offset = day.getTimeInMillis() - now;
			if (day.get(field) == value && Math.abs(offset) < Math.abs(best))
				best = offset;
		}
		TimeZone.setDefault(new java.util.SimpleTimeZone((int) best, "TEST"));
	}
}
