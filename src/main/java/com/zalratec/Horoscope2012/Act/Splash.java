/*
 * Shows a splash layout for SPLASH_DISPLAY_LENGHT milliseconds, then routes the user onward.
 * onCreate fills the texts with the current year and starts AsynToShowSplash. That task's
 * onPostExecute calls nextProcess on the UI thread, which checks Google Play services. Only if
 * they are available does it start MyCloudRegistrationService, schedule hourly horoscope
 * notifications and call gotoMainScreen. gotoMainScreen works on its own thread: it records screen
 * size and fonts, then opens ChooseLanguage or ChooseRashi and finishes this activity. Cancelling
 * the task while it still waits, as the back key does, stops that chain before any of it runs.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.libojassoft.android.ui.ActDisclaimer;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;
import com.zalratec.Horoscope2012.custompushnotification.MyCloudRegistrationService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Splash extends Activity{
	final static String TAG = "Splash";
	/**
	 * Delay in milliseconds that the background task sleeps before navigation starts.
	 */
	private final long SPLASH_DISPLAY_LENGHT = 1000;
	
	
	private Thread mSplashThread;	
	
	private TextView horoText;
	private TextView txtemail;
	private TextView txtcopyright;
	
	AnimationDrawable frameAnimation = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView below, because the platform rejects window features
		// requested after content is set.
		super.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Stored in the shared static field before the layout and texts are set up.
		CGlobalVariables.LANGUAGE_CODE = CUtils.getApplicationLanguagePreference(this);
		setContentView(R.layout.main);
		
		Date date = new Date(System.currentTimeMillis());	// gets Current Date from device
		// Locale.ENGLISH keeps the year in ASCII digits, so Integer.valueOf further down can parse
		// it.
		SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy",Locale.ENGLISH);
     	String strDt = simpleDate.format(date.getTime());
     	
     	String str = getResources().getString(R.string.email);
		
		SpannableString spanStr = new SpannableString(str);
		
		// The email string must be at least 25 characters long, since setSpan throws when a range
		// ends past the text; characters 0 to 5 turn black and 6 to 24 cyan.
		spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, 6, 0);
		spanStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cyan)), 6, 25, 0);
		 horoText = (TextView)findViewById(R.id.horoText);
		 txtemail = (TextView)findViewById(R.id.txtemail);
		 txtcopyright = (TextView)findViewById(R.id.txtcopyright);
       	horoText.setText(getResources().getString(R.string.horoscope).replace("$",strDt));
       	// Replaces $ with a year range: for current year Y the text gets Y-1, a hyphen, then Y.
       	txtcopyright.setText(getResources().getString(R.string.copyright).replace("$",String.valueOf(Integer.valueOf(strDt) - 1) + "-" + strDt));
       	txtemail.setText(spanStr);
     	setTitle(getResources().getString(R.string.app_name).replace("$",strDt));
		
     	if(asynToShowSplash != null){
     		asynToShowSplash.cancel(true);
		}
     	
     	asynToShowSplash = new AsynToShowSplash();
     	asynToShowSplash.execute();
	} //onCreate Ends
	
	AsynToShowSplash asynToShowSplash = null;
    /**
     * Waits off the UI thread so the layout stays visible; AsyncTask then runs onPostExecute on
     * the UI thread, and skips it when the task was cancelled.
     */
    class AsynToShowSplash extends AsyncTask<String, Long, Void> {
		@Override
		protected Void doInBackground(String... params) {
			try {
				Thread.sleep(SPLASH_DISPLAY_LENGHT);
			} catch (InterruptedException e) {
				// cancel(true) interrupts the sleep and lands here; the task returns at once and,
				// being cancelled, never reaches onPostExecute.
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			nextProcess();
		}
	}
	
   
    private void nextProcess() {
    	startGCMNotificationService();
    }
    
    /**
	 * Method to show disclaimer page
	 */
	private void showDisclaimer() {
		Intent disclaimerIntent = new Intent(this, ActDisclaimer.class);
		startActivityForResult(disclaimerIntent, 512);

	}// ends here
	
    /**
     * Returns true only when Play services report SUCCESS. A user-recoverable error shows the
     * platform's resolution dialog under PLAY_SERVICES_RESOLUTION_REQUEST, and any other error
     * finishes this screen. Both failure paths return false, so callers stop before starting
     * services or navigation.
     */
    private boolean checkPlayServices() {
		boolean isPlayServSupported = true;
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(this);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				GooglePlayServicesUtil.getErrorDialog(resultCode, this,
						CGlobalVariables.PLAY_SERVICES_RESOLUTION_REQUEST)
						.show();
				isPlayServSupported = false;
			} else {
				Log.e(TAG, "This device is not supported.");
				finish();
				isPlayServSupported = false;
			}
		} else {
			Log.e(TAG, "This device  supported.");
		}
		return isPlayServSupported;
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		
	
		case CGlobalVariables.PLAY_SERVICES_RESOLUTION_REQUEST: {
			
			break;
		}
		}
	}

	private void startArticleNotificationService() {

		if (checkPlayServices()) {
			Intent intent = new Intent(this,
					MyCloudRegistrationService.class);
			startService(intent);
			CUtils.scheduleHoroscopeNotificationsEachHour(this);
			gotoMainScreen();
		}
	}
	
	/**
	 * method to start the service for push notification using GCM
	 */
	private void startGCMNotificationService() {
		if(checkPlayServices()) {
			Intent intent = new Intent(this,
					MyCloudRegistrationService.class);
			startService(intent);
			CUtils.scheduleHoroscopeNotificationsEachHour(this);
			gotoMainScreen();
		}
	}
	
	/**
	 * Method to go to main screen on a background thread
	 */
	private void gotoMainScreen() {
		// The body runs on a new thread, not the UI thread; any exception is swallowed and
		// finish() still runs afterwards, so the splash closes whichever branch was taken.
		mSplashThread = new Thread() {
			@Override
			public void run() {
				try {
					synchronized (this) {
						
						callOtherFunctions();
						goToChooseRashiScreen();
					}
				} catch (Exception e) {
					// nothing
				}
				finish();
			}
		};
		mSplashThread.start();
	}
	
	/**
	 * Records screen size in the shared globals by orientation. In portrait, say 1080x1920, both
	 * width 1080 and height 1920 are stored. In landscape, 1920x1080, only width 1920 is written
	 * and SCREEN_HEIGHT keeps its previous value. A square screen changes neither.
	 */
	private void callOtherFunctions(){
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		if(displaymetrics.widthPixels > displaymetrics.heightPixels){
			CGlobalVariables.SCREEN_WIDTH = displaymetrics.widthPixels;
		}
		if(displaymetrics.widthPixels < displaymetrics.heightPixels){
			CGlobalVariables.SCREEN_WIDTH = displaymetrics.widthPixels;
			CGlobalVariables.SCREEN_HEIGHT = displaymetrics.heightPixels;
		}
		CUtils.initLanguageFont(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
	}
	@Override
	protected void onDestroy() {
		// A screen recreated after a rotation starts its own task, so this one's ends here.
		asynToShowSplash.cancel(true);
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Cancelling before the default handling closes the screen keeps the delayed task from
		// starting navigation after the user backs out.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(asynToShowSplash != null){
				asynToShowSplash.cancel(true);
			}
		}
		return super.onKeyDown(keyCode, event);
	} //keyDown
	
	/**
	 * method to redirect on Choose RAshi screen
	 */
	private void goToChooseRashiScreen(){
		
		// A negative value means no language has been stored yet.
		int languageCodeInCUtils = CUtils.getApplicationLanguagePreferenceForStartApplicationFirstTime(this);
		if(languageCodeInCUtils < 0) {
			// language not chosen yet, so open the choose language screen
			Intent chooseLanguageIntent = new Intent(this,ChooseLanguage.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(chooseLanguageIntent);
			
		}
		else {
			Intent chooseRashiIntent = new Intent(this,ChooseRashi.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(chooseRashiIntent);
			// The thread in gotoMainScreen calls finish() again after this returns, so the
			// ChooseLanguage branch closes the splash too.
			finish();
		}
		
	}

}
