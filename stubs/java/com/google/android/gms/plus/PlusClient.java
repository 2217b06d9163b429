/*
 * Stand-in for the Google+ sign-in client: sign-in services are not rebuilt here, so it never
 * connects.
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesClient;

public class PlusClient {

	/**
	 * Calls neither callback, unlike the real client, which reports a connection or a failure.
	 */
	public void connect() {
	}

	public void disconnect() {
	}

	public static class Builder {
		public Builder(Context context,
				GooglePlayServicesClient.ConnectionCallbacks connectionCallbacks,
				GooglePlayServicesClient.OnConnectionFailedListener connectionFailedListener) {
		}

		public Builder clearScopes() {
			return this;
		}

		public PlusClient build() {
			return new PlusClient();
		}
	}
}
