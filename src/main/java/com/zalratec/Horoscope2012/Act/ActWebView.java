/*
 * Shows one page, whose address arrives in the starting Intent, in a WebView with JavaScript, zoom
 * and geolocation turned on, plus a percentage progress bar while pages load. The caller must put
 * a bundle under "URLBUNDLE" holding a "URL" string. Links open in the same view, and a load error
 * shows a no-internet toast only when offline, then blanks the page.
 */
package com.zalratec.Horoscope2012.Act;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zalratec.Horoscope2012.Misc.CUtils;
import com.zalratec.Horoscope2012.R;

public class ActWebView extends BaseActivity {
	private LinearLayout advLayout;
	WebView webView;
	ProgressBar progress;
	LinearLayout progressLayout;
	TextView tvLoad;
	String url;
	String loading = "Loading...";
	@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_web_view);
		// Requires the "URLBUNDLE" extra; getBundleExtra returns null without it and the next line
		// would fail.
		Bundle bundle=getIntent().getBundleExtra("URLBUNDLE");
		url=bundle.getString("URL");
		advLayout = (LinearLayout) findViewById(R.id.advLayout);
		progress = (ProgressBar) findViewById(R.id.progressBar1);
		progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_bg));
		progressLayout = (LinearLayout) findViewById(R.id.linearProgess);
		tvLoad = (TextView) findViewById(R.id.tvLoading);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setSupportZoom(true); 
		// Geolocation permissions are stored under the app's cache directory.
		webView.getSettings().setGeolocationDatabasePath(getCacheDir().getPath());
		webView.getSettings().setGeolocationEnabled(true);
        
		// Smooth transitions are enabled only from API 11 through API 16.
		if (android.os.Build.VERSION.SDK_INT >=  Build.VERSION_CODES.HONEYCOMB && android.os.Build.VERSION.SDK_INT  <=  Build.VERSION_CODES.JELLY_BEAN)
			webView.getSettings().setEnableSmoothTransition(true);
		
		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int progress) {

				// Any exception while updating the progress views is swallowed, so a failed update
				// never ends the page load.
				try {

					ActWebView.this.progress.setVisibility(View.VISIBLE);
					tvLoad.setVisibility(View.VISIBLE);
					progressLayout.setVisibility(View.VISIBLE);
					ActWebView.this.progress.setProgress(progress * 1);
					// For example, at 57 the label reads "Loading...57 %".
					tvLoad.setText(loading + progress + " %");

					if (progress == 100) {
						ActWebView.this.progress.setVisibility(View.GONE);
						tvLoad.setVisibility(View.GONE);
						progressLayout.setVisibility(View.GONE);

					}
				} catch (Exception e) {
				}

			}
		});

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(final WebView view, int errorCode,
					String description, String failingUrl) {
				// The toast appears only when there is no connection; the page is blanked either
				// way.
				if (!CUtils.isConnectedWithInternet(ActWebView.this)) {
					Toast.makeText(
							ActWebView.this,
							getResources().getString(
									R.string.internet_is_not_working),
									Toast.LENGTH_LONG).show();
				}
				webView.loadUrl("about:blank");
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// Every link loads in this same view; returning true stops the WebView from
				// handling it a second time.
				view.loadUrl(url);
				return true;
			}
		});
		webView.loadUrl(url);
	}
}
