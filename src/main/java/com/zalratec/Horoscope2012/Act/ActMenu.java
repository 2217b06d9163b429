/*
 * Runs the settings-and-menu screen: animated buttons that open other screens or web pages, a
 * zodiac-sign spinner, and a master notification box over four per-type boxes. Every choice is
 * saved at once to one SharedPreferences file, under the flag keys, RASHI_INDEX_OF_USER_CHOICE and
 * NOT_ENABLE_DAY. onCreate restores the four boxes first, then attaches their listeners and the
 * spinner listener, and ends with initSetting. Because of that order, the restore writes nothing
 * back, while initSetting's changes pass through the listeners. The public View-taking methods
 * check connectivity where they open network content.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

import java.util.Calendar;

public class ActMenu extends Activity {
	Button BtnBirthchart, btnAboutUs, btnOtherSoft, btnFeedBack;
	Button btnShare, btnAstrosage, btnPersonlizedHoro, btnChangeLang;
	Button btnAstrosageArticle, btnChangeRashi, _btnAstroshop, _btnAskAstrologer;
	Button saveSelection;
	Spinner chooseRashi;
	CheckBox checkWantNotification;
	CheckBox checkDaily, checkWeekly, checkWeeklyLove, checkMonthly;
	LinearLayout settings;
	String[] array_spinner;
	/**
	 * Null until onStart assigns it. onStart runs after onCreate, so any analytics call made
	 * during onCreate receives null.
	 */
	Tracker tracker = null;
	/**
	 * initNotificationCheckBox sets this when any of the four stored flags is true. It is never
	 * cleared afterwards, so from then on saveEnableDate records no new date for this activity
	 * instance.
	 */
	boolean automaticEnable = false;
	boolean hideArticleOption = false;
	ImageView titleBack = null;
	/**
	 * Duration in ms for the next animateView call. It starts at 200 and grows by 50 per call, so
	 * the twelve animated buttons run from 200 to 750 ms, or 200 to 700 when the article button is
	 * hidden.
	 */
	int delay=200;
	private boolean alternate = true;

	private int LANGUAGE_CODE;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView, as Android requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		CGlobalVariables.LANGUAGE_CODE = CUtils
				.getApplicationLanguagePreference(this);
		LANGUAGE_CODE = CUtils.getApplicationLanguagePreference(this);
		// Applied before the layout below is inflated.
		CUtils.setLanguageResource(getBaseContext());
		
		setContentView(R.layout.laymenu);

		// if the intent passes true, hide the article button
		hideArticleOption = getIntent().getBooleanExtra("HideArticleOption",
				false);

		// get the control refernces
		checkWantNotification = (CheckBox) findViewById(R.id.checkAskNotification);
		chooseRashi = (Spinner) findViewById(R.id.spRashiName);
		saveSelection = (Button) findViewById(R.id.btnSaveSelection);
		settings = (LinearLayout) findViewById(R.id.laySetting);
		titleBack = (ImageView) findViewById(R.id.title_back_article);
		
		btnPersonlizedHoro = (Button) findViewById(R.id.btnPersonalizedHoro);

		btnChangeLang = (Button) findViewById(R.id.BtnChangeLang);
		btnAstrosage = (Button) findViewById(R.id.BtnAstrosage);
		btnShare = (Button) findViewById(R.id.BtnShare);
		btnOtherSoft = (Button) findViewById(R.id.BtnOtherSoft);
		btnAboutUs = (Button) findViewById(R.id.BtnAboutUs);
		_btnAstroshop = (Button) findViewById(R.id.btnAstroshop);
		_btnAskAstrologer = (Button) findViewById(R.id.btnAskAstrologer);
		btnAstrosageArticle = (Button) findViewById(R.id.BtnAstrosageArticles);
		btnChangeRashi = (Button) findViewById(R.id.BtnChooseRashi);
		btnFeedBack = (Button) findViewById(R.id.BtnFeedBack);
		BtnBirthchart = (Button) findViewById(R.id.BtnBirthchart);
		// A position stored under RASHI_INDEX_OF_USER_CHOICE indexes this array.
		array_spinner = getResources().getStringArray(R.array.RashiName);

		checkDaily = (CheckBox) findViewById(R.id.checkDaily);
		checkWeekly = (CheckBox) findViewById(R.id.checkWeekly);
		checkWeeklyLove = (CheckBox) findViewById(R.id.checkWeeklyLove);
		checkMonthly = (CheckBox) findViewById(R.id.checkMonthly);

		// init notification checkboxes
		initNotificationCheckBox();
		// Locate the window's decor view
		ViewGroup vg = (ViewGroup) getWindow().getDecorView();

		// change all views font
		CUtils.changeAllViewsFonts(vg);

		// A hidden article button is also left out of the animateView calls below, so the duration
		// sequence skips it.
		if (hideArticleOption) {
			btnAstrosageArticle.setVisibility(View.GONE);
		}
		
		animateView(btnChangeLang);
		animateView(btnChangeRashi);
		if (!hideArticleOption)
			animateView(btnAstrosageArticle);
		animateView(_btnAstroshop);
		animateView(_btnAskAstrologer);
		animateView(btnPersonlizedHoro);
		animateView(btnAstrosage);
		animateView(btnShare);
		animateView(btnOtherSoft);
		animateView(btnAboutUs);
		animateView(btnFeedBack);
		animateView(BtnBirthchart);
		// Resets the duration, so any later animateView call starts again from the base value.
		delay = 200;
		
		// The title back image only finishes this activity, returning to whatever started it.
		titleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActMenu.this.finish();
			}
		});

		// The anonymous subclass applies the selected typeface to both the closed view and each
		// dropdown row. The casts rely on the platform spinner layouts having a TextView as their
		// root.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, array_spinner) {
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);
				((TextView) v).setTypeface(CGlobalVariables.tfSelected);
				return v;
			}

			public View getDropDownView(int position, View convertView,
					ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);
				((TextView) v).setTypeface(CGlobalVariables.tfSelected);
				return v;
			}
		};
		// Dropdown rows use the platform dropdown layout, while the closed spinner keeps
		// simple_spinner_item.
		spinnerArrayAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chooseRashi.setAdapter(spinnerArrayAdapter);

		checkWantNotification
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					// The preferences object is fetched once, when the listener is created, and
					// reused by every callback.
					SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
							CGlobalVariables.UserRashiAndPridictionTypePrf, 0);

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Turning the master box on shows the per-type boxes. If no type is stored
						// as enabled, daily is checked; that change fires daily's own listener,
						// which stores the flag and may record the enable date.
						if (isChecked) {
							settings.setVisibility(View.VISIBLE);
							boolean isEnable = checkEnableNotificatoin();
							if (!isEnable)
								checkDaily.setChecked(true);

							CUtils
									.googleAnalyticSend(
											tracker,
											"SCREEN",
											CGlobalVariables.pageViewSettingAndMenu,
											"Activated Notification Service",
											0);

						} else {
							// Turning it off unchecks all four boxes, and each box that changes
							// writes false through its own listener.
							settings.setVisibility(View.GONE);
							checkDaily.setChecked(false);
							checkWeekly.setChecked(false);
							checkWeeklyLove.setChecked(false);
							checkMonthly.setChecked(false);
							SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
									.edit();
							// Writing all four false flags again here keeps storage off even for a
							// box whose listener did not fire because it was already unchecked.
							editor.putBoolean("UserWantsDailyPridiction", false);
							editor
									.putBoolean("UserWantsWeeklyPridiction",
											false);
							editor.putBoolean(
									"UserWantsWeeklyLovePridiction", false);
							editor.putBoolean("UserWantsMonthlyPridiction",
									false);
							editor.commit();

							CUtils
									.googleAnalyticSend(
											tracker,
											"SCREEN",
											CGlobalVariables.pageViewSettingAndMenu,
											"Deactivated Notification Service",
											0);
						}
					}
				});

		// Attached only after initNotificationCheckBox has restored the boxes. That restore
		// therefore fires no listener, so it neither rewrites the flags nor records an enable
		// date.
		setCheckedListenerNotification();

		// Stores the selected position on every selection. There is no range check, since
		// positions come from the adapter over array_spinner.
		chooseRashi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
						CGlobalVariables.UserRashiAndPridictionTypePrf, 0);
				SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
						.edit();
				editor.putInt("RASHI_INDEX_OF_USER_CHOICE", position);
				editor.commit();
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Runs last, after the master listener is attached, so a stored daily flag that changes
		// the master box goes through that listener and shows the settings panel.
		initSetting();
	}// onCreate Close
	
	/**
	 * All four boxes follow the same pattern, and only the flag key differs. Checking a box stores
	 * true and then calls saveEnableDate; unchecking stores false.
	 */
	private void setCheckedListenerNotification() {
		checkDaily.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
					CGlobalVariables.UserRashiAndPridictionTypePrf, 0);

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {

					SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
							.edit();
					editor.putBoolean("UserWantsDailyPridiction", true);
					editor.commit();
					// save the enabled date
					saveEnableDate();
				} else {
					SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
							.edit();
					editor.putBoolean("UserWantsDailyPridiction", false);
					editor.commit();
				}
			}
		});

		checkWeekly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
					CGlobalVariables.UserRashiAndPridictionTypePrf, 0);

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
							.edit();
					editor.putBoolean("UserWantsWeeklyPridiction", true);
					editor.commit();
					// save the enabled date
					saveEnableDate();
				} else {
					SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
							.edit();
					editor.putBoolean("UserWantsWeeklyPridiction", false);
					editor.commit();
				}

			}
		});

		checkWeeklyLove
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
							CGlobalVariables.UserRashiAndPridictionTypePrf, 0);

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
									.edit();
							editor.putBoolean("UserWantsWeeklyLovePridiction",
									true);
							editor.commit();
							// save the enabled date
							saveEnableDate();
						} else {
							SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
									.edit();
							editor.putBoolean("UserWantsWeeklyLovePridiction",
									false);
							editor.commit();
						}

					}
				});

		checkMonthly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
					CGlobalVariables.UserRashiAndPridictionTypePrf, 0);

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
							.edit();
					editor.putBoolean("UserWantsMonthlyPridiction", true);
					editor.commit();
					// save the enabled date
					saveEnableDate();
				} else {
					SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
							.edit();
					editor.putBoolean("UserWantsMonthlyPridiction", false);
					editor.commit();
				}

			}
		});

	}

	/*
	 * saves the date on which the user enabled notifications, unless they
	 * were already enabled when this screen was opened
	 */
	private void saveEnableDate() {
		// The stored value joins the day of month, the zero-based Calendar.MONTH and the year as
		// decimal text with no separators. For example, day 5 of the second month gives "51"
		// followed by the four-digit year.
		if (!automaticEnable) {
			Calendar cal = Calendar.getInstance();
			SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
					CGlobalVariables.UserRashiAndPridictionTypePrf, 0);
			SharedPreferences.Editor editor = userRashiAndPridictionTypePrf
					.edit();
			editor.putString("NOT_ENABLE_DAY", ""
					+ cal.get(Calendar.DATE) + cal.get(Calendar.MONTH)
					+ cal.get(Calendar.YEAR));
			editor.commit();
		}
	}

	/**
	 * Copies the four stored flags, each defaulting to false, onto their boxes, and sets
	 * automaticEnable when any of them is true.
	 */
	private void initNotificationCheckBox() {
		// get the preference
		SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
				CGlobalVariables.UserRashiAndPridictionTypePrf, 0);

		boolean isDailyTypePrediction = userRashiAndPridictionTypePrf.getBoolean("UserWantsDailyPridiction", false);
		if (isDailyTypePrediction) {
			automaticEnable = true;
			checkDaily.setChecked(true);
		} else {
			checkDaily.setChecked(false);
		}

		boolean isWeekly = userRashiAndPridictionTypePrf.getBoolean("UserWantsWeeklyPridiction", false);
		if (isWeekly) {
			checkWeekly.setChecked(true);
			automaticEnable = true;
		} else {
			checkWeekly.setChecked(false);
		}

		boolean isWeeklyLove = userRashiAndPridictionTypePrf.getBoolean(
				"UserWantsWeeklyLovePridiction", false);
		if (isWeeklyLove) {
			checkWeeklyLove.setChecked(true);
			automaticEnable = true;
		} else {
			checkWeeklyLove.setChecked(false);
		}

		boolean isMonthly = userRashiAndPridictionTypePrf.getBoolean("UserWantsMonthlyPridiction", false);
		if (isMonthly) {
			checkMonthly.setChecked(true);
			automaticEnable = true;
		} else {
			checkMonthly.setChecked(false);
		}
	}

	/**
	 * True when at least one of the four stored flags is true; a missing key counts as false. The
	 * master listener uses this to decide whether to pre-check daily.
	 */
	private boolean checkEnableNotificatoin() {
		boolean isEnable = false;
		// get the preference
		SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
				CGlobalVariables.UserRashiAndPridictionTypePrf, 0);
		boolean isDailyTypePrediction = userRashiAndPridictionTypePrf.getBoolean("UserWantsDailyPridiction", false);
		boolean isWeekly = userRashiAndPridictionTypePrf.getBoolean("UserWantsWeeklyPridiction", false);
		boolean isWeeklyLove = userRashiAndPridictionTypePrf.getBoolean("UserWantsWeeklyLovePridiction", false);
		boolean isMonthly = userRashiAndPridictionTypePrf.getBoolean("UserWantsMonthlyPridiction", false);
		if (isDailyTypePrediction || isWeekly || isWeeklyLove || isMonthly)
			isEnable = true;
		return isEnable;
	}

	public void gotoFeedback(View v) {
		CUtils.sendFeedBackViaApi(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Starts analytics tracking for this activity and fetches the tracker that later analytics
		// calls use; onStop ends the tracking.
		EasyTracker.getInstance().activityStart(this);
		tracker = EasyTracker.getTracker();
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance().activityStop(this);
	}

	/**
	 * The view's tag picks the page: 5 opens the product URL with OpenPageType 1, and 6 opens the
	 * astrologer URL with OpenPageType 0. Any other integer tag starts the screen with neither
	 * extra. A tag that is not an integer string makes parseInt throw NumberFormatException.
	 */
	public void gotoAstroShop(View v) {
		if (CUtils.isConnectedWithInternet(this)) {
			Intent intent = new Intent(this, PersonalizedHoroscope.class);
			switch (Integer.parseInt(v.getTag().toString())) {
				case 5:
					intent.putExtra("URL",
							CGlobalVariables.AstrosageProductUrl);
					intent.putExtra("OpenPageType", 1);
					break;
				case 6:
					intent.putExtra("URL",
							CGlobalVariables.AstrosageAstrologerUrl);
					intent.putExtra("OpenPageType", 0);
					break;
			}
			intent.putExtra("ASTRO_SHOP_SCREEN", true);
			startActivity(intent);
		} else {
			Toast.makeText(this, "Please Check Internet Connection!",
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The master box follows only the daily flag. The stored rashi index, default 0, is applied to
	 * the spinner either way, so its first selection does not overwrite the stored one.
	 */
	private void initSetting() {
		// get the preference
		SharedPreferences userRashiAndPridictionTypePrf = getSharedPreferences(
				CGlobalVariables.UserRashiAndPridictionTypePrf, 0);
		int selectedRashiIndex = userRashiAndPridictionTypePrf.getInt(
				"RASHI_INDEX_OF_USER_CHOICE", 0);
		boolean isDailyTypePrediction = userRashiAndPridictionTypePrf.getBoolean("UserWantsDailyPridiction", false);
		if (isDailyTypePrediction) {
			checkWantNotification.setChecked(true);
		} else {
			checkWantNotification.setChecked(false);
		}
		chooseRashi.setSelection(selectedRashiIndex);

	}

	private void animateView(View viewToAnimate) {
		// each successive view gets a 50 ms longer animation
		Animation anim = null;
		if (alternate) {
			anim = AnimationUtils.loadAnimation(this,
					R.anim.custom_animation);
			alternate = false;
		} else {
			anim = AnimationUtils.loadAnimation(this, R.anim.custom_animation);
			alternate = true;
		}

		// The duration is applied before delay advances, so the first call in onCreate gets the
		// base 200 ms and the last gets the largest value.
		anim.setDuration(delay);
		delay += 50;
		viewToAnimate.startAnimation(anim);
	}
	
	/**
	 * Clears any activities above ChooseLanguage in the task, starts it as a new task and also
	 * finishes this screen, which chooseRashi does not do.
	 */
	public void changeLanguage(View v) {
		Intent chooseLanguageIntent = new Intent(this, ChooseLanguage.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(chooseLanguageIntent);
		finish();
	}

	public void chooseRashi(View v) {
		Intent chooseRashiIntent = new Intent(this, ChooseRashi.class)
				.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(chooseRashiIntent);
	}

	/**
	 * Like the other network handlers, this shows a long toast instead of navigating when CUtils
	 * reports no connection.
	 */
	public void visitAstrosage(View v) {
		if (CUtils.isConnectedWithInternet(this))
			CUtils.gotToAstroSageWebSite(this);
		else
			Toast.makeText(this, "Please Check Internet Connection!",
					Toast.LENGTH_LONG).show();
	}

	public void shareApp(View v) {
		CUtils.shareThisSoftWithOtherUser(this);
	}

	/**
	 * Opens the articles screen and logs a launch event with the current tracker, but only when a
	 * connection is available.
	 */
	public void gotoAstroSageArticle(View v) {
		if (CUtils.isConnectedWithInternet(this)) {
			Intent astrosageArticleIntent = new Intent(this,
					ActShowZalraTecArticles.class);
			startActivity(astrosageArticleIntent);
			
			CUtils.googleAnalyticSend(tracker,
					"LAUNCH",
					CGlobalVariables.LUNCH_ASTROSAGE_ARTICLES,
					CGlobalVariables.LUNCH_ASTROSAGE_ARTICLES, 0);

		} else {
			Toast
					.makeText(this, "Please Check Internet Connection!",
							Toast.LENGTH_LONG).show();
		}
	}

	public void personalizedHoroscope(View v) {
		// Uses the field copy of the language code read in onCreate, so a language change made
		// elsewhere while this screen stays open is not seen here.
		if (CUtils.isConnectedWithInternet(this)) {
			Intent intent = new Intent(this, PersonalizedHoroscope.class)
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Only Hindi sends LanguageCode=1; every other code sends LanguageCode=0. Both use
			// OpenPageType 2.
			if (LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
				intent
						.putExtra("URL",
								"http://b.horoscope-portal.example/?hidefooterlink=2&LanguageCode=1");
				intent.putExtra("OpenPageType", 2);
				startActivity(intent);
			} else {
				intent
						.putExtra("URL",
								"http://b.horoscope-portal.example/?hidefooterlink=2&LanguageCode=0");
				intent.putExtra("OpenPageType", 2);
				startActivity(intent);
			}
		} else {
			Toast.makeText(this, "Please Check Internet Connection!",
					Toast.LENGTH_LONG).show();
		}
	}

	public void otherSoftware(View v) {
		if (CUtils.isConnectedWithInternet(this)) {
			CUtils.gotToOurOtherSoftwares(this);
		} else {
			Toast.makeText(this, "Please Check Internet Connection!",
					Toast.LENGTH_LONG).show();
		}
	}

	public void aboutUs(View v) {
		CUtils.gotToAboutUs(this);
	}

	private void closeActivity() {
		finish();
	}

	public void gotoBirthchart(View v) {
		if (CUtils.isConnectedWithInternet(this)) {
			CUtils.gotToBirthChart(this);
		} else {
			Toast.makeText(this, "Please Check Internet Connection!",
					Toast.LENGTH_LONG).show();
		}
	}
}
