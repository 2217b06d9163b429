/*
 * Stand-in for Google Analytics v2's tracker: events go to the log only.
 */
package com.google.analytics.tracking.android;

public class Tracker {

	public void sendEvent(String category, String action, String label, Long value) {
		// Only writes the event to the log, unlike the Google Analytics tracker, which sends it as
		// a hit.
		Log.i(category + " / " + action + " / " + label);
	}
}
