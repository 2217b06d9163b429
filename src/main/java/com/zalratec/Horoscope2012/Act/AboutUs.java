/*
 * Shows the about screen with the app version and a disclaimer panel that replaces the main layout
 * in place. onCreate reads the language preference into both the global and the field copy, binds
 * the views, wires the disclaimer link and writes the version label. The disclaimer link and
 * onKeyDown toggle the same two views in opposite directions, so Back first returns from the
 * disclaimer and only then leaves the activity.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.libojassoft.android.utils.LibCUtils;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

public class AboutUs extends Activity {
	private RelativeLayout rlAboutUs;
	private ScrollView scrollDesclaimer;
	private TextView textDesclaimer;
	private TextView textViewDisclaimer;
	private TextView Text;
	private int LANGUAGE_CODE;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window feature requests
		// once content has been set.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);

		CGlobalVariables.LANGUAGE_CODE = CUtils
				.getApplicationLanguagePreference(this);
		LANGUAGE_CODE = CUtils.getApplicationLanguagePreference(this);
		CUtils.setLanguageResource(getBaseContext());

		rlAboutUs = (RelativeLayout) findViewById(R.id.layoutAboutUs);
		scrollDesclaimer = (ScrollView) findViewById(R.id.scrollDesclaimer);
		textDesclaimer = (TextView) findViewById(R.id.textDesclaimer);
		textViewDisclaimer = (TextView) findViewById(R.id.textViewDisclaimer);

		Text = (TextView) findViewById(R.id.Text);
		setTitle(R.string.app_name);
		textViewDisclaimer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				rlAboutUs.setVisibility(View.GONE);
				scrollDesclaimer.setVisibility(View.VISIBLE);
			}
		});

		writeApplicationVersion();
	}

	/**
	 * Writes the localized version label followed by the version name. For Hindi each dot becomes
	 * a hyphen, so a name of the form a.b.c shows as a-b-c. Any exception is only logged, and the
	 * label keeps its layout text.
	 */
	private void writeApplicationVersion() {
		TextView tv = (TextView) findViewById(R.id.tvAppVersion);
		tv.setTypeface(CGlobalVariables.tfSelected);
		try {
			String versionName = LibCUtils
					.getApplicationVersionToShow(getApplicationContext());
			if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.HINDI)
				versionName = versionName.replace(".", "-");
			tv.setText(getResources().getString(R.string.version) + " "
					+ versionName + " ");
		} catch (Exception e) {
			Log.d("VERSION-Error", e.getMessage());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (scrollDesclaimer.getVisibility() == View.VISIBLE)) {
			scrollDesclaimer.setVisibility(View.GONE);
			rlAboutUs.setVisibility(View.VISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
