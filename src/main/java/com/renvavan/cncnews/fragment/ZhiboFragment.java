/*
 * A live tab that shows a LiveTemplate only while the fragment is resumed and is the pager page
 * the user is looking at. showLiveTemplate builds a new template and starts loading the live
 * stream, and releaseLiveTemplate tears the template down and empties the container. onResume
 * shows the template when the visibility hint is set, and onPause releases it. setUserVisibleHint
 * acts only once the fragment is resumed and otherwise leaves the work to onResume. initVideoUrl
 * stores the video view handed in through TabProvider, so showLiveTemplate can stop it.
 */
package com.renvavan.cncnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.common.TabProvider;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.common.bo.MyHashMap;
import com.renvavan.cncnews.custom.CustomVideoView;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.module.LiveTemplate;
import com.renvavan.cncnews.util.LogUtil;

public class ZhiboFragment extends Fragment implements AsyncLoaderInterface,
		TabProvider {
	protected Context context;
	protected AsyncLoaderDataHandler dataLoader;
	private View rootView;
	private FrameLayout container;
	private String tag = "ZhiboFragment";
	private CustomVideoView videoView;
	private LiveTemplate liveTemplate = null;
	private String videoUrl = "";
	private String title = "";
	private boolean autoPlay = false;
	protected MyHashMap<String, Object> params = null;
	protected String categoryId = "";
	protected String categoryName = "";

	private View findView(int res) {
		return rootView.findViewById(res);
	}

	private void initViews() {
		container = (FrameLayout) findView(R.id.container);
	}

	@Override
	public Object request(String url, Object param) {
		return ApiClient.postJson(url, param);
	}

	/**
	 * Needs onCreateView to have run, since it uses container and context. Each call builds a new
	 * template and replaces whatever the container held, releasing the template shown before.
	 */
	public void showLiveTemplate() {
		container.setVisibility(View.VISIBLE);

		if (videoView != null) {
			videoView.stopVideo();
		}

		if (liveTemplate != null) {
			liveTemplate.release();
		}
		liveTemplate = new LiveTemplate(context);
		// The template is initialized before it is added to the container and told to load.
		liveTemplate.init(context, "", 0);
		liveTemplate.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		container.removeAllViews();
		container.addView(liveTemplate);
		liveTemplate.loadLive("");
	}

	@Override
	public void initVideoUrl(String url, String title, CustomVideoView view,
			boolean autoPlay) {
		Log.v(tag, "================initVideoUrl");
		videoUrl = url;
		this.title = title;
		// The stored view is the one that showLiveTemplate stops before building a new template.
		videoView = view;
		this.autoPlay = autoPlay;
	}

	@Override
	public void refresh(Object... args) {
		Log.v(tag, "================refresh");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_live, container, false);
		context = getActivity();
		dataLoader = new AsyncLoaderDataHandler();
		dataLoader.setLoaderInterface(this);
		initViews();
		return rootView;
	}

	/**
	 * liveTemplate is null until the first show, so a release before then throws. The catch
	 * absorbs that and leaves the container untouched.
	 */
	public void releaseLiveTemplate() {
		try {
			liveTemplate.release();
			container.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onPause() {//当前fragment不可见时调用
		super.onPause();
		LogUtil.debug("YHY", "onPause");
		releaseLiveTemplate();
	}
	
	@Override
	public void onResume() {//当前fragment可见时调用
		super.onResume();
		LogUtil.debug("YHY", "onResume");
		if (getUserVisibleHint()) showLiveTemplate();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {// 在主界面的页中翻到或翻走时调用
		super.setUserVisibleHint(isVisibleToUser);
		// Before onResume the container may not exist yet, and onResume checks the hint itself.
		// Without this guard, an early hint could call showLiveTemplate too soon.
		if (isResumed()) {
			if (isVisibleToUser) showLiveTemplate();
			else releaseLiveTemplate();
		}
	}
}
