/*
 * Embeddable grid of picture news for one column that can swap itself for a detail view inside a
 * host frame. init inflates the grid layout into this view, wires the pull-to-refresh grid,
 * adapter and GridItemClickListener, optionally starts a refresh, and prepares a
 * PictureGridContentItemLinearLayout. showItemLayout later replaces the frame's contents with that
 * item view for a chosen news id and shows the host's back button. Through PullLoadListener,
 * getPageData sends the list request for the page and, after a 50 ms pause, returns
 * cachedPictures.
 */
package com.renvavan.cncnews.function.picture;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.pullondownload.widget.PullLoadListener;
import com.renvavan.cncnews.pullondownload.widget.TotiPotentGridView;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;

import java.util.List;

/**
 * 图片新闻
 */
public class PictureGridContentLinearLayout extends LinearLayout implements AsyncLoaderInterface, PullLoadListener  {
	
	private ImageButton backButton;
	private Context context;
	
	protected AsyncLoaderDataHandler loader;
	
	GridItemClickListener itemClickListener = null;
	
	private TotiPotentGridView gridView = null;
	PictureAdapter adapter = null;
	private GridView innerGridView = null;
	
	/**
	 * The column id set by init and sent with every list request.
	 */
	private String columnId;

	List<Object> pictures;
	/**
	 * Returned by getPictures for any page number.
	 */
	List<Object> cachedPictures;
	
	private FrameLayout contentFrame;
	
	Activity activity;
	
	/**
	 * 请求数据
	 */
	private void requestData(String requestId, Object requestObject, String title) {
		// Without a network only a toast is shown and no request is sent; no progress dialog is
		// used here.
		if (NetworkUtils.isConnected(context)) {
			loader.loadObject(context, requestId, requestObject, new GridLoadCallback(this, requestId));
		} else {
			Toast.makeText(context, context.getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public Object request(String requestId, Object requestObject) {
		return ApiClient.postJson(requestId, requestObject);
	}

	@Override
	public void onRefresh() {
		adapter.clear();
	}
	
	/**
	 * 获取指定页内容
	 */
	public void loadPage(int pages) {
    	Page page = new Page();
		// The page number is used as given, with a fixed size of 20 per page.
		page.setPageno(pages * 1);
		page.setPagesize(20);
		page.setColumn_id(columnId);
		requestData("PICTURELIST", page, columnId);
    }
	
	/**
	 * 获取指定页文章内容
	 */
	public List<Object> getPictures(final int page) {
		return cachedPictures;
	}

	

	public PictureGridContentLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PictureGridContentLinearLayout(Context context) {
		super(context);
	}
	
	PictureGridContentItemLinearLayout itemLayout = null;
	
	/**
	 * 显示item layout
	 */
	void showItemLayout(Activity activity, int newsID) {
		// itemLayout is created at the end of init, so init must run first; each call runs the
		// item's init again with the new id.
		itemLayout.init(context, activity, newsID);
		itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,  
				LinearLayout.LayoutParams.MATCH_PARENT));
		// Clearing the frame first leaves the item view as its only child.
		contentFrame.removeAllViews();
		contentFrame.addView(itemLayout);
		
		backButton.setVisibility(View.VISIBLE);
	}

	/**
	 * 初始化布局
	 */
	public void init(Context context, Activity activity, FrameLayout frame, ImageButton backBtn, boolean refresh, String columnId) {
		this.activity = activity;
		
		View rootView = LayoutInflater.from(context).inflate(R.layout.activity_picture_grid_content, this);
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		
		this.context = context;
		backButton = backBtn;
		this.columnId = columnId;
		contentFrame = frame;
		
		gridView = (TotiPotentGridView) rootView.findViewById(R.id.gridView);
		gridView.setPullLoadListener(this);
		innerGridView = gridView.getGridView();
		adapter = new PictureAdapter(this.context);
		innerGridView.setAdapter(adapter);
		itemClickListener = new GridItemClickListener(this, this.context);
		innerGridView.setOnItemClickListener(itemClickListener);
		
		pictures = null;
		if (pictures != null && !pictures.isEmpty()) {
			adapter.setItems(pictures);
			itemClickListener.setItems(pictures);
		} else if (refresh) {
			// With refresh true, the grid starts a pull refresh as soon as init runs.
			gridView.refresh(true);
		}
		
		// The item view's constructor casts this context to Activity.
		itemLayout = new PictureGridContentItemLinearLayout(this.context);
	}
	
	@Override
	public void onDataLoaded(List<Object> datas) {
		LogUtil.log("cnc", "图片新闻列表arrayList: " + pictures);
	}

	@Override
	public List<Object> getPageData(int page) {
		try {
			// loadPage hands the request to the loader with a callback; the value returned after
			// the 50 ms pause is whatever cachedPictures holds at that moment.
			loadPage(page);
			Thread.sleep(50L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return getPictures(page);
	}
}
