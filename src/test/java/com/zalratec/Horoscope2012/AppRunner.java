/*
 * Test helpers that drive the app the way the system would under Robolectric. pointAppAt rewrites
 * the global feed and lookup addresses in CGlobalVariables, so it must run before any screen or
 * service reads them. launch, show and startNext share one foreground controller: each new screen
 * pauses the previous one, is set up, and then stops the previous one; reset clears it between
 * tests. waitFor and nextStarted pump the main looper in a polling loop, which lets the app's
 * background threads post their results back.
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.zalratec.Horoscope2012.Misc.CGlobalVariables;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import feedserver.FeedServer;

/**
 * Runs the app as Android would under Robolectric: points its feeds and name lookup at the
 * stand-in server and starts each screen from the intent that the app sent.
 */
public class AppRunner {

	/** points every feed and the name lookup of the app at the server */
	public static void pointAppAt(FeedServer server) {
		// Every feed becomes the same /feed path with a kind and a lang query; the Hindi daily
		// feed, for example, asks for kind=daily and lang=hi.
		String feed = server.getBaseUrl() + "/feed?kind=";
		CGlobalVariables.dailyHoroscopeRssFeedURL = feed + "daily&lang=en";
		CGlobalVariables.dailyHoroscopeRssFeedURLinUnicodeHindi = feed + "daily&lang=hi";
		CGlobalVariables.weeklyHoroscopeRssFeedURL = feed + "weekly&lang=en";
		CGlobalVariables.weeklyHoroscopeRssFeedURLinUnicodeHindi = feed + "weekly&lang=hi";
		CGlobalVariables.weeklyLoveHoroscopeRssFeedURL = feed + "weeklylove&lang=en";
		CGlobalVariables.weeklLoveHoroscopeRssFeedURLinUnicodeHindi = feed + "weeklylove&lang=hi";
		CGlobalVariables.monthlyHoroscopeRssFeedURL = feed + "monthly&lang=en";
		CGlobalVariables.monthlyHoroscopeRssFeedURLinUnicodeHindi = feed + "monthly&lang=hi";
		// the app appends "=" and the year
		CGlobalVariables.yearlyGeneralHoroscopeRssFeedURL = feed + "yearly&lang=en&year";
		CGlobalVariables.yearlyGeneralHoroscopeRssFeedURLinUnicodeHindi = feed + "yearly&lang=hi&year";
		CGlobalVariables.URI_get_moon_sign_by_name = server.getBaseUrl() + "/moonsign?name=";
	}

	/** runs the main looper until the condition holds, while the app's threads work */
	public static void waitFor(BooleanSupplier condition) {
		// Gives up with an AssertionError after 15 seconds. idle runs everything queued on the
		// main looper before each check, so results posted by the app's threads are delivered, and
		// the 10 ms sleep gives those threads time to work.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** the next activity intent that the app sent, if it sent one */
	public static Intent nextStartedOrNull() {
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity removes the intent it returns, so each started screen is seen
		// only once.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** the next activity intent that the app sent */
	public static Intent nextStarted() {
		Intent[] next = new Intent[1];
		// The one-element array lets the lambda hand the found intent out, because a lambda cannot
		// assign a local variable.
		waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity()) != null);
		return next[0];
	}

	/**
	 * Controller of the screen now in front; show pauses and stops it when another screen covers
	 * it, as the system does.
	 */
	private static ActivityController<? extends Activity> foreground;

	/** forgets the screens of an earlier run */
	public static void reset() {
		foreground = null;
	}

	/** starts the app as the launcher does: the manifest's MAIN/LAUNCHER screen */
	public static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		// The launcher intent names the activity class, which is loaded by name, so the manifest
		// decides which screen comes first.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return show(Class.forName(intent.getComponent().getClassName()).asSubclass(
				Activity.class), intent);
	}

	/** shows a screen for the intent, pausing and then stopping the one in front as Android does */
	public static <T extends Activity> T show(Class<T> screen, Intent intent) {
		// The order follows Android's lifecycle: the old screen pauses, setup creates, starts and
		// resumes the new one, and only then does the old one stop.
		ActivityController<? extends Activity> previous = foreground;
		if (previous != null)
			previous.pause();
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		if (previous != null)
			previous.stop();
		foreground = controller;
		return controller.get();
	}

	/** shows the screen that the app started next, which must be of the given class */
	public static <T extends Activity> T startNext(Class<T> screen) {
		// Waits up to the waitFor limit for the app to start something, then checks that the
		// intent names the expected class before showing it.
		Intent intent = nextStarted();
		assertNotNull(intent.getComponent());
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return show(screen, intent);
	}
}
