/*
 * Runs on the IntentService worker thread. When online, it loads next year's yearly prediction for
 * Pisces through CUtils and stores true only if that title field is not blank; any failure stores
 * false.
 */
package com.zalratec.Horoscope2012.Misc;

import android.app.IntentService;
import android.content.Intent;

/**
 * Started by ChooseRashi: fetches next year's yearly feed off the main thread and stores whether
 * it gave the twelve signs, so that the yearly screen offers next year only then.
 */
public class CheckNextYearPridictionDataService extends IntentService {

	public CheckNextYearPridictionDataService() {
		super("CheckNextYearPridictionDataService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// An offline start stores nothing, so the earlier flag stays as it was.
		if (!CUtils.isConnectedWithInternet(this))
			return;
		boolean isNextYearData;
		try {
			// a feed with fewer than twelve items throws; Pisces, the twelfth, has a title only
			// when all were stored
			isNextYearData = CUtils.getNextYearPredictinDetail(this,
					CGlobalVariables.PISCES)[8].trim().length() > 0;
		} catch (Exception e) {
			// Any failure counts as no data, so the yearly screen does not offer next year and the
			// service does not crash.
			isNextYearData = false;
		}
		CUtils.saveNextYearPridictionPreferences(this,
				CGlobalVariables.YEARLY_HOROSCEOPE_PREF_KEYFOR_NEXTYEAR_FOR_BOOLEAN,
				isNextYearData);
	}
}
