/*
 * Shows one news item: a video player, a colored abstract, a pager of related news, an optional ad
 * pager and a paged comment list, with share, comment and favorite counts. onCreate sets up the
 * player, the main loader dataLoader2 and the "userInfo" prefs, builds the views, then reads the
 * news id and requests the detail. handleNewsDetailResponse fills the screen from the reply and
 * then requests comments and the play count. Comment praise and delete, comment paging and share
 * tracking all go through dataLoader2, using helper listener and callback classes that are given
 * this activity. A receiver for "ACTION_UPDATE_COMMENT_NUM" is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.renvavan.cncnews;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.baidu.mobstat.StatService;
import com.renvavan.cncnews.adapter.AdPagerAdapter;
import com.renvavan.cncnews.adapter.CommentAdapter;
import com.renvavan.cncnews.asynchttp.requestbo.CollectUserShare;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAd;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.CommonTopView;
import com.renvavan.cncnews.custom.VideoPlayer;
import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.CommentRequestInfo;
import com.renvavan.cncnews.entity.DeleteCommentRequestInfo;
import com.renvavan.cncnews.entity.NewsDetailResponseInfo;
import com.renvavan.cncnews.entity.NewsDetailResponseInfo.BodyEntity.RelattionEntity;
import com.renvavan.cncnews.entity.PraiseRequestInfo;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.view.AutoScrollViewPager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailActivity extends AbsLoadingActivity implements
		PlatformActionListener, AsyncLoaderInterface {
	/**
	 * Comes from VideoPlayer.getInstance in onCreate and is set to null in onDestroy, so code that
	 * may run after a late reply checks it for null.
	 */
	VideoPlayer videoPlayer;
	/**
	 * Main loader for detail, comment, praise, delete and share requests; loadColumnAds and
	 * loadVideoView each build their own loader instead.
	 */
	private AsyncLoaderDataHandler dataLoader2;
	/**
	 * Holds "userId"; the default "0" is read as "not logged in" by praise and delete.
	 */
	private PrefsStore prefs;
	MyListView commentList;
	CommentAdapter commentAdapter;

	View headerView;
	private RelativeLayout toolbar;
	private FrameLayout videoPanel;
	private ImageView fullscreenButton;
	FrameLayout videoContainer;
	private TextView durationText;

	ImageView pauseIcon;
	private ImageView videoCover;
	private ImageView videoPlayIcon;
	TextView videoDurationText;

	FrameLayout adContainer;
	private ImageView adCloseButton;
	private ViewPager adPager;

	private FrameLayout abstractContainer;
	private TextView abstractText;
	private AutoScrollViewPager relatedPager;

	private LinearLayout actionBarLayout;
	private TextView dateText;
	private TextView viewCountText;
	private TextView titleText;
	private ImageView shareIcon;
	private LinearLayout shareButton;
	TextView shareCountText;
	private RelativeLayout commentButtonLayout;
	private ImageView commentIcon;
	TextView commentCountText;
	private FrameLayout commentContainer;

	/**
	 * Registered for "ACTION_UPDATE_COMMENT_NUM" at the end of onCreate and unregistered in
	 * onDestroy.
	 */
	private BroadcastReceiver commentUpdateReceiver = new CommentCountReceiver(
			this);

	/**
	 * Tells whether the player has been added to videoContainer for the current news. Each detail
	 * reply clears it, so the player is attached again.
	 */
	boolean videoAttached = false;

	/**
	 * Sent as text with every comment list request, with pageSize giving 10 items a page.
	 */
	int pageNo = 1;
	private int pageSize = 10;
	private LinearLayout favButtonLayout;
	TextView favCountText;
	private ImageButton praiseButton;
	boolean hasMore = true;
	private CommonTopView topView;
	private TextView relatedTitleText;
	private TextView relatedMoreText;

	private View.OnClickListener praiseClickListener = new CommentPraiseClickListener(this);

	private View.OnClickListener deleteClickListener = new CommentDeleteClickListener(
			this);
	private ListViewRefreshListener scrollListener = new CommentListScrollListener(
			this);
	/**
	 * Backing list of commentAdapter; praise and delete look comments up here by list position.
	 */
	List<CommentInfo> comments = new ArrayList<CommentInfo>();
	private LinearLayout shareContainer;
	/**
	 * Playback offset saved when toggleVideo pauses and used as the seek target when it plays;
	 * each detail reply resets it to 0.
	 */
	private long videoPosition = 0;
	/**
	 * Filled from the "id_key" extra. It is sent as "new_id" for the detail and as "news_id" for
	 * the comment list, the delete request and the play count.
	 */
	String newsId = "";
	String title = "";
	NewsDetailResponseInfo.BodyEntity.NewsInfoEntity newsInfo;
	String videoUrl = "";
	/**
	 * Parsed from the text comment_num. If parsing fails it keeps its previous value, which is 0
	 * before the first reply.
	 */
	int commentNum = 0;

	/**
	 * Needs a position that is valid in comments. When the user is logged in, sends
	 * REQUEST_PRAISE_COMMENT with the uid and the comment id as text, and hands the same
	 * CommentInfo to the callback.
	 */
	void praiseComment(int position) {
		CommentInfo info = comments.get(position);

		PraiseRequestInfo req = new PraiseRequestInfo();
		String userId = prefs.getString("userId", "0");
		if ("0".equals(userId)) {
			showToast("请先登录");
		} else {

			req.setUid(userId);

			req.setComment_id(info.getId() + "");
			dataLoader2.loadObject(context, "REQUEST_PRAISE_COMMENT",
					req, new PraiseResponseCallback(this, info));
		}
	}

	/**
	 * Puts the id under "id_key", the key that loadIntentData reads.
	 */
	public static void start(Context context, String newsId) {
		Intent intent = new Intent(context, NewsDetailActivity.class);
		intent.putExtra("id_key", newsId);
		context.startActivity(intent);
	}

	/**
	 * Receives the detail body for the isRefresh flag given to loadNewsDetail. It resets the
	 * player, fills texts and counts, then, when there is a video URL, attaches and plays the
	 * video. With false it also rebuilds the related pager. Either way it then loads comments and
	 * the play count.
	 */
	void handleNewsDetailResponse(
			final NewsDetailResponseInfo.BodyEntity responseBody,
			boolean isRefresh) {
		// Stops and detaches any earlier video first. A failure here is only logged, so the new
		// content still renders.
		try {
			stopVideo();
			videoAttached = false;
			videoPosition = 0;
			videoContainer.removeView(videoPlayer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		newsInfo = responseBody.getNews_info();
		title = newsInfo.getTitle();
		titleText.setText(title);
		shareCountText.setText("分享 " + newsInfo.getShare());

		try {
			commentNum = Integer.valueOf(newsInfo.getComment_num());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		commentCountText.setText("评论 " + commentNum);
		favCountText.setText("收藏 " + newsInfo.getFav());

		if (TextUtils.isEmpty(newsInfo.getAbstractX())) {
			abstractContainer.setVisibility(View.GONE);
		} else {
			abstractContainer.setVisibility(View.VISIBLE);
			// The span covers the first four characters of the fixed label prefix and colors them
			// white; the abstract after them keeps the default color.
			SpannableString string = new SpannableString(" 导读   "
					+ newsInfo.getAbstractX());
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					Color.WHITE);
			string.setSpan(colorSpan, 0, 4,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			abstractText.setText(string);
		}
		dateText.setText(newsInfo.getDate());
		viewCountText.setText("浏览 " + newsInfo.getViewTimes() + "次");
		// With no image set, videoUrl is "", and the block below is skipped: no attach, no
		// playback, no related pages, no comment or play-count request.
		videoUrl = newsInfo.getImage_set() == null ? "" : newsInfo.getImage_set().getVideo_url();
		NewsDetailResponseInfo.BodyEntity.NewsInfoEntity.ImageSetEntity imageSet = newsInfo
				.getImage_set();

		videoCover.setVisibility(View.VISIBLE);

		if (imageSet != null) {
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					imageSet.getImage_url(), videoCover);
		}

		// The player is gone once the screen is destroyed, as when it is left before this answer.
		if (videoPlayer != null) {
			videoPlayer.setVideoPath(videoUrl);
		}

		// Runs only when the player still exists and a video URL is present.
		if (videoPlayer != null && !TextUtils.isEmpty(videoUrl)) {
			if (!videoAttached) {
				// A view can have only one parent, and addView throws if it already has one. So
				// the old parent is emptied of all its children before the player is added here.
				ViewParent parent = videoPlayer.getParent();
				if (parent != null) {
					ViewGroup group = (ViewGroup) parent;
					group.removeAllViews();
				}
				videoContainer.addView(videoPlayer);
				videoAttached = true;
			}

			// The player was stopped above. It is paused if it still reports playing; otherwise it
			// starts from videoPosition, which is 0 at this point.
			if (videoPlayer.isPlaying()) {
				toggleVideo(false);
			} else {
				toggleVideo(true);
			}

			if (!isRefresh) {
				List<NewsDetailResponseInfo.BodyEntity.RelattionEntity> relatedNews = responseBody
						.getRelattion();
				// INVISIBLE, unlike GONE, keeps the header's space in the layout.
				if (relatedNews != null && relatedNews.size() > 0) {
					headerView.findViewById(R.id.top_header)
							.setVisibility(View.VISIBLE);
				} else {
					headerView.findViewById(R.id.top_header)
							.setVisibility(View.INVISIBLE);
				}
				List<View> pageViews = new ArrayList<View>();
				buildRelatedViews(relatedNews, pageViews);
				relatedPager.setAdapter(new ViewPagerAdapter(this, pageViews));
				loadComments(true);
			} else {
				loadComments(true);
			}

			loadVideoView();
		}
	}

	/**
	 * Acts only when the reply head carries resp_code "000". It turns result back into text and
	 * parses it as ResponseAd. A null body leaves the ad area as it was, and an empty subject_set
	 * hides it.
	 */
	void handleExtraResponse(Gson gson,
			ResSponseObj<Object> resObj, Object result) {
		if (resObj != null && resObj.getHead().getResp_code().equals("000")) {
			ResponseAd obj = gson.fromJson(String.valueOf(result),
					ResponseAd.class);
			Ad body = obj.getBody();
			if (body != null) {
				List<Ad> subjectSet = body.getSubject_set();
				if (subjectSet.size() > 0) {
					// The height of the whole ad area is worked out from the first ad alone.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							AppUtils.calcAdHeight(context,
									subjectSet.get(0)));
					adContainer.setLayoutParams(params);
					adContainer.setVisibility(View.VISIBLE);
					List<ImageView> views = new ArrayList<ImageView>();
					ImageView[] imageViews = new ImageView[subjectSet.size()];
					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							10, 10);
					lp.setMargins(7, 10, 7, 10);
					for (int i = 0; i < subjectSet.size(); i++) {
						ImageView imageView = new ImageView(context);
						// Each ad image gets its list index as view id, so the images are numbered
						// 0, 1, 2, ...
						imageView.setId(i);
						RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.MATCH_PARENT,
								RelativeLayout.LayoutParams.MATCH_PARENT);
						imageView.setLayoutParams(layoutParams);
						imageView.setScaleType(ImageView.ScaleType.FIT_XY);
						imageView.setOnClickListener(new NoopClickListener(
								this));
						App app = App.getInstance();
						app.loadImage(subjectSet.get(i).getFileUrl(), imageView);
						views.add(imageView);
					}

					// The adapter gets the image views and the ad list in the same order, so view
					// i matches ad i.
					AdPagerAdapter adPagerAdapter = new AdPagerAdapter(
							context, views, subjectSet);
					adPager.setAdapter(adPagerAdapter);
				} else {
					adContainer.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Lays related news out two per page. For example, 5 items give (5 + 1) / 2 = 3 pages, and the
	 * last page has only its first slot filled. An empty or missing list gives no pages and hides
	 * the section title and "more" text.
	 */
	private void buildRelatedViews(
			List<NewsDetailResponseInfo.BodyEntity.RelattionEntity> relatedNews,
			List<View> pageViews) {
		final int length = relatedNews == null ? 0 : (relatedNews.size() + 1) / 2;
		for (int i = 0; i < length; i++) {
			View view = View.inflate(this, R.layout.fragment_immediate_news,
					null);
			// Always in range: with 5 items, i runs 0 to 2, and the largest index is 4.
			RelattionEntity news1 = relatedNews.get(i * 2);
			ImageView rImageView1 = (ImageView) view.findViewById(R.id.image1);
			View itemLayout1 = view.findViewById(R.id.item_content_1);
			itemLayout1.setOnClickListener(new RelatedNewsClickListener(this,
					news1));
			com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
					news1.getImage_set().getImage_url(), rImageView1);
			TextView titleText1 = (TextView) view.findViewById(R.id.title1);
			TextView dateText1 = (TextView) view.findViewById(R.id.data1);
			titleText1.setText(news1.getTitle());
			dateText1.setText(news1.getDate());
			// On the last page of an odd list, this check fails and item_content_2 keeps the
			// visibility set in the layout.
			if (i * 2 + 1 < relatedNews.size()) {
				RelattionEntity news2 = relatedNews.get(i * 2 + 1);
				if (news2 != null) {
					view.findViewById(R.id.item_content_2).setVisibility(
							View.VISIBLE);
					ImageView rImageView2 = (ImageView) view
							.findViewById(R.id.image2);
					View itemLayout2 = view.findViewById(R.id.item_content_2);
					itemLayout2
							.setOnClickListener(new RelatedNewsTapListener(
									this, news2));
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(
							news2.getImage_set().getImage_url(), rImageView2);
					TextView titleText2 = (TextView) view
							.findViewById(R.id.title2);
					TextView dateText2 = (TextView) view
							.findViewById(R.id.data2);
					titleText2.setText(news2.getTitle());
					dateText2.setText(news2.getDate());
				} else {
					view.findViewById(R.id.item_content_2).setVisibility(
							View.INVISIBLE);
				}
			}
			pageViews.add(view);
		}
		// With no pages, the section title and "more" text are hidden and the empty pager is shown
		// white.
		if (pageViews.size() == 0) {
			relatedPager.setBackgroundColor(Color.WHITE);
			relatedTitleText.setVisibility(View.GONE);
			relatedMoreText.setVisibility(View.GONE);
		} else {
			relatedTitleText.setVisibility(View.VISIBLE);
			relatedMoreText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Checks login before reading the list. It sends REQUEST_DELETE_OWN_COMMENT with the uid,
	 * comment id and newsId, and gives the CommentInfo to the callback.
	 */
	void handleDelete(int position) {
		String userId = prefs.getString("userId", "0");
		if ("0".equals(userId)) {
			showToast("请先登录");
		} else {

			CommentInfo info = comments.get(position);
			DeleteCommentRequestInfo req = new DeleteCommentRequestInfo();

			req.setUid(userId);

			req.setComment_id(info.getId() + "");
			req.setNews_id(newsId);

			dataLoader2.loadObject(context,
					"REQUEST_DELETE_OWN_COMMENT", req,
					new DetailDeleteCommentCallback(this, info));
		}
	}

	/**
	 * Asks for page pageNo of size pageSize. The uid is sent even when it is "0", so comments also
	 * load for logged-out users. The refresh flag is passed through to DetailCommentListCallback.
	 */
	void loadComments(boolean refresh) {

		CommentRequestInfo info = new CommentRequestInfo();
		info.setNews_id(newsId);
		info.setPageno(pageNo + "");
		info.setPagesize(pageSize + "");

		String userId = prefs.getString("userId", "0");

		info.setUid(userId);

		dataLoader2.loadObject(this, "REQUEST_COMMENT_LIST", info,
				new DetailCommentListCallback(this, refresh));
	}

	/**
	 * Shows the loading state before the request is sent. The news id goes under "new_id", unlike
	 * the "news_id" key used by the other requests.
	 */
	final void loadNewsDetail(boolean isRefresh) {
		showLoading();
		Map<String, String> config = new HashMap<String, String>();
		config.put("new_id", newsId);
		dataLoader2.loadObject(context, "REQUEST_NEWS_DETAIL",
				config, new NewsDetailCallback(this, isRefresh));
	}

	/**
	 * Needs commentList to be set already, because the header, adapter and refresh listener are
	 * all attached to it here. The abstract, related, ad and header-title views are looked up
	 * inside the inflated headerView, not in the activity layout.
	 */
	private void initViews() {
		ImageButton backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setImageResource(R.drawable.icon_close);
		backButton.setOnClickListener(new FinishClickListener(this));
		backButton.setVisibility(View.VISIBLE);
		TextView headText = (TextView) findViewById(R.id.head_text);
		headText.setText("视频");
		findViewById(R.id.navigation_back).setOnClickListener(
				new DetailBackClickListener(this));
		toolbar = (RelativeLayout) findViewById(R.id.video_newsdetail_bottom_bar);
		videoPanel = (FrameLayout) findViewById(R.id.video_pannel);
		fullscreenButton = (ImageView) findViewById(R.id.video_fullscreen);
		fullscreenButton.setOnClickListener(new PlaceholderClickListener(this));
		pauseIcon = (ImageView) findViewById(R.id.video_toggle);
		pauseIcon.setOnClickListener(new VideoToggleClickListener(this));
		videoPlayIcon = (ImageView) findViewById(R.id.icon_video_play);
		videoCover = (ImageView) findViewById(R.id.video_cover);
		videoDurationText = (TextView) findViewById(R.id.text_video_duration);
		videoContainer = (FrameLayout) findViewById(R.id.video_player_container);
		durationText = (TextView) findViewById(R.id.duration_text);
		actionBarLayout = (LinearLayout) findViewById(R.id.newsdetail_action_bar);
		favButtonLayout = (LinearLayout) findViewById(R.id.newsdetail_fav_layout);
		favButtonLayout.setOnClickListener(new CollectClickListener(this));
		favCountText = (TextView) findViewById(R.id.newsdetail_fav_count);
		commentButtonLayout = (RelativeLayout) findViewById(R.id.newsdetail_comment_btn_layout);
		praiseButton = (ImageButton) findViewById(R.id.newsdetail_photos_btn);
		commentCountText = (TextView) findViewById(R.id.newsdetail_comment_count);
		commentButtonLayout.setOnClickListener(new CommentOpenClickListener(
				this));
		shareButton = (LinearLayout) findViewById(R.id.newsdetail_share_layout);
		shareButton.setOnClickListener(new ShareClickListener(this));
		shareCountText = (TextView) findViewById(R.id.newsdetail_share_text);
		shareContainer = (LinearLayout) findViewById(R.id.newsdetail_action_bar_share_container);
		dateText = (TextView) findViewById(R.id.newsdetail_date);
		viewCountText = (TextView) findViewById(R.id.newsdetail_view_count);
		titleText = (TextView) findViewById(R.id.newsdetail_title);
		commentContainer = (FrameLayout) findViewById(R.id.comment_layout);
		shareIcon = (ImageView) findViewById(R.id.icon_action_bar_share);
		commentIcon = (ImageView) findViewById(R.id.icon_action_bar_comment);
		topView = (CommonTopView) findViewById(R.id.common_newsdetail_top_view);

		headerView = View.inflate(this, R.layout.header_news_detail, null);
		abstractContainer = (FrameLayout) headerView
				.findViewById(R.id.newsdetail_abstract_container);
		abstractText = (TextView) headerView
				.findViewById(R.id.newsdetail_abstract_text);
		relatedPager = (AutoScrollViewPager) headerView
				.findViewById(R.id.news_detail_relate_view_pager);
		relatedTitleText = (TextView) headerView
				.findViewById(R.id.top_header_tilte);
		relatedMoreText = (TextView) headerView.findViewById(R.id.foot);

		// Related pages move on by themselves every 15000 ms, that is every 15 s.
		relatedPager.setInterval(15000L);
		relatedPager.startAutoScroll();

		adContainer = (FrameLayout) headerView
				.findViewById(R.id.news_detail_ad_container);
		adCloseButton = (ImageView) headerView
				.findViewById(R.id.news_detail_ad_close_button);
		adCloseButton.setOnClickListener(new HideViewClickListener(this));
		adPager = (ViewPager) headerView.findViewById(R.id.news_detail_ad_pgger);

		commentList.addHeaderView(headerView);

		commentAdapter = new CommentAdapter(this, comments, praiseClickListener,
				deleteClickListener);
		commentList.setAdapter(commentAdapter);
		commentList.setRefreshListener(scrollListener);
	}

	/**
	 * newsId is null if the activity was started without the "id_key" extra.
	 */
	private void loadIntentData() {
		newsId = getIntent().getStringExtra("id_key");
		loadNewsDetail(false);
	}

	/**
	 * Asks column "99" for page 1 of 10 ads on a new loader. When offline it does nothing and
	 * gives no prompt.
	 */
	final void loadColumnAds() {
		Page page = new Page();
		page.setPageno(1);
		page.setPagesize(10);
		page.setColumn("99");
		if (NetworkUtils.isConnected(this)) {
			AsyncLoaderDataHandler dataLoader = new AsyncLoaderDataHandler();
			dataLoader.setLoaderInterface(this);
			dataLoader.loadObject(context, "REQUEST_COLUMN_ADS",
					page, new NewsDetailExtraCallback(this));
		}
	}

	/**
	 * Reports a view of this news through the "videoview" action on a new loader, with no network
	 * check.
	 */
	private void loadVideoView() {
		Map<String, String> config = new HashMap<String, String>();
		config.put("news_id", newsId);
		AsyncLoaderDataHandler dataLoader = new AsyncLoaderDataHandler();
		dataLoader.setLoaderInterface(this);
		dataLoader.loadObject(this, "videoview", config, new PlayCountCallback(
				this));
	}

	public void fadeText(TextView v) {
		AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
		animation1.setDuration(2500);
		AlphaAnimation animation2 = new AlphaAnimation(0.0f, 1.0f);
		animation2.setDuration(1000);
		v.startAnimation(animation1);
		v.startAnimation(animation2);
		// The listener is attached to the fade-in animation after it has been started.
		animation2.setAnimationListener(new HideAfterAnimationListener(this, v));
	}

	/**
	 * When checkNetworkWithPrompt returns false, a toast is shown as well. The action and
	 * requestKey are both passed to CollectionShareCallback.
	 */
	public void requestData(String action, int requestKey, Object params) {
		if (NetworkUtils.checkNetworkWithPrompt(context)) {
			dataLoader2.loadObject(context, action, params,
					new CollectionShareCallback(this, action, requestKey));
		} else {
			Toast.makeText(context,
					context.getString(R.string.str_info_network_no_open),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Needs a non-null player. Either way the cover image is hidden. Playing clears
	 * App.currentVideoPosition and seeks to videoPosition. Pausing saves the current position in
	 * both the field and App.currentVideoPosition.
	 */
	public void toggleVideo(boolean play) {
		videoCover.setVisibility(View.GONE);
		if (play) {
			App.currentVideoPosition = 0;
			LogUtil.log("cnc", "-----------  播放视频 --");
			videoPlayer.seekTo(videoPosition);
			videoPlayer.start();
			pauseIcon.setVisibility(View.INVISIBLE);
		} else {
			LogUtil.log("cnc", "-----------  暂停视频 --");
			pauseIcon.setVisibility(View.VISIBLE);
			videoPosition = videoPlayer.getCurrentPosition();
			App.currentVideoPosition = videoPosition;
			videoPlayer.onPause();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: commentList must exist before initViews, and dataLoader2 and prefs must
		// exist before loadIntentData, which sends the detail request.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_news_detail);
		commentList = (MyListView) findViewById(R.id.news_detail_comment_listview);
		videoPlayer = VideoPlayer.getInstance(this);
		// The Handler is created on the main thread, so it is bound to the main looper.
		videoPlayer.setCallbackHandler(new Handler());
		videoPlayer
				.setPlayerCallback(new FullScreenPlayClickListener(this));
		videoPlayer.setStateListener(new PauseIconVisibilityListener(this));
		dataLoader2 = new AsyncLoaderDataHandler();
		dataLoader2.setLoaderInterface(this);
		prefs = new PrefsStore(this, "userInfo");
		initViews();
		loadIntentData();
		registerReceiver(commentUpdateReceiver, new IntentFilter(
				"ACTION_UPDATE_COMMENT_NUM"));
	}

	/**
	 * Does nothing until a detail reply has set newsInfo. The share text is the abstract followed
	 * by the URL wrapped in '#'. Results come back through onComplete, onCancel and onError.
	 */
	public void showShare() {
		if (newsInfo != null) {
			String title = newsInfo.getTitle();
			String url = newsInfo.getUrl();
			NewsDetailResponseInfo.BodyEntity.NewsInfoEntity.ImageSetEntity imageSet = newsInfo
					.getImage_set();
			String imageUrl = "";
			if (imageSet != null) {
				imageUrl = imageSet.getImage_url();
			}
			OnekeyShare onekeyShard = new OnekeyShare();
			onekeyShard.setTitle(title);
			onekeyShard.setTitleUrl(url);
			onekeyShard.setText(newsInfo.getAbstractX() + "#" + url + "#");
			onekeyShard.setImageUrl(imageUrl);
			onekeyShard.setUrl(url);
			onekeyShard.setComment(context.getString(R.string.share));
			onekeyShard.setSite(context.getString(R.string.app_name));
			onekeyShard.setSiteUrl(url);
			onekeyShard.setSilent(false);
			onekeyShard.setCallback(this);
			onekeyShard.show(context);
		}
	}

	public void stopVideo() {
		if (videoPlayer != null) {
			videoPlayer.stopPlayback();
		}
	}

	/**
	 * Pausing through toggleVideo saves the playback position, so later playback can resume from
	 * it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		try {
			if (videoPlayer != null && videoPlayer.isPlaying()) {
				toggleVideo(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Detaches and stops the player and sets it to null. Unregistering is wrapped in try because
	 * unregisterReceiver throws for a receiver that is not registered.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		LogUtil.log("cnc", "-----------  暂停视频 --");
		if (videoPlayer != null) {
			videoContainer.removeAllViews();
			videoPlayer.stopPlayback();
			videoPlayer = null;
		}
		try {
			if (commentUpdateReceiver != null) {
				unregisterReceiver(commentUpdateReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Log.v("NewsDetailActivity", "==================================取消分享");
	}

	/**
	 * After a share succeeds, sends a "share" record for this news and App.userId through
	 * requestData with key 1. newsInfo is set here, because showShare runs only when it is
	 * present.
	 */
	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> result) {
		Log.d(getClass().getSimpleName(), result.toString());
		CollectUserShare req = new CollectUserShare();
		req.setNews_id(Integer.toString(newsInfo.getId()));
		req.setUid(App.userId);
		req.setType("share");
		requestData("COLLECTIONSHAREADD", 1, req);
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();
		Log.v("NewsDetailActivity", "===================================分享失败");
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with StatService.onResume in onResume for Baidu Mobile Stats page tracking.
		StatService.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
}
