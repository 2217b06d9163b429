/*
 * Shows one sign's daily, weekly, weekly-love or monthly prediction, chosen by the
 * "PREDICTION_TYPE" and "RASHI_INDEX" intent extras. onCreate first fixes the language and
 * typeface, then fills the layout, labels and tags four bottom buttons, and starts
 * GetTodayRashifalASync. That task fills the shared todaysRashifal array off the UI thread, and
 * onPostExecute copies it into the two text views. Sharing, the copy and share context menu and
 * the date helpers all read that array and rashiIndex, so none of them has content to work with
 * until the task has succeeded. The +1 client connects in onStart and disconnects in onStop, and
 * the screen finishes itself in onPause unless ChooseRasiStarted is set.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Log;
import com.google.analytics.tracking.android.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Implements the Play services client callbacks only so that this activity can be passed as both
 * listeners to PlusClient.Builder; all three callbacks below are empty.
 */
public class ActDailyMonthlyWeeklyPredictions extends BaseActivity implements
		GooglePlayServicesClient.ConnectionCallbacks, GooglePlayServicesClient.OnConnectionFailedListener {

	private static final int PLUS_ONE_REQUEST_CODE = 0;

	/**
	 * Store page that both +1 buttons are pointed at in onResume.
	 */
	private static final String URL = "https://play.google.com/store/apps/details?id=com.zalratec.Horoscope2012";

	ImageView whatsAppShare;
	TextView _tvShowMoonRashiSign;
	TextView _tvShowMoonRashiAlphabets;
	TextView rashiIntro;
	ImageView _imageRashiWithoutName;
	LinearLayout advLayoutUpper;
	String strRashiName;
	/**
	 * Indexes RashiName, rashiImageWithoutName, arryRasiAkshar, rasiname_list_share_whatsapp and
	 * RashiType, so it must be a valid index in every one of them.
	 */
	private int rashiIndex = 0;
	/**
	 * Holds one of the CGlobalVariables prediction types. onStart also uses it as an index into
	 * pageViewDailyWeeklyMonthlyHoroscope, so it must be in range there too.
	 */
	private int PREDICTION_TYPE = 0;
	/**
	 * Six days, not seven: 1000*3600*24*6 = 518,400,000 ms, which still fits in an int. Adding it
	 * to a Monday gives that week's Sunday, the last day shown in the weekly range.
	 */
	private long MILLIs_IN_WEEK = 1000 * 3600 * 24 * 6;
	long xxx = 12;
	private TextView recommondText;
	private ImageView titleBack;
	LinearLayout inlineLayout;
	LinearLayout simpleLayOut;
	/**
	 * Read only in onKeyDown, where both branches call finish.
	 */
	private boolean isSingleScreenActivity = false;
	/**
	 * Written by the background task. Index 0 holds the HTML prediction body and index 1 the
	 * heading text, which may be the "NO_INTERNET" marker.
	 */
	String[] todaysRashifal;
	/**
	 * Each button's tag holds a prediction type that showOtherPrediction parses when the button is
	 * pressed.
	 */
	Button menuButton1,menuButton2,menuButton3,menuButton4;
	Tracker tracker = null;


	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The language is stored in a global, so the choice made here also applies to any other
		// code that reads LANGUAGE_CODE.
		CGlobalVariables.LANGUAGE_CODE = CUtils

				.getApplicationLanguagePreference(ActDailyMonthlyWeeklyPredictions.this);

		Log.i("CGlobalVariables.LANGUAGE_CODE > " + CGlobalVariables.LANGUAGE_CODE);

		// A missing extra opens the daily prediction.
		PREDICTION_TYPE = getIntent().getIntExtra("PREDICTION_TYPE", CGlobalVariables.DAILY_TYPE);

		rashiIndex = getIntent().getIntExtra("RASHI_INDEX", 0);

		// The Hindi typeface is used only when Hindi is chosen and the device can render Unicode
		// Hindi. Every other case resets both the locale and the typeface to English.
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {

			if (CUtils.supportUnicodeHindi()) {

				CGlobalVariables.tfSelected = CGlobalVariables.tfFoHindi;

			} else {

				forceSetToEnglishOnly();

			}

		} else {

			forceSetToEnglishOnly();

		}

		// Must run before setContentView, because the platform rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		CUtils.setLanguageResource(getBaseContext());

		setContentView(R.layout.laydailyrashiprediction);

		// layoutWithAdv is inherited and shared, so the ads are built only when it does not exist
		// yet.
		if (layoutWithAdv == null)

			SetupAds();

		advLayoutUpper = (LinearLayout) findViewById(R.id.advLayout);

        // Built here but not connected until onStart, with this activity receiving both connection
        // callbacks.
        mPlusClient = new PlusClient.Builder(this, this, this).clearScopes()
                .build();

		titleBack = (ImageView) findViewById(R.id.title_icon);

		// Clears the task back to the sign chooser and finishes this screen, so the prediction is
		// not left on the back stack.
		titleBack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent intent = new Intent(ActDailyMonthlyWeeklyPredictions.this,ChooseRashi.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);
				finish();

			}

		});



		whatsAppShare = (ImageView) findViewById(R.id.whatsAppShare);

		// The share icon is made visible only when the package is installed; otherwise it keeps
		// whatever visibility the layout gives it.
		if(isPackageExisted("com.whatsapp") )

		{

			whatsAppShare.setVisibility(View.VISIBLE);


		}

		inlineLayout = (LinearLayout) findViewById(R.id.layout_plus_one_button);

		simpleLayOut = (LinearLayout) findViewById(R.id.layout_plus_one_button_2);

		recommondText = (TextView) findViewById(R.id.txtViewAskToPulsOne);

		mPlusOneStandardButton = (PlusOneButton) findViewById(R.id.plus_one_standard_button);

		mPlusOneStandardButtonWithAnnotation = (PlusOneButton) findViewById(R.id.plus_one_standard_ann_button);

		// The daily screen shows the standalone +1 row and every other type shows the inline row.
		// isShown is true only when the view and all its ancestors are visible, so the hide call
		// is skipped for rows that are already out of sight.
		if (PREDICTION_TYPE == CGlobalVariables.DAILY_TYPE){
			simpleLayOut.setVisibility(View.VISIBLE);
			if(inlineLayout.isShown())
				inlineLayout.setVisibility(View.GONE);
		}


		else{
			inlineLayout.setVisibility(View.VISIBLE);
			if(simpleLayOut.isShown())
				simpleLayOut.setVisibility(View.GONE);
	}

		recommondText.setTypeface(CGlobalVariables.tfSelected);

		menuButton1 = (Button) findViewById(R.id.btnBottomMenu1);
		menuButton2 = (Button) findViewById(R.id.btnBottomMenu2);
		menuButton3= (Button) findViewById(R.id.btnBottomMenu3);
		menuButton4= (Button) findViewById(R.id.btnBottomMenu4);


		// The year is formatted with an English locale so that Integer.valueOf can parse it.
		// Nextyear adds one to it, for example 2030 becomes "label 2031".
		Date d = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy", Locale.ENGLISH);
		String currentyear = formatter.format(d.getTime());  // Is of current year
		String Nextyear = getResources().getString(R.string.yearlyButtonText) + " "
				+ (Integer.valueOf(currentyear) + 1);	// label for next year
		String yearlyText = getResources().getString(R.string.yearlyButtonText) + " "
				+ currentyear;  // label for current year

		recommondText.setTypeface(CGlobalVariables.tfSelected);
		// Reads the same extra as before, so the value does not change.
		rashiIndex = getIntent().getIntExtra("RASHI_INDEX", 0);
		strRashiName = getResources().getStringArray(R.array.RashiName)[rashiIndex];

		// Each branch puts the three other types on buttons 1-3 and the yearly type on button 4. A
		// PREDICTION_TYPE that matches no branch leaves the buttons with their layout text and
		// leaves _tvShowMoonRashiSign unset.
		if( PREDICTION_TYPE ==CGlobalVariables.DAILY_TYPE) {
			menuButton1.setText(getResources().getString(R.string.weeklyButtonText));
			menuButton1.setTag(CGlobalVariables.WEEKLY_TYPE);
			menuButton2.setText(getResources().getString(R.string.weeklyLoveButtonText));
			menuButton2.setTag(CGlobalVariables.WEEKLY_LOVE_TYPE);
			menuButton3.setText(getResources().getString(R.string.monthlyButtonText));
			menuButton3.setTag(CGlobalVariables.MONTHLY_TYPE);
			menuButton4.setText(yearlyText);
			menuButton4.setTag(CGlobalVariables.YEARLY_TYPE);
			_tvShowMoonRashiSign = (TextView) findViewById(R.id.textViewShowMoonRashiSign);
		}else if (PREDICTION_TYPE ==CGlobalVariables.WEEKLY_TYPE)
		{
			menuButton1.setText(getResources().getString(R.string.dailyButtonText));
			menuButton1.setTag(CGlobalVariables.DAILY_TYPE);
			menuButton2.setText(getResources().getString(R.string.weeklyLoveButtonText));
			menuButton2.setTag(CGlobalVariables.WEEKLY_LOVE_TYPE);
			menuButton3.setText(getResources().getString(R.string.monthlyButtonText));
			menuButton3.setTag(CGlobalVariables.MONTHLY_TYPE);
			menuButton4.setText(yearlyText);
			menuButton4.setTag(CGlobalVariables.YEARLY_TYPE);
			_tvShowMoonRashiSign = (TextView) findViewById(R.id.textViewShowMoonRashiSign);
		}

		else if (PREDICTION_TYPE ==CGlobalVariables.WEEKLY_LOVE_TYPE)
		{
			menuButton1.setText(getResources().getString(R.string.dailyButtonText));
			menuButton1.setTag(CGlobalVariables.DAILY_TYPE);
			menuButton2.setText(getResources().getString(R.string.weeklyButtonText));
			menuButton2.setTag(CGlobalVariables.WEEKLY_TYPE);
			menuButton3.setText(getResources().getString(R.string.monthlyButtonText));
			menuButton3.setTag(CGlobalVariables.MONTHLY_TYPE);
			menuButton4.setText(yearlyText);
			menuButton4.setTag(CGlobalVariables.YEARLY_TYPE);
			_tvShowMoonRashiSign = (TextView) findViewById(R.id.textViewShowMoonRashiSign);
		}

		else if (PREDICTION_TYPE ==CGlobalVariables.MONTHLY_TYPE)
		{
			menuButton1.setText(getResources().getString(R.string.dailyButtonText));
			menuButton1.setTag(CGlobalVariables.DAILY_TYPE);
			menuButton2.setText(getResources().getString(R.string.weeklyButtonText));
			menuButton2.setTag(CGlobalVariables.WEEKLY_TYPE);
			menuButton3.setText(getResources().getString(R.string.weeklyLoveButtonText));
			menuButton3.setTag(CGlobalVariables.WEEKLY_LOVE_TYPE);
			menuButton4.setText(yearlyText);
			menuButton4.setTag(CGlobalVariables.YEARLY_TYPE);
			_tvShowMoonRashiSign = (TextView) findViewById(R.id.textViewShowMoonRashiSign);
		}

		// if user choosen next year in preference for yearly
		if (CUtils.getNextYearPridictionPreferences(getApplicationContext(),"YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEAN"))
		{
			// While the next-year preference is on, button 4 shows next year's label only between
			// the start of the parsed end day and the start of next year's first day; at any other
			// time it shows the current year.
			int yearDisplayInt= Integer.valueOf(currentyear);

			String currentYearEndDate = "30/09/" + (yearDisplayInt);

			String nextYearStartDate = "01/01/" + (yearDisplayInt+1);
			// Parses numeric day/month/year text, so the result does not depend on month names in
			// the default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

			Date d1 = null;	//currentYearEndDate
			Date d2 = null; //nextYearStartDate

			try {
				d1 = sdf.parse(currentYearEndDate);
				d2 = sdf.parse(nextYearStartDate);

			} catch (ParseException e1) {
				e1.printStackTrace();
			}

			// if current date is between currentYearEndDate and nextYearStartDate
			// which are 30thSept and 1 jan respectively
			if (new Date().after(d1) && new Date().before(d2))
			{
				menuButton4.setText(Nextyear);
			}

			else
			{
				menuButton4.setText(yearlyText);
			}

		}



		_imageRashiWithoutName = (ImageView) findViewById(R.id.imageViewRasi);

		_imageRashiWithoutName

				.setImageResource(CGlobalVariables.rashiImageWithoutName[rashiIndex]);


		rashiIntro = (TextView) findViewById(R.id.textViewPrediction);

		rashiIntro.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// Long-pressing the prediction text opens the copy/share menu built in
		// onCreateContextMenu.
		registerForContextMenu(rashiIntro);



		_tvShowMoonRashiAlphabets = (TextView) findViewById(R.id.textViewShowMoonRashiAlphabets);

		// Builds a two-line HTML block: a bold red caption, then the sign's syllables in bold
		// grey. It goes through returnFormattedString before Html.fromHtml renders it.
		String strRashiAlphabets = "<font size=20px color=#990000><b>";

		strRashiAlphabets += getResources().getString(

				R.string.Rashi_Sign_Alphabets)

				+ "</b></font><br/>";

		strRashiAlphabets += "<font size=12px color=#333333><b>"

				+ getResources().getStringArray(R.array.arryRasiAkshar)[rashiIndex]

				+ "</b></font>";

		_tvShowMoonRashiAlphabets.setText(Html.fromHtml(CUtils

				.returnFormattedString(strRashiAlphabets)));


		setTitle(R.string.app_name);

		ViewGroup vg = (ViewGroup) getWindow()

				.getDecorView();

		// Runs after setContentView so that the font change reaches every view in the inflated
		// layout.
		CUtils.changeAllViewsFonts(vg);

		if (CUtils.isConnectedWithInternet(this)) {

			// Cancels any earlier task held by this instance before a new one is started, so only
			// one task writes todaysRashifal at a time.
			if (getTodayRashifalASync != null) {

				getTodayRashifalASync.cancel(true);

			}

			getTodayRashifalASync = new GetTodayRashifalASync();

			getTodayRashifalASync.execute();

		} else {

			Toast.makeText(this, "Please Check Internet Connection !",

					Toast.LENGTH_LONG).show();

		}

		// The prediction body always uses the English typeface. Only a daily prediction in Hindi
		// on a device that supports Unicode Hindi also gives the heading the Hindi typeface.
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI &&  PREDICTION_TYPE ==CGlobalVariables.DAILY_TYPE) {

			if (CUtils.supportUnicodeHindi()) {

                rashiIntro.setTypeface(CGlobalVariables.tfEnglish);

				_tvShowMoonRashiSign.setTypeface(CGlobalVariables.tfFoHindi);

			} else {

				rashiIntro.setTypeface(CGlobalVariables.tfEnglish);

			}

		} else {

			rashiIntro.setTypeface(CGlobalVariables.tfEnglish);

		}

		isSingleScreenActivity = getIntent().getBooleanExtra(

				"SHOW_SINGLE_SCREEN", false);


	}
	/**
	 * Click handler that sends the current prediction as plain text to one messaging app. It does
	 * nothing until both the heading and the body hold text.
	 */
	public void shareTextToWhatsApp(View v) {

		if(!_tvShowMoonRashiSign.getText().equals("") && !rashiIntro.getText().equals("") ) {

			String heading = "";
			// Each type has its own heading template: "#" is replaced by the sign's share name and
			// "$" by the date text that matches the type (day, week range or month).
			if (PREDICTION_TYPE == CGlobalVariables.DAILY_TYPE) {

				heading = CUtils.returnFormattedString(getResources().getString(R.string.text_share_whatsapp_heading_daily));
				heading = heading.replace("#", getResources().getStringArray(R.array.rasiname_list_share_whatsapp)[rashiIndex]);
				heading = heading.replace("$", getTodayDateForWhatsApp());
			} else if (PREDICTION_TYPE == CGlobalVariables.WEEKLY_TYPE) {
				heading = CUtils.returnFormattedString(getResources().getString(R.string.text_share_whatsapp_heading_weekly));
				heading = heading.replace("#", getResources().getStringArray(R.array.rasiname_list_share_whatsapp)[rashiIndex]);
				heading = heading.replace("$", getWeeklyDateForWhatsApp());
			} else if (PREDICTION_TYPE == CGlobalVariables.WEEKLY_LOVE_TYPE) {
				heading = CUtils.returnFormattedString(getResources().getString(R.string.text_share_whatsapp_heading_weekly_love));
				heading = heading.replace("#", getResources().getStringArray(R.array.rasiname_list_share_whatsapp)[rashiIndex]);
				heading = heading.replace("$", getWeeklyDateForWhatsApp());
			} else if (PREDICTION_TYPE == CGlobalVariables.MONTHLY_TYPE) {
				heading = CUtils.returnFormattedString(getResources().getString(R.string.text_share_whatsapp_heading_monthly));
				heading = heading.replace("#", getResources().getStringArray(R.array.rasiname_list_share_whatsapp)[rashiIndex]);
				heading = heading.replace("$", getMonthNameWhatsApp());
			}
			// Removes the site-name prefix from the stored body, the same way onPostExecute does
			// before it displays the body.
			todaysRashifal[0] = todaysRashifal[0].replace("AstroSage.com,", "");



			// Html.fromHtml strips the markup, so only plain text is shared.
			String desc = String.valueOf(Html.fromHtml(todaysRashifal[0]));

			String data = heading + "\n\n" + desc;
			int lengthOfHeadingAndDesc = data.length();

			StringBuilder builder = new StringBuilder();
			// long Hindi text is shortened before sharing
			if (CUtils.isDeviceSupportHindi() && CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
				if (lengthOfHeadingAndDesc > 2000) {
					builder.append(data.substring(0, 1500));
					builder.append("...\n\n");
				} else {
					builder.append(data + "\n");
				}
			} else {
				builder.append(data + "\n");
			}

			builder.append("Download " + CUtils.getMyApplicationName(this) + " App: \n");
			builder.append("http://go.horoscope.example/dhwa");

			// The explicit package makes the send go straight to that app. If no activity can take
			// it, startActivity throws ActivityNotFoundException and a toast is shown instead.
			Intent whatsappIntent = new Intent("android.intent.action.SEND");
			whatsappIntent.setType("text/plain");
			whatsappIntent.setPackage("com.whatsapp");
			whatsappIntent.putExtra(Intent.EXTRA_TEXT, builder.toString());
			try {
				startActivity(whatsappIntent);
			} catch (ActivityNotFoundException ex) {
				Toast.makeText(this, getResources().getString(R.string.whats_app_not_installed_error), Toast.LENGTH_SHORT).show();
			}
		}

	}

	/**
	 * Reports whether a package is installed: the lookup throws NameNotFoundException for an
	 * unknown package, which becomes false.
	 */
	public boolean isPackageExisted(String targetPackage){
		PackageManager pm=getPackageManager();
		try {
			pm.getPackageInfo(targetPackage,PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
		return true;
	}

	/**
	 * The view's tag must hold an integer string. Tag 5 opens the product page (page type 1) and
	 * tag 6 opens the astrologer page (page type 0). Any other tag still opens the screen, with
	 * only ASTRO_SHOP_SCREEN set.
	 */
	public void gotoAstroShop(View v) {

		if (CUtils.isConnectedWithInternet(this)) {

			Intent intent = new Intent(this, PersonalizedHoroscope.class);

			switch (Integer.parseInt(v.getTag().toString())) {

				case 5:

					intent.putExtra("URL", CGlobalVariables.AstrosageProductUrl);

					intent.putExtra("OpenPageType", 1);

					break;

				case 6:

					intent.putExtra("URL",

							CGlobalVariables.AstrosageAstrologerUrl);

					intent.putExtra("OpenPageType", 0);

					break;

				default:

					break;

			}

			intent.putExtra("ASTRO_SHOP_SCREEN", true);

			startActivity(intent);

		} else {

			Toast.makeText(this, "Please Check Internet Connection!",

					Toast.LENGTH_LONG).show();

		}

	}

	public void goToMyKundli(View v) {

		if (CUtils.isConnectedWithInternet(this)) {

			// The app's language code is appended to the base URL as a further "&languageCode="
			// query parameter.
			String hindi_Url = CGlobalVariables.AstrosageMyKundli

					+ "&languageCode=" + CGlobalVariables.LANGUAGE_CODE;

			Intent intent = new Intent(this, PersonalizedHoroscope.class);

			intent.putExtra("URL", hindi_Url);

			startActivity(intent);

		} else {

			Toast.makeText(this, "Please Check Internet Connection!",

					Toast.LENGTH_LONG).show();

		}

	}

	public void goToKundliMatching(View v) {

		if (CUtils.isConnectedWithInternet(this)) {

			// Built the same way as in goToMyKundli, from the matching page's base URL.
			String hindi_Url = CGlobalVariables.AstrosageKundliMatching

					+ "&languageCode=" + CGlobalVariables.LANGUAGE_CODE;

			Intent intent = new Intent(this, PersonalizedHoroscope.class);

			intent.putExtra("URL", hindi_Url);

			startActivity(intent);

		} else {

			Toast.makeText(this, "Please Check Internet Connection!",

					Toast.LENGTH_LONG).show();

		}

	}

	@Override

	public void onCreateContextMenu(ContextMenu menu, View v,

			ContextMenu.ContextMenuInfo menuInfo) {

		super.onCreateContextMenu(menu, v, menuInfo);

		menu.setHeaderTitle(getString(R.string.select_item));

		// Show menu from xml

		getMenuInflater().inflate(R.menu.menucopy, menu);

	}

	@Override

	public boolean onContextItemSelected(MenuItem item) {

		// Stays true for the two items handled here; every other item's result comes from the
		// superclass.
		boolean bResult = true;

		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item

				.getMenuInfo();

		switch (item.getItemId()) {

			case R.id.copyMenu:

				// Copies the rendered prediction body, without the heading.
				CUtils.copyTextToClipBoard(rashiIntro.getText().toString(), this);

				break;

			case R.id.shareMenu:

				// Shares the heading and the body as separate arguments.
				CUtils.sharePrediction(this, _tvShowMoonRashiSign.getText()

						.toString(), rashiIntro.getText().toString());

				break;


			default:

				bResult = super.onContextItemSelected(item);

				break;

		}

		return bResult;

	}

	/**
	 * Kept in a field so that onCreate can cancel a previous task before starting a new one.
	 */
	GetTodayRashifalASync getTodayRashifalASync = null;

	/**
	 * Fetches the prediction off the UI thread while a non-cancelable progress dialog is showing.
	 * A failure is recorded in isSuccess and msg and reported in onPostExecute instead of being
	 * thrown.
	 */
	private class GetTodayRashifalASync extends AsyncTask<String, Long, Void> {

		private ProgressDialog pd;
		private boolean isSuccess = true;
		private String msg = "";

		@Override

		protected Void doInBackground(String... arg0) {

			try {
				// The fetch method is chosen by PREDICTION_TYPE. A type that matches no branch
				// leaves todaysRashifal as it was.
				if (PREDICTION_TYPE == CGlobalVariables.DAILY_TYPE)
				todaysRashifal = CUtils.getTodaysPredictinDetail(
						ActDailyMonthlyWeeklyPredictions.this,

						rashiIndex);
				else if (PREDICTION_TYPE == CGlobalVariables.WEEKLY_TYPE)
					todaysRashifal = CUtils.getWeeklyPredictinDetail(
							ActDailyMonthlyWeeklyPredictions.this,

							rashiIndex);
				else if (PREDICTION_TYPE == CGlobalVariables.MONTHLY_TYPE)
					todaysRashifal = CUtils.getMonthlyPredictinDetail(
							ActDailyMonthlyWeeklyPredictions.this,

							rashiIndex);
				else if (PREDICTION_TYPE == CGlobalVariables.WEEKLY_LOVE_TYPE)
					todaysRashifal = CUtils.getWeeklyLovePredictinDetail(
							ActDailyMonthlyWeeklyPredictions.this,

							rashiIndex);
			} catch (Exception e) {
				// Keeps the exception message so onPostExecute can show it in a toast.
				isSuccess = false;
				msg = e.getMessage();
			}
			return null;

		}

		@Override

		protected void onPostExecute(Void result) {

			super.onPostExecute(result);

			try {

				// Any exception from dismissing the dialog is ignored, so the result is still
				// applied.
				if (pd.isShowing())

					pd.dismiss();

			} catch (Exception e) {

			}

			if (isSuccess) {

				// The heading is set before the marker check, so on "NO_INTERNET" the heading view
				// shows the marker text and the body is replaced with a single space.
				todaysRashifal[0] = todaysRashifal[0].replace("AstroSage.com,", "");
				_tvShowMoonRashiSign.setText(todaysRashifal[1]);

				rashiIntro.setText(Html.fromHtml(todaysRashifal[0]));

				if (todaysRashifal[1].equals("NO_INTERNET")) {

					rashiIntro.setText(" ");

					Toast.makeText(ActDailyMonthlyWeeklyPredictions.this,

							"Please Check Internet Connection !",

							Toast.LENGTH_LONG).show();

				}

			} else {

				Toast.makeText(ActDailyMonthlyWeeklyPredictions.this,

						msg, Toast.LENGTH_LONG).show();

			}

		}

		@Override

		protected void onPreExecute() {

			super.onPreExecute();

			// Indeterminate and not cancelable, so the user cannot dismiss it while the fetch is
			// running.
			pd = ProgressDialog.show(ActDailyMonthlyWeeklyPredictions.this, null,

					getResources().getString(R.string.MsgPleasewait), true,

					false);

			// Reaches into the dialog's standard message view to give it the selected typeface.
			TextView msgTextView = (TextView) pd.findViewById(android.R.id.message);

			msgTextView.setTypeface(CGlobalVariables.tfSelected);

		}

	}

	@Override

	protected void onResume() {

		super.onResume();
		
		// Refresh the state of the +1 button each time the activity receives focus.
		mPlusOneStandardButtonWithAnnotation.initialize(URL, 0);
		// Both buttons are initialized again on every resume, with request code 0.
		mPlusOneStandardButton.initialize(URL, 0);

		// advertisement
		if (CGlobalVariables.isAdvShow)

			showUpperAdvertisement();

	}

	@Override

	protected void onStart() {

		// Connects here because onStop disconnects, keeping the client connected only while the
		// activity is visible.
		super.onStart();

		// Connect the client.
		mPlusClient.connect();
		
		// google analytics
		EasyTracker.getInstance().activityStart(this);

		tracker = EasyTracker.getTracker();

		// Records a screen view named from PREDICTION_TYPE and RashiType, so both indexes must be
		// in range for their arrays.
		CUtils.googleAnalyticSend(tracker, "SCREEN", CGlobalVariables.pageViewDailyWeeklyMonthlyHoroscope[PREDICTION_TYPE], CGlobalVariables.RashiType[rashiIndex], 0);

	}

	@Override

	protected void onStop() {

		// Mirrors onStart: disconnects the client and stops activity tracking.
		super.onStop();

        // Disconnect the client.
        mPlusClient.disconnect();
		
		// google analytics
		EasyTracker.getInstance().activityStop(this);

	}

	/**
	 * Left empty; a failed connection is not handled here.
	 */
	public void onConnectionFailed(ConnectionResult result) {
	}

	public void onConnected(Bundle connectionHint) {
	}

	public void onDisconnected() {
	}

	// this method is used to get today's date

	private String getTodayDate() {

		// Formats today with the short English date style and splits the result on "/". It expects
		// month, day and a two-digit year, in that order. Example: "3/7/yy" gives month 3, which
		// picks MonthName[2], day 7, and the year "20yy".
		Date d = new Date();

		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);



		String dateDisplay = df.format(d.getTime());

		String[] dateAfterFormat = dateDisplay.split("/");




		int month = Integer.valueOf(dateAfterFormat[0]);

		String Year="20"+ dateAfterFormat[2];

		dateDisplay = getResources().getStringArray(R.array.MonthName)[month-1]+ getResources().getString(R.string.comma) + " "+ dateAfterFormat[1]+" "+Year ;

		return dateDisplay;

	}
	/**
	 * Same parsing as getTodayDate, but produces "day Month, 20yy" using the share month names.
	 */
	private String getTodayDateForWhatsApp() {

		Date d = new Date();
		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
		String dateDisplay = df.format(d.getTime());

		String[] dateAfterFormat = dateDisplay.split("/");
		int month = Integer.valueOf(dateAfterFormat[0]);
		String Year="20"+ dateAfterFormat[2];

		dateDisplay =   dateAfterFormat[1]+ " " + getResources().getStringArray(R.array.WhatsAppMonthName)[month-1] +  ", " + Year;

		return dateDisplay;}

	// returns the date range of the current week

	private String getWeeklyDate() {

		// The first two assignments use today's month, but both are overwritten below with the
		// month of the week's Monday.
		String monthName1 ;


		String monthName2 ;

		Date d = new Date();

		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);

		String dateDisplay = df.format(d.getTime());

		String[] dateAfterFormat = dateDisplay.split("/");

		int month=Integer.valueOf(dateAfterFormat[0]);

		monthName1= getResources().getStringArray(R.array.WhatsAppMonthName)[month-1];

		monthName2 = getResources().getStringArray(R.array.WhatsAppMonthName)[month-1];

		// With Monday set as the first day of the week, setting DAY_OF_WEEK to MONDAY moves the
		// calendar back to this week's Monday.
		Calendar c = Calendar.getInstance();

		// The week runs from Monday to Sunday, whatever the locale's first day, and its months
		// are counted from that Monday.
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
		month = c.get(Calendar.MONTH) + 1;
		monthName1 = monthName2 = getResources().getStringArray(R.array.MonthName)[month-1];

		SimpleDateFormat sdfWEEKLY = new SimpleDateFormat("dd", Locale.ENGLISH);

		int from = Integer.valueOf(sdfWEEKLY

				.format(c.getTimeInMillis()));

		int lastDate = Integer.valueOf(sdfWEEKLY

				.format(c.getTimeInMillis() + MILLIs_IN_WEEK));


		// When the Monday's day of month is larger than the Sunday's, the week crosses into the
		// next month. Example: Monday the 29th plus six days is Sunday the 4th, so 29 > 4. Because
		// month is 1-based, MonthName[month] is the following month, and December wraps to index
		// 0.
		if(from > lastDate){


			if (monthName2.equalsIgnoreCase(getResources().getStringArray(R.array.MonthName)[11]))
			{
				monthName2= getResources().getStringArray(R.array.MonthName)[0];}
			else
			{
				monthName2 = getResources().getStringArray(R.array.MonthName)[month];
			}
		}





		// The result reads "Month dd to Month dd", with both days printed as two digits by the
		// "dd" pattern.
		String weekDateDisplay = monthName1
				+ " "
				+ sdfWEEKLY
				.format(c
						.getTimeInMillis())
				+ " "
				+ getResources().getString(R.string.to)
				+ " "
				+ monthName2
				+ " "
				+ sdfWEEKLY
				.format(c
						.getTimeInMillis() + MILLIs_IN_WEEK);

		return weekDateDisplay;



	}
	/**
	 * Same as getWeeklyDate, but uses the share month names and the whatsapp_to connector.
	 */
	private String getWeeklyDateForWhatsApp() {

		String monthName1 ;


		String monthName2 ;

		Date d = new Date();

		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);

		String dateDisplay = df.format(d.getTime());

		String[] dateAfterFormat = dateDisplay.split("/");

		int month=Integer.valueOf(dateAfterFormat[0]);

		monthName1= getResources().getStringArray(R.array.WhatsAppMonthName)[month-1];

		monthName2 = getResources().getStringArray(R.array.WhatsAppMonthName)[month-1];

		Calendar c = Calendar.getInstance();

		// Moves the calendar to the Monday of the current week, which runs to Sunday whatever the
		// locale's first day; the month names are counted from that Monday.
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.set(Calendar.DAY_OF_WEEK,Calendar.MONDAY);
		month = c.get(Calendar.MONTH) + 1;
		monthName1 = monthName2 = getResources().getStringArray(R.array.WhatsAppMonthName)[month-1];

		SimpleDateFormat sdfWEEKLY = new SimpleDateFormat("dd", Locale.ENGLISH);

		int from = Integer.valueOf(sdfWEEKLY

				.format(c.getTimeInMillis()));

		int lastDate = Integer.valueOf(sdfWEEKLY

				.format(c.getTimeInMillis() + MILLIs_IN_WEEK));


		// Same month-crossing rule as in getWeeklyDate, applied to the share month names.
		if(from > lastDate){


			if (monthName2.equalsIgnoreCase(getResources().getStringArray(R.array.WhatsAppMonthName)[11]))
			{
				monthName2= getResources().getStringArray(R.array.WhatsAppMonthName)[0];}
			else
			{
				monthName2 = getResources().getStringArray(R.array.WhatsAppMonthName)[month];
			}
		}





		String weekDateDisplay = monthName1
				+ " "
				+ sdfWEEKLY
				.format(c
						.getTimeInMillis())
				+ " "
				+ getResources().getString(R.string.whatsapp_to)
				+ " "
				+ monthName2
				+ " "
				+ sdfWEEKLY
				.format(c
						.getTimeInMillis() + MILLIs_IN_WEEK);

		return weekDateDisplay;



	}

	// method for getting month name

	private String getMonthName() {

		// Returns an English short month and year, such as "Mar, yyyy", for the current date.
		Date d = new Date();

		SimpleDateFormat sdfMonth = new SimpleDateFormat("MMM, yyyy",

				Locale.ENGLISH);

		String monthDisplay = sdfMonth.format(d.getTime());

		return monthDisplay;

	}
	/**
	 * Uses the same short-date split as getTodayDate and returns "Month, 20yy" from the share
	 * month names.
	 */
	private String getMonthNameWhatsApp() {


		Date d = new Date();
		DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH);
		String dateDisplay = df.format(d.getTime());



		String[] dateAfterFormat = dateDisplay.split("/");


		int month = Integer.valueOf(dateAfterFormat[0]);
		String Year="20"+ dateAfterFormat[2];
		dateDisplay = getResources().getStringArray(R.array.WhatsAppMonthName)[month-1] +  ", "+Year;

		return dateDisplay;

	}

	/**
	 * Changes the process-wide default locale as well as this activity's resources, so later
	 * lookups of the default locale, such as the date parse in onCreate, also use English.
	 */
	void forceSetToEnglishOnly() {

		CGlobalVariables.tfSelected = CGlobalVariables.tfEnglish;

		Locale locale = Locale.ENGLISH;

		Locale.setDefault(locale);

		Configuration confi = new Configuration();

		confi.locale = locale;

		getResources().updateConfiguration(confi,

				getResources().getDisplayMetrics());

	}




	// show upper advertisement

	private void showUpperAdvertisement() {

		try {

			// Emptied before adding because the shared ad layout can have only one parent; adding
			// a view that already has a parent throws.
			advLayoutUpper.removeAllViews();

		} catch (Exception e) {

		}

		// Adds the inherited ad layout only if one was built.
		if (layoutWithAdv != null) {

			advLayoutUpper.addView(layoutWithAdv);

		}

	}



	@Override

	protected void onPause() {

		// Detaches the shared ad layout so that the next onResume, or another screen, can attach
		// it again.
		super.onPause();

		// Advt

		advLayoutUpper.removeAllViews();

		// Pausing closes this screen unless the inherited ChooseRasiStarted flag is set.
		if (!ChooseRasiStarted)

			finish();

	}

	public void showOtherPrediction(View v) {
		// The view's tag must hold one of the prediction types set in onCreate. Daily, weekly,
		// weekly-love and monthly reopen this activity with CLEAR_TOP for the same sign, yearly
		// opens RashiPredictionHeading, and any other value does nothing.
		int inttag=Integer.parseInt(v.getTag().toString());
		Intent dailyrashiPredictionIntent;
		Intent weeklyrashiPredictionIntent;
		Intent weeklyLoverashiPredictionIntent;
		Intent monthlyrashiPredictionIntent;
		Intent intent;

		switch(inttag)
		{
			case CGlobalVariables.DAILY_TYPE:
				dailyrashiPredictionIntent= new Intent(ActDailyMonthlyWeeklyPredictions.this,ActDailyMonthlyWeeklyPredictions.class);
				dailyrashiPredictionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				dailyrashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
				dailyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.DAILY_TYPE);
				startActivity(dailyrashiPredictionIntent);

				break;


			case CGlobalVariables.WEEKLY_TYPE:
				weeklyrashiPredictionIntent= new Intent(ActDailyMonthlyWeeklyPredictions.this,ActDailyMonthlyWeeklyPredictions.class);

				weeklyrashiPredictionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				weeklyrashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
				weeklyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.WEEKLY_TYPE);
				startActivity(weeklyrashiPredictionIntent);

				break;

			case CGlobalVariables.MONTHLY_TYPE:
				monthlyrashiPredictionIntent= new Intent(ActDailyMonthlyWeeklyPredictions.this,ActDailyMonthlyWeeklyPredictions.class);
				monthlyrashiPredictionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				monthlyrashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
				monthlyrashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.MONTHLY_TYPE);
				startActivity(monthlyrashiPredictionIntent);


				break;

			case CGlobalVariables.YEARLY_TYPE:

				intent = new Intent(this, RashiPredictionHeading.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("RASHI_INDEX", rashiIndex);

				intent.putExtra("GENERAL", true);

				startActivity(intent);
				break;

			case CGlobalVariables.WEEKLY_LOVE_TYPE:

				weeklyLoverashiPredictionIntent = new Intent(ActDailyMonthlyWeeklyPredictions.this, ActDailyMonthlyWeeklyPredictions.class);
				weeklyLoverashiPredictionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				weeklyLoverashiPredictionIntent.putExtra("RASHI_INDEX", rashiIndex);
				weeklyLoverashiPredictionIntent.putExtra("PREDICTION_TYPE", CGlobalVariables.WEEKLY_LOVE_TYPE);
				startActivity(weeklyLoverashiPredictionIntent);
				break;


			default:
				break;
		}
		
	}

	public void showPrediction(View v) {

		// The view's tag must be an integer string; the range and the values below are checked
		// independently, so at most one of them matches.
		int index = Integer.valueOf(v.getTag().toString());

		// Tags 0-7 open prediction details as "MI", for this screen's sign. 12 shares the app, 14 closes this screen, and
		// 15-17 open the site, about and other apps pages. Other values do nothing.
		if (-1 < index && index < 8) {

			Intent showPredictionDetailIntent = new Intent(this, ShowPredicitonDetails.class);

			showPredictionDetailIntent.putExtra("MI", index);

			showPredictionDetailIntent.putExtra("RASHI_INDEX", rashiIndex);

			startActivity(showPredictionDetailIntent);

		}

		if (index == 12) {

			CUtils.shareThisSoftWithOtherUser(this);

		}

		if (index == 14) {

			finish();

		}

		if (index == 15) {

			CUtils.gotToAstroSageWebSite(this);

		}


		if (index == 16) {

			CUtils.gotToAboutUs(this);

		}

		if (index == 17) {

			CUtils.gotToOurOtherSoftwares(this);

		}



	}

	public void goToReturn(View v) {

		// Unlike the title icon, this does not call finish itself; onPause decides whether the
		// screen closes.
		Intent intent = new Intent(this, ChooseRashi.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

		startActivity(intent);



	}

	public void goToMobileAstroSage(View v) {

		// Opens the page screen without a "URL" extra.
		Intent intent = new Intent(this, PersonalizedHoroscope.class);

		startActivity(intent);



	}


	@Override

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		switch (keyCode) {


			// Both branches finish the screen whether or not the single-screen extra was set.
			case KeyEvent.KEYCODE_BACK:

				if (isSingleScreenActivity) {

					finish();


				} else {

					finish();

				}

				break;

			case KeyEvent.KEYCODE_MENU:

				// app menu
				Intent menuIntent = new Intent(this, ActMenu.class);
				startActivity(menuIntent);

				break;

		}



		// Returns false for every key, reporting the event as not consumed.
		return false;

	}

	// The +1 button

	private PlusOneButton mPlusOneStandardButton;

	private PlusOneButton mPlusOneStandardButtonWithAnnotation;

    // Google+ PlusClient used by the +1 buttons.
    private PlusClient mPlusClient;

}
