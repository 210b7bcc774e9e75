/*
 * Plays a live stream or its replay in an IjkVideoView beside a WebView, and fetches the stream's
 * details through an asynchronous loader. onCreate wires the views, reads the "url" extra and then
 * calls requestLiveMessage, which sends the "uuid" extra as a LiveMessage under LIVEBACKMESSAGE
 * when the "type" extra is 2, or under LIVEMESSAGE otherwise. The loader's background work goes
 * through request(), which posts the action as JSON via ApiClient. Sharing and resuming playback
 * both depend on liveMessage and do nothing while it is null. onStop either moves playback to the
 * background or releases the player.
 */
package com.renvavan.cncnews.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.LiveMessage;
import com.renvavan.cncnews.asynchttp.responebo.ResponeLiveMessage;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.widget.media.AndroidMediaController;
import com.renvavan.cncnews.widget.media.IjkVideoView;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class LivewBackActivity extends Activity implements AsyncLoaderInterface {
	String url = "";
    IjkVideoView videoView;
    WebView webView;
    ImageView shareButton;
    ImageView commentButton;
    ImageView backButton;
    TextView titleView;
    private FrameLayout containerLayout;
    String userId;
    private PrefsStore userInfoStore;
    protected AsyncLoaderDataHandler dataLoader;
    private LiveMessage requestMessage = null;
    ResponeLiveMessage liveMessage;
     String pageUrl;
    private AndroidMediaController mediaController;

    /**
     * Builds a fresh LiveMessage on each call. A missing "type" extra defaults to 1 and therefore
     * takes the LIVEMESSAGE branch. A null or empty url sends no request and leaves dataLoader
     * null.
     */
    private void requestLiveMessage() {
        requestMessage = new LiveMessage();
        if(getIntent().getIntExtra("type",1)==2){
        	if(url!=null&&!url.equals("")){
        		url.indexOf("=");
        		// The request carries only the "uuid" extra, so a missing extra sends a null uuid.
        		requestMessage.setUuid(getIntent().getStringExtra("uuid"));
        		dataLoader = new AsyncLoaderDataHandler();
                dataLoader.setLoaderInterface(this);
                loadLiveData("LIVEBACKMESSAGE", requestMessage);
        	}
        }else{
        	if(url!=null&&!url.equals("")){
        		url.indexOf("=");
        		requestMessage.setUuid(getIntent().getStringExtra("uuid"));
        		dataLoader = new AsyncLoaderDataHandler();
                dataLoader.setLoaderInterface(this);
                loadLiveData("LIVEMESSAGE", requestMessage);
        	}
        }
        
    }

    /**
     * 加载直播信息
     */
    private void loadLiveData(String action, Object data) {
        // When offline, only a toast is shown and no request is queued, so liveMessage stays
        // unset.
        if (NetworkUtils.isNetworkAvailable(this)) {
            // The callback receives the same action and data, so it can tell a replay response
            // from a live one.
            dataLoader.loadObject(this, action, data, new LiveMessageLoadCallback(this, action, data));
        } else {
            Toast.makeText(this, getString(R.string.toast_mgs_net_invalid), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Implements AsyncLoaderInterface for the loader registered with setLoaderInterface(this). It
     * returns whatever ApiClient.postJson yields for the action name and request object.
     */
    @Override
    public Object request(String action, Object data) {
        return ApiClient.postJson(action, data);
    }

    /**
     * 分享
     */
    public void share() {
        // Without a loaded liveMessage the share button does nothing.
        if (null != liveMessage) {
            String title = liveMessage.getTitle();
            // The share link is built from the "uuid" extra, not from the page url.
            String shareUrl = "http://news.example/wap/live/record_share?lid="+getIntent().getStringExtra("uuid");

            // Falls back to an empty image URL when the message has no image, so the share sheet
            // never receives null.
            String imageUrl = "";
            if (null != liveMessage.getImage()) {
                imageUrl = liveMessage.getImage();
            }

            OnekeyShare oks = new OnekeyShare();
            // 标题
            oks.setTitle(title);
            // 标题的网络链接
            oks.setTitleUrl(shareUrl);
            // 分享文本
            oks.setText(liveMessage.getDesc());
            // 图片的网络路径
            oks.setImageUrl(imageUrl);
            // The same uuid-based link serves as the title link, the content URL and the site URL.
            oks.setUrl(shareUrl);
            // 评论
            oks.setComment(getString(R.string.app_name));
            // 分享此内容的网站名称
            oks.setSite(getString(R.string.share_from));
            // 分享此内容的网站地址
            oks.setSiteUrl(shareUrl);
            // 是否直接分享
            oks.setSilent(false);
            oks.show(LivewBackActivity.this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 100. Only then does the page get a
        // call to its docommentcallback function, which relies on JavaScript being enabled in
        // onCreate.
        if (requestCode == 100 && resultCode == 100) {
            webView.loadUrl("javascript:docommentcallback()");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_livwback);
        // userId comes from the "userInfo" preferences and is "" when no user is stored.
        userInfoStore = new PrefsStore(this, "userInfo");
        backButton = (ImageView) findViewById(R.id.backButton);
        userId = userInfoStore.getString("userId", "");
        videoView = (IjkVideoView) findViewById(R.id.videoView);
        mediaController = new AndroidMediaController(this);
		videoView.setMediaController(mediaController);
        containerLayout = (FrameLayout) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.videoTitle);
        shareButton = (ImageView) findViewById(R.id.share);
        commentButton = (ImageView) findViewById(R.id.comment);
        // The empty listener makes the container clickable, so its taps are consumed instead of
        // reaching the views underneath.
        containerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        backButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // url must be read before requestLiveMessage runs, because an empty url suppresses the
        // request.
        url = getIntent().getStringExtra("url");
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title toggles it between one line and three.
                if (titleView.getMaxLines() == 1) {
                    titleView.setMaxLines(3);
                } else {
                    titleView.setMaxLines(1);
                }
            }
        });
        commentButton.setOnClickListener(new LiveCommentClickListener(this));
        shareButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // Runs after every view and listener is set up, because the loader callback may touch
        // them.
        requestLiveMessage();

        // Deferring to the default WebViewClient keeps link navigation inside this WebView instead
        // of handing it to a browser.
        webView.setWebViewClient(new WebViewClient(){
        	@Override
        	public boolean shouldOverrideUrlLoading(WebView view, String url) {
        		return super.shouldOverrideUrlLoading(view, url);
        	}
        });

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
            // Playback starts here only if it is not already running and liveMessage is set. A
            // resume that comes before the response arrives plays nothing.
            if (!videoView.isPlaying() && null != liveMessage) {
                videoView.setVideoPath(liveMessage.getPlay_address());
                videoView.start();
            }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // With background play enabled, the player keeps running. Otherwise it is stopped,
        // released and its background service stopped, in that order.
        if (videoView.isBackgroundPlayEnabled()) {
            videoView.enterBackground();
        } else {
            videoView.stopPlayback();
            videoView.release(true);
            videoView.stopBackgroundPlay();
        }
        IjkMediaPlayer.native_profileEnd();
    }
}
