/*
 * A pager page that shows a VideoTemplate in its container and loads videos for one channel.
 * onCreateView inflates the layout. loadVideoTemplate then reads the arguments, builds the helpers
 * and the template, and calls loadContentByType to choose a load: type 2 reloads by channel id,
 * type 1 loads nothing, and any other type reloads by keyword. A comment-count receiver is
 * registered in onCreateView and unregistered in onDestroy. setUserVisibleHint records the page's
 * position in clickPosition, and the template's init reads it. The lifecycle callbacks pause, stop
 * or restart videoView when it is set.
 */
package com.renvavan.cncnews.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.renvavan.cncnews.CncMainActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.common.channel.ActionHelper;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.CustomVideoView;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.module.VideoTemplate;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.ProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment takes all its setup from getArguments(), which must hold "position", "type",
 * "channel_id", "channel_name" and "changeDate" before the view is created.
 */
@SuppressLint("ValidFragment")
public class ItemFragment extends Fragment implements AsyncLoaderInterface {
    private String tag = "ItemFragment";
    private View rootView;
    boolean visibleToUser;
    protected AsyncLoaderDataHandler dataLoader;
    private CustomVideoView videoView;
    private Context context;
    private CncMainActivity mainActivity;
    private FrameLayout container;
    /**
     * Public so that CommentUpdateReceiver can reach it. It stays null until onCreateView has run
     * loadVideoTemplate.
     */
    public VideoTemplate videoTemplate = null;

    private int position;
    private String channelId;
    private String changeDate;
    private String channelName;
    private String keyword = "";
    private String secondaryKeyword = "";
    private ActionHelper cacheHelper;
    private ProgressHelper progressHelper;
    private boolean initialized = false;
    private int type;
    private boolean firstLoad = true;
    private long lastLoadTime = 0;
    private Handler handler;
    private final String defaultId = "0";

    private ProgressBar progressBar;

    public boolean visible = false;

    /**
     * Stays -1 while the page has never been shown to the user. Otherwise it holds the page
     * position taken from the arguments.
     */
    private int clickPosition = -1;

    private List<VideoTemplate> templates = new ArrayList();

    /**
     * Must run after onAttach and onCreate, because init uses mainActivity and context. It must
     * also run after rootView is inflated, because the progress bar is looked up there. A missing
     * arguments Bundle fails here with a NullPointerException.
     */
    private void loadVideoTemplate(FrameLayout container) {
        Bundle data = getArguments();
        position = data.getInt("position");
        changeDate = data.getString("changeDate");
        type = data.getInt("type");
        channelId = data.getString("channel_id");
        channelName = data.getString("channel_name");
        cacheHelper = new ActionHelper(context);
        progressHelper = new ProgressHelper(context);
        dataLoader = new AsyncLoaderDataHandler();
        dataLoader.setLoaderInterface(this);
        handler = new Handler();
        // Can be null if the layout has no progressBar. hideProgressBar checks for that.
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        LogUtil.debug("YHY","progressBar1 initview = "+progressBar);
        videoTemplate = new VideoTemplate(context);
        videoTemplate.setFragment(this);
        templates.add(videoTemplate);
        videoTemplate.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Clearing first keeps the new template as the container's only child when the view is
        // created again.
        container.removeAllViews();
        container.addView(videoTemplate);
        // clickPosition is -1 unless setUserVisibleHint(true) ran first. In that case it is this
        // page's position.
        videoTemplate.init(context, "0", mainActivity, false, clickPosition);

        // This runs after init, so the reload below acts on a template that is already set up.
        loadContentByType();
    }

    private void loadKeywordVideos(String keyword, String secondaryKeyword) {
        LogUtil.info("cncpage", "initVideoInfoPageForChannel2Keyword");
        // Resetting firstLoad and lastLoadTime makes the reload count as a fresh first load for
        // this channel.
        firstLoad = true;
        if (videoView != null) {
            videoView.pauseVideo();
            videoView.stopVideo();
        }
        lastLoadTime = 0;
        // The template is already the container's child after loadVideoTemplate. Removing it and
        // adding it back leaves exactly one copy.
        container.removeAllViews();
        container.addView(videoTemplate);

        videoTemplate.reload(type, keyword, secondaryKeyword);
    }

    private void loadChannelVideos(String id) {
        LogUtil.info("cncpage", "initVideoInfoPageForChannel");
        firstLoad = true;
        if (videoView != null) {
            videoView.stopVideo();
        }
        if (id.equals("2")) {
        } else if (id.equals("3")) {
        } else if (id.equals("4")) {
        } else if (id.equals("5")) {
        } else if (id.equals("6")) {
        }

        lastLoadTime = 0;
        // Reloads by channel id with an empty secondary keyword. For example, channel_id "3" gives
        // reload(2, "3", "").
        videoTemplate.reload(type, id, "");
    }

    @Override
    public Object request(String url, Object object) {
        return ApiClient.postJson(url, object);
    }

    /**
     * Created once with the fragment, so the instance that onCreateView registers is the same one
     * onDestroy unregisters.
     */
    private BroadcastReceiver commentReceiver = new CommentUpdateReceiver(this);

    public void hideProgressBar(){
        LogUtil.debug("YHY","progressBar1 = "+progressBar);
        if (progressBar!=null)
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Example: type 3 with channel_id "a" and channel_name "b" calls loadKeywordVideos("a", "b").
     * In that case the channel id serves as the keyword and the channel name as the secondary
     * keyword.
     */
    private void loadContentByType() {
        if (type == 1) {
            // type 1 loads nothing here
        } else if (type == 2) {
            loadChannelVideos(channelId);
        } else {
            loadKeywordVideos(channelId, channelName);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a CncMainActivity.
        mainActivity = (CncMainActivity) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        System.out.println("----------------------------onCreate----------------------------");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
         System.out.println("----------------------------onCreateView----------------------------");
        rootView = inflater.inflate(R.layout.fragment_video, container, false);
        this.container = (FrameLayout) rootView.findViewById(R.id.container);
        loadVideoTemplate(this.container);
        // The receiver listens for the "ACTION_UPDATE_COMMENT_NUM" action that
        // CommentUpdateReceiver handles.
        getActivity().registerReceiver(commentReceiver,
                new IntentFilter("ACTION_UPDATE_COMMENT_NUM"));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
        // The catch keeps that from escaping onDestroy.
        try {
            if (commentReceiver != null)
                getActivity().unregisterReceiver(commentReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.out.println("============================Fragment onDestroy=================================" + position);
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("============================Fragment onPause=================================" + position);
         // Pausing before stopping matches the order loadKeywordVideos uses.
         if (videoView != null) {
             videoView.pauseVideo();
             videoView.stopVideo();
         }

    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("============================Fragment onResume=================================" + position);

        // The view is focused before playback restarts.
        if (videoView != null) {
            videoView.requestFocus();
            videoView.startVideo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("============================Fragment onStart=================================" + position);
    }

    @Override
    public void onStop() {  //当前fragment不可见时
        super.onStop();
        System.out.println("============================Fragment onStop=================================" + position);
         if (videoView != null) {
             videoView.stopVideo();
         }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("----------------------------setUserVisibleHint----------------------------");
        if (isVisibleToUser) {  //当前fragment可见时
            System.out.println("==============ragment  可见时加载数据=====================================clickPosition = " + position);
            // Read from the arguments, since the pager shows a page before its view is created.
            clickPosition = getArguments().getInt("position");
            // Only the visible branch writes this field.
            this.visibleToUser = isVisibleToUser;
        } else {
            System.out.println("==============ragment  不可见时加载数据=====================================clickPosition = " + position);
        }
    }
}
