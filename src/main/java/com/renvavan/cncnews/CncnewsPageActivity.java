/*
 * Shows a full-screen swipeable welcome pager with a dot indicator, and sends the app's first
 * network loads. onCreate runs initViews, starts the hot-word and column-name loads and, when
 * connected, the start-image load, then builds the pager pages. The pages come from one of three
 * sources: bundled drawables on the first launch, the start-image list when one is available, or
 * the semicolon-separated cached URLs kept in preferences. Each load goes through loaderHandler,
 * which has this activity registered as its AsyncLoaderInterface, so request() answers each
 * command with a JSON post. Results come back to callback objects that are given this activity.
 */
package com.renvavan.cncnews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvavan.cncnews.asynchttp.requestbo.HotWords;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.common.PrefKeys;
import com.renvavan.cncnews.common.channel.ActionHelper;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.AsyncImageView;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.util.ProgressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@SuppressLint("HandlerLeak")
public class CncnewsPageActivity extends Activity implements AsyncLoaderInterface {
	private static String emptyText = "";
	/**
	 * Runs the loads in the background, with this activity set as its loader interface in
	 * initViews.
	 */
	protected AsyncLoaderDataHandler loaderHandler;
	private App app;
	// 加载引导页背景
	private int[] images = { R.drawable.welcome_img_one, R.drawable.welcome_img_two, R.drawable.welcome_img_three };
	// 点点图片父容器
	private ViewGroup indicatorContainer;
	// 自定义ViewPage、点点数组、点点对象、加载图片
	ViewPager viewPager = null;
	private ImageView dotView = null;
	List<View> pageViews = null;
	AtomicInteger counter = new AtomicInteger(0);
	ImageView[] dotViews = null;
	boolean isReady = true;
	private ActionHelper loadingHelper;
	ActionHelper dataHelper;
	// 网络请求数据集合
	HotWords hotWords;
	// 网络获取启动图图片
	ArrayList<Ad> startPageImages;
	/**
	 * Opened on the "system" preferences file, which holds the first-start flag and the cached
	 * welcome image URL list.
	 */
	PrefsStore settingsStore;
	Context context;
	// 等待圈
	ProgressHelper progressDialog;
	// 启动加载启动图片
	private void initViewPager(ArrayList<Ad> startPageImages) {
		pageViews = new ArrayList<View>();

		// 如果是第一次启动
		if (settingsStore.getBoolean("is_app_first_start1", true)) {

			pageViews.clear();

			settingsStore.putBoolean("is_app_first_start1", false);
			// 给viewpager那些张图片
			for (int i = 0; i < 3; i++) {
				ImageView iv = new ImageView(CncnewsPageActivity.this);
				iv.setBackgroundResource(images[i]);// 将图片添加到imageview
				pageViews.add(iv);// 将imageView添加到viewpage
			}

		} else {
			// 本次网络请求数据成功，此时下载图片
			if (startPageImages != null && !startPageImages.isEmpty()) {
				pageViews.clear();
				// t cycles the bundled drawables over the ads: with five ads the drawables used
				// are indices 0, 1, 2, 0, 1.
				int t = 0;
				for (Ad ad : startPageImages) {

					AsyncImageView asyncImageView = new AsyncImageView(CncnewsPageActivity.this);
					asyncImageView.setScaleType(ImageView.ScaleType.FIT_XY);
					if (t >= images.length) {
						t = 0;
					}
					int image = images[t];
					t++;
					asyncImageView.loadImage(ad.getFileUrl(), image, 2);
					pageViews.add(asyncImageView);

				}

			} else {// 无网络，拿没有图片的资源id数组和本地图片
				pageViews.clear();

				// URLs are stored joined by ';'. An empty value splits into one empty element, so
				// the trim test, not the null test, is what sends this case to the three bundled
				// drawables.
				String imgUrlStr = settingsStore.getString("welImgUrl", "");
				LogUtil.d("cnc", "启动页本地缓存图片imgUrlStr："+imgUrlStr);
				String[] imgUriStrArray = imgUrlStr.split(";");

				if (imgUriStrArray == null || "".equals(imgUrlStr.trim())) {
					for (int i = 0; i < 3; i++) {
						ImageView iv = new ImageView(CncnewsPageActivity.this);
						iv.setBackgroundResource(images[i]);
						pageViews.add(iv);
					}
				} else {

					// number wraps modulo images.length before each use, so a fourth cached URL
					// reuses drawable index 0.
					int number = 0;
					String cacheDir = AppUtils.getSdCardPath() + "/cncnews/cache/";
					for (String url : imgUriStrArray) {
						LogUtil.d("cnc", "本地图片名称i："+AppUtils.md5(url));
						number = number % images.length;
						// A URL gets an AsyncImageView only when its cache file exists under the
						// SD card cache directory, named "EVIMG" plus the MD5 of the URL plus the
						// image suffix. Otherwise the page is a plain bundled drawable, so the
						// page count always equals the number of split entries.
						if (new File(cacheDir + "EVIMG" + AppUtils.md5(url) + PrefKeys.IMAGE_SUFFIX)
								.exists()
								&& url != null && !"".equals(url.trim())) {
							AsyncImageView asyncImageView = new AsyncImageView(CncnewsPageActivity.this);
							asyncImageView.setScaleType(ImageView.ScaleType.FIT_XY);
							int image = images[number];
							asyncImageView.loadImage(url, image, 2);
							pageViews.add(asyncImageView);
						} else {
							ImageView iv = new ImageView(CncnewsPageActivity.this);
							iv.setBackgroundResource(images[number]);
							pageViews.add(iv);
						}
						number++;
					}
				}

			}
		}
		// A single page gets no indicator. Otherwise there is one 15x15 dot per page with 8 of
		// horizontal margin, and only dot 0 starts highlighted.
		if (pageViews.size() > 1) {
			dotViews = new ImageView[pageViews.size()];
			for (int i = 0; i < pageViews.size(); i++) {

				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
				layoutParams.setMargins(8, 0, 8, 0);// 设置点点view的左右间距为8
				dotView = new ImageView(CncnewsPageActivity.this);
				dotViews[i] = dotView;

				if (i == 0) {
					dotViews[i].setBackgroundResource(R.drawable.page_indicator_highlight);// 初始让第一页看起来被选择
				} else {
					dotViews[i].setBackgroundResource(R.drawable.page_indicator);
				}
				indicatorContainer.addView(dotViews[i], layoutParams);
			}
		}
		// The adapter and both listeners are handed this activity, and the adapter also receives
		// pageViews.
		viewPager.setAdapter(new ViewPagerAdapter(CncnewsPageActivity.this, pageViews));
		viewPager.setOnPageChangeListener(new PageChangeListener(CncnewsPageActivity.this));
		viewPager.setOnTouchListener(new PageTouchListener(CncnewsPageActivity.this));

	}

	String tag = "CncnewsPageActivity";

	/**
	 * When connected, shows the progress dialog and starts the load, whose result goes to
	 * StartPageLoadCallback. When offline, it only shows a toast. Either way it returns whatever
	 * the field currently holds.
	 */
	private ArrayList<Ad> requestStartPageImages(String cmd, Object arg) {
		if (NetworkUtils.isConnected(CncnewsPageActivity.this)) {
			progressDialog.show(context, "请求中...");
			loaderHandler.loadObject(context, cmd, arg, new StartPageLoadCallback(CncnewsPageActivity.this));

		} else {
			Toast.makeText(CncnewsPageActivity.this, getString(R.string.disconnected_network), Toast.LENGTH_SHORT).show();
		}
		return startPageImages;
	}

	/**
	 * 跳转到首页 含动画效果
	 */
	final void goToMain() {
		// finish() removes this activity, so Back from the main screen does not return here.
		// overridePendingTransition is called after both, so the zoom animation applies to this
		// switch.
		Intent intent = new Intent();
		intent.setClass(CncnewsPageActivity.this, CncMainActivity.class);
		startActivity(intent);
		this.finish();
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
	}

	/**
	 * Unlike requestStartPageImages, this does not show the progress dialog; it only dismisses it
	 * when offline.
	 */
	private void requestData(String cmd, Object arg) {
		if (NetworkUtils.isConnected(CncnewsPageActivity.this)) {

			loaderHandler.loadObject(context, cmd, arg, new HotDataLoadCallback(CncnewsPageActivity.this));

		} else {
			progressDialog.dismiss();
			Toast.makeText(CncnewsPageActivity.this, getString(R.string.disconnected_network), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public Object request(String cmd, Object arg) {
		return ApiClient.postJson(cmd, arg);
	}

	public void initViews() {
		// Sets the fields that onCreate and initViewPager need, so it must run before either uses
		// them.
		context = CncnewsPageActivity.this;
		dataHelper = new ActionHelper(context);
		loaderHandler = new AsyncLoaderDataHandler();
		loaderHandler.setLoaderInterface(this);
		settingsStore = new PrefsStore(this, "system");
		loadingHelper = new ActionHelper(this);
		app = (App) getApplication();
		progressDialog = new ProgressHelper(this);
		viewPager = (ViewPager) super.findViewById(R.id.guidePages);
		indicatorContainer = (ViewGroup) super.findViewById(R.id.viewGroup);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.cnc_page_layout);

		initViews();

		// 访问网络，数据存入缓存
		loadingHelper.setMode(1);

		app.prepare();
		requestData("HOTWORDS", null);
		requestData("COLUMNNAME", null);
		// 首先判断有无网络

		if (NetworkUtils.isConnected(this)) {
			// Asks for the first page of start images, ten per page.
			Page page = new Page();
			page.setPageno(1);
			page.setPagesize(10);
			startPageImages = requestStartPageImages("INITIMAGEINFO", page);
			initViewPager(startPageImages);
		} else {
			initViewPager(null);

		}

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);

	}

}
