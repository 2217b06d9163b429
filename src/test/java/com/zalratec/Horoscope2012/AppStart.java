/*
 * A single runnable test that walks through the first run: splash, the language choice set to
 * English, the sign grid, and Leo's daily prediction from the sample feed folder, printing each
 * screen's texts. It then launches again to show that, with the language stored, the splash leads
 * straight to the sign grid.
 */
package com.zalratec.Horoscope2012;

import android.app.Activity;
import android.widget.GridView;
import android.widget.RadioButton;

import com.zalratec.Horoscope2012.Act.ActDailyMonthlyWeeklyPredictions;
import com.zalratec.Horoscope2012.Act.ChooseLanguage;
import com.zalratec.Horoscope2012.Act.ChooseRashi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import feedserver.FeedServer;

/**
 * The README's start command: starts the app as Android does, under Robolectric, with the
 * stand-in server serving stubs/server/sample, and prints what its first screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The server reads its feeds from the sample folder, and pointAppAt must follow before
		// launch so that the splash and the grid already use its address.
		FeedServer server = new FeedServer(0, new File("stubs/server/sample"));
		AppRunner.pointAppAt(server);
		Activity splash = AppRunner.launch();
		print(splash, R.id.horoText, R.id.txtcopyright, R.id.txtemail);

		ChooseLanguage language = AppRunner.startNext(ChooseLanguage.class);
		print(language, R.id.radioEnglish, R.id.radioHindi);
		((RadioButton) language.findViewById(R.id.radioEnglish)).setChecked(true);
		language.goToNext(null);

		// Child 4 of the grid is the fifth sign, Leo in SIGNS order.
		ChooseRashi home = printSigns(AppRunner.startNext(ChooseRashi.class));
		((GridView) home.findViewById(R.id.myGrid)).getChildAt(4).performClick();
		ActDailyMonthlyWeeklyPredictions daily = AppRunner
				.startNext(ActDailyMonthlyWeeklyPredictions.class);
		// The prediction is fetched on another thread, so this waits until the text view holds
		// more than one character.
		AppRunner.waitFor(() -> AppTest.text(daily, R.id.textViewPrediction).length() > 1);
		print(daily, R.id.textViewShowMoonRashiSign, R.id.textViewPrediction);

		System.out.println("--- the next start, with the language stored");
		// The second launch finds the language the first run stored, so startNext expects
		// ChooseRashi instead of ChooseLanguage.
		AppRunner.launch();
		printSigns(AppRunner.startNext(ChooseRashi.class));
		server.stop();
	}

	private static ChooseRashi printSigns(ChooseRashi home) {
		// Waits until the grid shows all twelve signs, then prints the names from the RashiName
		// array.
		AppRunner.waitFor(() -> ((GridView) home.findViewById(R.id.myGrid)).getChildCount() == 12);
		System.out.println(home.getClass().getSimpleName() + ": "
				+ String.join(", ", home.getResources().getStringArray(R.array.RashiName)));
		return home;
	}

	private static void print(Activity screen, int... views) {
		System.out.println(screen.getClass().getSimpleName() + ":");
		for (int view : views)
			System.out.println("  " + AppTest.text(screen, view));
	}
}
