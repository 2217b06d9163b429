/*
 * Stand-in for the ad service's banner: an empty frame, as no ad is ever served here.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	/**
	 * Does nothing, unlike the ad service's AdView, which requests a banner here.
	 */
	public void loadAd(AdRequest adRequest) {
	}
}
