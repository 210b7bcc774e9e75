/*
 * Activity that shows a pull-to-refresh grid of picture news. onCreate builds the grid, adapter
 * and click listener, sets the title bar, then asks for page 1 through AsyncLoaderDataHandler with
 * a ContentLoadCallback. The activity is registered as the loader's interface, and its request
 * method posts the request id and object as JSON through ApiClient. The grid widget drives
 * onRefresh, getPageData and onDataLoaded through PullLoadListener, and the back button closes the
 * activity with a zoom transition.
 */
package com.renvavan.cncnews.function.picture;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.pullondownload.widget.PullLoadListener;
import com.renvavan.cncnews.pullondownload.widget.TotiPotentGridView;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片新闻
 */
public class PictureGridContentActivity extends FragmentActivity implements View.OnClickListener, AsyncLoaderInterface, PullLoadListener  {
	
	private ImageButton backButton;
	private Context context;
	
	protected AsyncLoaderDataHandler loader;
	ProgressHelper progressDialog;
	Intent intent;
	
	private TextView titleView;
	
	ItemClickListener itemClickListener = null;
	
	private TotiPotentGridView gridView = null;
	PictureAdapter adapter = null;
	private GridView innerGridView = null;
	
	ArrayList<Object> pictures;

	/**
	 * 请求数据
	 */
	private void requestData(String requestId, Object requestObject) {
		// The progress dialog is shown only when a request is really sent; without a network, a
		// toast is shown instead. progressDialog is created in setupTitleBar, so that must run
		// before any request.
		if (NetworkUtils.isConnected(this)) {
			progressDialog.show(context,"请求中...");
			loader.loadObject(context, requestId, requestObject, new ContentLoadCallback(this, requestId));
		} else {
			progressDialog.dismiss();
			Toast.makeText(this, getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public Object request(String requestId, Object requestObject) {
		return ApiClient.postJson(requestId, requestObject);
	}

	@Override
	public void onRefresh() {
		// A refresh empties the adapter; new items arrive through onDataLoaded.
		adapter.clear();
	}
	
	/**
	 * 获取指定页内容
	 */
	public void loadPage(int pages) {
    	Page page = new Page();
		// The page number equals the argument and the page size is the argument times 20, so page
		// 1 asks for 20 items and page 2 for 40, always for the fixed column id.
		page.setPageno(pages * 1);
		page.setPagesize(pages * 20);
		page.setColumn_id("124021204");
		requestData("PICTURELIST", page);
    }
	
	/**
	 * 设置导航栏
	 */
	public void setupTitleBar(String title) {
		progressDialog = new ProgressHelper(this);
		backButton = (ImageButton) findViewById(R.id.backImageButton);
		backButton.setImageResource(R.drawable.button_more_selected);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.titleTextView);
		titleView.setText(title);
		titleView.setTextColor(Color.WHITE);
	}
	
	@Override
	public void onDataLoaded(List<Object> datas) {
		adapter.addItems(datas, true);
	}

	@Override
	public List<Object> getPageData(int page) {
		try {
			// After a 50 ms pause it returns the shared pictures list created in onCreate; the
			// page number is not used.
			Thread.sleep(50L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return getPictures(page);
	}

	/**
	 * 获取指定页文章内容
	 */
	public List<Object> getPictures(final int page) {
		return pictures;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImageButton:
			// finish is followed by overridePendingTransition so the zoom animations apply to this
			// exit.
			v.startAnimation(AppUtils.loadAnimation(this, R.anim.img_bg_rotate));
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			break;

		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_grid_content);
		loader = new AsyncLoaderDataHandler();
		// The loader must have this activity as its interface before loadPage runs at the end of
		// onCreate.
		loader.setLoaderInterface(this);
		context = this;
		
		gridView = (TotiPotentGridView) findViewById(R.id.gridView);
		gridView.setPullLoadListener(this);
		innerGridView = gridView.getGridView();
		adapter = new PictureAdapter(context);
		innerGridView.setAdapter(adapter);
		itemClickListener = new ItemClickListener(this, this);
		innerGridView.setOnItemClickListener(itemClickListener);
		
		pictures = new ArrayList<Object>();
		
		setupTitleBar("图片");
		loadPage(1);
	}

}
