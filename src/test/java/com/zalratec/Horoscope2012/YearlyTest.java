/*
 * Opens the yearly prediction screen for sign 4 and checks which section and which year of the
 * yearly feed it shows. It also runs the next-year check service to see when next year's feed
 * counts as present. Feeds are named "yearly-" plus the year and carry the fields in SECTIONS. The
 * year button is expected to appear only after a check has found next year's feed.
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.zalratec.Horoscope2012.Act.ChooseRashi;
import com.zalratec.Horoscope2012.Act.RashiPredictionHeading;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.Misc.CheckNextYearPridictionDataService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

public class YearlyTest extends AppTest {
	static final String[] SECTIONS = { "title", "general", "health", "career", "love", "advice",
			"finance", "family" };

	private RashiPredictionHeading openYearly() {
		Intent intent = new Intent(app, RashiPredictionHeading.class).putExtra("RASHI_INDEX", 4)
				.putExtra("GENERAL", true);
		RashiPredictionHeading yearly = AppRunner.show(RashiPredictionHeading.class, intent);
		// Waits until the latest dialog is closed before the screen's text is read.
		AppRunner.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		return yearly;
	}

	/** starts the home screen and runs the next-year check that it starts */
	private boolean checkNextYear() {
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_ENGLISH);
		AppRunner.show(ChooseRashi.class, new Intent());
		// The home screen is expected to start the check service. The test then builds, creates
		// and starts the service by hand with one start command, and waits for it to stop itself.
		Intent check = shadowOf(app).getNextStartedService();
		assertEquals(CheckNextYearPridictionDataService.class.getName(), check.getComponent()
				.getClassName());
		Service service = Robolectric.buildService(CheckNextYearPridictionDataService.class, check)
				.create().startCommand(0, 1).get();
		AppRunner.waitFor(() -> shadowOf(service).isStoppedBySelf());
		return CUtils.getNextYearPridictionPreferences(app,
				CGlobalVariables.YEARLY_HOROSCEOPE_PREF_KEYFOR_NEXTYEAR_FOR_BOOLEAN);
	}

	@Test
	public void sectionButtonsShowTheirPartOfTheYearlyFeed() throws Exception {
		String name = "yearly-" + THIS_YEAR;
		feed("en", name, SECTIONS);
		RashiPredictionHeading yearly = openYearly();
		assertEquals("Leo Yearly Horoscope", text(yearly, R.id.textViewShowPredictionHeading));
		assertEquals(text("leo", "title", "en", name), text(yearly, R.id.textViewShowMoonRashiSign));
		assertEquals(text("leo", "general", "en", name), text(yearly, R.id.textViewPrediction));
		// No next-year check has run in this test, so the year button stays hidden.
		assertEquals(View.GONE, yearly.findViewById(R.id.btnYearlyPrediction).getVisibility());

		// intro, family, health, love, career, money, education (no text of its own), remedies
		String[] sectionOfTag = { "general", "family", "health", "love", "career", "finance",
				"finance", "advice" };
		// Tags 0 to 7 index sectionOfTag, so tags 5 and 6 both show the finance text.
		for (int tag = 0; tag < 8; tag++) {
			yearly.getWindow().getDecorView().findViewWithTag(String.valueOf(tag)).performClick();
			assertEquals(text("leo", sectionOfTag[tag], "en", name),
					text(yearly, R.id.textViewPrediction));
		}
	}

	@Test
	public void theYearButtonTogglesBetweenThisAndNextYear() throws Exception {
		feed("en", "yearly-" + THIS_YEAR, SECTIONS);
		feed("en", "yearly-" + (THIS_YEAR + 1), SECTIONS);
		assertTrue(checkNextYear());
		RashiPredictionHeading yearly = openYearly();
		Button toggle = yearly.findViewById(R.id.btnYearlyPrediction);
		assertEquals(View.VISIBLE, toggle.getVisibility());

		// from 30 September on, next year's prediction comes first
		Calendar now = Calendar.getInstance();
		// For example, 30 September and any day from October to December give true; 29 September
		// gives false.
		boolean nextYearFirst = now.get(Calendar.MONTH) > Calendar.SEPTEMBER
				|| now.get(Calendar.MONTH) == Calendar.SEPTEMBER && now.get(Calendar.DATE) == 30;
		int first = nextYearFirst ? THIS_YEAR + 1 : THIS_YEAR;
		int second = nextYearFirst ? THIS_YEAR : THIS_YEAR + 1;
		// The three clicks alternate the shown year (first, second, first) and the loop ends
		// showing second with the button offering first. That is why the health section below is
		// expected for second.
		for (int i = 0; i < 3; i++) {
			int shown = i % 2 == 0 ? first : second;
			int offered = i % 2 == 0 ? second : first;
			assertEquals(text("leo", "general", "en", "yearly-" + shown),
					text(yearly, R.id.textViewPrediction));
			assertEquals("Yearly " + offered, toggle.getText().toString());
			toggle.performClick();
		}
		// a section shows the year on screen
		yearly.getWindow().getDecorView().findViewWithTag("2").performClick();
		assertEquals(text("leo", "health", "en", "yearly-" + second),
				text(yearly, R.id.textViewPrediction));

		// opened again, with no fetch, the screen shows the stored general part of next year
		if (nextYearFirst)
			assertEquals(text("leo", "general", "en", "yearly-" + first), text(AppRunner.show(
					RashiPredictionHeading.class, new Intent(app, RashiPredictionHeading.class)
							.putExtra("RASHI_INDEX", 4)), R.id.textViewPrediction));
	}

	@Test
	public void nextYearCheckFindsNextYearOnlyWhenTheFeedHasIt() throws Exception {
		// Without next year's feed the check stores false; after the feed is written, a second run
		// stores true.
		assertFalse(checkNextYear());
		feed("en", "yearly-" + (THIS_YEAR + 1), SECTIONS);
		assertTrue(checkNextYear());
	}
}
