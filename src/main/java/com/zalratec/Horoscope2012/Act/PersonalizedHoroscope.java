/*
 * Builds the bundle that ActWebView reads its address from, delegates to it, and then reports a
 * page view when the starter named a page type.
 */
package com.zalratec.Horoscope2012.Act;

import android.os.Bundle;

import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;

/**
 * Shows the page passed as "URL" in ActWebView's browser; without it, the personalized horoscope
 * page in the chosen language. "OpenPageType" (0-3) names the page for the page-view event.
 */
public class PersonalizedHoroscope extends ActWebView {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		String url = getIntent().getStringExtra("URL");
		// A missing "URL" extra falls back to the page for the current language, chosen by the
		// global LANGUAGE_CODE, so that code must already be set.
		if (url == null) {
			if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI)
				url = CGlobalVariables.PersonalizedHoroscopeUrlhindi;
			else
				url = CGlobalVariables.PersonalizedHoroscopeUrl;
		}
		// ActWebView reads the address from this bundle
		Bundle urlBundle = new Bundle();
		urlBundle.putString("URL", url);
		getIntent().putExtra("URLBUNDLE", urlBundle);
		// The bundle has to be on the intent before super.onCreate runs, because that is where
		// ActWebView reads it.
		super.onCreate(savedInstanceState);

		// -1 means no page type was passed; the moon-sign-by-date button passes 3, which picks the
		// fourth entry of pageWebViewLounch.
		int openPageType = getIntent().getIntExtra("OpenPageType", -1);
		if (openPageType != -1)
			CUtils.googleAnalyticSend(null, CGlobalVariables.CAT_SCREEN,
					CGlobalVariables.pageWebViewLounch[openPageType], url, 0);
	}
}
