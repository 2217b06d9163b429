/*
 * Turns an hourly alarm into at most one notification. onReceive decides on the main thread
 * whether this alarm's kind is due now and reads the user's sign, then hands the network work to a
 * plain thread under goAsync. notifyPrediction fetches through the CUtils helper for that kind and
 * posts a notification whose tap opens ActDailyMonthlyWeeklyPredictions for that sign and kind
 * alone. The prediction type is also the notification id and the pending-intent request code, so
 * each kind replaces only its own earlier notification.
 */
package com.zalratec.Horoscope2012.Misc;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Html;

import com.zalratec.Horoscope2012.Act.ActDailyMonthlyWeeklyPredictions;
import com.zalratec.Horoscope2012.R;

import java.util.Calendar;

/**
 * Receives the hourly alarms of CUtils.scheduleHoroscopeNotificationsEachHour. At
 * DALIY_NOTIFICATION_HOUR (the weekly kinds on a Monday, the monthly kind on FISRT_DAY_OF_MONTH)
 * it fetches the prediction of the user's sign off the main thread and posts it as a
 * notification that opens the prediction screen.
 */
public class HoroscopeNotificationReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, Intent intent) {
		final int predictionType = getDuePredictionType(intent.getAction());
		if (predictionType == -1)
			return;
		// Sign index 0 is used when the user never chose a sign.
		final int rashiIndex = context.getSharedPreferences(
				CGlobalVariables.UserRashiAndPridictionTypePrf, Context.MODE_PRIVATE).getInt(
				"RASHI_INDEX_OF_USER_CHOICE", 0);
		// goAsync keeps the broadcast open after onReceive returns. finish in the finally block
		// closes it even when fetching throws; without that the broadcast would stay open until
		// the system gives up on it.
		final PendingResult pendingResult = goAsync();
		new Thread() {
			@Override
			public void run() {
				try {
					notifyPrediction(context, predictionType, rashiIndex);
				} finally {
					pendingResult.finish();
				}
			}
		}.start();
	}

	// the prediction type that this alarm has to show now, or -1
	private int getDuePredictionType(String action) {
		// Reads the device's local time, which is why the tests move the clock by changing the
		// default time zone.
		Calendar cal = Calendar.getInstance();
		if (cal.get(Calendar.HOUR_OF_DAY) != CUtils.DALIY_NOTIFICATION_HOUR)
			return -1;
		// Daily is due every day at the hour. A weekly alarm at that hour on a Tuesday gets -1,
		// and monthly needs DAY_OF_MONTH to equal FISRT_DAY_OF_MONTH on any weekday.
		boolean monday = cal.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY;
		if (CGlobalVariables.DAILY_PRIDICTION_INTENT_ACTION.equals(action))
			return CGlobalVariables.DAILY;
		if (monday && CGlobalVariables.WEEKLY_PRIDICTION_INTENT_ACTION.equals(action))
			return CGlobalVariables.WEEKLY;
		if (monday && CGlobalVariables.WEEKLYLOVE_PRIDICTION_INTENT_ACTION.equals(action))
			return CGlobalVariables.WEEKLY_LOVE;
		if (cal.get(Calendar.DAY_OF_MONTH) == CUtils.FISRT_DAY_OF_MONTH
				&& CGlobalVariables.MONTHLY_PRIDICTION_INTENT_ACTION.equals(action))
			return CGlobalVariables.MONTHLY;
		return -1;
	}

	private void notifyPrediction(Context context, int predictionType, int rashiIndex) {
		// the helpers pick the Hindi feeds by the global language code
		CGlobalVariables.LANGUAGE_CODE = CUtils.getApplicationLanguagePreference(context);
		// An exception while fetching drops this notification; only the next due alarm tries
		// again.
		String[] prediction;
		try {
			if (predictionType == CGlobalVariables.DAILY)
				prediction = CUtils.getTodaysPredictinDetail(context, rashiIndex);
			else if (predictionType == CGlobalVariables.WEEKLY)
				prediction = CUtils.getWeeklyPredictinDetail(context, rashiIndex);
			else if (predictionType == CGlobalVariables.WEEKLY_LOVE)
				prediction = CUtils.getWeeklyLovePredictinDetail(context, rashiIndex);
			else
				prediction = CUtils.getMonthlyPredictinDetail(context, rashiIndex);
		} catch (Exception e) {
			return;
		}
		// nothing fetched or cached
		if (prediction[0].trim().length() == 0)
			return;

		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver's
		// context, not from an activity.
		Intent predictionIntent = new Intent(context, ActDailyMonthlyWeeklyPredictions.class)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		predictionIntent.putExtra("RASHI_INDEX", rashiIndex);
		predictionIntent.putExtra("PREDICTION_TYPE", predictionType);
		predictionIntent.putExtra("SHOW_SINGLE_SCREEN", true);
		// Request code predictionType keeps one pending intent per kind, and FLAG_UPDATE_CURRENT
		// puts this sign's extras into it.
		PendingIntent contentIntent = PendingIntent.getActivity(context, predictionType,
				predictionIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// prediction[1] becomes the title and prediction[0] the body, rendered from HTML to styled
		// text; auto-cancel removes the notification once it is tapped.
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(R.drawable.notification_icon)
				.setContentTitle(prediction[1])
				.setContentText(Html.fromHtml(prediction[0]))
				.setContentIntent(contentIntent).setAutoCancel(true).build();
		NotificationManager notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(predictionType, notification);
	}
}
