/*
 * Tests the sign grid screen, ChooseRashi: opening a sign, the options panel, and the moon-sign
 * lookup by name with its checks, its result and its not-found alert. home stores English first,
 * so the grid reads the English feeds, and it waits until all twelve signs are laid out before a
 * test touches them. The last test holds the lookup's AsyncTask back until the screen is
 * destroyed, to check that no result dialog appears on a closed screen.
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalratec.Horoscope2012.Act.ActDailyMonthlyWeeklyPredictions;
import com.zalratec.Horoscope2012.Act.ChooseRashi;
import com.zalratec.Horoscope2012.Act.PersonalizedHoroscope;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTest {

	private ChooseRashi home() {
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_ENGLISH);
		ChooseRashi home = AppRunner.show(ChooseRashi.class, new Intent());
		AppRunner.waitFor(() -> ((GridView) home.findViewById(R.id.myGrid)).getChildCount() == 12);
		return home;
	}

	@Test
	public void tappingASignOpensItsDailyPrediction() throws Exception {
		// Only the English daily feed exists. Child 4 is Leo, so the screen must get RASHI_INDEX
		// 4, PREDICTION_TYPE 0 for daily, and the text written for leo.
		feed("en", "daily", "title", "text");
		((GridView) home().findViewById(R.id.myGrid)).getChildAt(4).performClick();
		ActDailyMonthlyWeeklyPredictions daily = AppRunner
				.startNext(ActDailyMonthlyWeeklyPredictions.class);
		assertEquals(4, daily.getIntent().getIntExtra("RASHI_INDEX", -1));
		assertEquals(0, daily.getIntent().getIntExtra("PREDICTION_TYPE", -1));
		AppRunner.waitFor(() -> text(daily, R.id.textViewPrediction).length() > 1);
		assertEquals(text("leo", "text", "en", "daily"), text(daily, R.id.textViewPrediction));
	}

	@Test
	public void optionsToggleAndOpenTheLanguageAndThePages() {
		// The options button toggles the panel. Choosing Hindi stores the language and restarts
		// ChooseRashi, and each page button starts PersonalizedHoroscope with its URL and closes
		// the panel.
		ChooseRashi home = home();
		View options = home.findViewById(R.id.layOptions);
		home.findViewById(R.id.btnOptions).performClick();
		assertTrue(options.isShown());
		home.findViewById(R.id.btnOptions).performClick();
		assertFalse(options.isShown());

		home.findViewById(R.id.btnOptions).performClick();
		home.findViewById(R.id.btnHindi).performClick();
		assertEquals(CGlobalVariables.LANGUAGE_HINDI, CUtils.getApplicationLanguagePreference(app));
		assertEquals(ChooseRashi.class.getName(),
				AppRunner.nextStarted().getComponent().getClassName());

		home.findViewById(R.id.btnMoonSignByDOB).performClick();
		Intent page = AppRunner.nextStarted();
		assertEquals(PersonalizedHoroscope.class.getName(), page.getComponent().getClassName());
		assertEquals("http://m.horoscope-portal.example/rashifal/moonsign.asp",
				page.getStringExtra("URL"));
		// OpenPageType 3 is the index that PersonalizedHoroscope uses to name this page for the
		// page-view event.
		assertEquals(3, page.getIntExtra("OpenPageType", -1));
		assertFalse(options.isShown());

		home.findViewById(R.id.btnMobileSite).performClick();
		assertEquals("http://m.horoscope-portal.example",
				AppRunner.startNext(PersonalizedHoroscope.class).getIntent().getStringExtra("URL"));
	}

	/**
	 * Opens the name popup, types the name and presses its get-sign button, then returns that
	 * popup so callers can check whether it closed.
	 */
	private Dialog askMoonSignFor(ChooseRashi home, String name) {
		home.findViewById(R.id.btnMoonSignByName).performClick();
		Dialog nameDialog = ShadowDialog.getLatestDialog();
		((EditText) nameDialog.findViewById(R.id.etPopupName)).setText(name);
		nameDialog.findViewById(R.id.btnPopupGetRashi).performClick();
		return nameDialog;
	}

	@Test
	public void moonSignByNameChecksTheNameAndOpensTheFoundSign() {
		ChooseRashi home = home();
		// A blank name and a two-letter name with a trailing space are both refused: the popup
		// stays open and the field shows an error.
		for (String name : new String[] { "  ", "Ra " }) {
			Dialog nameDialog = askMoonSignFor(home, name);
			assertTrue(nameDialog.isShowing());
			assertNotNull(((EditText) nameDialog.findViewById(R.id.etPopupName)).getError());
			nameDialog.dismiss();
		}

		// A valid name closes the popup. The lookup answers on another thread, and its result
		// dialog becoming the latest one is the signal to go on. The answer is Libra, index 6 in
		// SIGNS order, which the result button must pass on.
		Dialog nameDialog = askMoonSignFor(home, "Rahul Kumar");
		assertFalse(nameDialog.isShowing());
		AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != nameDialog);
		assertEquals("Libra", text(home, R.id.txtSign));
		Dialog result = ShadowDialog.getLatestDialog();
		assertEquals("Your moon sign is Libra",
				((TextView) result.findViewById(R.id.tvPopupHeading)).getText().toString());
		result.findViewById(R.id.btnPopupGetRashi).performClick();
		assertEquals(6, AppRunner.startNext(ActDailyMonthlyWeeklyPredictions.class).getIntent()
				.getIntExtra("RASHI_INDEX", -1));
	}

	@Test
	public void moonSignByNameThatIsNotFoundShowsTheAlert() {
		ChooseRashi home = home();
		// An unknown name gets the RashiNotFound alert, whose button only closes it and starts no
		// screen.
		Dialog nameDialog = askMoonSignFor(home, "Xavier");
		AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() != nameDialog);
		Dialog alert = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.RashiNotFound),
				((TextView) alert.findViewById(R.id.tvPopupHeading)).getText().toString());
		alert.findViewById(R.id.btnPopupGetRashi).performClick();
		assertFalse(alert.isShowing());
		assertSame(null, AppRunner.nextStartedOrNull());
	}

	@Test
	public void backDuringTheLookupShowsNoResultOnTheClosedScreen() {
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_ENGLISH);
		// Uses its own controller rather than AppRunner, so the test can destroy the screen
		// itself.
		ActivityController<ChooseRashi> screen = Robolectric.buildActivity(ChooseRashi.class,
				new Intent()).setup();
		ChooseRashi home = screen.get();
		List<Runnable> lookups = new ArrayList<>();
		// Queued lookups are collected instead of run, so they can finish only after back and
		// destroy.
		ShadowPausedAsyncTask.overrideExecutor(lookups::add);
		Dialog nameDialog = askMoonSignFor(home, "Rahul Kumar");
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK));
		screen.pause().stop().destroy();
		// Running them now delivers the answer to a destroyed screen, and the latest dialog must
		// still be the name popup, meaning no result dialog was shown.
		lookups.forEach(Runnable::run);
		AppRunner.nextStartedOrNull();
		assertSame(nameDialog, ShadowDialog.getLatestDialog());
	}
}
