package com.alratia.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alratia.xmcs.R;

/**
 * Shows a pay page: the extra "payTitle" as the title and the page at extra "paypage" in a
 * WebView. The page hands the user back to the game by going to the return address, which
 * carries user_page_cmd=WAP_CMD_RETURNTOGAME (QQGame.getFeedBackUrl adds it); this activity then
 * closes.
 */
public class PayPageActivity extends Activity {

	static final String RETURN_TO_GAME = "WAP_CMD_RETURNTOGAME";

	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paypage_layout);
		String title = getIntent().getStringExtra("payTitle");
		if (title != null) {
			((TextView) findViewById(R.id.payPage)).setText(title);
		}
		final ProgressBar progress = (ProgressBar) findViewById(R.id.progress);
		webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (returnsToGame(url)) {
					finish();
					return true;
				}
				return false;
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				if (returnsToGame(url)) {
					view.stopLoading();
					finish();
				}
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				progress.setProgress(newProgress);
				progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
			}
		});
		String page = getIntent().getStringExtra("paypage");
		if (page == null || returnsToGame(page)) {
			finish();
			return;
		}
		webView.loadUrl(page);
	}

	/**
	 * True for an address that carries WAP_CMD_RETURNTOGAME as one of its own query values (e.g.
	 * "...?user_page_cmd=WAP_CMD_RETURNTOGAME"). A pay page that only passes the return address
	 * along, URL-encoded inside another parameter, does not count.
	 */
	static boolean returnsToGame(String url) {
		if (url == null || url.indexOf(RETURN_TO_GAME) < 0) {
			return false;
		}
		try {
			Uri uri = Uri.parse(url);
			if (uri.isHierarchical()) {
				for (String name : uri.getQueryParameterNames()) {
					if (RETURN_TO_GAME.equals(uri.getQueryParameter(name))) {
						return true;
					}
				}
			}
		} catch (RuntimeException e) {
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		if (webView != null) {
			webView.destroy();
		}
		super.onDestroy();
	}
}
