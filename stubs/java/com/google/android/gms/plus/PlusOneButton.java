/*
 * Stand-in for the Google+ +1 button: an empty frame that the layouts hold.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PlusOneButton extends FrameLayout {

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Ignores both arguments, unlike the real button, which takes its URL here.
	 */
	public void initialize(String url, int activityRequestCode) {
	}
}
