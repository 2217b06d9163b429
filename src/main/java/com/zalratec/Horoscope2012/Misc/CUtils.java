package com.zalratec.Horoscope2012.Misc;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.Html;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.libojassoft.android.customrssfeed.CMessage;
import com.libojassoft.android.customrssfeed.CXmlPullFeedParser;
import com.libojassoft.android.customrssfeed.CXmlPullFeedParserForYearly;
import com.libojassoft.android.ui.LibActFeedbackToAstroSage;
import com.libojassoft.android.utils.LibCGlobalVariables;
import com.zalratec.Horoscope2012.Act.AboutUs;
import com.zalratec.Horoscope2012.Act.ActWebView;
import com.zalratec.Horoscope2012.Act.ChooseLanguage;
import com.zalratec.Horoscope2012.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds no instance state: every member is static, and the mutable state these methods touch lives
 * in CGlobalVariables and in the preference files.
 */
public class CUtils {

	static String TAG = "CUtils-MyCloudRegistrationService";

	/**
	 * Starts the language-picker screen and returns at once; nothing here changes LANGUAGE_CODE or
	 * the stored language preference.
	 */
	public static void changeLanguageForApplication(Context context) {
		Intent chooseLanguageIntent = new Intent(context, ChooseLanguage.class);

		context.startActivity(chooseLanguageIntent);
	}

	/**
	 * In Hindi mode, replaces every CHAR_PIPE with CHAR_AMPERSENT and then every CHAR_NINE with
	 * CHAR_LESS_THEN; in any other mode the string comes back unchanged. A null str throws
	 * NullPointerException only in Hindi mode, because the English path never dereferences it.
	 */
	public static String returnFormattedString(String str) {
		String strReturn = str;

		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
			strReturn = strReturn.replace(CGlobalVariables.CHAR_PIPE,
					CGlobalVariables.CHAR_AMPERSENT);
			strReturn = strReturn.replace(CGlobalVariables.CHAR_NINE,
					CGlobalVariables.CHAR_LESS_THEN);
		}

		return strReturn;
	}

	/**
	 * Offers the fixed text in CGlobalVariables.shareToFriendBody through the system chooser as a
	 * plain-text ACTION_SEND, so any app that accepts shared text can be picked.
	 */
	public static void shareThisSoftWithOtherUser(Context context) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_TEXT,
				CGlobalVariables.shareToFriendBody.toString());
		try {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			// An ActivityNotFoundException from startActivity lands in the empty catch, so sharing
			// does nothing visible when no handler can be started.
			context.startActivity(Intent.createChooser(intent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {

		}
	}

	/**
	 * Shares a prediction as subject plus body; textToShare may carry HTML markup, which
	 * Html.fromHtml turns into styled text so receiving apps get formatting or plain text rather
	 * than raw tags.
	 */
	public static void sharePrediction(Context context, String subject,
			String textToShare) {
		Intent intent = new Intent(android.content.Intent.ACTION_SEND,
				Uri.parse("mailto:"));
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);

		// Concatenating with "" turns a null textToShare into the text "null" instead of passing
		// null to Html.fromHtml.
		intent.putExtra(android.content.Intent.EXTRA_TEXT,
				Html.fromHtml("" + textToShare));
		try {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			context.startActivity(Intent.createChooser(intent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {

		}

	}

	/**
	 * Opens the URI in URI_ASTROSAGE_COM in whatever app handles ACTION_VIEW; both flags are
	 * combined in one setFlags call, and the new-task flag lets the call work from a non-activity
	 * context. No exception is caught, so a missing viewer throws to the caller.
	 */
	public static void gotToAstroSageWebSite(Context context) {

		String url = CGlobalVariables.URI_ASTROSAGE_COM;
		Intent ascInten = new Intent(Intent.ACTION_VIEW)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		ascInten.setData(Uri.parse(url));
		context.startActivity(ascInten);

	}

	/**
	 * Opens URI_Know_moon_sign with no flags and no catch, so the context needs to be an activity,
	 * and a device without a viewer app throws ActivityNotFoundException to the caller.
	 */
	public static void goToFindSign(Context context) {
		String url = CGlobalVariables.URI_Know_moon_sign;
		Intent ascInten = new Intent(Intent.ACTION_VIEW);
		ascInten.setData(Uri.parse(url));
		context.startActivity(ascInten);
	}

	/**
	 * Opens the in-app web view: the page address travels as the "URL" string inside a Bundle that
	 * is stored under the "URLBUNDLE" extra. The two branches differ only in the LanguageCode
	 * query value, 0 for English and 1 for any other language code.
	 */
	public static void gotToBirthChart(Context context) {
		Intent rashiphalIntent = new Intent(context, ActWebView.class);
		Bundle urlBundle = new Bundle();
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_ENGLISH) {
			urlBundle
					.putString("URL",
							"http://m.horoscope-portal.example/default.asp?LanguageCode=0&utm_source=app&utm_medium=icon&utm_campaign=ks-home-icons");
		} else {
			urlBundle
					.putString("URL",
							"http://m.horoscope-portal.example/default.asp?LanguageCode=1&utm_source=app&utm_medium=icon&utm_campaign=ks-home-icons");
		}
		rashiphalIntent.putExtra("URLBUNDLE", urlBundle);
		context.startActivity(rashiphalIntent);
	}

	/**
	 * Starts the in-app about screen with no extras.
	 */
	public static void gotToAboutUs(Context context) {
		Intent aboutIntent = new Intent(context,
				AboutUs.class);
		context.startActivity(aboutIntent);
	}

	/**
	 * Opens URI_OUR_OTHER_SOFTWARE in an external viewer as a new task; like the other viewer
	 * helpers it catches nothing.
	 */
	public static void gotToOurOtherSoftwares(Context context) {
		String url = CGlobalVariables.URI_OUR_OTHER_SOFTWARE;
		Intent ourOtherSoftwaresIntent = new Intent(Intent.ACTION_VIEW)
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ourOtherSoftwaresIntent.setData(Uri.parse(url));
		context.startActivity(ourOtherSoftwaresIntent);
	}

	/**
	 * Fills the two base typefaces that setLanguageResource chooses from: the Hindi one is loaded
	 * from the bundled asset "fonts/K045.otf" on every call, and the English one is the default
	 * typeface of a fresh Paint. Typeface.createFromAsset throws a RuntimeException when the asset
	 * cannot be found.
	 */
	public static void initLanguageFont(Context context) {
		CGlobalVariables.tfHindi = Typeface.createFromAsset(
				context.getAssets(), "fonts/K045.otf");
		CGlobalVariables.tfEnglish = new Paint().getTypeface();

	}

	/**
	 * Returns the language code stored under "ASHL" in the "ASHLanguagePref" file, or 0 when none
	 * has been stored. The editor is committed with no pending change, so the call writes nothing.
	 */
	public static int getApplicationLanguagePreference(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"ASHLanguagePref", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		int _appLanguageCode = sp.getInt("ASHL", 0);
		editor.commit();

		return _appLanguageCode;
	}

	/**
	 * Same read with default -1, so a caller can tell a never-chosen language (-1) from a stored
	 * 0; once setApplicationLanguagePreference has run, both getters return the same stored value.
	 */
	public static int getApplicationLanguagePreferenceForStartApplicationFirstTime(
			Context context) {

		SharedPreferences sp = context.getSharedPreferences(
				"ASHLanguagePref", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// -1 means no language has been chosen yet
		int _appLanguageCode = sp.getInt("ASHL", -1);
		editor.commit();

		return _appLanguageCode;
	}

	/**
	 * Persists the code with commit, which blocks until the file is written; only the stored value
	 * changes, so CGlobalVariables.LANGUAGE_CODE keeps its old value until something such as
	 * reInitApplicationVariables reads it back.
	 */
	public static void setApplicationLanguagePreference(Context context,
			int _appLanguageCode) {
		SharedPreferences sp = context.getSharedPreferences(
				"ASHLanguagePref", context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putInt("ASHL", _appLanguageCode);
		editor.commit();
	}

	/**
	 * Applies CGlobalVariables.LANGUAGE_CODE to the process: picks tfSelected and a Locale, sets
	 * that Locale as the JVM default and pushes it into this context's resources so later string
	 * lookups resolve in that language. The base fonts are created lazily when either is still
	 * null.
	 */
	public static void setLanguageResource(Context context) {

		if (CGlobalVariables.tfHindi == null || CGlobalVariables.tfEnglish == null) {
			initLanguageFont(context);
		}

		Locale locale = null;

		// Precondition: LANGUAGE_CODE must equal LANGUAGE_HINDI or LANGUAGE_ENGLISH; for any other
		// value locale stays null, Locale.setDefault(null) throws NullPointerException, and
		// tfSelected keeps its previous value.
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
			CGlobalVariables.tfSelected = CGlobalVariables.tfHindi;
			locale = new Locale("hi");

		}
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_ENGLISH) {
			CGlobalVariables.tfSelected = CGlobalVariables.tfEnglish;
			locale = Locale.ENGLISH;

		}
		Locale.setDefault(locale);

		// A fresh Configuration carrying just the chosen locale is applied with the current
		// display metrics; after this, resource strings fetched through this context come from the
		// chosen language.
		Configuration confi = new Configuration();
		confi.locale = locale;

		context.getResources().updateConfiguration(confi,
				context.getResources().getDisplayMetrics());

	}


	/**
	 * Walks the view tree depth-first, gives each TextView (including subclasses such as Button)
	 * the typeface in tfSelected, and recurses into nested ViewGroups. Call it after
	 * setLanguageResource, since tfSelected may be null before that.
	 */
	public static void changeAllViewsFonts(ViewGroup vg) {

		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v instanceof TextView) {

				TextView tv = (TextView) v;
				tv.setTypeface(CGlobalVariables.tfSelected);

			} else if (v instanceof Button) {
				((Button) v).setTypeface(CGlobalVariables.tfSelected);

			} else if (v instanceof RadioButton) {
				((RadioButton) v).setTypeface(CGlobalVariables.tfSelected);

			} else if (v instanceof CheckBox) {
				((CheckBox) v).setTypeface(CGlobalVariables.tfSelected);

			} else if (v instanceof ViewGroup) {
				changeAllViewsFonts((ViewGroup) v);
			}
		}
	}


	/**
	 * Same depth-first walk, but applies tfEnglish whatever LANGUAGE_CODE says; tfEnglish is
	 * filled by initLanguageFont, so that must have run first or the views get a null typeface.
	 */
	public static void changeAllViewsFontsToEnglishOnly(ViewGroup vg) {
		for (int i = 0; i < vg.getChildCount(); i++) {
			View v = vg.getChildAt(i);
			if (v instanceof TextView) {

				TextView tv = (TextView) v;
				tv.setTypeface(CGlobalVariables.tfEnglish);

			} else if (v instanceof Button) {
				((Button) v).setTypeface(CGlobalVariables.tfEnglish);

			} else if (v instanceof RadioButton) {
				((RadioButton) v).setTypeface(CGlobalVariables.tfEnglish);

			} else if (v instanceof CheckBox) {
				((CheckBox) v).setTypeface(CGlobalVariables.tfEnglish);

			} else if (v instanceof ViewGroup) {
				changeAllViewsFontsToEnglishOnly((ViewGroup) v);
			}
		}
	}

	public final static int FISRT_DAY_OF_MONTH = 1;
	public final static int DALIY_NOTIFICATION_HOUR = 7;

	/**
	 * Builds month/day/year with slashes, zero-padding month and day below 10 and leaving the year
	 * as passed: month 3, day 7, year 5 gives "03/07/5", and month 12, day 25, year 40 gives
	 * "12/25/40". The month is used as given, so a zero-based Calendar.MONTH has to be incremented
	 * by the caller first.
	 */
	public static String FormatDateMMDDYYYY(int year, int month, int day) {

		String strFormattedDate = "";

		if (month < 10) {
			strFormattedDate = "0" + String.valueOf(month);
		} else {
			strFormattedDate = String.valueOf(month);
		}

		strFormattedDate += "/";

		if (day < 10) {
			strFormattedDate += "0" + String.valueOf(day);
		} else {
			strFormattedDate += String.valueOf(day);
		}

		strFormattedDate += "/";
		strFormattedDate += String.valueOf(year);

		return strFormattedDate;
	}

	/**
	 * Zero-pads to two digits: 7 gives "07" and 12 stays "12"; values of 100 or more come back
	 * with all their digits.
	 */
	public static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	/**
	 * Shows a modal message box themed with MyTheme and the notification icon; it is not
	 * cancelable, so back and outside touches do nothing and the OK button, which only dismisses,
	 * is the way out.
	 */
	public static void ShowAlertBox(Context context, String title,
			String mymessage) {

		ContextThemeWrapper ctw = new ContextThemeWrapper(context,
				R.style.MyTheme);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctw);

		builder.setMessage(mymessage)
				.setIcon(R.drawable.notification_icon)
				.setCancelable(false)
				.setPositiveButton(
						context.getResources().getString(R.string.butok),
						new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									@SuppressWarnings("unused") int id) {
								dialog.dismiss();
							}
						});

		// AlertDialog builds its button and message views while being shown, so the lookups below
		// must follow show(); before it, findViewById returns null and the setters would throw.
		Dialog dialog = builder.create();
		dialog.show();

		TextView button1 = (TextView) dialog.findViewById(android.R.id.button1);
		button1.setBackgroundResource(R.drawable.yellowbutton);

		button1.setTextColor(Color.WHITE);
		button1.setTextSize(18);
		// tfFoApplication is filled by reInitApplicationVariables; until that has run it may still
		// be null.
		button1.setTypeface(CGlobalVariables.tfFoApplication);

		TextView messageView = (TextView) dialog
				.findViewById(android.R.id.message);
		messageView.setTextColor(Color.WHITE);
		messageView.setTextSize(18);
		messageView.setTypeface(CGlobalVariables.tfFoApplication);
	}


	/**
	 * Looks up a two-letter country code in the inline table and returns the string paired with
	 * it, or null when the code is absent. The match is case-sensitive: "IN" returns "5.5" but
	 * "in" returns null. A null countryCode throws NullPointerException at the first comparison,
	 * and the first matching row wins.
	 */
	public static String getTimeZoneByCountryCode(String countryCode) {

		String timeZoneValue = null;

		String ArraytimeZone[][] = new String[][] { { "AD", "1" },
				{ "AE", "4" }, { "AF", "4.5" }, { "AG", "-4" },
				{ "AI", "-4" }, { "AL", "1" }, { "AM", "4" }, { "AN", "1" },
				{ "AO", "1" }, { "AQ", "12" }, { "AR", "-3" }, { "AS", "13" },
				{ "AT", "1" }, { "AU", "10" }, { "AW", "-4" }, { "AX", "2" },
				{ "AZ", "4" }, { "BA", "1" }, { "BB", "-4" }, { "BD", "6" },
				{ "BE", "1" }, { "BF", "0" }, { "BG", "2" }, { "BH", "3" },
				{ "BI", "2" }, { "BJ", "0" }, { "BL", "-4" }, { "BM", "-4" },
				{ "BN", "8" }, { "BO", "-4" }, { "BR", "-3" }, { "BS", "-5" },
				{ "BT", "6" }, { "BW", "2" }, { "BY", "3" }, { "BZ", "-6" },
				{ "CA", "-6" }, { "CC", "6.5" }, { "CD", "1" }, { "CF", "1" },
				{ "CG", "2" }, { "CH", "1" }, { "CI", "0" }, { "CK", "-10" },
				{ "CL", "-3" }, { "CM", "1" }, { "CN", "8" }, { "CO", "-5" },
				{ "CR", "-6" }, { "CU", "-5" }, { "CV", "-1" }, { "CX", "7" },
				{ "CY", "2" }, { "CZ", "1" }, { "DE", "1" }, { "DJ", "3" },
				{ "DK", "1" }, { "DM", "-4" }, { "DO", "-4" }, { "DZ", "1" },
				{ "EC", "-5" }, { "EE", "2" }, { "EG", "2" }, { "EH", "0" },
				{ "ER", "3" }, { "ES", "1" }, { "ET", "3" }, { "FI", "2" },
				{ "FJ", "12" }, { "FK", "-3" }, { "FM", "11" },
				{ "FO", "0" }, { "FR", "1" }, { "GA", "1" }, { "GB", "0" },
				{ "GD", "-4" }, { "GE", "4" }, { "GF", "-3" }, { "GG", "0" },
				{ "GH", "0" }, { "GI", "1" }, { "GL", "-3" }, { "GM", "0" },
				{ "GN", "0" }, { "GP", "-4" }, { "GQ", "1" }, { "GR", "2" },
				{ "GS", "-2" }, { "GT", "-6" }, { "GU", "10" }, { "GW", "0" },
				{ "GY", "-4" }, { "HK", "8" }, { "HN", "-6" }, { "HR", "1" },
				{ "HT", "0" }, { "HU", "1" }, { "ID", "7" }, { "IE", "0" },
				{ "IL", "2" }, { "IM", "0" }, { "IN", "5.5" },
				{ "IO", "6" }, { "IQ", "3" }, { "IR", "4.5" }, { "IS", "0" },
				{ "IT", "1" }, { "JE", "0" }, { "JM", "-5" }, { "JP", "9" },
				{ "KE", "3" }, { "KG", "6" }, { "KH", "7" }, { "KI", "12" },
				{ "KM", "3" }, { "KN", "-4" }, { "KP", "9" }, { "KR", "9" },
				{ "KW", "3" }, { "KY", "-5" }, { "KZ", "6" }, { "LB", "2" },
				{ "LC", "-4" }, { "LI", "1" }, { "LK", "5.5" }, { "LR", "0" },
				{ "LS", "2" }, { "LT", "2" }, { "LU", "1" }, { "LV", "2" },
				{ "LY", "2" }, { "MA", "0" }, { "MC", "1" }, { "MD", "2" },
				{ "ME", "1" }, { "MF", "-4" }, { "MG", "3" },
				{ "MH", "12" }, { "MK", "1" }, { "ML", "0" }, { "MM", "6.5" },
				{ "MN", "8" }, { "MO", "8" }, { "MP", "10" }, { "MQ", "-4" },
				{ "MR", "0" }, { "MS", "-4" }, { "MT", "1" }, { "MU", "4" },
				{ "MV", "5" }, { "MW", "2" }, { "MX", "-6" }, { "MY", "8" },
				{ "MZ", "2" }, { "NA", "2" }, { "NC", "11" }, { "NE", "1" },
				{ "NF", "11.5" }, { "NG", "1" }, { "NI", "-6" },
				{ "NL", "1" }, { "NO", "1" }, { "NP", "5.45" },
				{ "NR", "12" }, { "NU", "-11" }, { "NZ", "12" }, { "OM", "4" },
				{ "PA", "-5" }, { "PE", "-5" }, { "PF", "-10" },
				{ "PG", "10" }, { "PH", "8" }, { "PK", "5" }, { "PL", "1" },
				{ "PM", "-3" }, { "PN", "-8" }, { "PR", "-4" }, { "PS", "2" },
				{ "PT", "0" }, { "PW", "9" }, { "PY", "-3" }, { "QA", "3" },
				{ "RE", "4" }, { "RO", "2" }, { "RS", "1" }, { "RU", "4" },
				{ "RW", "2" }, { "SA", "3" }, { "SB", "11" }, { "SC", "4" },
				{ "SD", "3" }, { "SE", "1" }, { "SG", "8" }, { "SH", "0" },
				{ "SI", "1" }, { "SJ", "1" }, { "SK", "1" }, { "SL", "0" },
				{ "SM", "1" }, { "SN", "0" }, { "SO", "0" }, { "SR", "-3" },
				{ "ST", "0" }, { "SV", "-6" }, { "SY", "3" }, { "SZ", "2" },
				{ "TC", "-5" }, { "TD", "1" }, { "TF", "5" }, { "TG", "0" },
				{ "TH", "5" }, { "TJ", "5" }, { "TK", "14" }, { "TL", "9" },
				{ "TM", "5" }, { "TN", "1" }, { "TO", "14" }, { "TR", "2" },
				{ "TT", "-4" }, { "TV", "12" }, { "TW", "8" }, { "TZ", "3" },
				{ "UA", "4" }, { "UG", "3" }, { "UM", "12" },
				{ "US", "-5" }, { "UY", "-2" }, { "UZ", "7" }, { "VA", "2" },
				{ "VC", "-4" }, { "VE", "-4.5" }, { "VG", "-4" },
				{ "VI", "-5" }, { "VN", "7" }, { "VU", "11" }, { "WF", "12" },
				{ "WS", "13" }, { "YE", "3" }, { "YT", "3" }, { "ZA", "2" },
				{ "ZM", "2" }, { "ZW", "2" } };

		// The table is allocated again on each call and scanned linearly, so every lookup costs a
		// pass proportional to its length.
		for (int i = 0; i < ArraytimeZone.length; i++) {

			if (countryCode.equals(ArraytimeZone[i][0])) {
				timeZoneValue = ArraytimeZone[i][1];
				break;
			}
		}

		return timeZoneValue;

	}

	/**
	 * Returns the process-wide advert flag held in CGlobalVariables as it currently stands; no
	 * preference is read here.
	 */
	public static boolean isShowAdv() {

		return CGlobalVariables._isAdvShow;
	}


	/**
	 * Reloads language state in a fixed order: the stored code goes into LANGUAGE_CODE first,
	 * because setLanguageResource and the typeface choice after it both read that field. It also
	 * rebuilds tfFoHindi and tfFoEnglish, which are separate from the tfHindi and tfEnglish pair
	 * used by setLanguageResource, and picks tfFoApplication from them for ShowAlertBox. A
	 * never-stored preference reads as 0.
	 */
	public static void reInitApplicationVariables(Context context) {
		CGlobalVariables.LANGUAGE_CODE = getApplicationLanguagePreference(context);
		CGlobalVariables.tfFoHindi = Typeface.createFromAsset(
				context.getAssets(), "fonts/K045.otf");
		CGlobalVariables.tfFoEnglish = new Paint().getTypeface();
		setLanguageResource(context);

		// These tests compare with HINDI and ENGLISH rather than LANGUAGE_HINDI and
		// LANGUAGE_ENGLISH; when LANGUAGE_CODE matches neither, tfFoApplication keeps its previous
		// value.
		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.HINDI) {
			CGlobalVariables.tfFoApplication = CGlobalVariables.tfFoHindi;
		}

		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.ENGLISH) {
			CGlobalVariables.tfFoApplication = CGlobalVariables.tfFoEnglish;
		}

	}

	/**
	 * Reports whether a network is connected or connecting. Each check overwrites the previous
	 * result, so precedence runs from last to first: an active network decides when there is one,
	 * otherwise a present mobile network, otherwise Wi-Fi, and with none of them the result stays
	 * false. ConnectivityManager queries need the network-state permission.
	 */
	public static boolean isConnectedWithInternet(Context context) {
		boolean _isNetAvailable = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo wifiNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNetwork != null) {
			_isNetAvailable = wifiNetwork.isConnectedOrConnecting();
		}

		NetworkInfo mobileNetwork = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNetwork != null) {
			_isNetAvailable = mobileNetwork.isConnectedOrConnecting();
		}

		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null) {
			_isNetAvailable = activeNetwork.isConnectedOrConnecting();
		}

		return _isNetAvailable;
	}

	/**
	 * Returns a two-element array for sign index 0 (Aries) to 11 (Pisces): slot 0 holds the stored
	 * description and slot 1 the stored title, each " " when nothing has been stored. The Hindi
	 * file and Hindi feed are used only when the device lists a Hindi locale and LANGUAGE_CODE is
	 * Hindi. When the cache is stale, parse() runs synchronously on the calling thread.
	 */
	public static String[] getTodaysPredictinDetail(Context context,
			int SELECTED_MOON_SIGN) {
		String todaysHoroscopeDetail[] = new String[2];
		todaysHoroscopeDetail[1] = "YES";

		Date date = new Date();
		// The key is today's date in English medium form, so it changes at local midnight;
		// Locale.ENGLISH keeps the key text the same when setLanguageResource switches the default
		// locale, which would otherwise make a stored key look stale.
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				Locale.ENGLISH);
		String todaysHoroscopeKey = dateFormat.format(date.getTime());
		SharedPreferences todaysHoroscope;
		// Hindi and English predictions live in separate files, each with its own date key, so a
		// language switch never shows text cached for the other language.
		if (CUtils.isDeviceSupportHindi()
				&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI)
			todaysHoroscope = context.getSharedPreferences(
					CGlobalVariables.dailyHoroscopePrefHindiName,
					context.MODE_PRIVATE);
		else
			todaysHoroscope = context.getSharedPreferences(
					CGlobalVariables.dailyHoroscopePrefName, context.MODE_PRIVATE);

		// the feed is fetched at most once per day; the date is stored as cache key
		if (!todaysHoroscopeKey.equalsIgnoreCase(todaysHoroscope.getString(
				"TODAYSHOROSCOPEKEY", ""))) {
			// listMessage stays null both when offline and when parse() yields null; in either
			// case nothing is written and the stored key stays old, so the next call tries again.
			List<CMessage> listMessage = null;
			if (isConnectedWithInternet(context)) {
				if (CUtils.isDeviceSupportHindi()
						&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI)
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.dailyHoroscopeRssFeedURLinUnicodeHindi)
							.parse();
				else
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.dailyHoroscopeRssFeedURL).parse();

			} else
				todaysHoroscopeDetail[1] = "NO_INTERNET";

			// The parsed list must hold at least 12 entries in sign order, index 0 for Aries
			// through 11 for Pisces; a shorter list throws IndexOutOfBoundsException before
			// commit, leaving the file as it was. Each description is stored under the sign name
			// and each title under the name plus "_TITLE".
			if (listMessage != null) {
				SharedPreferences.Editor editor = todaysHoroscope.edit();


				String rashiPrediction = listMessage.get(0).getDescription()
						.toString();
				editor.putString("ARIES", rashiPrediction);
				rashiPrediction = listMessage.get(0).getTitle().toString();
				editor.putString("ARIES_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(1).getDescription()
						.toString();
				editor.putString("TAURUS", rashiPrediction);
				rashiPrediction = listMessage.get(1).getTitle().toString();
				editor.putString("TAURUS_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(2).getDescription()
						.toString();
				editor.putString("GEMINI", rashiPrediction);
				rashiPrediction = listMessage.get(2).getTitle().toString();
				editor.putString("GEMINI_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(3).getDescription()
						.toString();
				editor.putString("CANCER", rashiPrediction);
				rashiPrediction = listMessage.get(3).getTitle().toString();
				editor.putString("CANCER_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(4).getDescription()
						.toString();
				editor.putString("LEO", rashiPrediction);
				rashiPrediction = listMessage.get(4).getTitle().toString();
				editor.putString("LEO_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(5).getDescription()
						.toString();
				editor.putString("VIRGO", rashiPrediction);
				rashiPrediction = listMessage.get(5).getTitle().toString();
				editor.putString("VIRGO_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(6).getDescription()
						.toString();
				editor.putString("LIBRA", rashiPrediction);
				rashiPrediction = listMessage.get(6).getTitle().toString();
				editor.putString("LIBRA_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(7).getDescription()
						.toString();
				editor.putString("SCORPIO", rashiPrediction);
				rashiPrediction = listMessage.get(7).getTitle().toString();
				editor.putString("SCORPIO_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(8).getDescription()
						.toString();
				editor.putString("SAGITTARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(8).getTitle().toString();
				editor.putString("SAGITTARIUS_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(9).getDescription()
						.toString();
				editor.putString("CAPRICORN", rashiPrediction);
				rashiPrediction = listMessage.get(9).getTitle().toString();
				editor.putString("CAPRICORN_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(10).getDescription()
						.toString();
				editor.putString("AQUARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(10).getTitle().toString();
				editor.putString("AQUARIUS_TITLE", rashiPrediction);

				rashiPrediction = listMessage.get(11).getDescription()
						.toString();
				editor.putString("PISCES", rashiPrediction);
				rashiPrediction = listMessage.get(11).getTitle().toString();
				editor.putString("PISCES_TITLE", rashiPrediction);
				// The date key is committed together with the twelve pairs, so a stored key is
				// paired with a complete set from the same fetch.
				editor.putString("TODAYSHOROSCOPEKEY", todaysHoroscopeKey);
				editor.commit();
			}
		}


		// The sign index picks which stored pair to return; an index outside 0 to 11 leaves slot 0
		// null and slot 1 at the value set before the switch.
		switch (SELECTED_MOON_SIGN) {
		case 0:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("ARIES", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"ARIES_TITLE", " ");
			break;
		case 1:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("TAURUS", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"TAURUS_TITLE", " ");
			break;
		case 2:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("GEMINI", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"GEMINI_TITLE", " ");
			break;
		case 3:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("CANCER", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"CANCER_TITLE", " ");
			break;
		case 4:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("LEO", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope
					.getString("LEO_TITLE", " ");
			break;
		case 5:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("VIRGO", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString("VIRGO_TITLE",
					" ");
			break;
		case 6:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("LIBRA", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString("LIBRA_TITLE",
					" ");
			break;
		case 7:
			todaysHoroscopeDetail[0] = todaysHoroscope
					.getString("SCORPIO", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"SCORPIO_TITLE", " ");
			break;
		case 8:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("SAGITTARIUS",
					" ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"SAGITTARIUS_TITLE", " ");
			break;
		case 9:
			todaysHoroscopeDetail[0] = todaysHoroscope
					.getString("CAPRICORN", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"CAPRICORN_TITLE", " ");
			break;
		case 10:
			todaysHoroscopeDetail[0] = todaysHoroscope
					.getString("AQUARIUS", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"AQUARIUS_TITLE", " ");
			break;
		case 11:
			todaysHoroscopeDetail[0] = todaysHoroscope.getString("PISCES", " ");
			todaysHoroscopeDetail[1] = todaysHoroscope.getString(
					"PISCES_TITLE", " ");
			break;
		default:
			break;

		}

		// With an index outside 0 to 11 while offline, slot 1 still reads "NO_INTERNET" here, and
		// this check gives slot 0 a single space instead of null.
		if (todaysHoroscopeDetail[1].equals("NO_INTERNET"))
			todaysHoroscopeDetail[0] = " ";

		return todaysHoroscopeDetail;
	}

	/**
	 * Weekly counterpart of the daily getter with key "WEEKSHOROSCOPEKEY". Its language test
	 * differs from the daily one: it reads the stored preference rather than LANGUAGE_CODE, and
	 * uses supportUnicodeHindi, which is also true on any API level above 10, instead of
	 * isDeviceSupportHindi.
	 */
	public static String[] getWeeklyPredictinDetail(Context context,
			int SELECTED_MOON_SIGN) {
		String weeklyHoroscope[] = new String[2];
		weeklyHoroscope[1] = "YES";
		Date date = new Date();
		// Pattern "w" yields the week-of-year number, for example "1" in the first week; the
		// formatter built with Locale.ENGLISH also takes its week rules from that locale, so the
		// key changes when that week number changes.
		SimpleDateFormat dateFormat = new SimpleDateFormat("w", Locale.ENGLISH);
		String weeklyHoroscopeKey = dateFormat.format(date.getTime());
		SharedPreferences todaysHoroscope;
		if (CUtils.getApplicationLanguagePreference(context) == CGlobalVariables.HINDI
				&& CUtils.supportUnicodeHindi())
			todaysHoroscope = context.getSharedPreferences(
					CGlobalVariables.weeklyHoroscopePrefHindiName,
					context.MODE_PRIVATE);
		else
			todaysHoroscope = context.getSharedPreferences(
					CGlobalVariables.weeklyHoroscopePrefName, context.MODE_PRIVATE);
		if (!weeklyHoroscopeKey.equalsIgnoreCase(todaysHoroscope.getString(
				"WEEKSHOROSCOPEKEY", ""))) {
			List<CMessage> listMessage = null;
			if (isConnectedWithInternet(context)) {
				// the feed here is chosen by the same test as the cache file above, so the Hindi
				// feed is kept in the Hindi file
				if (CUtils.getApplicationLanguagePreference(context) == CGlobalVariables.HINDI
						&& CUtils.supportUnicodeHindi())
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.weeklyHoroscopeRssFeedURLinUnicodeHindi)
							.parse();
				else
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.weeklyHoroscopeRssFeedURL).parse();
			} else
				weeklyHoroscope[1] = "NO_INTERNET";
			// Same twelve-entry rule and sign order as the daily getter; the pairs and
			// "WEEKSHOROSCOPEKEY" are committed together, so a failed fetch leaves the old week's
			// data and key in place.
			if (listMessage != null) {
				SharedPreferences.Editor editor = todaysHoroscope.edit();
				String rashiPrediction = listMessage.get(0).getDescription()
						.toString();
				editor.putString("ARIES", rashiPrediction);
				rashiPrediction = listMessage.get(0).getTitle().toString();
				editor.putString("ARIES_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(1).getDescription()
						.toString();
				editor.putString("TAURUS", rashiPrediction);
				rashiPrediction = listMessage.get(1).getTitle().toString();
				editor.putString("TAURUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(2).getDescription()
						.toString();
				editor.putString("GEMINI", rashiPrediction);
				rashiPrediction = listMessage.get(2).getTitle().toString();
				editor.putString("GEMINI_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(3).getDescription()
						.toString();
				editor.putString("CANCER", rashiPrediction);
				rashiPrediction = listMessage.get(3).getTitle().toString();
				editor.putString("CANCER_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(4).getDescription()
						.toString();
				editor.putString("LEO", rashiPrediction);
				rashiPrediction = listMessage.get(4).getTitle().toString();
				editor.putString("LEO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(5).getDescription()
						.toString();
				editor.putString("VIRGO", rashiPrediction);
				rashiPrediction = listMessage.get(5).getTitle().toString();
				editor.putString("VIRGO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(6).getDescription()
						.toString();
				editor.putString("LIBRA", rashiPrediction);
				rashiPrediction = listMessage.get(6).getTitle().toString();
				editor.putString("LIBRA_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(7).getDescription()
						.toString();
				editor.putString("SCORPIO", rashiPrediction);
				rashiPrediction = listMessage.get(7).getTitle().toString();
				editor.putString("SCORPIO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(8).getDescription()
						.toString();
				editor.putString("SAGITTARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(8).getTitle().toString();
				editor.putString("SAGITTARIUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(9).getDescription()
						.toString();
				editor.putString("CAPRICORN", rashiPrediction);
				rashiPrediction = listMessage.get(9).getTitle().toString();
				editor.putString("CAPRICORN_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(10).getDescription()
						.toString();
				editor.putString("AQUARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(10).getTitle().toString();
				editor.putString("AQUARIUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(11).getDescription()
						.toString();
				editor.putString("PISCES", rashiPrediction);
				rashiPrediction = listMessage.get(11).getTitle().toString();
				editor.putString("PISCES_TITLE", rashiPrediction);
				editor.putString("WEEKSHOROSCOPEKEY", weeklyHoroscopeKey);
				editor.commit();
			}
		}
		// Description goes to slot 0 and title to slot 1; an entry never stored reads as " ".
		switch (SELECTED_MOON_SIGN) {
		case 0:
			weeklyHoroscope[0] = todaysHoroscope.getString("ARIES", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("ARIES_TITLE", " ");
			break;
		case 1:
			weeklyHoroscope[0] = todaysHoroscope.getString("TAURUS", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("TAURUS_TITLE", " ");
			break;
		case 2:
			weeklyHoroscope[0] = todaysHoroscope.getString("GEMINI", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("GEMINI_TITLE", " ");
			break;
		case 3:
			weeklyHoroscope[0] = todaysHoroscope.getString("CANCER", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("CANCER_TITLE", " ");
			break;
		case 4:
			weeklyHoroscope[0] = todaysHoroscope.getString("LEO", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("LEO_TITLE", " ");
			break;
		case 5:
			weeklyHoroscope[0] = todaysHoroscope.getString("VIRGO", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("VIRGO_TITLE", " ");
			break;
		case 6:
			weeklyHoroscope[0] = todaysHoroscope.getString("LIBRA", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("LIBRA_TITLE", " ");
			break;
		case 7:
			weeklyHoroscope[0] = todaysHoroscope.getString("SCORPIO", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("SCORPIO_TITLE", " ");
			break;
		case 8:
			weeklyHoroscope[0] = todaysHoroscope.getString("SAGITTARIUS", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("SAGITTARIUS_TITLE",
					" ");
			break;
		case 9:
			weeklyHoroscope[0] = todaysHoroscope.getString("CAPRICORN", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("CAPRICORN_TITLE", " ");
			break;
		case 10:
			weeklyHoroscope[0] = todaysHoroscope.getString("AQUARIUS", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("AQUARIUS_TITLE", " ");
			break;
		case 11:
			weeklyHoroscope[0] = todaysHoroscope.getString("PISCES", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("PISCES_TITLE", " ");
			break;
		default:
			break;
		}
		if (weeklyHoroscope[1].equals("NO_INTERNET"))
			weeklyHoroscope[0] = " ";
		return weeklyHoroscope;
	}

	/**
	 * Weekly love predictions use their own pair of files and the key "WEEKLOVESHOROSCOPEKEY", so
	 * this cache refreshes independently of the general weekly one although both are keyed by week
	 * number.
	 */
	public static String[] getWeeklyLovePredictinDetail(Context context,
			int SELECTED_MOON_SIGN) {
		String weeklyHoroscope[] = new String[2];
		weeklyHoroscope[1] = "YES";
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("w", Locale.ENGLISH);
		String weeklyHoroscopeKey = dateFormat.format(date.getTime());
		SharedPreferences todaysHoroscope;
		if (CUtils.getApplicationLanguagePreference(context) == CGlobalVariables.HINDI
				&& CUtils.supportUnicodeHindi())
			todaysHoroscope = context.getSharedPreferences(
					CGlobalVariables.weeklyLoveHoroscopePrefHindiName,
					context.MODE_PRIVATE);
		else
			todaysHoroscope = context.getSharedPreferences(
					CGlobalVariables.weeklyLoveHoroscopePrefName,
					context.MODE_PRIVATE);
		if (!weeklyHoroscopeKey.equalsIgnoreCase(todaysHoroscope.getString(
				"WEEKLOVESHOROSCOPEKEY", ""))) {
			List<CMessage> listMessage = null;
			if (isConnectedWithInternet(context)) {
				if (CUtils.getApplicationLanguagePreference(context) == CGlobalVariables.HINDI
						&& CUtils.supportUnicodeHindi())
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.weeklLoveHoroscopeRssFeedURLinUnicodeHindi)
							.parse();
				else
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.weeklyLoveHoroscopeRssFeedURL)
							.parse();
			} else
				weeklyHoroscope[1] = "NO_INTERNET";
			// Twelve entries in sign order are required here too; the love key is written in the
			// same commit as the entries.
			if (listMessage != null) {
				SharedPreferences.Editor editor = todaysHoroscope.edit();
				String rashiPrediction = listMessage.get(0).getDescription()
						.toString();
				editor.putString("ARIES", rashiPrediction);
				rashiPrediction = listMessage.get(0).getTitle().toString();
				editor.putString("ARIES_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(1).getDescription()
						.toString();
				editor.putString("TAURUS", rashiPrediction);
				rashiPrediction = listMessage.get(1).getTitle().toString();
				editor.putString("TAURUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(2).getDescription()
						.toString();
				editor.putString("GEMINI", rashiPrediction);
				rashiPrediction = listMessage.get(2).getTitle().toString();
				editor.putString("GEMINI_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(3).getDescription()
						.toString();
				editor.putString("CANCER", rashiPrediction);
				rashiPrediction = listMessage.get(3).getTitle().toString();
				editor.putString("CANCER_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(4).getDescription()
						.toString();
				editor.putString("LEO", rashiPrediction);
				rashiPrediction = listMessage.get(4).getTitle().toString();
				editor.putString("LEO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(5).getDescription()
						.toString();
				editor.putString("VIRGO", rashiPrediction);
				rashiPrediction = listMessage.get(5).getTitle().toString();
				editor.putString("VIRGO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(6).getDescription()
						.toString();
				editor.putString("LIBRA", rashiPrediction);
				rashiPrediction = listMessage.get(6).getTitle().toString();
				editor.putString("LIBRA_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(7).getDescription()
						.toString();
				editor.putString("SCORPIO", rashiPrediction);
				rashiPrediction = listMessage.get(7).getTitle().toString();
				editor.putString("SCORPIO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(8).getDescription()
						.toString();
				editor.putString("SAGITTARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(8).getTitle().toString();
				editor.putString("SAGITTARIUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(9).getDescription()
						.toString();
				editor.putString("CAPRICORN", rashiPrediction);
				rashiPrediction = listMessage.get(9).getTitle().toString();
				editor.putString("CAPRICORN_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(10).getDescription()
						.toString();
				editor.putString("AQUARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(10).getTitle().toString();
				editor.putString("AQUARIUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(11).getDescription()
						.toString();
				editor.putString("PISCES", rashiPrediction);
				rashiPrediction = listMessage.get(11).getTitle().toString();
				editor.putString("PISCES_TITLE", rashiPrediction);
				editor.putString("WEEKLOVESHOROSCOPEKEY", weeklyHoroscopeKey);
				editor.commit();
			}
		}
		switch (SELECTED_MOON_SIGN) {
		case 0:
			weeklyHoroscope[0] = todaysHoroscope.getString("ARIES", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("ARIES_TITLE", " ");
			break;
		case 1:
			weeklyHoroscope[0] = todaysHoroscope.getString("TAURUS", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("TAURUS_TITLE", " ");
			break;
		case 2:
			weeklyHoroscope[0] = todaysHoroscope.getString("GEMINI", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("GEMINI_TITLE", " ");
			break;
		case 3:
			weeklyHoroscope[0] = todaysHoroscope.getString("CANCER", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("CANCER_TITLE", " ");
			break;
		case 4:
			weeklyHoroscope[0] = todaysHoroscope.getString("LEO", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("LEO_TITLE", " ");
			break;
		case 5:
			weeklyHoroscope[0] = todaysHoroscope.getString("VIRGO", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("VIRGO_TITLE", " ");
			break;
		case 6:
			weeklyHoroscope[0] = todaysHoroscope.getString("LIBRA", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("LIBRA_TITLE", " ");
			break;
		case 7:
			weeklyHoroscope[0] = todaysHoroscope.getString("SCORPIO", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("SCORPIO_TITLE", " ");
			break;
		case 8:
			weeklyHoroscope[0] = todaysHoroscope.getString("SAGITTARIUS", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("SAGITTARIUS_TITLE",
					" ");
			break;
		case 9:
			weeklyHoroscope[0] = todaysHoroscope.getString("CAPRICORN", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("CAPRICORN_TITLE", " ");
			break;
		case 10:
			weeklyHoroscope[0] = todaysHoroscope.getString("AQUARIUS", " ");
			weeklyHoroscope[1] = todaysHoroscope
					.getString("AQUARIUS_TITLE", " ");
			break;
		case 11:
			weeklyHoroscope[0] = todaysHoroscope.getString("PISCES", " ");
			weeklyHoroscope[1] = todaysHoroscope.getString("PISCES_TITLE", " ");
			break;
		default:
			break;
		}
		if (weeklyHoroscope[1].equals("NO_INTERNET"))
			weeklyHoroscope[0] = " ";
		// the feed carries English section headings; swap them for Hindi ones
		if (CUtils.isDeviceSupportHindi()
				&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
			// Each replace swaps every occurrence of the English resource string for its Hindi
			// one, in the order health, career, advice, love and marriage; the English strings
			// must match the text exactly, including case, or nothing is replaced.
			weeklyHoroscope[0] = weeklyHoroscope[0].replace(context
					.getResources().getString(R.string.health_eng), context
					.getResources().getString(R.string.health_hindi));
			weeklyHoroscope[0] = weeklyHoroscope[0].replace(context
					.getResources().getString(R.string.career_eng), context
					.getResources().getString(R.string.career_hindi));
			weeklyHoroscope[0] = weeklyHoroscope[0].replace(context
					.getResources().getString(R.string.advice_eng), context
					.getResources().getString(R.string.advice_hindi));
			weeklyHoroscope[0] = weeklyHoroscope[0].replace(context
					.getResources().getString(R.string.love_marriage_eng),
					context.getResources()
							.getString(R.string.love_marriage_hindi));
		}
		return weeklyHoroscope;
	}

	/**
	 * Monthly counterpart with key "MONTHLYHOROSCOPEKEY"; pattern "MMM" with Locale.ENGLISH gives
	 * a short month name such as "Mar", so the cache refreshes when the month name changes. The
	 * key carries no year.
	 */
	public static String[] getMonthlyPredictinDetail(Context context,
			int SELECTED_MOON_SIGN) {
		String monthlyHoroscopeDetail[] = new String[2];
		monthlyHoroscopeDetail[1] = "YES";
		Date date = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM", Locale.ENGLISH);
		String MonthlyHoroscopeKey = dateFormat.format(date.getTime());
		SharedPreferences monthlyHoroscope;
		if (CUtils.getApplicationLanguagePreference(context) == CGlobalVariables.HINDI
				&& CUtils.supportUnicodeHindi())
			monthlyHoroscope = context.getSharedPreferences(
					CGlobalVariables.monthlyHoroscopePrefHindiName,
					context.MODE_PRIVATE);
		else
			monthlyHoroscope = context.getSharedPreferences(
					CGlobalVariables.monthlyHoroscopePrefName,
					context.MODE_PRIVATE);
		if (!MonthlyHoroscopeKey.equalsIgnoreCase(monthlyHoroscope.getString(
				"MONTHLYHOROSCOPEKEY", ""))) {
			List<CMessage> listMessage = null;
			// The feed and the file are chosen by the same test on the stored preference and
			// supportUnicodeHindi, so Hindi text lands in the Hindi file.
			if (isConnectedWithInternet(context)) {
				if (CUtils.getApplicationLanguagePreference(context) == CGlobalVariables.HINDI
						&& CUtils.supportUnicodeHindi())
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.monthlyHoroscopeRssFeedURLinUnicodeHindi)
							.parse();
				else
					listMessage = new CXmlPullFeedParser(
							CGlobalVariables.monthlyHoroscopeRssFeedURL)
							.parse();
			} else
				monthlyHoroscopeDetail[1] = "NO_INTERNET";
			// Same twelve-entry rule as the other getters; entries and "MONTHLYHOROSCOPEKEY" share
			// one commit.
			if (listMessage != null) {
				SharedPreferences.Editor editor = monthlyHoroscope.edit();
				String rashiPrediction = listMessage.get(0).getDescription()
						.toString();
				editor.putString("ARIES", rashiPrediction);
				rashiPrediction = listMessage.get(0).getTitle().toString();
				editor.putString("ARIES_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(1).getDescription()
						.toString();
				editor.putString("TAURUS", rashiPrediction);
				rashiPrediction = listMessage.get(1).getTitle().toString();
				editor.putString("TAURUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(2).getDescription()
						.toString();
				editor.putString("GEMINI", rashiPrediction);
				rashiPrediction = listMessage.get(2).getTitle().toString();
				editor.putString("GEMINI_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(3).getDescription()
						.toString();
				editor.putString("CANCER", rashiPrediction);
				rashiPrediction = listMessage.get(3).getTitle().toString();
				editor.putString("CANCER_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(4).getDescription()
						.toString();
				editor.putString("LEO", rashiPrediction);
				rashiPrediction = listMessage.get(4).getTitle().toString();
				editor.putString("LEO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(5).getDescription()
						.toString();
				editor.putString("VIRGO", rashiPrediction);
				rashiPrediction = listMessage.get(5).getTitle().toString();
				editor.putString("VIRGO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(6).getDescription()
						.toString();
				editor.putString("LIBRA", rashiPrediction);
				rashiPrediction = listMessage.get(6).getTitle().toString();
				editor.putString("LIBRA_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(7).getDescription()
						.toString();
				editor.putString("SCORPIO", rashiPrediction);
				rashiPrediction = listMessage.get(7).getTitle().toString();
				editor.putString("SCORPIO_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(8).getDescription()
						.toString();
				editor.putString("SAGITTARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(8).getTitle().toString();
				editor.putString("SAGITTARIUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(9).getDescription()
						.toString();
				editor.putString("CAPRICORN", rashiPrediction);
				rashiPrediction = listMessage.get(9).getTitle().toString();
				editor.putString("CAPRICORN_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(10).getDescription()
						.toString();
				editor.putString("AQUARIUS", rashiPrediction);
				rashiPrediction = listMessage.get(10).getTitle().toString();
				editor.putString("AQUARIUS_TITLE", rashiPrediction);
				rashiPrediction = listMessage.get(11).getDescription()
						.toString();
				editor.putString("PISCES", rashiPrediction);
				rashiPrediction = listMessage.get(11).getTitle().toString();
				editor.putString("PISCES_TITLE", rashiPrediction);
				editor.putString("MONTHLYHOROSCOPEKEY", MonthlyHoroscopeKey);
				editor.commit();
			}
		}
		switch (SELECTED_MOON_SIGN) {
		case 0:
			monthlyHoroscopeDetail[0] = monthlyHoroscope
					.getString("ARIES", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"ARIES_TITLE", " ");
			break;
		case 1:
			monthlyHoroscopeDetail[0] = monthlyHoroscope
					.getString("TAURUS", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"TAURUS_TITLE", " ");
			break;
		case 2:
			monthlyHoroscopeDetail[0] = monthlyHoroscope
					.getString("GEMINI", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"GEMINI_TITLE", " ");
			break;
		case 3:
			monthlyHoroscopeDetail[0] = monthlyHoroscope
					.getString("CANCER", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"CANCER_TITLE", " ");
			break;
		case 4:
			monthlyHoroscopeDetail[0] = monthlyHoroscope.getString("LEO", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString("LEO_TITLE",
					" ");
			break;
		case 5:
			monthlyHoroscopeDetail[0] = monthlyHoroscope.getString("VIRGO", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"VIRGO_TITLE", " ");
			break;
		case 6:
			monthlyHoroscopeDetail[0] = monthlyHoroscope.getString("LIBRA", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"LIBRA_TITLE", " ");
			break;
		case 7:
			monthlyHoroscopeDetail[0] = monthlyHoroscope.getString("SCORPIO",
					" ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"SCORPIO_TITLE", " ");
			break;
		case 8:
			monthlyHoroscopeDetail[0] = monthlyHoroscope.getString(
					"SAGITTARIUS", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"SAGITTARIUS_TITLE", " ");
			break;
		case 9:
			monthlyHoroscopeDetail[0] = monthlyHoroscope.getString("CAPRICORN",
					" ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"CAPRICORN_TITLE", " ");
			break;
		case 10:
			monthlyHoroscopeDetail[0] = monthlyHoroscope.getString("AQUARIUS",
					" ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"AQUARIUS_TITLE", " ");
			break;
		case 11:
			monthlyHoroscopeDetail[0] = monthlyHoroscope
					.getString("PISCES", " ");
			monthlyHoroscopeDetail[1] = monthlyHoroscope.getString(
					"PISCES_TITLE", " ");
			break;
		default:
			break;
		}
		// If slot 1 still holds "NO_INTERNET" after the switch, slot 0 becomes a single space.
		if (monthlyHoroscopeDetail[1].equals("NO_INTERNET"))
			monthlyHoroscopeDetail[0] = " ";
		// Same heading replacement as in the weekly love getter, chosen by LANGUAGE_CODE and
		// isDeviceSupportHindi.
		if (CUtils.isDeviceSupportHindi()
				&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
			monthlyHoroscopeDetail[0] = monthlyHoroscopeDetail[0].replace(
					context.getResources().getString(R.string.health_eng),
					context.getResources().getString(R.string.health_hindi));
			monthlyHoroscopeDetail[0] = monthlyHoroscopeDetail[0].replace(
					context.getResources().getString(R.string.career_eng),
					context.getResources().getString(R.string.career_hindi));
			monthlyHoroscopeDetail[0] = monthlyHoroscopeDetail[0].replace(
					context.getResources().getString(R.string.advice_eng),
					context.getResources().getString(R.string.advice_hindi));
			monthlyHoroscopeDetail[0] = monthlyHoroscopeDetail[0]
					.replace(context.getResources().getString(
							R.string.love_marriage_eng), context.getResources()
							.getString(R.string.love_marriage_hindi));
		}
		return monthlyHoroscopeDetail;
	}

	/**
	 * Shows the rate-the-app dialog. The caller passes the editor of its own preferences file and
	 * the buttons write into it: "rate now" and "never" set "dontshowagain" to true, "later"
	 * resets "launch_count" to 0. Each button commits, sends a "LAUNCH" analytics event with its
	 * own label, then dismisses. The dialog is not cancelable, so one of the three buttons must be
	 * pressed.
	 */
	public static void showRateDialog(Context mContext, SharedPreferences.Editor editor) {
		// The tracker is fetched once and captured by the three listeners; if it is null,
		// googleAnalyticSend fetches it again when an event is sent.
		Tracker tracker = EasyTracker.getTracker();

		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		String message = mContext.getResources().getString(R.string.rate_message);
		builder.setMessage(message)
				.setTitle(mContext.getResources().getString(R.string.rate_title))
				.setIcon(mContext.getApplicationInfo().icon)
				.setCancelable(false)
				.setPositiveButton(mContext.getString(R.string.rate_now),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The flag is committed before the store is opened, so even if no
								// store app exists and startActivity throws
								// ActivityNotFoundException, the dialog stays suppressed.
								editor.putBoolean("dontshowagain", true);
								editor.commit();
								Uri marketUri = Uri.parse("market://details?id=com.zalratec.Horoscope2012");
								Intent intent = new Intent(Intent.ACTION_VIEW,
										marketUri);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mContext.startActivity(intent);
								CUtils.googleAnalyticSend(tracker,
										"LAUNCH",
										CGlobalVariables.RateAppEvent,
										CGlobalVariables.RatedLabel, 0);

								dialog.dismiss();

							}
						})
				.setNeutralButton(mContext.getString(R.string.Rate_later),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// restart the launch counter so the dialog comes back later
								editor.putLong("launch_count", 0);

								editor.commit();
								CUtils.googleAnalyticSend(tracker,
										"LAUNCH",
										CGlobalVariables.RateAppEvent,
										CGlobalVariables.RateLaterLabel, 0);

								dialog.dismiss();
							}
						})
				.setNegativeButton(mContext.getString(R.string.Rate_never),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								// Only this listener tests editor for null; with a null editor the
								// other two buttons throw NullPointerException when pressed.
								if (editor != null) {
									editor.putBoolean("dontshowagain", true);
									editor.commit();
								}
								CUtils.googleAnalyticSend(tracker,
										"LAUNCH",
										CGlobalVariables.RateAppEvent,
										CGlobalVariables.RateNeverLabel, 0);

								dialog.dismiss();
							}
						});
		Dialog dialog = builder.create();
		dialog.show();

		// Views are looked up after show() for the same reason as in ShowAlertBox; button1,
		// button2 and button3 are the positive, negative and neutral buttons, and all get
		// tfSelected.
		TextView tvMessage = (TextView) dialog.findViewById(android.R.id.message);
		TextView button1 = (TextView) dialog.findViewById(android.R.id.button1);
		TextView button2 = (TextView) dialog.findViewById(android.R.id.button2);
		TextView button3 = (TextView) dialog.findViewById(android.R.id.button3);
		tvMessage.setTypeface(CGlobalVariables.tfSelected);
		button1.setTypeface(CGlobalVariables.tfSelected);
		button2.setTypeface(CGlobalVariables.tfSelected);
		button3.setTypeface(CGlobalVariables.tfSelected);
	}

	/**
	 * True when any locale reported by the runtime has language code "hi"; the loop does not stop
	 * at a match, so each call costs a full pass over the available locales, and the prediction
	 * getters call it several times per request.
	 */
	public static boolean isDeviceSupportHindi() {
		boolean hindiAvailble = false;
		Locale[] local = Locale.getAvailableLocales();
		for (int i = 0; i < local.length; i++) {
			if (local[i].getLanguage().equalsIgnoreCase("hi"))
				hindiAvailble = true;
		}
		return hindiAvailble;
	}
	/**
	 * Masks the screen-size bits and compares them with SCREENLAYOUT_SIZE_LARGE, so large and
	 * xlarge screens count as tablets while small, normal and undefined sizes do not.
	 */
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	/**
	 * Delegates to getRashiFromServer, whose HTTP request blocks the calling thread; on a main
	 * thread where the platform forbids network access, the exception is caught inside
	 * getJSONfromURL and the result is -1.
	 */
	public static int getRashiByName(String name) {
		int rashiIndex=getRashiFromServer(name);
		return rashiIndex;
	}
	// returns the moon sign index for the name, or -1 when it cannot be determined
	private static int getRashiFromServer(String name)
	{

		int rashiIndex = -1;
		// Spaces become %20 before trim runs, so only other whitespace at the ends is trimmed: "ab
		// cd" becomes "ab%20cd" and " ab " becomes "%20ab%20". Other characters are appended to
		// the lookup URL unencoded.
		String s=name.replace(" ","%20").trim();

		JSONArray json=getJSONfromURL(CGlobalVariables.URI_get_moon_sign_by_name+s);
		// A null array stands for every failure inside getJSONfromURL, whether connecting, reading
		// or parsing, and yields -1.
		if (json == null)
			return rashiIndex;
		// Every element is read and the last one decides: a "RashiNo" of "Not Found" in any case,
		// a value that is not an integer, or a missing field gives -1, and a number is returned as
		// parsed. An empty array leaves -1.
		for (int i=0; i < json.length(); i++)
		{
			try {
				String rashiIndexString=json.getJSONObject(i).getString("RashiNo");
				if(rashiIndexString.equalsIgnoreCase("Not Found"))
				{
					rashiIndex=-1;
				}
				else {
					try {
						rashiIndex=Integer.valueOf(rashiIndexString);
					}catch (Exception e)
					{
						rashiIndex=-1;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				rashiIndex=-1;
			}
		}
		return rashiIndex;
	}
	/**
	 * Sends an HTTP POST with no body to url and parses the whole response as a JSON array,
	 * returning null when any stage fails. The request is logged first, and each of the three
	 * stages has its own catch, so a failure in one lets the next run on default values.
	 */
	public static JSONArray getJSONfromURL(String url){

		InputStream is = null;
		String result = "";
		JSONArray jArray = null;
		Log.i("CUtils",url);
		try{
			HttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);
			HttpResponse response = httpclient.execute(httppost);
			HttpEntity entity = response.getEntity();

			is = entity.getContent();

		}
		catch(Exception e){
			// If the request throws, is stays null; reading it then throws NullPointerException,
			// which is logged, result stays "", and new JSONArray("") throws JSONException, so
			// null is returned.
			Log.e("log_tag", "Error in http connection "+e.toString());
		}
		try{
			// The body is decoded as ISO-8859-1, one character per byte; each line gets a trailing
			// newline, which the JSON parser treats as whitespace.
			BufferedReader reader = new BufferedReader(new InputStreamReader(is,"iso-8859-1"),8);
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line + "\n");
			}
			is.close();
			result=sb.toString();
		}
		catch(Exception e){
			Log.e("log_tag get data string ", "Error converting result "+e.toString());
		}

		try{
			jArray = new JSONArray(result);
		}
		catch(JSONException e){
			Log.e("log_tag create object ", "Error parsing data "+e.toString());
		}

		return jArray;
	}

	/**
	 * Runs the same locale scan as isDeviceSupportHindi and then also answers true above API level
	 * 10, so it returns false only on API 10 or lower without a Hindi locale.
	 */
	public static boolean supportUnicodeHindi() {
		boolean isAvailble = false;
		Locale[] local = Locale.getAvailableLocales();
		for (int i = 0; i < local.length; i++) {

			if (local[i].getLanguage().equalsIgnoreCase("hi"))
				isAvailble = true;
		}

		// newer platforms render Devanagari even without a Hindi locale
		if (isAvailble == false && android.os.Build.VERSION.SDK_INT > 10) {
			isAvailble = true;
		}

		return isAvailble;

	}



	/**
	 * Sends one analytics event with category cat, action and label, then dispatches queued hits
	 * at once rather than waiting for the next scheduled dispatch. A null tracker is replaced by
	 * the shared EasyTracker one; any Exception, such as one from a tracker that was never set up,
	 * is printed and does not reach the caller.
	 */
	public static void googleAnalyticSend(Tracker tracker, String cat,
			String action, String label, long eventValue) {
		try {

			if(tracker==null)
				tracker=EasyTracker.getTracker();

			tracker.sendEvent(cat, action, label, null);
			EasyTracker.getInstance().dispatch();

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/**
	 * Copies plain text through whichever clipboard API the running platform has: below API 11 the
	 * older android.text.ClipboardManager, from 11 on android.content.ClipboardManager with a
	 * ClipData labelled "Copied Text". The toast appears in both cases, and the lint suppression
	 * covers the newer classes used in the else branch.
	 */
	@SuppressLint("NewApi")
	public static void copyTextToClipBoard(String stringYouExtracted,
			Context con) {
		if (Build.VERSION.SDK_INT < 11) {
			ClipboardManager clipboard = (ClipboardManager) con
					.getSystemService(con.CLIPBOARD_SERVICE);
			clipboard.setText(stringYouExtracted);
		}

		else {

			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) con
					.getSystemService(con.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("Copied Text",
					stringYouExtracted);
			clipboard.setPrimaryClip(clip);

		}

		Toast.makeText(con, "Copied Text", Toast.LENGTH_LONG).show();

	}

	/**
	 * Reads the boolean "OJNOCONFIG" from the same "ASHLanguagePref" file that holds the language
	 * code, defaulting to false; the committed editor carries no changes.
	 */
	public static boolean hasConfigArticleNotificationPreference(Context context) {
		SharedPreferences settings = context.getSharedPreferences("ASHLanguagePref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		boolean _has = settings.getBoolean("OJNOCONFIG", false);
		editor.commit();
		return _has;
	}

	/**
	 * Stores "OJNOCONFIG" with a blocking commit; the reader returns false until true has been
	 * written here.
	 */
	public static void setsConfigArticleNotificationHasPreference(Context context,
			boolean has) {
		SharedPreferences settings = context.getSharedPreferences("ASHLanguagePref",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("OJNOCONFIG", has);
		editor.commit();
	}

	/**
	 * Shares an article link by filling a fixed HTML template and sending it through the chooser.
	 * The template uses plain-text placeholders: every "https1" is replaced by url first, then
	 * every "title" by the title or "Astrology Article", so a url containing the word "title" is
	 * also changed by the second step.
	 */
	public static void shareAstroSageArticle(Context mContext, String title,
			String url) {
		try {
			String body = "Hi,<br/>&nbsp;&nbsp;&nbsp;I want to share this interesting article with you.<br/><br/>&nbsp;1. Click following link to open article.<br/>&nbsp;<a href=https1>title</a><br/><br/>--OR--<br/><br/>&nbsp;2. Copy following link and paste in address bar of web browser.<br/>&nbsp;https1";
			body = body.replace("https1", url);
			if (title != null) {
				body = body.replace("title", title);
			} else {
				body = body.replace("title", "Astrology Article");
			}
			// Html.fromHtml turns the markup into styled text; the subject receives its plain
			// string, while the body extra receives the styled CharSequence.
			CharSequence body2 = Html.fromHtml("" + body);
			body = body2.toString();
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(android.content.Intent.EXTRA_SUBJECT, body);
			intent.putExtra(android.content.Intent.EXTRA_TEXT, body2);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
			mContext.startActivity(Intent.createChooser(intent, "Send mail..."));

		} catch (Exception e) {
			Log.e("Exception", e.getMessage());
		}
	}

	/**
	 * Starts the library's feedback screen after filling LIB_LANGUAGE_CODE and SHOW_FONT_TYPE in
	 * LibCGlobalVariables, so both values are in place before the activity is created. The
	 * language comes from the stored preference, not LANGUAGE_CODE, and any stored value other
	 * than LANGUAGE_HINDI selects English with Typeface.DEFAULT.
	 */
	public static void sendFeedBackViaApi(Context context) {
		Intent intent = new Intent(context,
				LibActFeedbackToAstroSage.class);
		if (CUtils.getApplicationLanguagePreference(context) == CGlobalVariables.LANGUAGE_HINDI) {
			LibCGlobalVariables.LIB_LANGUAGE_CODE = CGlobalVariables.LANGUAGE_HINDI;
			CGlobalVariables.tfFoHindi = Typeface.createFromAsset(
					context.getAssets(), "fonts/K045.otf");
			LibCGlobalVariables.SHOW_FONT_TYPE = CGlobalVariables.tfFoHindi;
		} else {
			LibCGlobalVariables.LIB_LANGUAGE_CODE = CGlobalVariables.LANGUAGE_ENGLISH;
			CGlobalVariables.tfFoEnglish = Typeface.DEFAULT;
			LibCGlobalVariables.SHOW_FONT_TYPE = CGlobalVariables.tfFoEnglish;
		}

		context.startActivity(intent);

	}

	/**
	 * Registers hourly broadcast alarms for each prediction type enabled in the
	 * UserRashiAndPridictionTypePrf file, unless "NOT_ENABLE_DAY" equals today's string. Every
	 * type uses its own action, so each gets its own alarm, and their first firings fall 20, 60,
	 * 100 and 140 seconds from now, 40 seconds apart.
	 */
	public static void scheduleHoroscopeNotificationsEachHour(Context context) {

		String intentAction = null;

		Calendar cal = Calendar.getInstance();

		// Joins the day of month, the zero-based month and the year with no separators: day 5 of
		// the third month in year Y gives "5", "2" and Y run together. NOT_ENABLE_DAY must be
		// written in exactly this form for the comparison to match.
		String toDay = String.valueOf(cal.get(cal.DATE) + ""
				+ cal.get(cal.MONTH) + "" + cal.get(cal.YEAR));

		SharedPreferences userRashiAndPridictionTypePrf = context
				.getSharedPreferences(CGlobalVariables.UserRashiAndPridictionTypePrf,
						Context.MODE_PRIVATE);

		String notEnableDay = userRashiAndPridictionTypePrf.getString(
				"NOT_ENABLE_DAY", "");

		boolean userWantsDailyPridiction = userRashiAndPridictionTypePrf
				.getBoolean("UserWantsDailyPridiction", false);

		boolean userWantsWeeklyPridiction = userRashiAndPridictionTypePrf
				.getBoolean("UserWantsWeeklyPridiction", false);

		boolean userWantsWeeklyLovePridiction = userRashiAndPridictionTypePrf
				.getBoolean("UserWantsWeeklyLovePridiction", false);

		boolean userWantsMonthlyPridiction = userRashiAndPridictionTypePrf
				.getBoolean("UserWantsMonthlyPridiction", false);

		// nothing is scheduled on a day the user turned notifications off
		if (!notEnableDay.equals(toDay)) {

			if (userWantsDailyPridiction) {
				intentAction = "MY_HOROSCOPE_DAILY_PRIDICTION_ZALRATEC";

				Log.e("daily", "daily");

				// value is the delay in seconds before this type's first broadcast.
				int value = 20;
				HoroscopeNotificationsEachHour(context, intentAction, value);
			}

			if (userWantsWeeklyPridiction) {

				Log.e("monday", "2");

				intentAction = "MY_HOROSCOPE_WEEKLY_PRIDICTION_ZALRATEC";

				int value = 60;
				HoroscopeNotificationsEachHour(context, intentAction, value);
			}

			if (userWantsWeeklyLovePridiction) {

				intentAction = "MY_HOROSCOPE_WEEKLYLOVE_PRIDICTION_ZALRATEC";

				int value = 100;
				HoroscopeNotificationsEachHour(context, intentAction, value);
			}

			if (userWantsMonthlyPridiction) {

				Log.e("month", "1");

				intentAction = "MY_HOROSCOPE_MONTHLY_PRIDICTION_ZALRATEC";

				int value = 140;
				HoroscopeNotificationsEachHour(context, intentAction, value);
			}

		}

	}

	// schedules an hourly broadcast of intentAction, first firing timeValue seconds from now
	private static void HoroscopeNotificationsEachHour(Context context,
			String intentAction, int timeValue) {

		// One hour in milliseconds, 60 * 60 * 1000 = 3,600,000, used as the repeat interval.
		long CHECK_PUBLISH_SERVICE = 60 * 60 * 1000;

		Intent intentToSchedule = new Intent(intentAction);

		// PendingIntents are matched on the intent's action and the request code, not on extras,
		// so the four actions yield four distinct alarms, and calling again with the same action
		// replaces the earlier alarm rather than adding a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(
				context.getApplicationContext(), 0, intentToSchedule, 0);

		AlarmManager alarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);

		Calendar calendar = Calendar.getInstance();

		calendar.setTimeInMillis(System.currentTimeMillis());

		calendar.add(Calendar.SECOND, timeValue);


		// RTC_WAKEUP counts in wall-clock time and wakes the device; since API 19 repeating alarms
		// are inexact, so firings may drift from exact hourly spacing.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
				calendar.getTimeInMillis(), CHECK_PUBLISH_SERVICE,
				pendingIntent);
	}

	/**
	 * Stores the push registration id together with the app's versionCode so that
	 * getRegistrationId can discard the id after an app update; commit blocks until written.
	 */
	public static void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getGCMPreferences(context);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("registration_id", regId);
		editor.putInt("appVersion", appVersion);
		editor.commit();
	}

	/**
	 * Looks up the versionCode of this app's own package; a NameNotFoundException is rethrown
	 * unchecked rather than returning a placeholder version.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * Push registration data lives in its own "Horoscope2012PN" file, apart from the language and
	 * prediction files.
	 */
	private static SharedPreferences getGCMPreferences(Context context) {
		return context.getSharedPreferences("Horoscope2012PN",
				Context.MODE_PRIVATE);
	}

	/**
	 * Returns "" when no usable id is stored: when the stored id is missing or whitespace only, or
	 * when it was saved under a different versionCode.
	 */
	public static String getRegistrationId(Context context) {
		final SharedPreferences prefs = getGCMPreferences(context);
		String registrationId = prefs.getString("registration_id", "");

		if (registrationId.trim().length() == 0) {
			registrationId = "";
		} else {

			// a stored id is only valid for the app version that registered it
			int registeredVersion = prefs.getInt(
					"appVersion", Integer.MIN_VALUE);

			int currentVersion = getAppVersion(context);
			if (registeredVersion != currentVersion) {
				registrationId = "";
			}

		}

		return registrationId;
	}

	/**
	 * Returns the Settings.Secure ANDROID_ID value; if reading it throws, a random long in decimal
	 * text is returned instead, and that fallback differs on every such call.
	 */
	public static String getMyDeviceId(Context context) {
		String android_id;

		try {
			android_id = Settings.Secure.getString(context.getContentResolver(),
					Settings.Secure.ANDROID_ID);

		} catch (Exception e) {
			Random tmpRand = new Random();
			android_id = String.valueOf(tmpRand.nextLong());
		}

		return android_id;
	}

	/**
	 * Returns this app's label from the package manager, or "(unknown)" when the app's own package
	 * cannot be found.
	 */
	public static String getMyApplicationName(Context context) {
		PackageManager pm = context.getApplicationContext()
				.getPackageManager();
		ApplicationInfo ai = null;
		try {
			ai = pm.getApplicationInfo(context.getPackageName(), 0);
		} catch (final PackageManager.NameNotFoundException e) {

		}
		final String applicationName = (String) (ai != null ? pm
				.getApplicationLabel(ai) : "(unknown)");
		return applicationName;
	}

	/**
	 * Returns the nine-slot array from getRasiPrediction for the current year's feed, with
	 * sections in slots 0 to 7 and the title in slot 8. The cache key under
	 * "YEARLYGENERALHOROSCOPEKEY" is today's date, so after a successful fetch the feed is
	 * requested at most once a day, while the request URL ends in "=" plus the four-digit year.
	 * Parsing uses CXmlPullFeedParserForYearly, and storage goes through saveRasiPrediction.
	 */
	public static String[] getYearlyPredictinDetail(Context context,
			int SELECTED_MOON_SIGN) {
		String generalHoroscopeDetail[] = new String[9];
		generalHoroscopeDetail[1] = "YES";

		Date date = new Date();
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				Locale.ENGLISH);
		String todaysHoroscopeKey = dateFormat.format(date.getTime());
		SimpleDateFormat dateFormatforyear = new SimpleDateFormat("yyyy",
				Locale.ENGLISH);
		String year = dateFormatforyear.format(date.getTime());
		SharedPreferences generalHoroscope;
		// File choice follows LANGUAGE_CODE and isDeviceSupportHindi, and the feed choice inside
		// uses the same test, so Hindi text is stored in the Hindi file.
		if (CUtils.isDeviceSupportHindi()
				&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI)
			generalHoroscope = context.getSharedPreferences(
					CGlobalVariables.yearlyHoroscopePrefHindiName,
					context.MODE_PRIVATE);
		else
			generalHoroscope = context.getSharedPreferences(
					CGlobalVariables.yearlyHoroscopePrefName, context.MODE_PRIVATE);
		if (!todaysHoroscopeKey.equalsIgnoreCase(generalHoroscope.getString(
				"YEARLYGENERALHOROSCOPEKEY", ""))) {
			List<CMessage> listMessage = null;
			if (isConnectedWithInternet(context)) {
				if (CUtils.isDeviceSupportHindi()
						&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
					String COMPLETE_URL = CGlobalVariables.yearlyGeneralHoroscopeRssFeedURLinUnicodeHindi
							+ "=" + year;

					listMessage = new CXmlPullFeedParserForYearly(COMPLETE_URL)
							.parse();

				} else {
					String COMPLETE_URL = CGlobalVariables.yearlyGeneralHoroscopeRssFeedURL
							+ "=" + year;

					listMessage = new CXmlPullFeedParserForYearly(COMPLETE_URL)
							.parse();

				}

			}

			// Nothing is written when offline or when parsing yields null, so the date key stays
			// old and the next call tries again.
			if (listMessage != null) {

				saveRasiPrediction(listMessage, generalHoroscope,
						"YEARLYGENERALHOROSCOPEKEY", todaysHoroscopeKey);

			}
		}


		if (generalHoroscopeDetail[1].equals("NO_INTERNET"))
			generalHoroscopeDetail[0] = " ";
		else {
			// The cached entries are read through getRasiPrediction, whose newly allocated array
			// replaces the one created at the start of this method.
			generalHoroscopeDetail = getRasiPrediction(generalHoroscope,
					SELECTED_MOON_SIGN);
		}

		return generalHoroscopeDetail;
	}

	/**
	 * Same as the yearly getter but requests the following year: the "yyyy" text is parsed and
	 * incremented, so year Y becomes Y+1 in the URL. It shares the feed URL constants with the
	 * yearly getter, and differs only in that year value, the next-year preference files and the
	 * "NEXTYEARGENERALHOROSCOPEKEY" key.
	 */
	public static String[] getNextYearPredictinDetail(Context context,
			int SELECTED_MOON_SIGN) {
		String generalHoroscopeDetail[] = new String[9];
		generalHoroscopeDetail[1] = "YES";

		Date date = new Date();
		DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,
				Locale.ENGLISH);
		String todaysHoroscopeKey = dateFormat.format(date.getTime());
		SimpleDateFormat dateFormatforyear = new SimpleDateFormat("yyyy",
				Locale.ENGLISH);
		String year = String.valueOf(Integer.valueOf(dateFormatforyear
				.format(date.getTime())) + 1);
		SharedPreferences generalHoroscope;
		if (CUtils.isDeviceSupportHindi()
				&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI)
			generalHoroscope = context.getSharedPreferences(
					CGlobalVariables.nextYearHoroscopePrefHindiName,
					context.MODE_PRIVATE);
		else
			generalHoroscope = context.getSharedPreferences(
					CGlobalVariables.nextYearHoroscopePrefName, context.MODE_PRIVATE);
		if (!todaysHoroscopeKey.equalsIgnoreCase(generalHoroscope.getString(
				"NEXTYEARGENERALHOROSCOPEKEY", ""))) {
			List<CMessage> listMessage = null;
			if (isConnectedWithInternet(context)) {
				if (CUtils.isDeviceSupportHindi()
						&& CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
					String COMPLETE_URL = CGlobalVariables.yearlyGeneralHoroscopeRssFeedURLinUnicodeHindi
							+ "=" + year;

					listMessage = new CXmlPullFeedParserForYearly(COMPLETE_URL)
							.parse();

				} else {
					String COMPLETE_URL = CGlobalVariables.yearlyGeneralHoroscopeRssFeedURL
							+ "=" + year;

					listMessage = new CXmlPullFeedParserForYearly(COMPLETE_URL)
							.parse();

				}

			}

			if (listMessage != null) {

				// Storage uses the same key layout as the current-year cache, but in the next-year
				// files, so the two caches never overwrite each other.
				saveRasiPrediction(listMessage, generalHoroscope,
						"NEXTYEARGENERALHOROSCOPEKEY", todaysHoroscopeKey);

			}
		}


		if (generalHoroscopeDetail[1].equals("NO_INTERNET"))
			generalHoroscopeDetail[0] = " ";
		else {
			generalHoroscopeDetail = getRasiPrediction(generalHoroscope,
					SELECTED_MOON_SIGN);
		}

		return generalHoroscopeDetail;
	}

	/**
	 * Reads one sign's stored yearly entries into a new nine-slot array: slots 0 to 7 from keys
	 * SIGN0 to SIGN7 and slot 8 from SIGN_TITLE, each " " when absent; an index outside 0 to 11
	 * returns all nine slots null. As written by saveRasiPrediction, 0 is general, 1 health, 2
	 * career, 3 love, marriage and personal relations, 4 advice, 5 finance and 7 family and
	 * friends. That method writes no key ending in 6, so slot 6 holds whatever the file already
	 * has, else " ".
	 */
	public static String[] getRasiPrediction(SharedPreferences generalHoroscope,
			int SELECTED_MOON_SIGN) {
		String generalHoroscopeDetail[] = new String[9];

		switch (SELECTED_MOON_SIGN) {
		case 0:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"ARIES0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"ARIES1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"ARIES2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"ARIES3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"ARIES4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"ARIES5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"ARIES6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString("ARIES7",
					" ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"ARIES_TITLE", " ");
			break;
		case 1:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"TAURUS0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"TAURUS1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"TAURUS2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"TAURUS3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"TAURUS4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"TAURUS5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"TAURUS6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString("TAURUS7",
					" ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"TAURUS_TITLE", " ");
			break;
		case 2:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"GEMINI0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"GEMINI1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"GEMINI2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"GEMINI3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"GEMINI4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"GEMINI5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"GEMINI6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString("GEMINI7",
					" ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"GEMINI_TITLE", " ");
			break;
		case 3:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"CANCER0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"CANCER1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"CANCER2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"CANCER3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"CANCER4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"CANCER5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"CANCER6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString("CANCER7",
					" ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"CANCER_TITLE", " ");
			break;
		case 4:
			generalHoroscopeDetail[0] = generalHoroscope
					.getString("LEO0", " ");
			generalHoroscopeDetail[1] = generalHoroscope
					.getString("LEO1", " ");
			generalHoroscopeDetail[2] = generalHoroscope
					.getString("LEO2", " ");
			generalHoroscopeDetail[3] = generalHoroscope
					.getString("LEO3", " ");
			generalHoroscopeDetail[4] = generalHoroscope
					.getString("LEO4", " ");
			generalHoroscopeDetail[5] = generalHoroscope
					.getString("LEO5", " ");
			generalHoroscopeDetail[6] = generalHoroscope
					.getString("LEO6", " ");
			generalHoroscopeDetail[7] = generalHoroscope
					.getString("LEO7", " ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"LEO_TITLE", " ");
			break;
		case 5:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"VIRGO0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"VIRGO1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"VIRGO2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"VIRGO3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"VIRGO4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"VIRGO5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"VIRGO6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString("VIRGO7",
					" ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"VIRGO_TITLE", " ");
			break;
		case 6:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"LIBRA0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"LIBRA1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"LIBRA2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"LIBRA3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"LIBRA4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"LIBRA5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"LIBRA6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString("LIBRA7",
					" ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"LIBRA_TITLE", " ");
			break;
		case 7:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"SCORPIO0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"SCORPIO1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"SCORPIO2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"SCORPIO3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"SCORPIO4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"SCORPIO5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"SCORPIO6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString(
					"SCORPIO7", " ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"SCORPIO_TITLE", " ");
			break;
		case 8:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"SAGITTARIUS0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"SAGITTARIUS1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"SAGITTARIUS2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"SAGITTARIUS3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"SAGITTARIUS4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"SAGITTARIUS5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"SAGITTARIUS6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString(
					"SAGITTARIUS7", " ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"SAGITTARIUS_TITLE", " ");
			break;
		case 9:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"CAPRICORN0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"CAPRICORN1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"CAPRICORN2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"CAPRICORN3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"CAPRICORN4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"CAPRICORN5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"CAPRICORN6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString(
					"CAPRICORN7", " ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"CAPRICORN_TITLE", " ");
			break;
		case 10:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"AQUARIUS0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"AQUARIUS1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"AQUARIUS2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"AQUARIUS3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"AQUARIUS4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"AQUARIUS5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"AQUARIUS6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString(
					"AQUARIUS7", " ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"AQUARIUS_TITLE", " ");
			break;
		case 11:
			generalHoroscopeDetail[0] = generalHoroscope.getString(
					"PISCES0", " ");
			generalHoroscopeDetail[1] = generalHoroscope.getString(
					"PISCES1", " ");
			generalHoroscopeDetail[2] = generalHoroscope.getString(
					"PISCES2", " ");
			generalHoroscopeDetail[3] = generalHoroscope.getString(
					"PISCES3", " ");
			generalHoroscopeDetail[4] = generalHoroscope.getString(
					"PISCES4", " ");
			generalHoroscopeDetail[5] = generalHoroscope.getString(
					"PISCES5", " ");
			generalHoroscopeDetail[6] = generalHoroscope.getString(
					"PISCES6", " ");
			generalHoroscopeDetail[7] = generalHoroscope.getString(
					"PISCES7", " ");
			generalHoroscopeDetail[8] = generalHoroscope.getString(
					"PISCES_TITLE", " ");
			break;
		default:
			break;

		}

		return generalHoroscopeDetail;
	}

	/**
	 * Writes every section of twelve parsed signs into horoscopePrefType and stores
	 * horoscopeTypeKeyValue under horoscopeTypeKey in the same commit, so the period key only
	 * appears alongside a full set. listMessage must hold at least 12 entries in sign order, 0 for
	 * Aries to 11 for Pisces, and every section getter must return non-null; otherwise an
	 * exception is thrown before commit and nothing is written.
	 */
	public static void saveRasiPrediction(List<CMessage> listMessage,
			SharedPreferences horoscopePrefType, String horoscopeTypeKey,
			String horoscopeTypeKeyValue) {
		SharedPreferences.Editor editor = horoscopePrefType.edit();

		String rashiPrediction = listMessage.get(0).getGeneral().toString();
		editor.putString("ARIES0", rashiPrediction);
		rashiPrediction = listMessage.get(0).getHealth().toString();
		editor.putString("ARIES1", rashiPrediction);
		rashiPrediction = listMessage.get(0).getCareer().toString();
		editor.putString("ARIES2", rashiPrediction);
		rashiPrediction = listMessage.get(0)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("ARIES3", rashiPrediction);
		rashiPrediction = listMessage.get(0).getAdvice().toString();
		editor.putString("ARIES4", rashiPrediction);
		rashiPrediction = listMessage.get(0).getFinance().toString();
		editor.putString("ARIES5", rashiPrediction);
		rashiPrediction = listMessage.get(0).getFamilyFriends().toString();
		editor.putString("ARIES7", rashiPrediction);
		rashiPrediction = listMessage.get(0).getTitle().toString();
		editor.putString("ARIES_TITLE", rashiPrediction);
		rashiPrediction = listMessage.get(1).getGeneral().toString();
		editor.putString("TAURUS0", rashiPrediction);
		rashiPrediction = listMessage.get(1).getHealth().toString();
		editor.putString("TAURUS1", rashiPrediction);
		rashiPrediction = listMessage.get(1).getCareer().toString();
		editor.putString("TAURUS2", rashiPrediction);
		rashiPrediction = listMessage.get(1)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("TAURUS3", rashiPrediction);
		rashiPrediction = listMessage.get(1).getAdvice().toString();
		editor.putString("TAURUS4", rashiPrediction);
		rashiPrediction = listMessage.get(1).getFinance().toString();
		editor.putString("TAURUS5", rashiPrediction);
		rashiPrediction = listMessage.get(1).getFamilyFriends().toString();
		editor.putString("TAURUS7", rashiPrediction);
		rashiPrediction = listMessage.get(1).getTitle().toString();
		editor.putString("TAURUS_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(2).getGeneral().toString();
		editor.putString("GEMINI0", rashiPrediction);
		rashiPrediction = listMessage.get(2).getHealth().toString();
		editor.putString("GEMINI1", rashiPrediction);
		rashiPrediction = listMessage.get(2).getCareer().toString();
		editor.putString("GEMINI2", rashiPrediction);
		rashiPrediction = listMessage.get(2)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("GEMINI3", rashiPrediction);
		rashiPrediction = listMessage.get(2).getAdvice().toString();
		editor.putString("GEMINI4", rashiPrediction);
		rashiPrediction = listMessage.get(2).getFinance().toString();
		editor.putString("GEMINI5", rashiPrediction);
		rashiPrediction = listMessage.get(2).getFamilyFriends().toString();
		editor.putString("GEMINI7", rashiPrediction);
		rashiPrediction = listMessage.get(2).getTitle().toString();
		editor.putString("GEMINI_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(3).getGeneral().toString();
		editor.putString("CANCER0", rashiPrediction);
		rashiPrediction = listMessage.get(3).getHealth().toString();
		editor.putString("CANCER1", rashiPrediction);
		rashiPrediction = listMessage.get(3).getCareer().toString();
		editor.putString("CANCER2", rashiPrediction);
		rashiPrediction = listMessage.get(3)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("CANCER3", rashiPrediction);
		rashiPrediction = listMessage.get(3).getAdvice().toString();
		editor.putString("CANCER4", rashiPrediction);
		rashiPrediction = listMessage.get(3).getFinance().toString();
		editor.putString("CANCER5", rashiPrediction);
		rashiPrediction = listMessage.get(3).getFamilyFriends().toString();
		editor.putString("CANCER7", rashiPrediction);
		rashiPrediction = listMessage.get(3).getTitle().toString();
		editor.putString("CANCER_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(4).getGeneral().toString();
		editor.putString("LEO0", rashiPrediction);
		rashiPrediction = listMessage.get(4).getHealth().toString();
		editor.putString("LEO1", rashiPrediction);
		rashiPrediction = listMessage.get(4).getCareer().toString();
		editor.putString("LEO2", rashiPrediction);
		rashiPrediction = listMessage.get(4)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("LEO3", rashiPrediction);
		rashiPrediction = listMessage.get(4).getAdvice().toString();
		editor.putString("LEO4", rashiPrediction);
		rashiPrediction = listMessage.get(4).getFinance().toString();
		editor.putString("LEO5", rashiPrediction);
		rashiPrediction = listMessage.get(4).getFamilyFriends().toString();
		editor.putString("LEO7", rashiPrediction);
		rashiPrediction = listMessage.get(4).getTitle().toString();
		editor.putString("LEO_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(5).getGeneral().toString();
		editor.putString("VIRGO0", rashiPrediction);
		rashiPrediction = listMessage.get(5).getHealth().toString();
		editor.putString("VIRGO1", rashiPrediction);
		rashiPrediction = listMessage.get(5).getCareer().toString();
		editor.putString("VIRGO2", rashiPrediction);
		rashiPrediction = listMessage.get(5)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("VIRGO3", rashiPrediction);
		rashiPrediction = listMessage.get(5).getAdvice().toString();
		editor.putString("VIRGO4", rashiPrediction);
		rashiPrediction = listMessage.get(5).getFinance().toString();
		editor.putString("VIRGO5", rashiPrediction);
		rashiPrediction = listMessage.get(5).getFamilyFriends().toString();
		editor.putString("VIRGO7", rashiPrediction);
		rashiPrediction = listMessage.get(5).getTitle().toString();
		editor.putString("VIRGO_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(6).getGeneral().toString();
		editor.putString("LIBRA0", rashiPrediction);
		rashiPrediction = listMessage.get(6).getHealth().toString();
		editor.putString("LIBRA1", rashiPrediction);
		rashiPrediction = listMessage.get(6).getCareer().toString();
		editor.putString("LIBRA2", rashiPrediction);
		rashiPrediction = listMessage.get(6)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("LIBRA3", rashiPrediction);
		rashiPrediction = listMessage.get(6).getAdvice().toString();
		editor.putString("LIBRA4", rashiPrediction);
		rashiPrediction = listMessage.get(6).getFinance().toString();
		editor.putString("LIBRA5", rashiPrediction);
		rashiPrediction = listMessage.get(6).getFamilyFriends().toString();
		editor.putString("LIBRA7", rashiPrediction);
		rashiPrediction = listMessage.get(6).getTitle().toString();
		editor.putString("LIBRA_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(7).getGeneral().toString();
		editor.putString("SCORPIO0", rashiPrediction);
		rashiPrediction = listMessage.get(7).getHealth().toString();
		editor.putString("SCORPIO1", rashiPrediction);
		rashiPrediction = listMessage.get(7).getCareer().toString();
		editor.putString("SCORPIO2", rashiPrediction);
		rashiPrediction = listMessage.get(7)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("SCORPIO3", rashiPrediction);
		rashiPrediction = listMessage.get(7).getAdvice().toString();
		editor.putString("SCORPIO4", rashiPrediction);
		rashiPrediction = listMessage.get(7).getFinance().toString();
		editor.putString("SCORPIO5", rashiPrediction);
		rashiPrediction = listMessage.get(7).getFamilyFriends().toString();
		editor.putString("SCORPIO7", rashiPrediction);
		rashiPrediction = listMessage.get(7).getTitle().toString();
		editor.putString("SCORPIO_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(8).getGeneral().toString();
		editor.putString("SAGITTARIUS0", rashiPrediction);
		rashiPrediction = listMessage.get(8).getHealth().toString();
		editor.putString("SAGITTARIUS1", rashiPrediction);
		rashiPrediction = listMessage.get(8).getCareer().toString();
		editor.putString("SAGITTARIUS2", rashiPrediction);
		rashiPrediction = listMessage.get(8)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("SAGITTARIUS3", rashiPrediction);
		rashiPrediction = listMessage.get(8).getAdvice().toString();
		editor.putString("SAGITTARIUS4", rashiPrediction);
		rashiPrediction = listMessage.get(8).getFinance().toString();
		editor.putString("SAGITTARIUS5", rashiPrediction);
		rashiPrediction = listMessage.get(8).getFamilyFriends().toString();
		editor.putString("SAGITTARIUS7", rashiPrediction);
		rashiPrediction = listMessage.get(8).getTitle().toString();
		editor.putString("SAGITTARIUS_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(9).getGeneral().toString();
		editor.putString("CAPRICORN0", rashiPrediction);
		rashiPrediction = listMessage.get(9).getHealth().toString();
		editor.putString("CAPRICORN1", rashiPrediction);
		rashiPrediction = listMessage.get(9).getCareer().toString();
		editor.putString("CAPRICORN2", rashiPrediction);
		rashiPrediction = listMessage.get(9)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("CAPRICORN3", rashiPrediction);
		rashiPrediction = listMessage.get(9).getAdvice().toString();
		editor.putString("CAPRICORN4", rashiPrediction);
		rashiPrediction = listMessage.get(9).getFinance().toString();
		editor.putString("CAPRICORN5", rashiPrediction);
		rashiPrediction = listMessage.get(9).getFamilyFriends().toString();
		editor.putString("CAPRICORN7", rashiPrediction);
		rashiPrediction = listMessage.get(9).getTitle().toString();
		editor.putString("CAPRICORN_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(10).getGeneral().toString();
		editor.putString("AQUARIUS0", rashiPrediction);
		rashiPrediction = listMessage.get(10).getHealth().toString();
		editor.putString("AQUARIUS1", rashiPrediction);
		rashiPrediction = listMessage.get(10).getCareer().toString();
		editor.putString("AQUARIUS2", rashiPrediction);
		rashiPrediction = listMessage.get(10)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("AQUARIUS3", rashiPrediction);
		rashiPrediction = listMessage.get(10).getAdvice().toString();
		editor.putString("AQUARIUS4", rashiPrediction);
		rashiPrediction = listMessage.get(10).getFinance().toString();
		editor.putString("AQUARIUS5", rashiPrediction);
		rashiPrediction = listMessage.get(10).getFamilyFriends().toString();
		editor.putString("AQUARIUS7", rashiPrediction);
		rashiPrediction = listMessage.get(10).getTitle().toString();
		editor.putString("AQUARIUS_TITLE", rashiPrediction);

		rashiPrediction = listMessage.get(11).getGeneral().toString();
		editor.putString("PISCES0", rashiPrediction);
		rashiPrediction = listMessage.get(11).getHealth().toString();
		editor.putString("PISCES1", rashiPrediction);
		rashiPrediction = listMessage.get(11).getCareer().toString();
		editor.putString("PISCES2", rashiPrediction);
		rashiPrediction = listMessage.get(11)
				.getLoveMarriagePersonalReltaion().toString();
		editor.putString("PISCES3", rashiPrediction);
		rashiPrediction = listMessage.get(11).getAdvice().toString();
		editor.putString("PISCES4", rashiPrediction);
		rashiPrediction = listMessage.get(11).getFinance().toString();
		editor.putString("PISCES5", rashiPrediction);
		rashiPrediction = listMessage.get(11).getFamilyFriends().toString();
		editor.putString("PISCES7", rashiPrediction);
		rashiPrediction = listMessage.get(11).getTitle().toString();
		editor.putString("PISCES_TITLE", rashiPrediction);

		// The period key goes in last but shares the single commit with the sign entries, so
		// readers never see a new key with old entries.
		editor.putString(horoscopeTypeKey, horoscopeTypeKeyValue);

		editor.commit();
	}

	/**
	 * Stores a boolean under the caller's key in the default shared preferences; the matching
	 * reader returns false for a key never written. saveCurrentYearPreferenceCheck writes to the
	 * same default file, so the next-year and current-year helpers share one key space and need
	 * distinct key names.
	 */
	public static void saveNextYearPridictionPreferences(Context context,
			String key, boolean value) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();

	}

	/**
	 * Reads the boolean under key from the default shared preferences, false when it was never
	 * stored.
	 */
	public static boolean getNextYearPridictionPreferences(Context context,
			String key) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean isPrefernceSet = sharedPreferences.getBoolean(
				key, false);
		return isPrefernceSet;

	}
	
	/**
	 * Returns the current year as four digits; Locale.ENGLISH keeps the digits unaffected by the
	 * default locale that setLanguageResource may switch, and the yearly getter builds its feed
	 * URL from the same pattern.
	 */
	public static String getCurrentYear()
	{  Date date = new Date();
	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy",
					Locale.ENGLISH);
			String year = dateFormat.format(date.getTime());
			return year;		
	}
	/**
	 * Writes to the same default preferences file as saveNextYearPridictionPreferences, committing
	 * synchronously.
	 */
	public static void saveCurrentYearPreferenceCheck(Context context,
			String key, boolean value) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();

	}
	/**
	 * Returns the stored flag for key, or false when that key has never been written.
	 */
	public static boolean getCurrentYearPreferenceCheck(Context context,
			String key) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(context);
		boolean isPrefernceSet = sharedPreferences.getBoolean(
				key, false);
		return isPrefernceSet;

	}
}
