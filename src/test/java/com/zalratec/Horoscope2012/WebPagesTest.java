/*
 * Checks the web-view screens by calling their WebChromeClient and WebViewClient callbacks by hand
 * through Robolectric's WebView shadow. The shadow records the last loaded address and the reload
 * calls without any network. page wraps an address in a Bundle under URL and passes it as
 * URLBUNDLE to the plain page screen. The articles screen loads its own address and adds stop,
 * reload, share, menu and close controls.
 */
package com.zalratec.Horoscope2012;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalratec.Horoscope2012.Act.ActDailyMonthlyWeeklyPredictions;
import com.zalratec.Horoscope2012.Act.ActMenu;
import com.zalratec.Horoscope2012.Act.ActShowZalraTecArticles;
import com.zalratec.Horoscope2012.Act.ActWebView;
import com.zalratec.Horoscope2012.Act.ChooseRashi;
import com.zalratec.Horoscope2012.Act.PersonalizedHoroscope;
import com.zalratec.Horoscope2012.Misc.CGlobalVariables;
import com.zalratec.Horoscope2012.Misc.CUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class WebPagesTest extends AppTest {

	private ActWebView page(String url) {
		Bundle urlBundle = new Bundle();
		urlBundle.putString("URL", url);
		return AppRunner.show(ActWebView.class, new Intent().putExtra("URLBUNDLE", urlBundle));
	}

	@Test
	public void pagesLoadTheirAddressWithProgress() throws Exception {
		ActWebView page = page("http://page.example/a");
		WebView web = page.findViewById(R.id.webview);
		assertEquals("http://page.example/a", shadowOf(web).getLastLoadedUrl());
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		// Progress below 100 shows the progress row, sets the bar and writes the percent into the
		// loading text; 100 hides the row.
		chrome.onProgressChanged(web, 40);
		assertEquals(View.VISIBLE, page.findViewById(R.id.linearProgess).getVisibility());
		assertEquals(40, ((ProgressBar) page.findViewById(R.id.progressBar1)).getProgress());
		assertEquals("Loading...40 %", text(page, R.id.tvLoading));
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, page.findViewById(R.id.linearProgess).getVisibility());
		// Returning true means the page itself loaded the clicked address in the same view.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://page.example/b"));
		assertEquals("http://page.example/b", shadowOf(web).getLastLoadedUrl());

		// without an address, the personalized horoscope in the chosen language
		CUtils.setApplicationLanguagePreference(app, CGlobalVariables.LANGUAGE_HINDI);
		feed("hi", "daily", "title", "text");
		// The prediction screen's mobile-site button opens the personalized page, which loads the
		// Hindi address because the language was set to Hindi.
		AppRunner.show(ActDailyMonthlyWeeklyPredictions.class, new Intent().putExtra(
				"RASHI_INDEX", 4)).findViewById(R.id.btnMobileSite).performClick();
		PersonalizedHoroscope personalized = AppRunner.startNext(PersonalizedHoroscope.class);
		assertEquals(CGlobalVariables.PersonalizedHoroscopeUrlhindi, shadowOf(
				(WebView) personalized.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void aLoadErrorShowsABlankPageAndOfflineTheToast() {
		ActWebView page = page("http://page.example/a");
		WebView web = page.findViewById(R.id.webview);
		// Code -2 is WebViewClient.ERROR_HOST_LOOKUP. While online, the failed page is replaced by
		// about:blank and no toast appears; only offline does the same error also show the
		// not-working toast.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", "http://page.example/a");
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
		assertEquals(0, ShadowToast.shownToastCount());
		goOffline();
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", "http://page.example/a");
		assertEquals(page.getString(R.string.internet_is_not_working),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void articlesLoadStopRefreshReloadShareAndClose() {
		ActShowZalraTecArticles articles = AppRunner.show(ActShowZalraTecArticles.class,
				new Intent());
		WebView web = articles.findViewById(R.id.webview);
		ImageView icon = articles.findViewById(R.id.ivCencel);
		assertEquals("http://articles.example", shadowOf(web).getLastLoadedUrl());
		WebChromeClient chrome = shadowOf(web).getWebChromeClient();
		chrome.onProgressChanged(web, 30);
		assertEquals("Loading...30 %", text(articles, R.id.tvLoading));
		assertEquals("Loading...", text(articles, R.id.textViewTitle));
		// While loading, the corner icon is a cancel sign; the first click turns it into refresh,
		// and the second click reloads the page.
		assertEquals(R.drawable.ic_action_navigation_cancel, shadowOf(icon.getDrawable())
				.getCreatedFromResId());
		icon.performClick();
		assertEquals(R.drawable.ic_action_navigation_refresh, shadowOf(icon.getDrawable())
				.getCreatedFromResId());
		icon.performClick();
		assertEquals(1, shadowOf(web).getReloadInvocations());
		// Finishing the load hides the progress row and leaves the refresh icon in place.
		chrome.onProgressChanged(web, 100);
		assertEquals(View.GONE, articles.findViewById(R.id.linearProgess).getVisibility());
		assertEquals(R.drawable.ic_action_navigation_refresh, shadowOf(icon.getDrawable())
				.getCreatedFromResId());

		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "failed", "http://articles.example");
		assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
		// The reload button appears only after delayed work on the main looper runs, so 300 ms of
		// main-looper time is idled first; the corner icon is then hidden.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		View reload = articles.findViewById(R.id.button_reload);
		assertEquals(View.VISIBLE, reload.getVisibility());
		assertEquals(View.GONE, icon.getVisibility());
		// Reloading hides the button again and loads the articles address afresh.
		reload.performClick();
		assertEquals(View.GONE, reload.getVisibility());
		assertEquals("http://articles.example", shadowOf(web).getLastLoadedUrl());

		articles.findViewById(R.id.btnShareArticle).performClick();
		// Sharing goes through a chooser, so the text is read from the wrapped intent and only has
		// to contain the address.
		Intent share = AppRunner.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains(
				"http://articles.example"));
		articles.findViewById(R.id.menu).performClick();
		ActMenu menu = AppRunner.startNext(ActMenu.class);
		// The menu opened from the articles screen hides its own articles button.
		assertEquals(View.GONE, menu.findViewById(R.id.BtnAstrosageArticles).getVisibility());
		// keys other than back and menu, such as the volume, are left to the system
		assertFalse(articles.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(
				KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Close starts the sign chooser and finishes the articles screen.
		articles.findViewById(R.id.btnClose).performClick();
		assertEquals(ChooseRashi.class.getName(), AppRunner.nextStarted().getComponent()
				.getClassName());
		assertTrue(articles.isFinishing());
	}
}
