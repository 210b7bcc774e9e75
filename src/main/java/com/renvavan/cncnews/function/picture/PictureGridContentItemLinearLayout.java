/*
 * Embeddable view form of the picture item screen. init inflates the item layout into this view
 * and sends a ONEPICTURE request for the news id. showPicture fills the title, the formatted date
 * and a pager of DragImageView pages, one per image, each sized from the width and height the
 * image entry reports. The share control opens a share sheet through sharePicture, which takes the
 * title, link and first image from the Picture. init must run before showPicture, since
 * showPicture looks views up under rootView and uses context.
 */
package com.renvavan.cncnews.function.picture;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.asynchttp.requestbo.Picture;
import com.renvavan.cncnews.common.channel.ActionHelper;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.widget.ContentPopupWindow;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;
import com.renvavan.cncnews.util.ShareResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片新闻
 */
public class PictureGridContentItemLinearLayout extends LinearLayout implements AsyncLoaderInterface {
	Context context;
	
	protected AsyncLoaderDataHandler loader;
	ProgressHelper progressDialog;
	
	private ViewPager viewPager = null;
	AtomicInteger counter = new AtomicInteger(0);
	
	TextView titleView;
	private TextView dateView;
	private View rootView;
	private RelativeLayout contentLayout;
	private ActionHelper actionHelper;
	Activity activity;

	ArrayList<Picture> pictures = null;
	
	/**
	 * 显示指定图片
	 */
	void showPicture(Picture picture) {
		// rootView is set by init; before that this throws NullPointerException.
		contentLayout = (RelativeLayout) rootView.findViewById(R.id.content);
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		
		TextView titleView = (TextView) rootView.findViewById(R.id.item_title);
		TextView dateView = (TextView) rootView.findViewById(R.id.item_datetime);
		// The dateView field points at the separate location-and-date view, while the local
		// dateView gets the formatted date.
		this.dateView = (TextView) rootView.findViewById(R.id.locationAndDate);
		
		// The share control is found on this layout, which holds the inflated views.
		findViewById(R.id.share).setOnClickListener(new PictureClickListener(this, picture));
		titleView.setText(picture.getTitle());
		dateView.setText(AppUtils.formatShortDateTime(picture.getDate()));
		
		List<ImageView> views = new ArrayList<ImageView>();
		
		pictures = picture.getImage_set();
		if (pictures != null && pictures.size() > 0) {
			for (Picture pic : pictures) {
				String url = pic.getImage_url();
				// Each page is a DragImageView, so pinch and drag work inside the pager;
				// FIT_CENTER keeps the aspect ratio.
				ImageView view = new DragImageView(context);
				view.setScaleType(ImageView.ScaleType.FIT_CENTER);
				App.getInstance().displayImage(url, view);
				
				// 设置各图片的宽高
				int width = -1;
				String widthStr = pic.getImage_width();
				if (widthStr != null) {
					width = Integer.parseInt(widthStr);
				}
				
				int height = -1;
				String heightStr = pic.getImage_height();
				if (heightStr != null) {
					height = Integer.parseInt(heightStr);
				}
				
				view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
				
				// touch event
				view.setOnTouchListener(new ImageTouchListener(this, view, url));
				views.add(view);
			}
		}
		
		viewPager.setAdapter(new LayoutPagerAdapter(this, views));
		viewPager.setOnPageChangeListener(new LayoutPageChangeListener(this));
		viewPager.setOnTouchListener(new LayoutTouchListener(this));
	}

	
	/**
	 * Created on the thread that builds this view, so posted title updates run on that thread's
	 * looper.
	 */
	private Handler handler = new Handler();
	
	long startTime = 0;
	long endTime = 0;
	private boolean sharing = false;
	private ContentPopupWindow popupWindow = null;
	
	private int screenWidth;
	private int screenHeight;
	
	private void setupTitleBar(String title) {
		// The title is set by a posted runnable, so it takes effect after the current call
		// returns.
		handler.post(new TitleRunnable(this, title));
	}

	int position = 0;
	
	/**
	 * 请求数据
	 */
	private void requestData(String requestId, Object requestObject) {
		if (NetworkUtils.isConnected(context)) {
			progressDialog.show(context,"请求中...");
			loader.loadObject(context, requestId, requestObject, new LayoutLoadCallback(this));
		} else {
			progressDialog.dismiss();
			Toast.makeText(context, context.getString(R.string.network_not_connected), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public Object request(String requestId, Object requestObject) {
		return ApiClient.postJson(requestId, requestObject);
	}
	
	/**
	 * This constructor leaves screenWidth and screenHeight at 0.
	 */
	public PictureGridContentItemLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PictureGridContentItemLinearLayout(Context context) {
		super(context);
		// The context must be an Activity, or the cast throws ClassCastException.
		WindowManager windowManager = ((Activity) context).getWindowManager();
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
	}
	
	
	/**
	 * 初始化布局
	 */
	public void init(Context context, Activity activity, int newsID) {
		// init creates the progress dialog and action helper and inflates the layout before the
		// request is sent, since requestData relies on progressDialog and context.
		progressDialog = new ProgressHelper(context);
		actionHelper = new ActionHelper(context);
		
		this.activity = activity;
		// With this view as the parent, the inflated views are attached here and inflate returns
		// this view, so rootView is this layout.
		rootView = LayoutInflater.from(context).inflate(R.layout.activity_picture_item, this);
		
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		
		this.context = context;

		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		
		Page page = new Page();
		// The numeric id is turned into a string for the request.
		page.setNews_id("" + newsID);
		requestData("ONEPICTURE", page);
	}
	
	/**
	 * 执行分享操作
	 */
	public void sharePicture(String platform, boolean silent, Picture picture) {
		// 分享名称
		String title = "";
		// 分享链接
		String shareUrl = "www.portal.example";
		String imageUrl = "";
		
		if (picture != null) {
			title = picture.getTitle();
			shareUrl = "http://cms.portal.example/external/static/getImage.jsp?id=" + picture.getId();
			ArrayList<Picture> list = picture.getImage_set();
			// Only the first image is shared; a missing or empty set leaves imageUrl as "".
			if (list != null && list.size() > 0) {
				imageUrl = list.get(0).getImage_url();
			}
		}
		
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setTitleUrl(shareUrl);
		// The share text joins the title and link as title#link#.
		oks.setText(title + "#" + shareUrl + "#");
		oks.setImageUrl(imageUrl);
		oks.setUrl(shareUrl);
		oks.setComment(context.getString(R.string.short_sharing));
		oks.setSite(context.getString(R.string.app_name));
		oks.setSiteUrl(shareUrl);
		oks.setSilent(silent);
		if (platform != null) {
			oks.setPlatform(platform);
		}
		// silent is passed through unchanged, and ShareResultListener receives the outcome.
		oks.setCallback(new ShareResultListener());
		oks.show(context);
	}

}
