/*
 * Shows the heading and sign image for one sign's prediction category, chosen by the RASHI_INDEX
 * and MI intent extras. A long press on the prediction text opens a menu that copies it or shares
 * it with the heading. Buttons open other prediction screens for the same sign, shop pages and
 * site links. The Google+ client connects in onStart and disconnects in onStop, while the +1
 * button is reinitialised on every resume. The shared layoutWithAdv is attached on resume when ads
 * are enabled and removed on pause.
 */
package com.zalratec.Horoscope2012.Act;

import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

public class ShowPredicitonDetails extends BaseActivity implements GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener{

	TextView tvHeading;
	TextView tvPred;
	LinearLayout advLayoutUpper;	
	private ImageView titleBack = null;
	/**
	 * Defaults to 0 when the caller omits RASHI_INDEX; it indexes both RashiName and
	 * rashiImageWithoutName.
	 */
	private int rashiIndex=0;
	//categoryIndex selects the prediction category; 7 means remedies
	private int categoryIndex=-1;
	
	/**
	 * Request code for auto Google+ flows
	 */
	private static final int PLUS_ONE_REQUEST_CODE = 0;

	/**
	 * Target address given to the +1 button together with PLUS_ONE_REQUEST_CODE.
	 */
	private static final String URL = "https://play.google.com/store/apps/details?id=com.zalratec.Horoscope2012";
	/** 
	 * The Google+ client.
	 */
	private PlusClient mPlusClient;

	/**
	 * The +1 button.
	 */
	private PlusOneButton mPlusOneStandardButtonWithAnnotation;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CGlobalVariables.LANGUAGE_CODE = CUtils
		.getApplicationLanguagePreference(this);
		CUtils.setLanguageResource(getBaseContext());		
		setContentView(R.layout.layshowprediction);
		
		tvPred = (TextView) findViewById(R.id.tvPredictionDetail);
		
		
     
		// Makes a long press on the prediction text call onCreateContextMenu.
		registerForContextMenu(tvPred);
		tvHeading = (TextView) findViewById(R.id.tvPredictionHeading);
		advLayoutUpper = (LinearLayout) findViewById(R.id.advLayout);
		
		// This activity serves as both the connection and the failure listener, with no scopes
		// requested. connect and disconnect follow onStart and onStop.
		mPlusClient = new PlusClient.Builder(this, this, this).clearScopes().build();
		titleBack =  ((ImageView) findViewById(R.id.title_icon));
		titleBack.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The title icon returns to the sign grid, clearing every screen above it, and
				// then closes this one.
				Intent chooseRashiIntent = new Intent(ShowPredicitonDetails.this, ChooseRashi.class)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(chooseRashiIntent);
                finish();
				
			}
		});
		
		mPlusOneStandardButtonWithAnnotation = (PlusOneButton) findViewById(R.id.plus_one_standard_ann_button);
		// index of rashi passed by the calling activity
		rashiIndex=getIntent().getIntExtra("RASHI_INDEX",0);
		setTitle(R.string.app_name);
		// get the integer belongs to category in prediction 
		categoryIndex= getIntent().getExtras().getInt("MI");
		 // Runs after both indices are read, because the heading and image depend on them.
		 showPrediction();
		
		   ViewGroup vg = (ViewGroup) this.getWindow().getDecorView();
	        CUtils.changeAllViewsFonts(vg);
	        
	}


	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		menu.setHeaderTitle(getString(R.string.select_item));
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menucopy, menu);
	}


	@Override
	public boolean onContextItemSelected(MenuItem item) {
		boolean returnValue = true; 
AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();

// Copy puts only the prediction text on the clipboard, while share sends the heading and the text.
// Other items go to the superclass.
switch (item.getItemId()) {
case R.id.copyMenu:
	CUtils.copyTextToClipBoard(tvPred.getText().toString(), this);

	break;
case R.id.shareMenu:
	CUtils.sharePrediction(this, tvHeading.getText().toString(), tvPred.getText().toString());
	
	break;
default:
	returnValue = super.onContextItemSelected(item);
	break;
}
return returnValue;

}

	public void gotoAstroShop(View v){
		
		   if((CUtils.isConnectedWithInternet(this))){
		    	Intent intent = new Intent(this, PersonalizedHoroscope.class);
		    	
		    	// Tag 5 opens the product page with page type 1, and tag 6 the astrologer page
		    	// with page type 0. Any other tag still launches the screen with no URL.
		    	switch(Integer.parseInt(v.getTag().toString())){
		    	case 5:
			    	intent.putExtra("URL", CGlobalVariables.AstrosageProductUrl);
					intent.putExtra("OpenPageType", 1);
			    	break;
		    	case 6:
			    	intent.putExtra("URL", CGlobalVariables.AstrosageAstrologerUrl);
					intent.putExtra("OpenPageType", 0);
			    	break;
		    	}
		    	intent.putExtra("ASTRO_SHOP_SCREEN", true);	 
				startActivity(intent);
		    	}
			   else{
					Toast.makeText(this, "Please Check Internet Connection!",Toast.LENGTH_LONG).show();				
		    }

	}
	
	
	
	@Override
	protected void onResume() {
		
		CUtils.setLanguageResource(getBaseContext());
		super.onResume();
		// Refresh the state of the +1 button each time the activity receives focus.
		mPlusOneStandardButtonWithAnnotation.initialize(URL, PLUS_ONE_REQUEST_CODE);
		// The upper ad is reattached only when the global ad switch is on.
		if(CGlobalVariables.isAdvShow){
			
			showUpperAdvertisement();
		}
		
	}

	protected void onStart() {
		super.onStart();
		mPlusClient.connect();
	}
	
	protected void onStop() {
		super.onStop();
		mPlusClient.disconnect();
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		// Detaches the shared ad view so another screen can add it.
		advLayoutUpper.removeAllViews();
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult status) {
		
	}

	@Override
	public void onDisconnected() {
		
	}

	 private void showUpperAdvertisement() {
	      
			try
			{
				advLayoutUpper.removeAllViews();
			}
			catch(Exception ex){}
		    if (layoutWithAdv != null ) {
		    	advLayoutUpper.addView(layoutWithAdv); 
		    }
	}

	

	public void showOtherPrediction(View v) {
		// The tag is one of the prediction-type constants. Daily, weekly, monthly and weekly-love
		// go to one screen with the type and sign. Yearly goes to RashiPredictionHeading with only
		// the sign. An unknown type does nothing.
		int predictionType = Integer.parseInt(v.getTag().toString());
		
		switch(predictionType){
		case CGlobalVariables.DAILY_TYPE:
			Intent dailyrashiPredictionIntent = new Intent(this, ActDailyMonthlyWeeklyPredictions.class)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dailyrashiPredictionIntent.putExtra("RASHI_INDEX",  rashiIndex);

			dailyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.DAILY_TYPE);
			startActivity(dailyrashiPredictionIntent);
		break;
		case CGlobalVariables.WEEKLY_TYPE:
			Intent weeklyrashiPredictionIntent = new Intent(this, ActDailyMonthlyWeeklyPredictions.class)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			weeklyrashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
			weeklyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.WEEKLY_TYPE);
			startActivity(weeklyrashiPredictionIntent);

		break;
		case CGlobalVariables.MONTHLY_TYPE:
			Intent monthlyrashiPredictionIntent = new Intent(this, ActDailyMonthlyWeeklyPredictions.class)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			monthlyrashiPredictionIntent.putExtra("RASHI_INDEX",  rashiIndex);

			monthlyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.MONTHLY_TYPE);
			startActivity(monthlyrashiPredictionIntent);

		break;
		case CGlobalVariables.YEARLY_TYPE:
			Intent rashiPredictionIntent = new Intent(this,
					RashiPredictionHeading.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			rashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
			startActivity(rashiPredictionIntent);
		break;
		case CGlobalVariables.WEEKLY_LOVE_TYPE:
			Intent weeklyLoverashiPredictionIntent = new Intent(this, ActDailyMonthlyWeeklyPredictions.class)
			.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			weeklyLoverashiPredictionIntent.putExtra("RASHI_INDEX",  rashiIndex);

			weeklyLoverashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.WEEKLY_LOVE_TYPE);
			startActivity(weeklyLoverashiPredictionIntent);
		
		break;
		}
	}

	public void goToClick(View v) {

		// Tags 1 to 4 mean close, website, about, and other apps. The web targets require a
		// connection, and any other value does nothing.
		int index = Integer.parseInt(v.getTag().toString());
		if (index == 1) {
			finish();
		}
		if (index == 2) {
			
			if((CUtils.isConnectedWithInternet(this))){
				
				CUtils.gotToAstroSageWebSite(this);	
			}else{
				Toast.makeText(this, "Please Check Internet Connection!",Toast.LENGTH_LONG).show();
			}
			
		}
		if (index == 3){
			CUtils.gotToAboutUs(this);			
		}
		
		if (index == 4) {		
			if((CUtils.isConnectedWithInternet(this))){
			CUtils.gotToOurOtherSoftwares(this);		
			}else{
				Toast.makeText(this, "Please Check Internet Connection!",Toast.LENGTH_LONG).show();
			}
		}
	}

	private void showPrediction() {
		
		// The template holds "#" for the category name and "@" for the sign name. For example, MI
		// 3 takes HoraFeild[2] as the category. The remedies case uses its own template that holds
		// only "@".
		String strHeading = getResources().getString(R.string.Horoscope_of_Category);
		String strRashiName = getResources().getStringArray(R.array.RashiName)[rashiIndex];
		String strCategoryName;
		// any category other than 7 takes its name from the HoraFeild array (1-based)
		if(categoryIndex!=7){
			strCategoryName=getResources().getStringArray(R.array.HoraFeild)[categoryIndex-1];
			strHeading = strHeading.replace("#", strCategoryName);
			strHeading = strHeading.replace("@", strRashiName);
		} else if(categoryIndex==7){
			strHeading = getResources().getString(R.string.Remedies_heading);
			strHeading = strHeading.replace("@", strRashiName);
		}
		tvHeading.setText(strHeading);
		ImageView imageView = (ImageView) findViewById(R.id.animationImage);
		// The sign image is set as the view's background, chosen by the same rashiIndex as the
		// heading.
		imageView.setBackgroundResource(CGlobalVariables.rashiImageWithoutName[rashiIndex]);
		
	}

	

	@Override
	public void onConnected(Bundle arg0) {
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Menu opens ActMenu and back closes this screen; every key returns false.
		switch (keyCode) {
		case KeyEvent.KEYCODE_MENU:
			Intent menuIntent = new Intent(this, ActMenu.class);
			startActivity(menuIntent);
			break;
	case KeyEvent.KEYCODE_BACK:

	finish();
	break;
	default:
	break;
	}
	return false;
	}

}
