/*
 * Shows the yearly horoscope for one zodiac sign, chosen by the RASHI_INDEX extra, with a heading,
 * the sign's image and letters, and a tabbed prediction text. It also lets the user switch between
 * the current year's and the next year's prediction. onCreate uses a stored flag and today's date
 * to pick which year opens first, and it may start getYearlyRashifalASync, which fetches the
 * prediction array in the background into todaysRashifal and then fills the text. Tabs, the year
 * button and the fetch all render through setData or setPreferenceData, which map a tab index to a
 * fixed slot of a prediction array. yearForTab, currentyear, checkforcondition and globalIndex are
 * shared state that tells showPrediction and showYearlyPrediction which year and tab to show,
 * while the lifecycle methods drive a +1 button, analytics tracking and an advertisement slot.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.KeyEvent;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient.ConnectionCallbacks;
import com.google.android.gms.common.GooglePlayServicesClient.OnConnectionFailedListener;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The activity is also the PlusClient's connection and failure listener, which is why
 * PlusClient.Builder receives this three times: once as context and once for each listener role.
 */
@SuppressWarnings("deprecation")
public class RashiPredictionHeading extends BaseActivity implements 
ConnectionCallbacks, OnConnectionFailedListener {
	TextView _tvShowMoonRashiAlphabets;
	TextView _tvShowMoonRashiSign;
	TextView _tvPredictionHeading;
	ImageView _imageRashiWithoutName;
	TextView rashiIntro;
	Tracker tracker = null;
	/**
	 * Position of the sign in every per-sign array used here (names, letters, images, analytics
	 * labels, stored predictions); it comes from the RASHI_INDEX extra and defaults to 0.
	 */
	private int rashiIndex = 0;
	String strRashiName;
	private ImageView titleBack = null;
	private int PREDICTION_TYPE = 0;
	String rashiIntroduction;
	private Button btnYearlyPrediction;
	SharedPreferences nextyearlyHoroscope;
	private ProgressDialog pd;
	/**
	 * True when onCreate ran inside the late-year window, so the finished fetch renders the stored
	 * next-year prediction instead of the fetched array.
	 */
	boolean checkfirst=false;
	/**
	 * Stored flag for whether next year's prediction is offered; when it is false the year button
	 * is hidden and only the current year is shown.
	 */
	boolean chenextyeardata;
	private int LANGUAGE_CODE;
	/**
	 * Written by the background task and read by setData on the UI thread; slot 8 holds the
	 * moon-sign heading, and slot 1 is compared against NO_INTERNET.
	 */
	String[] todaysRashifal;
	/**
	 * Tab last chosen in showPrediction, so a year switch redraws the same tab; it starts at 0,
	 * the general tab.
	 */
	int globalIndex;
	/**
	 * Year whose stored predictions the tabs read, either the current year Y or Y+1;
	 * showPrediction compares it against the current year on every tab press.
	 */
	private int yearForTab;
	/**
	 * True when the screen opened on next year's prediction; it reverses what currentyear means
	 * inside showYearlyPrediction.
	 */
	boolean checkforcondition=false;
	/**
	 * Value of the GENERAL extra; when it is true the prediction is fetched again even after the
	 * first fetch for this language.
	 */
	boolean checkGeneralTab=false;
	/**
	 * Flipped on each year-button press; its meaning depends on checkforcondition, as traced in
	 * showYearlyPrediction.
	 */
	boolean currentyear=false;
	ScrollView scrollLAyout;
	//google plus button initialize ////////Start///////		
	private static final int PLUS_ONE_REQUEST_CODE = 0;

	private static final String URL = "https://play.google.com/store/apps/details?id=com.zalratec.Horoscope2012";
	private PlusClient mPlusClient;
    private PlusOneButton mPlusOneStandardButtonWithAnnotation;
	//google plus button initialize ////////END///////	
	
	@Override  
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The language is stored both in the shared global and in this instance, and every
		// English-or-Hindi choice below reads the instance copy.
		CGlobalVariables.LANGUAGE_CODE = CUtils.getApplicationLanguagePreference(this);
		LANGUAGE_CODE=CUtils.getApplicationLanguagePreference(this);
	
		/**
		 * setLanguageResource() method calls to set language resources at run time as per user selection
		 */
		CUtils.setLanguageResource(getBaseContext());
		
		// Inflated after the language resources are applied, so layout strings resolve in the
		// chosen language.
		setContentView(R.layout.layrashipredictionheading);
		btnYearlyPrediction=(Button) findViewById(R.id.btnYearlyPrediction);
		scrollLAyout=(ScrollView) findViewById(R.id.scrollayout);		
		titleBack = (ImageView) findViewById(R.id.title_icon);
		// The title icon returns to the sign chooser and finishes this screen, whereas goToReturn
		// leaves this screen on the stack.
		titleBack.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_NEW_TASK
				Intent chooseRashiIntent = new Intent(RashiPredictionHeading.this,
						ChooseRashi.class).setFlags(335544320);
				startActivity(chooseRashiIntent);
				finish();
			}
		});
		
		// google plus button initialize ////////Start///////
		mPlusClient = new PlusClient.Builder(this, this, this).clearScopes()
								.build();
		// Only looked up here; the button is initialized in onResume.
		mPlusOneStandardButtonWithAnnotation = (PlusOneButton) findViewById(R.id.plus_one_standard_ann_button);
		// google plus button initialize ////////END///////
	
		rashiIndex = getIntent().getIntExtra("RASHI_INDEX", 0);
		// Only true when the caller passes GENERAL; the yearly case of showOtherPrediction does
		// not pass it.
		checkGeneralTab=getIntent().getBooleanExtra("GENERAL", false);
		// Container for the advertisement view, filled in onResume and emptied in onPause.
		advLayoutUpper=(LinearLayout) findViewById(R.id.advLayout);
		// rashiIndex must be a valid position in RashiName, or this lookup throws.
		strRashiName = getResources().getStringArray(R.array.RashiName)[rashiIndex];

		//set Image of rashi WITHOUT RASHI NAME STARTS
		_imageRashiWithoutName = (ImageView) findViewById(R.id.imageViewRasi);
		_imageRashiWithoutName.setImageResource(CGlobalVariables.rashiImageWithoutName[rashiIndex]);
		// set Image of rashi WITHOUT RASHI NAME ENDS

		rashiIntro = (TextView) findViewById(R.id.textViewPrediction);
		rashiIntro.setScrollBarStyle(0);
		// A long press on the prediction text opens the copy/share menu built in
		// onCreateContextMenu.
		registerForContextMenu(rashiIntro);
		// set RASHI NAME STARTS
		_tvPredictionHeading = (TextView) findViewById(R.id.textViewShowPredictionHeading);

		String _rashiHeading = getResources().getString(R.string.Horoscop_for_2012);

		// Every "#" in the template becomes the sign name; for example, the template "# yearly"
		// with sign name N gives "N yearly".
		_rashiHeading = _rashiHeading.replace("#", strRashiName);
		_tvPredictionHeading.setText(CUtils.returnFormattedString(_rashiHeading));
		// set RASHI NAME ENDS

		// set MOON RASHI SIGN ALPHABETS STARTS
			_tvShowMoonRashiAlphabets = (TextView) findViewById(R.id.textViewShowMoonRashiAlphabets);
			
			// The title and the sign's letters (arryRasiAkshar at rashiIndex) are built as HTML
			// and rendered through Html.fromHtml.
			String strRashiAlphabets = "<font size=20px color=#990000><b>"
					+ getResources().getString(R.string.Rashi_Sign_Alphabets)
					+ "</b></font><br/>";
			strRashiAlphabets = strRashiAlphabets
					+ "<font size=12px color=#333333><b>"
					+ getResources().getStringArray(R.array.arryRasiAkshar)[rashiIndex] + "</b></font>";
			_tvShowMoonRashiAlphabets.setText(
					Html.fromHtml(CUtils.returnFormattedString(strRashiAlphabets)));
		
		// set MOON RASHI SIGN ALPHABETS ENDS


		// set MOON RASHI SIGN STARTS

			_tvShowMoonRashiSign = (TextView) findViewById(R.id.textViewShowMoonRashiSign);
			// This is only the initial heading; setData and setPreferenceData later overwrite it
			// with slot 8 of the prediction array.
			String heading = CUtils.returnFormattedString(getResources().getString(R.string.MoonSign));
			heading = heading.replace("#", strRashiName);
			_tvShowMoonRashiSign.setText(heading);
		
		// set MOON RASHI SIGN ENDS

		//set Rasi Intruduction STARTS
			
			setTitle(R.string.app_name);
			// Decides which year opens first: with the flag off the button is hidden and tabs read
			// current-year data, and with it on the date window below decides.
			chenextyeardata=CUtils.getNextYearPridictionPreferences(getApplicationContext(), "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEAN");
			 if(chenextyeardata){
				 btnYearlyPrediction.setVisibility(View.VISIBLE);
				 int year=Integer.valueOf(CUtils.getCurrentYear()) ;
				 // For current year Y, both bounds are parsed as midnight local time, so the
				 // window runs from just after the start of 30/09/Y up to the last instant before
				 // 01/01/Y+1.
				 String afterDateText = "30/09/"+year;
				 String beforeDateText = "01/01/"+(year+1);
				 SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				    Date after_until = null;
					Date before_until = null;
				    try {
				    	after_until = sdf.parse(afterDateText);
				    	before_until = sdf.parse(beforeDateText);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				    // between 30 September and the end of the year the next year's horoscope is shown first
					if(new Date().after(after_until)&& new Date().before(before_until)){
						// Inside the window next year opens first: the button offers Y, yearForTab
						// is Y+1, and the general tab (index 0) is filled at once from the stored
						// next-year preferences.
						checkfirst=true;
						btnYearlyPrediction.setText(""+getResources().getString(R.string.yearlyButtonText)+" "+String.valueOf(Integer.valueOf(CUtils.getCurrentYear())));
						yearForTab=Integer.valueOf(CUtils.getCurrentYear())+1;	
						checkforcondition=true;
					// for next year horoscope
						if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,0);
						}else {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefHindiName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,0);
						}
					}else{
						// Outside the window the current year opens first and the button offers
						// Y+1.
						checkfirst=false;
						btnYearlyPrediction.setText(""+getResources().getString(R.string.yearlyButtonText)+" "+String.valueOf(Integer.valueOf(CUtils.getCurrentYear())+1));
						yearForTab=Integer.valueOf(CUtils.getCurrentYear());
					}
			 }else{
				 btnYearlyPrediction.setVisibility(View.GONE);
				yearForTab=Integer.valueOf(CUtils.getCurrentYear());
			 }
			 
			 // The fetch runs once per language, because the check flag is saved right after the
			 // task starts rather than after it succeeds; later openings fetch again only when
			 // GENERAL is true, and languages other than English and Hindi never fetch here.
			 if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) { // for english
				 boolean yearlyTodayHoroscopePref=CUtils.getCurrentYearPreferenceCheck(this, "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEANCHECKVALUEENGLISH");
				 if(!yearlyTodayHoroscopePref) {
					// Index 0 makes the fetched result fill the general tab.
					new getYearlyRashifalASync(0, rashiIndex).execute();
					CUtils.saveCurrentYearPreferenceCheck(this, "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEANCHECKVALUEENGLISH", true);
				 }else {
					 if(checkGeneralTab) {
						 new getYearlyRashifalASync(0, rashiIndex).execute();
					 }
				 }
			 }else if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_HINDI){ // for hindi
				 boolean yearlyTodayHoroscopePref=CUtils.getCurrentYearPreferenceCheck(this, "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEANCHECKVALUEHINDI");
				 if(!yearlyTodayHoroscopePref) {
					new getYearlyRashifalASync(0, rashiIndex).execute();
					CUtils.saveCurrentYearPreferenceCheck(this, "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEANCHECKVALUEHINDI", true);
				 }else {
					 if(checkGeneralTab) {
						 new getYearlyRashifalASync(0, rashiIndex).execute();
					 }
				 }
			 }
		//set Rasi Intruduction ENDS
			btnYearlyPrediction.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each press switches between the two years; the trace is in showYearlyPrediction.
				showYearlyPrediction();
				
			}
		});

		// Applied last, so every view set up above, found from the decor view downward, receives
		// the selected font.
		ViewGroup vg = (ViewGroup)getWindow().getDecorView(); 
		CUtils.changeAllViewsFonts(vg);

	} // END onCreate  
	
	// to create context menu for advice textview start---
		@Override
		public void onCreateContextMenu(ContextMenu menu, View v,ContextMenuInfo menuInfo) {
			super.onCreateContextMenu(menu, v, menuInfo);
			// Builds the copy/share menu from menucopy; only rashiIntro is registered for it.
			menu.setHeaderTitle(getString(R.string.select_item));
			MenuInflater inflater = getMenuInflater();
		    inflater.inflate(R.menu.menucopy, menu);
		}
		
		@Override
		  public boolean onContextItemSelected(MenuItem item) {
			// Items handled here return true, and any other item is passed on to the base class.
			boolean bool = true;

		    AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		    switch (item.getItemId()) {
		    	case R.id.copyMenu:					
					// Copies whatever prediction text is on screen at that moment, for any tab and
					// year.
					CUtils.copyTextToClipBoard(rashiIntro.getText().toString(),RashiPredictionHeading.this);
		    		break;
		    	case R.id.shareMenu:
					// Sharing sends the moon-sign heading and the prediction text as separate
					// parts.
					CUtils.sharePrediction(RashiPredictionHeading.this,_tvShowMoonRashiSign.getText().toString(), rashiIntro.getText().toString());
		    		break;
		    	
		    	default:
		    		bool = super.onContextItemSelected(item);
		    }
		    return bool;
		}	
	// to create context menu for textview END---


	@Override
	protected void onResume() {
		/**
		 * setLanguageResource() method calls to set language resources at run time as per user selection
		 */
		CUtils.setLanguageResource(getBaseContext());
		// Language resources are applied again before super.onResume, so a language changed on
		// another screen is in effect when this one returns.
		super.onResume();
		// The +1 button is initialized again on every resume with the fixed page and request code.
		mPlusOneStandardButtonWithAnnotation.initialize(URL,
                PLUS_ONE_REQUEST_CODE);
		// Attaches the advertisement again after onPause removed it.
		showUpperAdvertisement();
	}

	public void gotoAstroShop(View v) {
	    // Without a connection, only a toast is shown.
	    if (CUtils.isConnectedWithInternet(this)) {
			Intent intent = new Intent(this,
					PersonalizedHoroscope.class);
    		// The tag must parse as an integer or parseInt throws; tag 5 sends the product URL
    		// with OpenPageType 1, tag 6 sends the astrologer URL with OpenPageType 0, and any
    		// other tag opens the screen with no URL extra.
    		switch (Integer.parseInt(v.getTag().toString())) {
			case 5:
				intent.putExtra("URL",
						CGlobalVariables.AstrosageProductUrl);
				intent.putExtra("OpenPageType",1);    			    		
				break;

			case 6:
				intent.putExtra("URL",
						CGlobalVariables.AstrosageAstrologerUrl);
				intent.putExtra("OpenPageType",0);    			    		
				break;

			default:
				break;
			}

			// Set for every tag, including those that add no URL.
			intent.putExtra("ASTRO_SHOP_SCREEN", true);
			startActivity(intent);
		} else {
			Toast.makeText(this, "Please Check Internet Connection!",
					Toast.LENGTH_LONG).show();
		}
	
	}
    
	/**
	 * 
	 * onStart method Entering in the onStart callback, the user expects from to entering
	 * the screen tracked by the tracker. We can therefore send a screenview
	 * using the activityStart method on the GoogleAnalytics instance:
	 */
	@Override
	protected void onStart() {
		super.onStart();
		//google plus intialize on start
		mPlusClient.connect();
		// The tracker obtained here is the one later click handlers pass to googleAnalyticSend, so
		// their tracking depends on onStart having run.
		EasyTracker.getInstance().activityStart(this);
		// The opening view is reported with the GENERAL sub-category, labelled as the sign's
		// RashiType followed by "-" and that category.
		tracker = EasyTracker.getTracker();
		//This special method for send track data of ANY screen/page open in application
		CUtils.googleAnalyticSend(tracker,
				"SCREEN",
				CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[CGlobalVariables.YEARLY],
				CGlobalVariables.RashiType[rashiIndex] + "-"
						+ CGlobalVariables.yearSubScreenCategory[CGlobalVariables.GENERAL], 0L);
		
	}

	/**
	 * onStop
	 * 
	 * Stopping the Activity Leaving the Activity should coincide withreporting
	 * that the Activity has ended tracker.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		//google plus disconnect on stop
		 mPlusClient.disconnect();
		// Pairs with activityStart in onStart, just as disconnect pairs with connect for the plus
		// client.
		EasyTracker.getInstance().activityStop(this);
	}

	
	// google plus implement three methods	
		@Override
		public void onConnected(Bundle arg0) {			
		}
		/**
		 * These callbacks are empty; the activity takes no action when the client connects,
		 * disconnects or fails.
		 */
		@Override
		public void onDisconnected() {			
		}
		@Override
		public void onConnectionFailed(ConnectionResult arg0) {		
		}
	// google plus implement three methods 	
	
	LinearLayout advLayoutUpper;
	
	/**
	 * Clears the container before adding layoutWithAdv so the view is not attached twice; a null
	 * layoutWithAdv leaves the slot empty, and any exception while clearing is ignored.
	 */
	private void showUpperAdvertisement() {
		try{advLayoutUpper.removeAllViews();}
		catch(Exception e){}
		if(layoutWithAdv!=null)
			advLayoutUpper.addView(layoutWithAdv);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Detaching here means the advertisement view has no parent when onResume adds it again.
		try{advLayoutUpper.removeAllViews();}
		catch(Exception e){}
	}
	
	/**
	 * Tags 0 to 7 select a prediction tab, while 12, 14, 15, 16 and 17 run menu actions; any other
	 * tag does nothing, and a tag that does not parse as an integer throws.
	 */
	public void showPrediction(View v) {
		int tag = Integer.valueOf(v.getTag().toString());
			if(-1<tag && 8>tag){
				// Remembered so that a later year switch redraws this same tab.
				globalIndex=tag;
				int year=Integer.valueOf(CUtils.getCurrentYear());
					// yearForTab picks the preference file: Y reads current-year predictions and
					// Y+1 reads next year's; if the calendar year has changed since onCreate,
					// neither branch matches and only scrolling and tracking happen.
					if(yearForTab==year){
						if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.yearlyHoroscopePrefName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,tag);
						}else {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.yearlyHoroscopePrefHindiName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,tag);
						}	
					}else if(yearForTab==year+1){
						if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,tag);
						}else {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefHindiName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,tag);
						}
					}
					// scrollview gone on top position start---
					scrollLAyout.scrollTo(0, 0);
					// scrollview gone on top position end---
					//This special method for send track data of ANY screen/page open in application
					CUtils.googleAnalyticSend(
							tracker,
							"SCREEN",
							CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[CGlobalVariables.YEARLY],
							CGlobalVariables.RashiType[rashiIndex] + "-"
									+ CGlobalVariables.yearSubScreenCategory[tag], 0L);
			}
	
			// Shares the app, reported as a LAUNCH event instead of a SCREEN event.
			if (tag == 12) {
				CUtils.shareThisSoftWithOtherUser(this);
				//This special method for send track data of ANY screen/page open in application
				CUtils.googleAnalyticSend(
						tracker,
						"LAUNCH",
						CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[CGlobalVariables.YEARLY],
						CGlobalVariables.RashiType[rashiIndex] + "-"
								+ "SHARE-APP", 0L);
			}
			
	
			// Tag 14 simply closes the screen.
			if (tag == 14) {
				finish();
			}
			
			// Tag 15 opens the website only when a connection exists.
			if (tag == 15) {
				if (CUtils.isConnectedWithInternet(this)) {
					CUtils.gotToAstroSageWebSite(this);
					//This special method for send track data of ANY screen/page open in application
					CUtils.googleAnalyticSend(
							tracker,
							"LAUNCH",
							CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[CGlobalVariables.YEARLY],
							CGlobalVariables.RashiType[rashiIndex] + "-"
									+ "MAKERSITE.EXAMPLE IN ANDROID BROWSER", 0L);
				} else {
					Toast.makeText(this, "Please Check Internet Connection!",
							Toast.LENGTH_LONG).show();
				}
	
			}
			
			// Tag 16 opens the about screen without a connection check, unlike tags 15 and 17.
			if (tag == 16) {
				CUtils.gotToAboutUs(this);
				//This special method for send track data of ANY screen/page open in application
				CUtils.googleAnalyticSend(
						tracker,
						"SCREEN",
						CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[CGlobalVariables.YEARLY],
						CGlobalVariables.RashiType[rashiIndex] + "-"
								+ "ABOUT-US", 0L);
			}
			// Tag 17 lists other apps, but only when connected.
			if (tag == 17) {
				if (CUtils.isConnectedWithInternet(this)) {
					CUtils.gotToOurOtherSoftwares(this);
					//This special method for send track data of ANY screen/page open in application
					CUtils.googleAnalyticSend(
							tracker,
							"SCREEN",
							CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[CGlobalVariables.YEARLY],
							CGlobalVariables.RashiType[rashiIndex] + "-"
									+ "OUR OTHER SOFTWARE", 0L);
				} else {
					Toast.makeText(this, "Please Check Internet Connection!",
							Toast.LENGTH_LONG).show();
				}
			}		
	
	}
	
	/**
	 * Fetches the sign's yearly prediction off the UI thread and renders it; the dialog from
	 * onPreExecute blocks the screen until onPostExecute, and the String parameters are ignored.
	 */
	private class getYearlyRashifalASync extends AsyncTask<String, Long, Void> {
			private ProgressDialog pd;
			/**
			 * Stays true unless the fetch throws; in that case msg carries the exception message
			 * for the toast.
			 */
			private boolean isSuccess = true;
			private String msg = "";
			/**
			 * Tab index to render; onCreate always passes 0.
			 */
			int index=0;
			int rashiIndexs;
			getYearlyRashifalASync(int index,int rashiIndexs) {
				this.index=index;
				this.rashiIndexs=rashiIndexs;
			}
	
			@Override
			protected Void doInBackground(String... params) {
				try {
					
					// Writes the activity's todaysRashifal field, which onPostExecute then reads
					// on the UI thread.
					todaysRashifal=CUtils.getYearlyPredictinDetail(getApplicationContext(),
							rashiIndexs);
				} catch (Exception e) {
					isSuccess = false;
					msg = e.getMessage();
				}
				return null;
			}
	
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				// Errors while dismissing are swallowed so they cannot stop the result from being
				// shown.
				try {
					if (pd.isShowing())
						pd.dismiss();
				} catch (Exception e) {
				}
				if (isSuccess) {
					// When the screen opened on next year, the stored next-year prediction is
					// rendered instead of the fetched array.
					if(checkfirst){
						if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,index);
						}else {
							nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefHindiName, MODE_PRIVATE);
							setPreferenceData(nextyearlyHoroscope,index);
						}
						
					}else{
						setData(todaysRashifal, index);				
					}
					// Runs after rendering on both paths: NO_INTERNET in slot 1 blanks the text
					// that was just set and shows a toast.
					if (todaysRashifal[1].equals("NO_INTERNET")) {
						rashiIntro.setText(" ");
						Toast.makeText(RashiPredictionHeading.this,
								"Please Check Internet Connection !", Toast.LENGTH_LONG)
								.show();
					}
				} else {
					// On an exception the toast shows that exception's message.
					Toast.makeText(RashiPredictionHeading.this, msg, Toast.LENGTH_LONG)
							.show();
				}
	
			}
	
			@Override
			protected void onPreExecute() {
				// The last two arguments make the dialog indeterminate and not cancelable, so the
				// user waits for the task.
				pd = ProgressDialog.show(RashiPredictionHeading.this, null, getResources().getString(R.string.MsgPleasewait),
						true, false);
				TextView messageView = (TextView) pd.findViewById(android.R.id.message);
				// The dialog message uses the app's selected typeface, like the rest of the
				// screen.
				messageView.setTypeface(CGlobalVariables.tfSelected);
				super.onPreExecute();
			}
	
		}
	
	
	/**
	 * The view tag picks the target: daily, weekly, monthly and weekly-love open the shared
	 * predictions screen with RASHI_INDEX and PREDICTION_TYPE, and any other value matches no case
	 * and does nothing.
	 */
	public void showOtherPrediction(View v) {
		Intent rashiPredictionIntent = null;
		Intent dailyrashiPredictionIntent = null;
		Intent weeklyrashiPredictionIntent = null;
		Intent monthlyrashiPredictionIntent = null;
		Intent weeklyLoverashiPredictionIntent = null;

		int predictionType = Integer.parseInt(v.getTag().toString());

		switch (predictionType) {
		case CGlobalVariables.DAILY_TYPE:
			dailyrashiPredictionIntent = new Intent(this,
					ActDailyMonthlyWeeklyPredictions.class);
			dailyrashiPredictionIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			dailyrashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
			dailyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.DAILY_TYPE);
			startActivity(dailyrashiPredictionIntent);
			break;

		case CGlobalVariables.WEEKLY_TYPE:
			weeklyrashiPredictionIntent = new Intent(this,
					ActDailyMonthlyWeeklyPredictions.class);
			weeklyrashiPredictionIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			weeklyrashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
			weeklyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.WEEKLY_TYPE);
			startActivity(weeklyrashiPredictionIntent);
			break;

		case CGlobalVariables.MONTHLY_TYPE:
			monthlyrashiPredictionIntent = new Intent(this,
					ActDailyMonthlyWeeklyPredictions.class);
			monthlyrashiPredictionIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			monthlyrashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
			monthlyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.MONTHLY_TYPE);
			startActivity(monthlyrashiPredictionIntent);
			break;

		// The yearly case reopens this activity with only RASHI_INDEX, so GENERAL is absent and
		// checkGeneralTab becomes false.
		case CGlobalVariables.YEARLY_TYPE:
			rashiPredictionIntent = new Intent(this,
					RashiPredictionHeading.class);
			// CLEAR_TOP removes any activities above an existing instance of the target.
			rashiPredictionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			rashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
			startActivity(rashiPredictionIntent);
			break;

		case CGlobalVariables.WEEKLY_LOVE_TYPE:
			weeklyLoverashiPredictionIntent = new Intent(this,
					ActDailyMonthlyWeeklyPredictions.class);
			weeklyLoverashiPredictionIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			weeklyLoverashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
			weeklyLoverashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.WEEKLY_LOVE_TYPE);
			startActivity(weeklyLoverashiPredictionIntent);
			break;
		}

	}

	public void goToReturn(View v) {
		
		// Opens the chooser without finishing this screen, unlike the title-icon handler.
		Intent chooseRashiIntent = new Intent(this, ChooseRashi.class).setFlags(
				 Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		
		startActivity(chooseRashiIntent);
	}


	
	
	/**
	 * Opens the mobile website inside the in-app browser screen.
	 * @param v
	 */
	public void goToMobileAstroSage(View v) {
		// Without a connection, only a toast is shown.
		if (CUtils.isConnectedWithInternet(this)) {
			Intent intent = new Intent(this,
					PersonalizedHoroscope.class);
			// Fixed page with no OpenPageType or ASTRO_SHOP_SCREEN extra, unlike gotoAstroShop; it
			// is tracked under slot 8 of yearSubScreenCategory.
			intent.putExtra("URL",
					"http://b.makersite.example/?hidefooterlink=2&LanguageCode=0");
			startActivity(intent);
			//This special method for send track data of ANY screen/page open in application
			CUtils.googleAnalyticSend(
					tracker,
					"SCREEN",
					CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[CGlobalVariables.YEARLY],
					CGlobalVariables.RashiType[rashiIndex] + "-"
							+ CGlobalVariables.yearSubScreenCategory[8], 0L);
		} else {
			Toast.makeText(this, "Please Check Internet Connection!",
					Toast.LENGTH_LONG).show();
		}
	}

	
	/***
	 * Return the back press from mobile click
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// Back finishes the screen and Menu opens ActMenu; any other key falls through.
		switch(keyCode) 
		{
		case KeyEvent.KEYCODE_BACK:					   
			finish();
			break;
			case KeyEvent.KEYCODE_MENU:
				Intent menuIntent = null;
				menuIntent = new Intent(this, ActMenu.class);
				startActivity(menuIntent);
			break;
		}

		// Returns false for every key, and super.onKeyDown is never called.
		return false;
	}

	/**
	 * Switches the shown year while keeping globalIndex as the tab, then scrolls to the top. With
	 * checkforcondition the screen started on Y+1 and currentyear starts false: the first press
	 * loads current-year data, labels the button Y+1 and sets yearForTab to Y, and the second
	 * press reverses this. Without it the screen started on Y: the first press loads next-year
	 * data, labels the button Y and sets yearForTab to Y+1. So currentyear being true marks
	 * opposite years in the two modes.
	 */
	public void showYearlyPrediction() {

		int year=Integer.valueOf(CUtils.getCurrentYear());
		// Started on Y+1: true here means Y is on screen, so the press goes back to next year.
		if(checkforcondition){
			if(currentyear){
				btnYearlyPrediction.setText(""+getResources().getString(R.string.yearlyButtonText)+" "+String.valueOf(year));
				if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}else {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefHindiName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}	
				currentyear=false;
				
				yearForTab=year+1;	
				// scrollview gone on top position start---
				scrollLAyout.scrollTo(0, 0);
				// scrollview gone on top position end---
			}else{
				if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.yearlyHoroscopePrefName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}else {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.yearlyHoroscopePrefHindiName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}
				btnYearlyPrediction.setText(""+getResources().getString(R.string.yearlyButtonText)+" "+String.valueOf(year+1));
				currentyear=true;
				yearForTab=year;
					// scrollview gone on top position start---
					scrollLAyout.scrollTo(0, 0);
					// scrollview gone on top position end---
			}
		}else{
			// Started on Y: false here means Y is on screen, so the press moves to next year's
			// stored prediction.
			if(!currentyear){
				btnYearlyPrediction.setText(""+getResources().getString(R.string.yearlyButtonText)+" "+String.valueOf(year));
				if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}else {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.nextYearHoroscopePrefHindiName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}	
				currentyear=true;
					yearForTab=year+1;
						// scrollview gone on top position start---
						scrollLAyout.scrollTo(0, 0);
						// scrollview gone on top position end---
			}else{

				if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_ENGLISH) {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.yearlyHoroscopePrefName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}else {
					nextyearlyHoroscope=getSharedPreferences(CGlobalVariables.yearlyHoroscopePrefHindiName, MODE_PRIVATE);
					setPreferenceData(nextyearlyHoroscope,globalIndex);
				}	

				btnYearlyPrediction.setText(""+getResources().getString(R.string.yearlyButtonText)+" "+String.valueOf(year+1));
				currentyear=false;
				yearForTab=year;
					// scrollview gone on top position start---
					scrollLAyout.scrollTo(0, 0);
					// scrollview gone on top position end---
			}
		}
		
		
		
	}

	/**
	 * Maps the tab index to an array slot: 0→0, 1→7, 2→1, 3→3, 4→2, 5→5, 7→4, while slot 8 always
	 * fills the moon-sign heading. Index 6 matches no branch and leaves the text unchanged, and
	 * the array needs at least 9 entries.
	 */
	private void setData(String[] todaysRashifal, int index) {
		_tvShowMoonRashiSign.setText(todaysRashifal[8]);
		if(index==0)
			rashiIntro.setText(Html.fromHtml(todaysRashifal[0]));
			else if(index==1)
				rashiIntro.setText(Html.fromHtml(todaysRashifal[7]));
			else if(index==2)
				rashiIntro.setText(Html.fromHtml(todaysRashifal[1]));
			else if(index==3)
				rashiIntro.setText(Html.fromHtml(todaysRashifal[3]));
			else if(index==4)
				rashiIntro.setText(Html.fromHtml(todaysRashifal[2]));
			else if(index==5)
				rashiIntro.setText(Html.fromHtml(todaysRashifal[5]));
			else if(index==7){
				if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_HINDI) { // for hindi
					// For Hindi, every "." in slot 4 becomes "-" before HTML rendering; for
					// example, "a.b" is shown as "a-b".
					String test=todaysRashifal[4].replace(".", "-");
					rashiIntro.setText(Html.fromHtml(test));
				}else { // for english
					rashiIntro.setText(Html.fromHtml(todaysRashifal[4]));
				}
			}
	}
	/**
	 * Uses the same slot mapping as setData, but on the stored prediction array for rashiIndex
	 * from the given preferences; getRasiPrediction is called once for the heading and again for
	 * the text.
	 */
	private void setPreferenceData(SharedPreferences nextyearlyHoroscope, int index) {
		_tvShowMoonRashiSign.setText(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[8]);
		if(index==0)
			rashiIntro.setText(Html.fromHtml(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[0]));
			else if(index==1)
				rashiIntro.setText(Html.fromHtml(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[7]));
			else if(index==2)
				rashiIntro.setText(Html.fromHtml(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[1]));
			else if(index==3)
				rashiIntro.setText(Html.fromHtml(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[3]));
			else if(index==4)
				rashiIntro.setText(Html.fromHtml(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[2]));
			else if(index==5)
				rashiIntro.setText(Html.fromHtml(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[5]));
			else if(index==7){
				if(LANGUAGE_CODE==CGlobalVariables.LANGUAGE_HINDI) { // for hindi
					String test=CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[4].replace(".", "-");
					rashiIntro.setText(Html.fromHtml(test));
				}else { // for english
					rashiIntro.setText(Html.fromHtml(CUtils.getRasiPrediction(nextyearlyHoroscope,rashiIndex)[4]));
				}
			}
	}
		

	
	
}
