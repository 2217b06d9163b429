/*
 * Shows a grid of the twelve sign images and turns a choice into a sign index that goes to
 * goToRashiPredictionHeading and then to the inherited showMyInterstitial. A choice comes from
 * tapping an image or from a moon-sign-by-name lookup. For the lookup, a dialog checks the name
 * and starts GetRashiByNameFromServerASync. That task stores the server's answer in
 * rashiIndexFromServer, which the result dialog's button later reads. The shared inherited
 * layoutWithAdv is attached to advLayoutUpper on resume and detached on pause. onStop nulls
 * rashiGrid so that onResume rebuilds the grid adapter.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.libojassoft.android.ui.ActOtherAppAdvt;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.Misc.CheckNextYearPridictionDataService;
import com.zalratec.Horoscope2012.R;

public class ChooseRashi extends BaseActivity{
	
// this is used for best screen design fot diffrent screen sizes		
	private int imgWidth = 0;
    /**
     * Set in onCreate to screen width / 3.5, with height equal to width, giving square cells; for
     * example 720 px wide gives (int) 205.7 = 205 px. The adapter reads these for every new cell.
     */
    private int imgHeight = 0;
    
	LinearLayout advLayoutUpper;
	GridView rashiGrid;
	/**
	 * Written on the background thread by doInBackground and read in onPostExecute and later by
	 * the result dialog's button. A value of -1 means no sign was found; any other value indexes
	 * the RashiName array. If the lookup throws, the field keeps whatever value it held before.
	 */
	private int rashiIndexFromServer;
	/**
	 * Kept so onDestroy can cancel the lookup.
	 */
	private AsyncTask<String, Long, Void> rashiByNameTask;
	private ProgressBar pd;
	TextView rashiName;

	Tracker tracker=null;
	// options layout toggled by the menu button
	LinearLayout menu;
	// custom ditial box to ask name from user
	Dialog dialog;
	EditText etName;
	// heading of popupdilibox
	TextView heading;
	// integer representing array of rashi image 
	public Integer[] rashiIconWithName = { R.drawable.aries,
			R.drawable.taurus,	R.drawable.gemini, R.drawable.cancer,
			R.drawable.leo,	R.drawable.virgo, R.drawable.libra,
			R.drawable.scorpio, R.drawable.sagittarius,R.drawable.capricorn,
			R.drawable.aquarius, R.drawable.pisces };
	/**
	 * Placeholder width, replaced in onCreate by the real display width before it is used.
	 */
	int screenWidth = 240;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		CGlobalVariables.LANGUAGE_CODE = CUtils
				.getApplicationLanguagePreference(this);
		CUtils.setLanguageResource(getBaseContext());
		// The next-year data service is started on every creation of this screen, before the
		// layout is set.
		Intent startNextyearservice = new Intent(ChooseRashi.this,CheckNextYearPridictionDataService.class);
		startService(startNextyearservice); 

		setContentView(R.layout.laychooserashi);
		ChooseRasiStarted=true;
		advLayoutUpper = (LinearLayout) findViewById(R.id.advLayout);
		rashiGrid = (GridView) findViewById(R.id.myGrid);
		rashiGrid.setAdapter(new ImageAdapter(this));
		ImageView titleImage=((ImageView) findViewById(R.id.title_icon));
		titleImage.setImageResource(R.drawable.title_icon);
		menu=(LinearLayout)findViewById(R.id.layOptions);
		setTitle(R.string.app_name);
		  DisplayMetrics displaymetrics = new DisplayMetrics();
	        this.getWindowManager().getDefaultDisplay()
	                .getMetrics(displaymetrics);
	        screenWidth = displaymetrics.widthPixels;
	        // Three and a half cells' worth of width per image leaves room for spacing in a
	        // three-column grid; the cast truncates toward zero.
	        imgWidth = (int) (screenWidth / 3.5);
	        imgHeight = imgWidth;
		rashiName= (TextView)findViewById(R.id.txtSign);
		// this is progress bar while data is not complete from server
		pd=(ProgressBar)findViewById(R.id.progBarBottom);
		// start to apply font
		ViewGroup vg = (ViewGroup) this.getWindow().getDecorView();
		CUtils.changeAllViewsFonts(vg);
		// this is layout for advertisement
		if (layoutWithAdv == null) {
			// The ad layout is shared through the base class, so it is built only when no earlier
			// instance left one behind; the back key clears it so that the next creation builds it
			// again.
			SetupAds();
		}

	}


	 private void showPopUp() {
	
			Intent intent = new Intent(this, ActOtherAppAdvt.class);
			
			startActivity(intent);	
		
		}
	
	 
@Override
	protected void onResume() {
		
		CUtils.setLanguageResource(getBaseContext());
		// onStop sets rashiGrid to null, so a resume after a stop looks the grid up again and
		// gives it a fresh adapter. A resume without a stop only redraws the existing cells.
		if(rashiGrid==null)
		{
			rashiGrid = (GridView) findViewById(R.id.myGrid);
			rashiGrid.setAdapter(new ImageAdapter(this));
		}	
		else
		{
		rashiGrid.invalidateViews();
		}
		super.onResume();
		// Runs after super.onResume so the shared ad view is reattached each time the screen comes
		// back.
		showUpperAdvertisement();
	}

	@Override
	protected void onStop() {
		// Hides the lookup progress bar and blanks the sign label, so a return to this screen
		// starts with no leftover result.
		if (pd.isShown()) {
			pd.setVisibility(View.GONE);
		}
		rashiName.setText(" ");
		rashiGrid=null;
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
		
	}

	@Override
	protected void onDestroy() {
		// A lookup still running when the screen closes shows no result on it.
		if (rashiByNameTask != null)
			rashiByNameTask.cancel(true);
		super.onDestroy();
	}
	
	private void showPopupAdv() {
		

		}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance().activityStart(this);
		tracker = EasyTracker.getTracker();
	}

	private void showUpperAdvertisement() {
		try
		{
			// layoutWithAdv is one view shared across screens, and Android refuses to add a view
			// that still has a parent. It is therefore detached here and in onPause before being
			// added. The exception is ignored.
			advLayoutUpper.removeAllViews();
		}
		catch(Exception ex){}
	    if (layoutWithAdv != null ) {
	    	advLayoutUpper.addView(layoutWithAdv); 
	    }
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		try
		{
			advLayoutUpper.removeAllViews();
		}catch(Exception ex){}
	}

	// Changing Language

	public void goToChangeLanguage(View v) {
		// The clicked view's tag holds the language number as text. Restarting this screen with
		// CLEAR_TOP rebuilds it and the screens above it under the new language.
		CUtils.setApplicationLanguagePreference(this, Integer.valueOf(v.getTag()
				.toString()));
		Intent chooseRashiIntent = new Intent(this, ChooseRashi.class)
		.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(chooseRashiIntent);
		}

		



	public void gotoSelectedSign(View v) {
	}
	// called when the menu button is clicked
	public void knowMoonSign(View v){
		// Toggles the options panel; the slide animation runs only when the panel opens.
		if(menu.isShown())
			menu.setVisibility(View.GONE);	
		else{
			menu.setVisibility(View.VISIBLE);	
			animateView(menu);
			}
	}
	

	private void animateView(View viewToAnimate){
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.custom_animation2);
		viewToAnimate.startAnimation(anim);
	}

	// layout in which moon sign is retrived by entering date of birth 
	public void knowMoonSignByDOB(View v){
		
		// Opens the web moon-sign page in PersonalizedHoroscope with page type 3, and closes the
		// options panel only when online.
		if((CUtils.isConnectedWithInternet(this))){
			Intent intent = new Intent(this, PersonalizedHoroscope.class);
			// url of personalized horoscope 
			intent.putExtra("URL", "http://m.horoscope-portal.example/rashifal/moonsign.asp");
			intent.putExtra("OpenPageType", 3);
			startActivity(intent);
			menu.setVisibility(View.GONE);
		} else {
			Toast.makeText(this, "Please Check Internet Connection!",Toast.LENGTH_LONG).show();			
		}
		
	
	}
	
	
	public void knowMoonSignByName(View v){
		if((CUtils.isConnectedWithInternet(this))){
			// method  to ask name 
			askUserToEnterName();
			menu.setVisibility(View.GONE);
		}else {
			Toast.makeText(this, "Please Check Internet Connection!",Toast.LENGTH_LONG).show();			
		}
		
	}


	/**
	 * Each call creates a new Dialog and stores it in the shared dialog field, which
	 * showAlertDialogPopup and showRashiResultDialogPopup also overwrite. Every button handler
	 * dismisses whichever dialog the field holds at click time.
	 */
	protected void askUserToEnterName() {
		dialog = new Dialog(this);
    	dialog.setContentView(R.layout.lay_pop_up_enter_name);
    	heading = (TextView) dialog.findViewById(R.id.tvPopupHeading);
    	heading.setTypeface(CGlobalVariables.tfSelected);	

    	etName = (EditText) dialog.findViewById(R.id.etPopupName);
    	Button btnChange = (Button) dialog.findViewById(R.id.btnPopupGetRashi);
    	btnChange.setTypeface(CGlobalVariables.tfSelected);
    	btnChange.setBackgroundResource(R.drawable.yellowbutton);
    		
    	
    	btnChange.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			
    			// The name is trimmed before checking. Empty input or fewer than three characters
    			// leaves the dialog open with an error; for example " Al " trims to "Al", length
    			// 2, so it is rejected.
    			if (!etName.getText().toString().trim().equals("")){
    				if(etName.getText().toString().trim().length()>=3){
    			//check if connected with internet
	    			if (CUtils.isConnectedWithInternet(ChooseRashi.this)) {
						// The trimmed name goes to the task's constructor, because execute is
						// called without arguments. When offline, the dialog is replaced by an
						// alert instead.
						rashiByNameTask = new GetRashiByNameFromServerASync(etName.getText().toString().trim()).execute();
						CUtils.googleAnalyticSend(tracker,
								"LAUNCH",
								CGlobalVariables.pageViewChooseRashi,
								"Know Your Moon Sign By Name", 0L);
						dialog.dismiss();
					} else {
						dialog.dismiss();
						showAlertDialogPopup(getResources().getString(R.string.Please_check_internet_connection_on_your_device));
					}


    			} else {
    				etName.setError("Please Enter valid Name !");
    			}
    			} else {
    				etName.setError("Please Enter valid Name !");
    			}
    			
    		}
    	});
		
		dialog.setTitle(ChooseRashi.this.getResources().getString(R.string.moon_sign_by_name));
		
		// This dialog keeps its window title, unlike the two popups below that request
		// FEATURE_NO_TITLE, so android.R.id.title exists here and can take the font.
		TextView title = (TextView) dialog.findViewById(android.R.id.title); 
		title.setTypeface(CGlobalVariables.tfSelected);
		
    	dialog.show();
		
	}
	
	/**
	 * Plain message popup whose button only closes it; it reuses the same layout as the result
	 * popup.
	 */
	private void showAlertDialogPopup(String msg) {
		 dialog = new Dialog(this);
	 	   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	   dialog.setContentView(R.layout.lay_alert_pop_up);
	 	   heading = (TextView) dialog.findViewById(R.id.tvPopupHeading);
	   	heading.setTypeface(CGlobalVariables.tfSelected);	
	   	heading.setText(msg);
	   	heading.setTextSize(16);
	   Button btnChange = (Button) dialog.findViewById(R.id.btnPopupGetRashi);
	   	btnChange.setTypeface(CGlobalVariables.tfSelected);
	   	btnChange.setBackgroundResource(R.drawable.yellowbutton);
	    		

	   	btnChange.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();		
			}
		});
		dialog.show();
		
	}
	/**
	 * The button is labelled with the sign name plus the horoscope text. Clicking it opens the
	 * prediction for the value rashiIndexFromServer holds at click time.
	 */
	private void showRashiResultDialogPopup(String msg,String btnText) {
		dialog = new Dialog(this);
	 	   dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	 	   dialog.setContentView(R.layout.lay_alert_pop_up);
	 	   heading = (TextView) dialog.findViewById(R.id.tvPopupHeading);
	   	heading.setTypeface(CGlobalVariables.tfSelected);	
	   	heading.setText(msg);
	   	
	   Button btnChange = (Button) dialog.findViewById(R.id.btnPopupGetRashi);
	   	btnChange.setTypeface(CGlobalVariables.tfSelected);
	   	btnChange.setBackgroundResource(R.drawable.yellowbutton);
	   	btnChange.setText(btnText);
	    		

	   	btnChange.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();	
				goToRashiPredictionHeading(rashiIndexFromServer);
			}
		});
		dialog.show();
	}
	
	/**
	 * This is an Async task which performs a time consuming task (which is making a http request to fetch rashi index from server) 
	 * in background and updates UI after the task completes.
	 *
	 */

	private class GetRashiByNameFromServerASync extends AsyncTask<String, Long, Void> {

		String name="";
		/**
		 * The name is captured here, because doInBackground ignores its varargs.
		 */
		public GetRashiByNameFromServerASync(String _name) {
			name = _name;
		}

		@Override
		protected Void doInBackground(String... params) {
			try {
				// Returns a sign index or -1. Any exception is only printed, so the previous index
				// remains and onPostExecute still runs.
				rashiIndexFromServer = CUtils.getRashiByName(name);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// onPostExecute runs on the UI thread after the background lookup, and first hides
				// the progress bar that onPreExecute showed.
				if (pd.isShown()) {
					pd.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				
			}
			if (rashiIndexFromServer != -1) {
				rashiName.setText(getResources().getStringArray(R.array.RashiName)[rashiIndexFromServer]);
				String msg = getResources().getString(R.string.RashiFromServerText);
				// The "#" placeholder in the template is replaced with the found sign's name.
				msg=msg.replace("#", getResources().getStringArray(R.array.RashiName)[rashiIndexFromServer]);
				showRashiResultDialogPopup(msg,(getResources().getStringArray(R.array.RashiName)[rashiIndexFromServer]+" "+getResources().getString(R.string.horoscopeText)));
			} else {
				showAlertDialogPopup(getResources().getString(R.string.RashiNotFound));
			}
			super.onPostExecute(result);
			
		}
		
		@Override
		protected void onPreExecute() {
			// Runs on the UI thread before the background lookup, clearing the old sign label and
			// showing the progress bar.
			rashiName.setText(" ");
			pd.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}
		

	}

	// Attribute gotoHome Screen is set when onclick is done 
	@Override
	public void gotoHomeScreen(View v) {
	}
	
	// method thich call when a rashi ic clicked 
	private void goToRashiPredictionHeading(int rashiIndex) {
		// The tapped-image path and the result-dialog path both end here, so both pass through the
		// inherited interstitial step.
		showMyInterstitial(rashiIndex);
	}

	// called when a rashi image in the grid is clicked
	private void gotoRashiPrediction(int rashiIndex) {
		goToRashiPredictionHeading(rashiIndex);
	}
	
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Menu opens ActMenu. Back first closes an open options panel. Otherwise it resets the
	// interstitial flag, drops the shared ad layout so the next creation calls SetupAds again, and
	// finishes. Every key returns false.
	switch (keyCode) {
	case KeyEvent.KEYCODE_MENU:
		Intent menuIntent = new Intent(this, ActMenu.class);
		startActivity(menuIntent);
		break;
case KeyEvent.KEYCODE_BACK:
if(menu.isShown())
{
menu.setVisibility(View.GONE);

}
else
{
	CGlobalVariables.IS_INTERSTIALSHOWN = false;
	layoutWithAdv = null;
finish();

}

break;
default:
break;
}
return false;
}
	// adapter which customise gridview to display rashi image accordingly
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		public ImageAdapter(Context c) {
			mContext = c;
		}

		/**
		 * One cell for each of the twelve drawables in rashiIconWithName.
		 */
		public int getCount() {
			
			return rashiIconWithName.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			
			ImageView imageView;
			// A view is built with its size, scaling and click listener only when none is
			// recycled. The image and tag are set on every call, so a recycled view's listener
			// reads the position it currently shows.
			if (convertView == null) { // if it's not recycled, initialize some
										// attributes
				imageView = new ImageView(mContext);
				imageView.setLayoutParams(new GridView.LayoutParams(
						imgWidth, imgHeight));
				imageView.setAdjustViewBounds(false);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setPadding(2, 2, 2, 2);
				imageView.setOnClickListener(new OnClickListener() {

					public void onClick(View view) {


						// The tag holds the cell position as text, which is the index into
						// rashiIconWithName and the sign index passed on.
						gotoRashiPrediction(Integer.valueOf(view.getTag()
								.toString()));
					}
				});

			} else {
				imageView = (ImageView) convertView;
			}

			imageView.setImageResource(rashiIconWithName[position]);
			imageView.setTag(String.valueOf(position));
			return imageView;
		}

		

	}

	private void askForAppRate() {

        // The app-rating prompt is considered only when a connection is available.
        if ((CUtils.isConnectedWithInternet(this))) {
        AppRater.app_launched(this);
        }
    
}
	
	
public void goToMobileAstroSage(View v){
		
		// Unlike knowMoonSignByDOB, this launch passes only a URL and no OpenPageType, and it does
		// not check connectivity.
		Intent intent = new Intent(this, PersonalizedHoroscope.class);
		
			intent.putExtra("URL", "http://m.horoscope-portal.example");
		
		
        startActivity(intent);
		
	}


	
	
	
}
