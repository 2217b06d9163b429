/*
 * On its worker thread, skips registration when CUtils already returns a non-empty id; otherwise
 * it registers with GoogleCloudMessaging and stores the returned id through CUtils. A network
 * failure is only logged, so the next start tries again.
 */
package com.zalratec.Horoscope2012.custompushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zalratec.Horoscope2012.Misc.CUtils;

import java.io.IOException;

/**
 * Started by Splash: registers with the push service off the main thread when no registration id
 * is stored for this app version, and stores the new id.
 */
public class MyCloudRegistrationService extends IntentService {
	// project number of the push service account
	static final String SENDER_ID = "YOUR_PUSH_SENDER_ID";

	public MyCloudRegistrationService() {
		super("MyCloudRegistrationService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		// getRegistrationId is empty when no id is stored and, as LaunchTest shows, also when the
		// id was stored by a different app version.
		if (CUtils.getRegistrationId(this).length() > 0)
			return;
		try {
			String regId = GoogleCloudMessaging.getInstance(this).register(SENDER_ID);
			CUtils.storeRegistrationId(this, regId);
		} catch (IOException e) {
			Log.e("MyCloudRegistrationService", "registration failed: " + e);
		}
	}
}
