/*
 * Tests the menu screen, the about screen, the feedback form and the rate dialog. Each click is
 * followed by AppRunner.nextStarted, which removes the intent it returns, so every click is
 * checked against exactly the intent it caused. rateDialogStoresTheChoice checks the three rate
 * buttons against the rate_app preferences that AppRater also reads.
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.libojassoft.android.ui.LibActFeedbackToAstroSage;
import com.zalratec.Horoscope2012.Act.AboutUs;
import com.zalratec.Horoscope2012.Act.ActMenu;
import com.zalratec.Horoscope2012.Act.ActShowZalraTecArticles;
import com.zalratec.Horoscope2012.Act.ActWebView;
import com.zalratec.Horoscope2012.Act.ChooseLanguage;
import com.zalratec.Horoscope2012.Act.ChooseRashi;
import com.zalratec.Horoscope2012.Act.PersonalizedHoroscope;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class MenuTest extends AppTest {

	/**
	 * Stores English and shows the grid without waiting for its signs, since these tests use only
	 * its buttons.
	 */
	private ChooseRashi home() {
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_ENGLISH);
		return AppRunner.show(ChooseRashi.class, new Intent());
	}

	private Intent click(ActMenu menu, int button) {
		menu.findViewById(button).performClick();
		return AppRunner.nextStarted();
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		ChooseRashi home = home();
		// The menu key starts ActMenu; the test takes that intent off the queue and then opens the
		// menu through the on-screen button.
		home.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_MENU));
		assertEquals(ActMenu.class.getName(), AppRunner.nextStarted().getComponent().getClassName());
		home.findViewById(R.id.menu).performClick();
		ActMenu menu = AppRunner.startNext(ActMenu.class);

		// Each row holds a button id, the expected screen class and the expected URL extra, which
		// is null for screens that get none.
		Object[][] screens = { { R.id.BtnChooseRashi, ChooseRashi.class, null },
				{ R.id.BtnAstrosageArticles, ActShowZalraTecArticles.class, null },
				{ R.id.btnAstroshop, PersonalizedHoroscope.class, CGlobalVariables.AstrosageProductUrl },
				{ R.id.btnAskAstrologer, PersonalizedHoroscope.class, CGlobalVariables.AstrosageAstrologerUrl },
				{ R.id.btnPersonalizedHoro, PersonalizedHoroscope.class,
						"http://b.horoscope-portal.example/?hidefooterlink=2&LanguageCode=0" },
				{ R.id.BtnAboutUs, AboutUs.class, null },
				{ R.id.BtnFeedBack, LibActFeedbackToAstroSage.class, null } };
		for (Object[] screen : screens) {
			Intent intent = click(menu, (Integer) screen[0]);
			assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
			assertEquals(screen[2], intent.getStringExtra("URL"));
		}
		// The birth chart opens ActWebView directly, so its address sits in the URLBUNDLE bundle
		// that PersonalizedHoroscope would otherwise build.
		Intent birthChart = click(menu, R.id.BtnBirthchart);
		assertEquals(ActWebView.class.getName(), birthChart.getComponent().getClassName());
		Bundle page = birthChart.getBundleExtra("URLBUNDLE");
		assertTrue(page.getString("URL").contains("LanguageCode=0"));
		assertEquals(Uri.parse(CGlobalVariables.URI_ASTROSAGE_COM), click(menu, R.id.BtnAstrosage)
				.getData());
		assertEquals(Uri.parse(CGlobalVariables.URI_OUR_OTHER_SOFTWARE),
				click(menu, R.id.BtnOtherSoft).getData());
		// Share wraps its send intent in a chooser, so the text is read from the EXTRA_INTENT
		// extra.
		Intent share = click(menu, R.id.BtnShare).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(CGlobalVariables.shareToFriendBody, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(ChooseLanguage.class.getName(), click(menu, R.id.BtnChangeLang).getComponent()
				.getClassName());
		// Changing the language also finishes the menu, besides opening ChooseLanguage.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aboutShowsTheVersionAndTheDisclaimerUntilBack() {
		AboutUs about = AppRunner.show(AboutUs.class, new Intent());
		assertEquals("Version 4.1 ", text(about, R.id.tvAppVersion));
		View panel = about.findViewById(R.id.layoutAboutUs);
		View disclaimer = about.findViewById(R.id.scrollDesclaimer);
		// The disclaimer replaces the panel.
		about.findViewById(R.id.textViewDisclaimer).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		assertEquals(View.VISIBLE, disclaimer.getVisibility());
		// Back returns true and swaps the views back instead of finishing the screen.
		assertTrue(about.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN,
				KeyEvent.KEYCODE_BACK)));
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals(View.GONE, disclaimer.getVisibility());
		assertFalse(about.isFinishing());

		// With Hindi stored, a new AboutUs shows the version as "4-1 ".
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_HINDI);
		assertEquals("Version 4-1 ", text(AppRunner.show(AboutUs.class, new Intent()),
				R.id.tvAppVersion));
	}

	@Test
	public void feedbackHandsTheTypedTextToTheMailApp() {
		home().findViewById(R.id.menu).performClick();
		AppRunner.startNext(ActMenu.class).findViewById(R.id.BtnFeedBack).performClick();
		LibActFeedbackToAstroSage feedback = AppRunner.startNext(LibActFeedbackToAstroSage.class);
		// The library form has no ids the test can use, so it takes the content root's first child
		// and uses that child's children by position: 0 is the text field and 1 is the send
		// button.
		ViewGroup form = (ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content))
				.getChildAt(0);
		((EditText) form.getChildAt(0)).setText("Please add my sign's lucky colour");
		form.getChildAt(1).performClick();
		Intent mail = AppRunner.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Please add my sign's lucky colour", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Presses a button of the newest AlertDialog and waits until that dialog closes, so its stored
	 * choice can be read.
	 */
	private void choose(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		AppRunner.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void rateDialogStoresTheChoice() {
		ChooseRashi home = home();
		SharedPreferences rate = app.getSharedPreferences("rate_app", 0);
		// A count of 7 is past the prompt threshold; the neutral button, later, sets it to 0 and
		// leaves dontshowagain false.
		rate.edit().putLong("launch_count", 7).commit();
		home.findViewById(R.id.rateApp).performClick();
		choose(AlertDialog.BUTTON_NEUTRAL);
		assertEquals(0, rate.getLong("launch_count", -1));
		assertFalse(rate.getBoolean("dontshowagain", false));

		home.findViewById(R.id.rateApp).performClick();
		// The negative button, never, sets dontshowagain.
		choose(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(rate.getBoolean("dontshowagain", false));

		// With the preferences cleared, the positive button sets dontshowagain too and opens the
		// store page for this package.
		rate.edit().clear().commit();
		home.findViewById(R.id.rateApp).performClick();
		choose(AlertDialog.BUTTON_POSITIVE);
		assertTrue(rate.getBoolean("dontshowagain", false));
		assertEquals(Uri.parse("market://details?id=com.zalratec.Horoscope2012"), AppRunner
				.nextStarted().getData());
	}
}
