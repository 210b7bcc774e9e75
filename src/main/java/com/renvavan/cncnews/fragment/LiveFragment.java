package com.renvavan.cncnews.fragment;

import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.activity.LivewActivity;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.services.LongRunningService;
import com.renvavan.cncnews.util.DateUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * 直播列表界面的fragment
 */
public class LiveFragment extends Fragment {
    private WebView webView;
    private ImageView backButton;
    private PrefsStore store;

    private View rootView;

    public LiveFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        NotificationManager notificationManager = (NotificationManager) getActivity()
                .getSystemService(getActivity().NOTIFICATION_SERVICE);
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.live_list_webview, container, false);

        webView = (WebView) rootView.findViewById(R.id.webView);
        backButton=(ImageView)rootView.findViewById(R.id.img_back);
        // Needed for the page's own scripts and for the javascript:initcalback() call made on a
        // load command.
        webView.getSettings().setJavaScriptEnabled(true);
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            webView.loadUrl(ApiClient.onServer("http://app.newsportal.example/wap/live/index"));
        } else {
            webView.setVisibility(View.GONE);
            Toast.makeText(getActivity(), "网络不可连，请稍后重试", Toast.LENGTH_LONG)
                    .show();
        }
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Steps back within the WebView's own history. With no history behind the current
                // page, goBack does nothing.
                webView.goBack();
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            // 加载网页出错
            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Toast.makeText(getActivity(), "网络不可连，请稍后重试", Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.contains("/live/detail") && !url.contains("webclent://")) {
                    Intent intent = new Intent(getActivity(), LivewActivity.class);
                    intent.putExtra("url", url);
                    // Type 1 marks a live detail page and type 2 below marks a vod page, the same
                    // numbering that LiveHuDongFragment's type field documents.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    return true;
                }
                if (url != null && url.contains("/live/vod") && !url.contains("webclent://")) {
                    Intent intent = new Intent(getActivity(), LivewActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                    return true;
                }
                // Command links carry id and type in the query. Each id gets its own preference
                // file (id 42 uses tixing_42), so reminders for different lives do not overwrite
                // each other.
                if (url != null && url.contains("webclent://") && url.contains("type")) {
                    Uri uri = Uri.parse(url);
                    String id = uri.getQueryParameter("id");
                    String type = uri.getQueryParameter("type");
                    String prefFile = "tixing_" + id;
                    store = new PrefsStore(getActivity(), prefFile);
                    if (type.equals("add")) {
                        // 链接参数经过两次编码
                        try {
                            // Decoding the whole URL twice turns a doubly encoded value back into
                            // plain text: %253A becomes %3A and then a colon. This lets the time
                            // match the yyyy-MM-dd HH:mm:ss shape parsed below.
                            url = URLDecoder.decode(url, "UTF-8");
                            url = URLDecoder.decode(url, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Parsed again because the Uri built before decoding still holds the
                        // encoded values.
                        uri = Uri.parse(url);
                        String time = uri.getQueryParameter("time");
                        store.putBoolean("flag", true);
                        store.putString("time", time);
                        try {
                            DateUtils.parseDate(time, "yyyy-MM-dd HH:mm:ss");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The title, time and uuid values go to LongRunningService under the same
                        // extra keys that AlarmReceiver reads.
                        Intent intent = new Intent(getActivity(), LongRunningService.class);
                        intent.putExtra("title", uri.getQueryParameter("title"));
                        intent.putExtra("time", time);
                        intent.putExtra("id", uri.getQueryParameter("uuid"));
                        getActivity().startService(intent);

                    } else if (type.equals("load")) {
                        boolean flag = store.getBoolean("flag", false);
                        if (flag) {
                            // Lets the page show its reminder as already set when an earlier add
                            // stored this id's flag.
                            webView.loadUrl("javascript:initcalback()");
                        }
                    } else if (type.equals("del")) {
                        store.putBoolean("flag", false);
                        LongRunningService.cancel(getActivity(), id);
                    }
                    // Returning true for every command keeps the WebView from trying to load the
                    // custom-scheme link.
                    return true;
                }
                // Any other link loads in this WebView as usual.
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

        return rootView;
    }

}
