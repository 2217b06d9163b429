/*
 * Lets the user pick English or Hindi: the radio buttons start from the saved language code, and
 * goToNext saves the choice, sends an analytics event and opens ChooseRashi. The rate and menu
 * icons stay invisible until BaseActivity.ChooseRasiStarted is true. The screen finishes itself in
 * onStop and in openMenu, so it does not stay in the back stack.
 */
package com.zalratec.Horoscope2012.Act;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.analytics.tracking.android.Tracker;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

public class ChooseLanguage extends BaseActivity {
	LinearLayout advLayout;
	ImageView imgRate, imgMenu;
	TextView tvHeading,tvPred;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		CGlobalVariables.LANGUAGE_CODE = CUtils.getApplicationLanguagePreference(this);
		CUtils.setLanguageResource(getBaseContext());
		setContentView(R.layout.laychooselanguage);
		((ImageView) findViewById(R.id.title_icon))
		.setImageResource(R.drawable.title_icon);
		setTitle(R.string.app_name);
		advLayout = (LinearLayout) findViewById(R.id.advLayout);
		imgRate = (ImageView) findViewById(R.id.rateApp);
		imgMenu = (ImageView) findViewById(R.id.menu);
		initValues();
		ViewGroup vg = (ViewGroup) this.getWindow().getDecorView();
		// Font changes walk the whole decor view tree, so this must follow setContentView.
		CUtils.changeAllViewsFonts(vg);

		if (!BaseActivity.ChooseRasiStarted) {
			imgRate.setVisibility(View.INVISIBLE);
			imgMenu.setVisibility(View.INVISIBLE);
		} else {
			imgRate.setVisibility(View.VISIBLE);
			imgMenu.setVisibility(View.VISIBLE);
		}
	}

	private void initValues() {
		RadioButton rbEnglish = (RadioButton) findViewById(R.id.radioEnglish);
		RadioButton rbHindi = (RadioButton) findViewById(R.id.radioHindi);
		// If the saved code matches neither language, no button is checked.
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_ENGLISH)
			rbEnglish.setChecked(true);

		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI)
			rbHindi.setChecked(true);
	}

	public void goToNext(View v) {
		// Stores -1 when neither button is checked, and that value is saved as the preference.
		CGlobalVariables.LANGUAGE_CODE = getSelectedUserLanguage();
		CUtils.setApplicationLanguagePreference(this,CGlobalVariables.LANGUAGE_CODE);
		Tracker tracker = null;
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_ENGLISH)
			CUtils.googleAnalyticSend(tracker, "SCREEN","Open-Language-Configure-Screen", "User-Selected-English", 0);

		else if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI)
			CUtils.googleAnalyticSend(tracker, "SCREEN","Open-Language-Configure-Screen", "User-Selected-Hindi", 0);

		// NEW_TASK with CLEAR_TOP reuses an existing ChooseRashi and clears the screens above it.
		Intent chooseRashiIntent = new Intent(this, ChooseRashi.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(chooseRashiIntent);
		finish();
	}

	@Override
	public void openMenu(View v) {
		// Finishes this screen after starting the menu, so returning from the menu skips it.
		super.openMenu(v);
		finish();
	}

	private int getSelectedUserLanguage() {
		// -1 means no choice; if both buttons read checked, Hindi wins because it is tested last.
		int index = -1;
		RadioButton rbEnglish = (RadioButton) findViewById(R.id.radioEnglish);
		RadioButton rbHindi = (RadioButton) findViewById(R.id.radioHindi);

		if (rbEnglish.isChecked())
			index = CGlobalVariables.LANGUAGE_ENGLISH;

		if (rbHindi.isChecked())
			index = CGlobalVariables.LANGUAGE_HINDI;

		return index;
	}

	@Override
	public void rateApp(View v) {
		SharedPreferences settings = getSharedPreferences("rate_app", 0);
		SharedPreferences.Editor editor = settings.edit();
		CUtils.showRateDialog(ChooseLanguage.this, editor);
		editor.commit();
	}
	private void showAdvertisement() {
		try {
		advLayout.removeAllViews();
		} catch (Exception e) {
		}
		if (layoutWithAdv != null)
			advLayout.addView(layoutWithAdv);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Ads here depend on the isAdvShow flag, not on the ad ID.
		if (CGlobalVariables.isAdvShow)
			showAdvertisement();
	}
	@Override
	protected void onPause() {
		super.onPause();
		// advLayout is set in onCreate, so it is present whenever onPause runs.
		advLayout.removeAllViews();

	}
	@Override
	protected void onStop() {
		// Finishing in onStop closes the screen whenever it leaves the foreground, not only on
		// Back.
		finish();
		super.onStop();
	}
}
