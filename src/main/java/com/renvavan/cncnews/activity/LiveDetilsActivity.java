package com.renvavan.cncnews.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.services.LongRunningService;
import com.renvavan.cncnews.util.DateUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class LiveDetilsActivity extends Activity {

	private WebView webView;
	private ImageView backImage;
	private PrefsStore prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_detils);
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

		webView = (WebView) findViewById(R.id.webView);
		backImage = (ImageView) findViewById(R.id.img_back);

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		if (NetworkUtils.isNetworkAvailable(this)) {
			// The page URL comes from ApiClient.onServer, given the "url" intent extra.
			webView.loadUrl(ApiClient.onServer(getIntent().getStringExtra("url")));
		} else {
			webView.setVisibility(View.GONE);
			Toast.makeText(this, "网络不可连，请稍后重试", Toast.LENGTH_LONG).show();
		}
		
		backImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedError(WebView view, int error_code, String description, String failing_url) {
				super.onReceivedError(view, error_code, description, failing_url);
				Toast.makeText(LiveDetilsActivity.this, "网络不可连，请稍后重试", Toast.LENGTH_LONG).show();
			};
			
			/**
			 * 拦截URL
			 */
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				if (url != null && url.contains("/live/detail") && !url.contains("webclent://")) {
					Intent intent = new Intent(LiveDetilsActivity.this, LivewActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("type", 1);
					startActivity(intent);

					return true;
				} else if (url != null && url.contains("/live/vod") && !url.contains("webclent://")) {
					Intent intent = new Intent(LiveDetilsActivity.this, LivewActivity.class);
					intent.putExtra("url", url);
					intent.putExtra("type", 2);
					startActivity(intent);

					return true;
				} else if (url != null && url.contains("webclent://") && url.contains("type")) {

					Uri uri = Uri.parse(url);
					String id = uri.getQueryParameter("id");
					String type = uri.getQueryParameter("type");

					// Each item keeps its reminder in its own preferences file; id 42 uses
					// "tixing_42".
					String fileName = "tixing_" + id;
					prefs = new PrefsStore(LiveDetilsActivity.this, fileName);

					if (type.equals("add")) {
						try {
							// Decoding twice turns a double-encoded value such as "%2520" into
							// "%20" and then into a space, so the parameters read from the
							// re-parsed URL come back readable.
							url = URLDecoder.decode(url, "UTF-8");
							url = URLDecoder.decode(url, "UTF-8");
						} catch (UnsupportedEncodingException e1) {
							e1.printStackTrace();
						}

						uri = Uri.parse(url);
						String time = uri.getQueryParameter("time");

						// "load" later reads this flag to tell whether a reminder exists.
						prefs.putBoolean("flag", true);
						prefs.putString("time", time);
						try {
							DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
						} catch (Exception e) {
							e.printStackTrace();
						}
						// The service gets the title, the time and the uuid parameter as its id.
						Intent intent = new Intent(LiveDetilsActivity.this, LongRunningService.class);
						intent.putExtra("title", uri.getQueryParameter("title"));
						intent.putExtra("time", time);
						intent.putExtra("id", uri.getQueryParameter("uuid"));
						startService(intent);

					} else if (type.equals("load")) {
						boolean flag = prefs.getBoolean("flag", false);
						if (flag) {
							// The page's initcalback function is only called when this item has a
							// stored reminder.
							webView.loadUrl("javascript:initcalback()");
						}
					} else if (type.equals("del")) {
						prefs.putBoolean("flag", false);
						// The cancel is keyed by the id parameter, while "add" passed the uuid
						// parameter to the service.
						LongRunningService.cancel(LiveDetilsActivity.this, id);
					}

					// Every handled scheme link returns true, so the WebView never tries to load
					// the custom scheme itself.
					return true;

				}

				// Returning false lets the WebView load any other URL itself.
				return false;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

		});

	}

}
