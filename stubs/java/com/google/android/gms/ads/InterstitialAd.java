/*
 * Stand-in for the ad service's full-screen ad: no ad is ever served, so loading reports
 * "no fill" to the listener and the app goes on as it does without an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Reports no fill at once, inside this call, unlike the real ad, which loads
		// asynchronously.
		if (adListener != null)
			adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}

	public void show() {
	}
}
