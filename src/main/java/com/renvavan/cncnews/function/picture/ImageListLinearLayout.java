/*
 * Renders one photo set inside this LinearLayout. init inflates the item layout, then bindPicture
 * fills the title and date and makes one DragImageView per image at its reported size. Those views
 * go to a ViewPager, and a posted runnable moves the pager to the start page. Page changes update
 * the "n/total" counter and currentIndex. Each image's touch listener counts taps in fields shared
 * by the whole layout and launches SpaceImageDetailActivity on a double tap. The views, pager and
 * image list exist only after init has run.
 */
package com.renvavan.cncnews.function.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Picture;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.ContextInitializer;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One swipeable photo set with title, date and a "current/total" counter. A quick double tap on a
 * photo opens it full screen.
 */
public class ImageListLinearLayout extends LinearLayout implements AsyncLoaderInterface {


	/**
	 * Set by bindPicture; null until init runs.
	 */
	private ViewPager viewPager = null;
	/**
	 * Zero-based index of the selected page, written by PageChangeListener.
	 */
	private AtomicInteger currentIndex = new AtomicInteger(0);
	private TextView contentText;
	protected AsyncLoaderDataHandler loader;
	
	private Context context;
	private View rootView;	
	/**
	 * The set's images, as returned by getImage_set; the counter reads its size, and it may be
	 * null when the set has none.
	 */
	private ArrayList<Picture> images = null;
	/**
	 * Starts the full-screen page and switches off its transition; set by init.
	 */
	private Activity activity;

	/**
	 * The context must be an Activity, or the casts below throw.
	 */
	public ImageListLinearLayout(Context context) {
		super(context);
		int screenWidth, screenHeight;
		Handler myHander = new Handler();

		screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		screenHeight = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getHeight();
	}

	/**
	 * Constructor for inflation from XML; nothing is bound until init is called.
	 */
	public ImageListLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		new Handler();
	}

	/**
	 * Call once per view. Inflating with this view as root adds the item layout as a child, so a
	 * second call would add a second copy. position is the zero-based page to open on.
	 */
	public void init(Context context,Activity activity, int position, Picture info) {
		new ContextInitializer(context);
		new PrefsStore(context, "userInfo");
		
		this.activity=activity;
		// Because the layout is attached to this view, this view's findViewById finds its
		// children, which the pager adapter and page listener rely on.
		rootView = LayoutInflater.from(context).inflate(R.layout.func_picture_grid_view_item, this);
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		// context must be set before bindPicture, which builds each DragImageView from it.
		this.context = context;
		
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		
		// Must be set before bindPicture, because the posted runnable there reads it.
		initialPosition = position;
		bindPicture(info);
	}


	/**
	 * Passes the loader's request name and body straight to ApiClient.postJson and returns its
	 * result unchanged.
	 */
	@Override
	public Object request(String requestUrlName, Object object) {
		return ApiClient.postJson(requestUrlName, object);
	}

	/**
	 * Zero-based start page, read only when the posted runnable runs.
	 */
	private int initialPosition = 0;
	/**
	 * 图片集数据绑定
	 */
	private void bindPicture(Picture info) {
		RelativeLayout parentRl = (RelativeLayout) rootView.findViewById(R.id.parentRl);
		viewPager = (ViewPager) rootView.findViewById(R.id.adv_pagerViewPager);
		TextView titleView = (TextView) rootView.findViewById(R.id.titleTextView);
		TextView timeTexV = (TextView) rootView.findViewById(R.id.timeTexV);
		TextView shareTexV = (TextView) rootView.findViewById(R.id.shareTexV);

		
		titleView.setText(info.getTitle());
		timeTexV.setText(AppUtils.formatShortDateTime(info.getDate()));
		List<View> advPics = new ArrayList<View>();
		
		// A null or empty image_set leaves advPics empty, which gives a pager with no pages and no
		// counter text.
		images = info.getImage_set();
		if (null != images) {
			if (images.size() > 0) {
				for (Picture picture : images) {
					String url = picture.getImage_url();
					// One view per image. Each page holds exactly one ImageView, which the pager
					// adapter relies on.
					ImageView imgView = new DragImageView(context);
					imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					
					App.getInstance().displayImage(url, imgView);
					
					String width = picture.getImage_width();
					// A missing size stays -1, which LayoutParams treats as MATCH_PARENT. A
					// non-numeric size makes parseInt throw.
					int imageWidth = -1;
					if(width!=null){
						imageWidth = Integer.parseInt(width);
					}
					String height = picture.getImage_height();
					int imageHeight = -1;
					if(height!=null){
						imageHeight = Integer.parseInt(height);
					}
					
					// LayoutParams resolves to LinearLayout.LayoutParams, the nested class this
					// view inherits.
					LayoutParams layoutParams = new LayoutParams(imageWidth,imageHeight);
					imgView.setLayoutParams(layoutParams);
					// Each image gets its own listener holding its view and URL, so the
					// full-screen page shows the image that was tapped.
					imgView.setOnTouchListener(new ImageTouchListener(imgView,url));
					advPics.add(imgView);
				}
				
			}
		}
		// The page list is complete here; no page is added later.
		viewPager.setAdapter(new ImagePagerAdapter(advPics));
		Handler handler = new Handler();
		// The jump to the start page is posted so it runs after the adapter is attached.
		handler.post(new Runnable()
		{
			public void run(){
				viewPager.setCurrentItem(initialPosition);
			} 
		});
		viewPager.setOnPageChangeListener(new PageChangeListener());
		// Returning false leaves every touch to the pager's own paging.
		viewPager.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action)
				{
				
				}
				return false;
			}
		});
	}
	
	
	// 双击图片时打开全屏查看页
	class ImageTouchListener implements OnTouchListener{
		private ImageView imageView;
		/**
		 * URL of this listener's image, sent on as the imagePath extra.
		 */
		String imagePath="";
		public ImageTouchListener(ImageView iv,String path){
			imageView=iv;
			imagePath=path;
		}
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			int action = event.getAction();
			
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				// A first tap older than 300 ms is dropped. Taps at 0 and 250 ms open the viewer,
				// but taps at 0 and 400 ms make the second tap a new first tap.
				if (firstTapTime != 0) {
					if (System.currentTimeMillis() - firstTapTime > 300)
						tapCount = 0;
				}
				// The tap fields belong to the layout, not the listener, so taps on two different
				// images within 300 ms also count as a double tap.
				tapCount++;
				if (tapCount == 1)
					firstTapTime = System.currentTimeMillis();
				else if (tapCount == 2) {
					secondTapTime = System.currentTimeMillis();
					if (secondTapTime - firstTapTime < 300) {
						LogUtil.log("cnc", ">>>>>>>> 执行了双击事件");

								LogUtil.log("cnc", ">>>>>>>> 图片全屏");
								Intent intent = new Intent(activity,
										SpaceImageDetailActivity.class);
								intent.putExtra("imagePath", imagePath);
								// The image's screen position and size are passed on so the
								// full-screen page can start from where the image sits.
								int[] location = new int[2];
								imageView.getLocationOnScreen(location);
								intent.putExtra("locationX", location[0]);
								intent.putExtra("locationY", location[1]);
								intent.putExtra("width", imageView.getWidth());
								intent.putExtra("height", imageView.getHeight());
								activity.startActivity(intent);
								// Turns off the default activity transition animation.
								activity.overridePendingTransition(0, 0);
						// Resetting after a launch makes a third quick tap the first of a new
						// pair.
						tapCount=0;
					}
				}
				break;
			// Up events are only logged; the launch happens on the down.
			case MotionEvent.ACTION_UP:
				LogUtil.log("cnc", "=================== img_click ===================");

				break;
				
			}
			// Consuming every event keeps the single-tap state under this listener's control.
			return true;
		}
		
	}

	/**
	 * Tap state shared by every ImageTouchListener of this layout; a firstTapTime of 0 means no
	 * first tap yet.
	 */
	private long firstTapTime = 0;
	private long secondTapTime = 0;
	private int tapCount = 0;
	/**
	 * Serves the views built in bindPicture by position; pages are never created here, only
	 * attached and detached.
	 */
	private final class ImagePagerAdapter extends PagerAdapter {
		private List<View> views = null;

		public ImagePagerAdapter(List<View> views) {
			this.views = views;
		}


		/**
		 * Only detaches the view; it stays in the list and is attached again when its page
		 * returns.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			// With no images this is 0, so images.size() below is never reached.
			return views.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The counter and caption view are only set up when page 0 is built. Later changes
			// come from onPageSelected.
			if(position == 0){
				TextView numberTextV = (TextView) findViewById(R.id.numberTextV);
				// Zero-based position shown one-based. Position 2 of 5 images reads "3/5".
				numberTextV.setText((position+1) + "/" + images.size());
				contentText = (TextView) findViewById(R.id.imageContentText);
			}
			ImageView imageView = (ImageView) views.get(position);
			((ViewPager) container).addView(imageView, 0);
			return imageView;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself, so identity is the match.
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {

		}

		@Override
		public Parcelable saveState() {
			// Null, so the pager restores no adapter state.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}
	}

	/**
	 * Keeps the counter text and currentIndex in step with the page the user lands on.
	 */
	private final class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}

		@Override
		public void onPageSelected(int position) {
			
			TextView numberTextV = (TextView) findViewById(R.id.numberTextV);
			// Selecting position 4 of 5 images shows "5/5".
			numberTextV.setText((position+1) + "/" + images.size());
			contentText = (TextView) findViewById(R.id.imageContentText);
			
			// Keeps the selected page index, zero-based.
			currentIndex.getAndSet(position);
		}
	}
}
