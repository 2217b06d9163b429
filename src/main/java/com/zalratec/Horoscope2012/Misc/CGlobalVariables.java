/*
 * Holds app-wide constants and mutable static state shared across screens. It covers feed and page
 * links, preference file and key names, intent action strings, analytics labels, and index
 * constants for signs, prediction periods and yearly categories. The non-final fields are plain
 * statics with no synchronization, so any code may overwrite them; Splash, for one, writes
 * LANGUAGE_CODE, SCREEN_WIDTH and SCREEN_HEIGHT. Several integer groups here are parallel indexes
 * into the arrays declared alongside them, so their orders must stay in step.
 */
package com.zalratec.Horoscope2012.Misc;

import android.graphics.Typeface;

import com.libojassoft.android.utils.LibCGlobalVariables;
import com.zalratec.Horoscope2012.R;

/**
 * Applies to every member of the class, so fields with no readers raise no warning.
 */
@SuppressWarnings("unused")
public class CGlobalVariables {
	
	
	 public static final String APP_PACKAGE_NAME = "com.zalratec.Horoscope2012";
	//Categories for Yearly screen (9)
	 public static String[] yearSubScreenCategory = new String[]{"Rashi Introduction", "Family", "Health", "Love", "Career", "Money", "Education", "Remedies","Personalize Horoscope"};
	 /**
	  * The campaign value comes from the library constant and is joined into the string when the
	  * class is initialized; the astrologer link below is built the same way.
	  */
	 public static final String AstrosageProductUrl = "http://www.shop.example/mobile/products.asp?src=9&utm_source=android&utm_medium=hyperlink&utm_campaign="+LibCGlobalVariables.GOOGLE_ANALYTIC_HOROSCOPE2012_NAME;
	 public static final String AstrosageAstrologerUrl = "http://www.shop.example/mobile/astrologers.asp?src=9&utm_source=android&utm_medium=hyperlink&utm_campaign="+LibCGlobalVariables.GOOGLE_ANALYTIC_HOROSCOPE2012_NAME;
	 
	 /**
	  * Declared static final so it is a compile-time constant. Splash needs that because it uses
	  * this value as a switch case label in onActivityResult, and also as the request code for the
	  * Play services error dialog.
	  */
	 public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000; //play services request global code
	 public static boolean IS_INTERSTIALSHOWN = false;
	 /**
	  * Mutable flag any code can flip; _isAdvShow further down is a separate field, so setting one
	  * leaves the other unchanged.
	  */
	 public static boolean isAdvShow = true;
	 
	 public static String LUNCH_ASTROSAGE_ARTICLES = "Checked-Astrosage-Articles-Blog";
		
		
		/**
		 * Holds two pipe characters, not one.
		 */
		public static String CHAR_PIPE = "||"; //pipe sign
		public static String CHAR_AMPERSENT = "&";  //ampersent sign
		public static String CHAR_LESS_THEN = "<"; 
		public static String CHAR_NINE = "9";
		
	 /**
	  * Zero until Splash measures the display. SCREEN_HEIGHT is written only for portrait screens,
	  * so it can stay zero when the first measurement happens in landscape.
	  */
	 public static int SCREEN_WIDTH = 0;
	 public static int SCREEN_HEIGHT = 0;
	 
	 public static String shareToFriendSubject = "Try this amazing Stars Astrology app on your Android phone \nApp Name: Horoscope 2015 \nURL: https://play.google.com/store/apps/details?id=com.zalratec.Horoscope2012";
	 public static String shareToFriendBody = "Try this amazing Stars Astrology app on your Android phone- https://play.google.com/store/apps/details?id=com.zalratec.Horoscope2012&hl=en";

	 
	 public static String MY_AD_ID = "YOUR_AD_SERVICE_ID";  //ad service id
	 public static String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	 /**
	  * LANGUAGE_ENGLISH and LANGUAGE_HINDI carry the same values, 0 and 1, as ENGLISH and HINDI
	  * further down.
	  */
	 public static int LANGUAGE_ENGLISH = 0;
	 public static int LANGUAGE_HINDI = 1;
	 
	 /**
	  * Defaults to English until Splash overwrites it from the stored preference in onCreate.
	  */
	 public static int LANGUAGE_CODE = CGlobalVariables.LANGUAGE_ENGLISH;

	 // personalized Horoscope Link for English Page
	 public static final String PERSONAL_HORO_URL_ENGLISH = "http://m.stars.example/default.asp?LanguageCode=0&utm_source=app&utm_medium=icon&utm_campaign=ks-home-icons";

	 //personalized Horoscope Link for Hindi Page
	 public static final String PERSONAL_HORO_URL_HINDI = "http://m.stars.example/default.asp?LanguageCode=1&utm_source=app&utm_medium=icon&utm_campaign=ks-home-icons";
	 
	 /**
	  * Typefaces here and in the tfFo group stay null until some code assigns them, so readers
	  * must handle null.
	  */
	 public static Typeface tfSelected = null;
	
	 public static Typeface tfHindi = null;
	 public static Typeface tfEnglish = null;
	 public static String AstrosageMyKundli = "http://m2.stars.example/?utm_source=app&utm_medium=button&utm_campaign="+LibCGlobalVariables.GOOGLE_ANALYTIC_HOROSCOPE2012_NAME;
	 public static String AstrosageKundliMatching = "http://m2.stars.example/horoscopematching/?utm_source=app&utm_medium=button&utm_campaign="+LibCGlobalVariables.GOOGLE_ANALYTIC_HOROSCOPE2012_NAME;
	 
	 /**
	  * Twelve drawables in sign order, so the ARIES to PISCES constants index it directly:
	  * SCORPIO, 7, gives scorpio_rs.
	  */
	 public static Integer[] rashiImageWithoutName = {R.drawable.aries_rs,
	            R.drawable.taurus_rs, R.drawable.gemini_rs, R.drawable.cancer_rs,
	            R.drawable.leo_rs, R.drawable.virgo_rs, R.drawable.libra_rs,
	            R.drawable.scorpio_rs, R.drawable.sagittarius_rs,
	            R.drawable.capricorn_rs, R.drawable.aquarius_rs,
	            R.drawable.pisces_rs };
	 
	 
	 public static String URI_ASTROSAGE_COM ="http://www.stars.example?utm_source=android&utm_medium=hyperlink&utm_campaign="+LibCGlobalVariables.GOOGLE_ANALYTIC_HOROSCOPE2012_NAME;
	 public static String URI_Know_moon_sign ="http://www.stars.example/moonSign.asp";
	 /**
	  * Ends with name= and no value, so whatever is appended to the string becomes the name
	  * parameter.
	  */
	 public static String URI_get_moon_sign_by_name ="http://app2.stars.example/astrosage-xml/namrashi.asp?Type=1&name=";
	 public static String URI_OUR_OTHER_SOFTWARE ="https://play.google.com/store/apps/developer?id=Example%20Developer&hl=en";
	
	
		public static boolean _isAdvShow = true;
		
		/**
		 * Read once from the system property when the class loads.
		 */
		public static String eol = System.getProperty("line.separator");
		

		/**
		 * Period indexes 0 to 4. The *_TYPE constants below repeat the same values, and
		 * pageViewDailyWeeklyMonthlyHoroscope lists its labels in this order, so YEARLY, 3, maps
		 * to Yearly and WEEKLY_LOVE, 4, to Weekly Love.
		 */
		public static final int DAILY = 0;
		public static final int WEEKLY = 1;
		public static final int MONTHLY = 2;
		public static final int YEARLY = 3;
		public static final int WEEKLY_LOVE = 4;
		
		public static final int DAILY_TYPE = 0;
		public static final int WEEKLY_TYPE = 1;
		public static final int MONTHLY_TYPE = 2;
		public static final int YEARLY_TYPE = 3;
		public static final int WEEKLY_LOVE_TYPE = 4;

		public static String rssFeedURL = "http://feeds.feedburner.com/stars/GiaE?format=xml";
		public static String dailyHoroscopeRssFeedURL = "http://app2.stars.example/horoscope-rss.asp";
		public static String weeklyHoroscopeRssFeedURL = "http://app2.stars.example/horoscope-prediction-rss.asp?type=weekly";
		public static String weeklyLoveHoroscopeRssFeedURL = "http://app2.stars.example/horoscope-prediction-rss.asp?type=weeklylove";		
		public static String monthlyHoroscopeRssFeedURL = "http://app2.stars.example/horoscope-prediction-rss.asp?type=monthly";
		public static String dailyHoroscopeRssFeedURLinUnicodeHindi = "http://app2.stars.example/horoscope-rss.asp?Language=hi";
		
		
		public static String weeklyHoroscopeRssFeedURLinUnicodeHindi = "http://www.stars.example/horoscope-prediction-rss.asp?type=weekly&language=hindi";
		public static String weeklLoveHoroscopeRssFeedURLinUnicodeHindi = "http://www.stars.example/horoscope-prediction-rss.asp?type=weeklylove&language=hindi";		
		public static String monthlyHoroscopeRssFeedURLinUnicodeHindi = "http://www.stars.example/horoscope-prediction-rss.asp?type=monthly&language=hindi";
		/**
		 * Each English preference name has a Hindi counterpart with a different string, so the two
		 * languages never share a name.
		 */
		public static String dailyHoroscopePrefName = "DailyHoroscopePref";
		public static String monthlyHoroscopePrefName = "MonthlyHoroscopePref";
		public static String weeklyHoroscopePrefName = "WeeklyHoroscopePref";
		public static String weeklyLoveHoroscopePrefName = "WeeklyLoveHoroscopePref";
		public static String dailyHoroscopePrefHindiName = "DailyHoroscopePrefInHindi";
		public static String weeklyHoroscopePrefHindiName = "WeeklyHoroscopePrefInHindi";
		public static String weeklyLoveHoroscopePrefHindiName = "WeeklyLoveHoroscopePrefInHindi";
		public static String monthlyHoroscopePrefHindiName = "MonthlyHoroscopePrefInHindi";
		
		
		
		public static String UserRashiAndPridictionTypePrf = "UserRashiAndPridictionTypePrf"; //shared pref for rashi no with other shared pref for prediction like meta data
		public static int ENGLISH = 0;
		public static int HINDI = 1;
		/**
		 * Twelve names in the same order as the ARIES to PISCES constants below, so
		 * RashiType[LEO], index 4, is LEO.
		 */
		public static final String[] RashiType = new String[] { "ARIES", "TAURUS",
			"GEMINI", "CANCER", "LEO", "VIRGO", "LIBRA", "SCORPIO",
			"SAGITTARIUS", "CAPRICORN", "AQUARIUS", "PISCES" };
		
		
		public static final int ARIES = 0;
		public static final int TAURUS = 1;
		public static final int GEMINI = 2;
		public static final int CANCER = 3;
		public static final int LEO = 4;
		public static final int VIRGO = 5;
		public static final int LIBRA = 6;
		public static final int SCORPIO = 7;
		public static final int SAGITTARIUS = 8;
		public static final int CAPRICORN = 9;
		public static final int AQUARIUS = 10;
		public static final int PISCES = 11;

		
		/**
		 * Category indexes 0 to 7 match positions in yearSubScreenCategory: FAMILY, 1, is Family;
		 * WORKAREA, 4, is Career; SOLUTION, 7, is Remedies. The ninth entry, Personalize Horoscope
		 * at 8, has no constant.
		 */
		public static final int GENERAL = 0;
		public static final int FAMILY = 1;
		public static final int HEALTH = 2;
		public static final int LOVE = 3;
		public static final int WORKAREA = 4;
		public static final int MONEY = 5;
		public static final int EDUCATION = 6;
		public static final int SOLUTION = 7;
		/**
		 * Shares value 5 with MONEY, so a single switch cannot use both as case labels.
		 */
		public static final int HINDI_TYPE = 5;
		
		
		public static final String LANGUAGE_SCREEN = "Open-Language-Configure-Screen";
		
		/**
		 * Two-letter Hindi language code, in the form java.util.Locale accepts.
		 */
		public static final String HINDI_LOCALE_CODE = "hi";

		public static String yearlyHoroscopePrefName = "YearlyGeneralHoroscopePref";
		public static String nextYearHoroscopePrefName = "NextYearGeneralHoroscopePref";
		public static String yearlyHoroscopePrefHindiName = "YearlyGeneralHoroscopePrefInHindi";
		public static String nextYearHoroscopePrefHindiName = "NextYearGeneralHoroscopePrefInHindi";
		public static final String MYAPP_LANGUAGE_PREFS_NAME = "ASHLanguagePref"; //Application Language prefrence.	
		public static String yearlyGeneralHoroscopeRssFeedURL = "http://app.stars.example/horoscope-prediction-rss-v4.asp?type=yearly&language=&RequestedYear";
		public static String yearlyGeneralHoroscopeRssFeedURLinUnicodeHindi = "http://app.stars.example/horoscope-prediction-rss-v4.asp?type=yearly&language=hindi&RequestedYear";	
		public static final String Know_moon_sign_by_dob = "http://m.stars.example/rashifal/moonsign.asp";
		
		
		
	// webiste url with user choosed language.
		public static final String PersonalizedHoroscopeUrl = "http://b.stars.example/?hidefooterlink=2&LanguageCode=0";

		/**
		 * Differs from the English link only in LanguageCode, 1 rather than 0, matching
		 * LANGUAGE_HINDI; the PERSONAL_HORO_URL pair above follows the same pattern.
		 */
		public static final String PersonalizedHoroscopeUrlhindi = "http://b.stars.example/?hidefooterlink=2&LanguageCode=1";
	
		public static String pageViewDailyWeeklyMonthlyHoroscope[] = new String[] { "Daily",
			"Weekly", "Monthly", "Yearly", "Weekly Love"	};
		public static String pageViewYearlyHoroscope = "Yearly";
		
		
		/**
		 * Four screen labels in fixed order, so any index into them must stay within 0 to 3.
		 */
		public static String pageWebViewLounch[] = new String[] { "Ask Astrologer",
			"Astro Shop", "Personalized Horoscope", "Know Rashi By Date Time Place"	};
		public static String pageViewChooseRashi = "Choose Rashi Screen";
	
		public static String pageViewSettingAndMenu = "Setting and Menu Screen";

		/**
		 * Event name paired with the three label strings that follow.
		 */
		public static String RateAppEvent = "Clicked-Over-Rate-App-icon";
		public static String RatedLabel = "Rated";
		public static String RateLaterLabel = "Rate Later";
		public static String RateNeverLabel = "Rate Never";
		
		public static final String gPlusUrl = "https://play.google.com/store/apps/details?id=com.zalratec.Horoscope2012";
	 public static Typeface tfFoApplication = null;
	
	 public static Typeface tfFoEnglish = null;
	 public static Typeface tfFoHindi = null;
	 
	 public static final String PREF_PUSH_NOTIFICATION_TOKEN = "Horoscope2012PN"; 
	 public static final String USER_SELECTED_HINDI = "User-Selected-Hindi";
	 public static final String USER_SELECTED_ENGLISH = "User-Selected-English";
	
		//for yearly horoscope next year.
	 public static final String YEARLY_HOROSCEOPE_PREF_KEYFOR_NEXTYEAR_FOR_BOOLEAN = "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEAN";
		/**
		 * The English and Hindi check-value keys are distinct strings, so the two never overwrite
		 * one another in a shared preference store.
		 */
		public static final String YEARLY_HOROSCOPE_PREF_CHECK_VALUE_ENGLISH = "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEANCHECKVALUEENGLISH";
		public static final String YEARLY_HOROSCOPE_PREF_CHECK_VALUE_HINDI = "YEARLYHOROSCOPEKEYFORNEXTYEARBOOLEANCHECKVALUEHINDI";
	
	 //Google Analytics categories
	 public static final String CAT_LOUNCH = "LAUNCH";
	 public static final String CAT_SCREEN = "SCREEN";
		
		/**
		 * Five distinct action strings; an intent filter must match one exactly to receive it.
		 */
		public static final String DAILY_HINDI_PREDICTION_INTENT_ACTION = "MY_DAILY_HINDI_PREDICTION_ZALRATEC";
		public static final String DAILY_PRIDICTION_INTENT_ACTION = "MY_HOROSCOPE_DAILY_PRIDICTION_ZALRATEC";
		public static final String WEEKLY_PRIDICTION_INTENT_ACTION = "MY_HOROSCOPE_WEEKLY_PRIDICTION_ZALRATEC";
		public static final String WEEKLYLOVE_PRIDICTION_INTENT_ACTION = "MY_HOROSCOPE_WEEKLYLOVE_PRIDICTION_ZALRATEC";
		public static final String MONTHLY_PRIDICTION_INTENT_ACTION = "MY_HOROSCOPE_MONTHLY_PRIDICTION_ZALRATEC";
		/**
		 * One preference key per prediction period, each a different string.
		 */
		public static final String DAILY_HOROSCEOPE_PREF_KEY = "TODAYSHOROSCOPEKEY";
		public static final String WEEKLY_HOROSCEOPE_PREF_KEY = "WEEKSHOROSCOPEKEY";
		public static final String WEEKLY_LOVE_HOROSCEOPE_PREF_KEY = "WEEKLOVESHOROSCOPEKEY";
		public static final String MONTHLY_HOROSCEOPE_PREF_KEY = "MONTHLYHOROSCOPEKEY";
		
		/**
		 * HTML text with br tags and nbsp entities. The token https1 appears twice and title once,
		 * so a String.replace of https1 changes both places.
		 */
		public static final String SHARE_ARTICLE_BODY = "Hi,<br/>&nbsp;&nbsp;&nbsp;I want to share this interesting article with you.<br/><br/>&nbsp;1. Click following link to open article.<br/>&nbsp;<a href=https1>title</a><br/><br/>--OR--<br/><br/>&nbsp;2. Copy following link and paste in address bar of web browser.<br/>&nbsp;https1";
		
		 public static final String EXTRA_MESSAGE = "message";
		 public static final String PROPERTY_REG_ID = "registration_id";
		 public static final String PROPERTY_APP_VERSION = "appVersion";
		
}
