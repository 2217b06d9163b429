/*
 * Shows an article site in a WebView with a progress bar, a title that switches from a loading
 * text to the page title, and one toolbar icon that toggles between stop and reload. onCreate
 * picks the start address from the saved language and whether a Hindi locale exists, then
 * initWebView loads it and installs both clients. The chrome client drives the progress display
 * and the refresh flag; the view client sets weberror on failure and hands WhatsApp share links to
 * that app. The refresh and weberror flags are shared by the click handlers, the clients and
 * onKeyDown, and the shared ad layout is attached in onResume and detached in onPause.
 */
package com.zalratec.Horoscope2012.Act;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

import java.util.Locale;

public class ActShowZalraTecArticles extends BaseActivity {

	LinearLayout advLayout;
	public final static String PREFS_NAME = "PROD_ASTRO";
	ProgressBar progress;
	LinearLayout progressLayout;
	Button butReload;
	TextView tvLoad;
	private String _uri = "http://articles.example";
	final Activity activity = this;
	private String title = "All Articles"; 
	private String MY_AD_ID = CGlobalVariables.MY_AD_ID;

	WebView webView = null;

	String loading = "Loading...";
	/**
	 * Stays true unless the language is Hindi and a locale with language "hi" is found; it then
	 * picks the default typeface and the literal loading text instead of the selected font and
	 * localized strings.
	 */
	boolean hindiNotAvailble = true;
	TextView screenTitle;
	ImageView ivCancel;
	/**
	 * True while the icon shows refresh, so a click reloads; false while it shows cancel, so a
	 * click stops loading. changeBckground keeps this flag and the icon in step.
	 */
	boolean refresh = false;

	/**
	 * Set by onReceivedError and cleared by the reload button; while true, progress callbacks
	 * leave the title alone and Back closes the screen.
	 */
	boolean weberror = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or Android throws.
		this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		CGlobalVariables.LANGUAGE_CODE = CUtils
				.getApplicationLanguagePreference(this);
		CUtils.setLanguageResource(getBaseContext());

		setContentView(R.layout.lay_astrosage_article_notification);
		progress = (ProgressBar) findViewById(R.id.progressBar1);
		progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg));
		progressLayout = (LinearLayout) findViewById(R.id.linearProgess);
		tvLoad = (TextView) findViewById(R.id.tvLoading);
		screenTitle = (TextView) findViewById(R.id.textViewTitle);
		butReload = (Button) findViewById(R.id.button_reload);
		ivCancel = (ImageView) findViewById(R.id.ivCencel);

		if (CGlobalVariables.LANGUAGE_CODE == CGlobalVariables.LANGUAGE_HINDI) {
			Locale[] local = Locale.getAvailableLocales();
			for (int i = 0; i < local.length; i++) {
				if (local[i].getLanguage().equalsIgnoreCase("hi"))
					hindiNotAvailble = false;
			}
			if (hindiNotAvailble)
				_uri = "http://articles.example";
			else
				_uri = " http://articles-hi.example";
			// On Jelly Bean or later the Hindi address is used even when no "hi" locale is
			// reported; the locale result still decides the typeface and loading text.
			if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.JELLY_BEAN)
				_uri =  " http://articles-hi.example";
		} 
		if (!hindiNotAvailble)
			loading = getResources().getString(R.string.loading);
		// title keeps the loading text, shown as the screen title on each progress callback until
		// the page reaches 100.
		title = loading;
		webView = (WebView) findViewById(R.id.webview);
		initWebView();

		ivCancel.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				// refresh false means a load is running, so the click stops it and swaps to the
				// refresh icon; otherwise it reloads and shows the cancel icon again.
				if (!refresh) 
				{
					webView.stopLoading();
					changeBckground(true);
				} else {
					webView.reload();
					changeBckground(false);
				}
			}
		});

		butReload.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				// Hides the button and clears the error before initWebView reloads the start
				// address and reinstalls both clients.
				butReload.setVisibility(View.GONE);
				weberror = false;
				initWebView();
			}
		});
	}

	public 	void goToClose(View view)
	{
		// CLEAR_TOP brings back an existing ChooseRashi and removes the screens above it.
		Intent chooseRashiIntent = new Intent(this, ChooseRashi.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(chooseRashiIntent);
		finish();
	}


	@SuppressWarnings("deprecation")
	private void initWebView()
	{
		webView.loadUrl(_uri);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true);

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
					public void onProgressChanged(WebView view, int progress) {

				// While loading, the title shows the loading text unless an error has been
				// recorded.
				if (!weberror) 
				{
					setBlogTitle(title);
					ivCancel.setVisibility(View.VISIBLE);
				}

				// Every progress callback switches the icon to cancel, so refresh reads false
				// until the load reaches 100.
				changeBckground(false);
				ActShowZalraTecArticles.this.progress.setVisibility(View.VISIBLE);
				tvLoad.setVisibility(View.VISIBLE);
				progressLayout.setVisibility(View.VISIBLE);
				ActShowZalraTecArticles.this.progress.setProgress(progress * 1);
				if(hindiNotAvailble)
				{
					tvLoad.setTypeface(Typeface.DEFAULT);
					// For example, at 42 the label reads "Loading...42 %".
					tvLoad.setText(loading + progress + " " + "%");
				}
				else
				{
					tvLoad.setTypeface(CGlobalVariables.tfSelected);
					tvLoad.setText(loading + progress + " " + getResources().getString(R.string.percent));
				}
				
				// At 100 the progress views hide, the title becomes the page title, or empty after
				// an error, and the icon becomes refresh.
				if(progress == 100)
				{
					ActShowZalraTecArticles.this.progress.setVisibility(View.GONE);
					tvLoad.setVisibility(View.GONE);
					progressLayout.setVisibility(View.GONE);
					if (!weberror) 
					{
						setBlogTitle(webView.getTitle());
						ivCancel.setVisibility(View.VISIBLE);
					} 
					else 
					{
						setBlogTitle("");
						ivCancel.setVisibility(View.GONE);
					}
					
					refresh = true;
					changeBckground(true);
				}
			}
		});

		webView.setWebViewClient(new WebViewClient() 
		{
			@Override
			public void onReceivedError(final WebView view, int errorCode,
					String description, String failingUrl) {
				// Replaces the error page with a blank page; that load also fires progress
				// callbacks, which at 100 clear the title because weberror is already set.
				view.loadUrl("about:blank");

				// Runs on the UI thread after 300 ms, showing the reload button and hiding the
				// stop/refresh icon.
				view.postDelayed(new Runnable() {
					public void run() {
						butReload.setVisibility(View.VISIBLE);
						ivCancel.setVisibility(View.GONE);
					}
				}, 300);
				weberror = true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Any URL containing "whatsapp" is intercepted. It must contain "=" so that
				// response[1] exists, and only the text between the first and second "=" is kept,
				// e.g. "x?text=a=b" gives "a".
				if (url.contains("whatsapp")) 
				{
					// Decode the text after "=" before handing it to WhatsApp
					String[] response = url.split("=");
					String str = response[0];
					String msg = response[1];
					// Decodes only these five escapes, in this order; "Hi%20there%3A" becomes "Hi
					// there:", while others such as %26 stay encoded.
					msg = msg.replace("%20", " ");
					msg = msg.replace("%3A", ":");
					msg = msg.replace("%2F", "/");
					msg = msg.replace("%3F", "?");
					msg = msg.replace("%3D", "=");
					PackageManager pm = getPackageManager();
					try {
						Intent waIntent = new Intent(Intent.ACTION_SEND);
						waIntent.setType("text/plain");

						// Throws NameNotFoundException when the package is missing, which skips
						// the share and shows the toast.
						pm.getPackageInfo("com.whatsapp",PackageManager.GET_META_DATA);
						waIntent.setPackage("com.whatsapp");
						waIntent.putExtra(Intent.EXTRA_TEXT, msg);
						startActivity(Intent.createChooser(waIntent, "Share with"));
					} catch (PackageManager.NameNotFoundException e) {
						Toast.makeText(ActShowZalraTecArticles.this, "WhatsApp not Installed",
								Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					// Every other link loads in this same view; returning true stops the WebView
					// from also handling the URL.
					view.loadUrl(url);
				}
				return true;
			}
		});
	}
	
	private void changeBckground(boolean b) 
	{
		if (b) 
		{
			ivCancel.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_navigation_refresh));
			refresh = true;
		} 
		else 
		{
			ivCancel.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_navigation_cancel));	
			refresh = false;
		}
	}

	public void goToShareArticle(View v) 
	{
		CUtils.shareAstroSageArticle(this, webView.getTitle(), webView.getUrl());
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		// Detaches the shared ad layout from this screen's container; advLayout is assigned only
		// in showAdvertisement.
		advLayout.removeAllViews();

	}

	@Override
	protected void onStart() 
	{
		super.onStart();
	}

	private void showAdvertisement() 
	{

		advLayout = (LinearLayout) findViewById(R.id.advtLayout);
		try {
			advLayout.removeAllViews();
		} catch (Exception e) {
		}
		// layoutWithAdv stays null until SetupAds has run, so no ad is added before then.
		if (layoutWithAdv != null)
			advLayout.addView(layoutWithAdv);

	}

	private void setBlogTitle(String title)
	{
		if(hindiNotAvailble)
			screenTitle.setTypeface(Typeface.DEFAULT);
		else
			screenTitle.setTypeface(CGlobalVariables.tfSelected);

		screenTitle.setText(title);
	}

	@Override
	public void openMenu(View v) {
		// Opens the menu with startActivity and no request code, unlike the base openMenu, which
		// expects a result.
		openMenu();
	}
	private void openMenu() 
	{
		Intent menuIntent = new Intent(this, ActMenu.class);
		// Passes a boolean under the key HideArticleOption to ActMenu.
		menuIntent.putExtra("HideArticleOption", true);
		startActivity(menuIntent);
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		// MY_AD_ID is copied from CGlobalVariables when the activity is constructed; a null ID
		// skips ads.
		if (MY_AD_ID != null)
			showAdvertisement();


	}

	/**
	 * Back closes the screen after an error, and otherwise steps back through page history when it
	 * can. Back after goBack and Menu return false. Every other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) 
		{
		case KeyEvent.KEYCODE_BACK:
			if (weberror)
			{
				finish();
				return true;
			}
			else  if(webView.canGoBack())
			{
				webView.goBack();
			}
			else
			{
				finish();
				return true;
			}
			break;
		case KeyEvent.KEYCODE_MENU:
			openMenu();
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return false;
	}
}
