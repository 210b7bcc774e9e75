/*
 * Activity that shows one picture news item: a title, a date and a swipeable pager with one image
 * per entry in the item's image set. onCreate reads the news id from the intent extras, sets the
 * title bar and sends a ONEPICTURE request through AsyncLoaderDataHandler with an
 * ItemLoadCallback. showPicture fills the screen from a Picture. Requests post JSON through
 * ApiClient, and the back button finishes with a zoom transition.
 */
package com.renvavan.cncnews.function.picture;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.asynchttp.requestbo.Picture;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片新闻
 */
public class PictureGridContentItemActivity extends Activity implements View.OnClickListener, AsyncLoaderInterface {
	
	private ImageButton backButton;
	Context context;
	
	protected AsyncLoaderDataHandler loader;
	ProgressHelper progressDialog;
	
	private TextView titleView;
	private ViewPager viewPager = null;
	AtomicInteger currentIndex = new AtomicInteger(0);
	
	TextView dateView;

	ArrayList<Picture> pictures = null;
	
	/**
	 * 显示指定图片
	 */
	void showPicture(Picture picture) {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		
		// These are local views from the item layout; the titleView field keeps pointing at the
		// title bar's text.
		TextView titleView = (TextView) findViewById(R.id.item_title);
		TextView dateView = (TextView) findViewById(R.id.item_datetime);
		titleView.setText(picture.getTitle());
		dateView.setText(picture.getDate());
		
		List<ImageView> views = new ArrayList<ImageView>();
		
		// The image set replaces the pictures field, and a null or empty set gives a pager with no
		// pages.
		pictures = picture.getImage_set();
		if (pictures != null && pictures.size() > 0) {
			for (Picture pic : pictures) {
				ImageView view = new ImageView(this);
				// FIT_XY stretches each image to fill its page without keeping the aspect ratio.
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				App.getInstance().displayImage(pic.getImage_url(), view);
				views.add(view);
			}
		}
		
		// The adapter and both listeners are handed this activity.
		viewPager.setAdapter(new ItemPagerAdapter(this, views));
		viewPager.setOnPageChangeListener(new PagerPageChangeListener(this));
		viewPager.setOnTouchListener(new PagerTouchListener(this));
	}
	
	/**
	 * 请求数据
	 */
	private void requestData(String requestId, Object requestObject) {
		if (NetworkUtils.isConnected(this)) {
			// progressDialog comes from setupTitleBar, which onCreate calls before requesting.
			progressDialog.show(context,"请求中...");
			loader.loadObject(context, requestId, requestObject, new ItemLoadCallback(this));
		} else {
			progressDialog.dismiss();
			Toast.makeText(this, getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public Object request(String requestId, Object requestObject) {
		return ApiClient.postJson(requestId, requestObject);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backImageButton:
			v.startAnimation(AppUtils.loadAnimation(this, R.anim.img_bg_rotate));
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			break;

		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_item);
		
		context = this;
		
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		
		setupTitleBar("图片新闻");
		
		// getExtras() returns null when the intent has no extras, so the caller must pass them; a
		// missing "id" key gives a null news id.
		String id = getIntent().getExtras().getString("id");
		Page page = new Page();
		page.setNews_id(id);
		requestData("ONEPICTURE", page);
	}

}
