/*
 * Base for the app's screens, holding the behaviour they share: a banner ad built once into a
 * static layout each screen can attach, a time-limited interstitial shown before opening daily
 * predictions, and handlers for menu, rating and home. The static fields are shared by every
 * subclass in the process, so one screen's SetupAds or interstitial attempt affects the others.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;

import java.util.Calendar;

public class BaseActivity extends Activity {
	AdView adView;
	/**
	 * Built by SetupAds and shared by all screens; null until SetupAds runs, and each later call
	 * replaces it.
	 */
	public static LinearLayout layoutWithAdv;
	int MENU_ACTIVITY_CODE = 5000;
	/**
	 * Read by ChooseLanguage to decide whether the rate and menu icons are shown.
	 */
	public static boolean ChooseRasiStarted = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Wall-clock milliseconds of the last interstitial attempt; 0 means none yet in this process.
	 */
	public static long interstitialAdTime = 0;
	/**
	 * Shows an interstitial, then opens the daily prediction for the given sign; within 3 minutes
	 * of the last attempt it opens the prediction at once.
	 */
	protected void showMyInterstitial(final int selectedRasiIndex) 
	{

		boolean isShowInterstitial = false;
		
		if (interstitialAdTime == 0) 
			isShowInterstitial = true;
		else {
			 long millis = Calendar.getInstance().getTimeInMillis() - interstitialAdTime; 
			 // Integer division truncates: 179,999 ms gives 2 minutes and no ad, 180,000 ms gives
			 // 3.
			 int mins = (int)((millis/1000)/60); 
			 
			if (mins >= 3) // Show another ad once 3 or more minutes have passed since the last one.
				isShowInterstitial = true;
			else
				isShowInterstitial = false;
		}
		
		if (isShowInterstitial) {
			// The time is stored when the load starts, so a failed load also starts the 3-minute
			// wait.
			interstitialAdTime = Calendar.getInstance().getTimeInMillis();
			final ProgressDialog dialog = new ProgressDialog(this);
			final InterstitialAd interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(CGlobalVariables.INTERSTITIAL_AD_ID);
			interstitial.setAdListener(new AdListener() {

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Navigation follows the ad closing or failing to load; a loaded ad is shown
					// first and navigation waits for its close.
					gotoSelectedRasi(selectedRasiIndex);
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					dialog.dismiss();
					gotoSelectedRasi(selectedRasiIndex);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					dialog.dismiss();
					interstitial.show();
				}

			});

			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			interstitial.loadAd(adRequestBuilder.build());
		} else {
			gotoSelectedRasi(selectedRasiIndex);
		}

	}

	private void gotoSelectedRasi(int selectedRasiIndex) {
		Intent weeklyrashiPredictionIntent = new Intent(this,ActDailyMonthlyWeeklyPredictions.class);
		// CLEAR_TOP reuses an existing prediction screen and removes those above it.
		weeklyrashiPredictionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		weeklyrashiPredictionIntent.putExtra("RASHI_INDEX", selectedRasiIndex);
		// The prediction type is always the daily one here.
		weeklyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.DAILY_TYPE);
		startActivity(weeklyrashiPredictionIntent);
	}

	public  void openMenu(View v) {
		// Uses request code 5000 from MENU_ACTIVITY_CODE.
		startActivityForResult(new Intent(this, ActMenu.class),
				MENU_ACTIVITY_CODE);
	}

	public void rateApp(View v) {
		// Mode 0 is private mode; edits made through the editor during showRateDialog are
		// committed synchronously right after it returns.
		SharedPreferences settings = getSharedPreferences("rate_app", 0);
		SharedPreferences.Editor editor = settings.edit();
		CUtils.showRateDialog(BaseActivity.this, editor);
		editor.commit();
	}

	public void gotoHomeScreen(View view) {
		Intent chooseRashiIntent = new Intent(this, ChooseRashi.class)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(chooseRashiIntent);
		finish();
	}
	
	/**
	 * Creates a smart-banner ad, starts its load, and wraps it in a new vertical layout stored in
	 * the static layoutWithAdv for all screens to attach.
	 */
	public void SetupAds() {
		// Create an ad.
		adView = new AdView(this);
		adView.setAdUnitId(CGlobalVariables.MY_AD_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		AdRequest.Builder adBuilder = new AdRequest.Builder();
		AdRequest adRequest = adBuilder.build();
		adView.loadAd(adRequest);
		layoutWithAdv = new LinearLayout(this);
		layoutWithAdv.setOrientation(LinearLayout.VERTICAL);
		layoutWithAdv.addView(adView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
}
