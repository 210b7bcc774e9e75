/*
 * A LinearLayout that shows one column's paged, pull-to-refresh news list with an embedded video
 * player and column ads. init must run first: it inflates the layout, builds the adapter, list
 * listeners, progress dialog and async loader. reload then resets paging and sends the first
 * request. For NEWSLIST that request fetches ads through NewsListCallback, whose
 * handleInitResponse goes on to request the list. onRefresh and onLoadMore share requestNewsPage
 * and each post a done task 5 seconds later. ListDataCallback reads the loadingMore and refreshing
 * flags to append, prepend or replace rows, and writes lastDate and adList back.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renvavan.cncnews.CncMainActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAd;
import com.renvavan.cncnews.common.channel.ActionHelper;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.CustomVideoView;
import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.fragment.ItemFragment;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.DateUtils;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.util.ProgressHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.taptwo.android.widget.LayersLayout;

public class VideoTemplate extends LinearLayout implements
		AsyncLoaderInterface, ListViewRefreshListener {

	/**
	 * Created in init with this view registered as its loader interface; request below posts each
	 * action and its params as JSON through ApiClient.
	 */
	protected AsyncLoaderDataHandler loaderHandler;

	VideoTemplateAdapter adapter;
	MyListView listView;
	Context context;

	private LayersLayout layersLayout;
	private ImageView coverImage;
	private FrameLayout videoContainer;

	// 查询关键字
	private ArrayList<SearhKeyword> newsList;
	/**
	 * List requests use 20 items per page. The pageNum below holds this list's next page that
	 * load-more will ask for.
	 */
	private int pageSize = 20;
	// 页码
	int pageNum = 1;
	/**
	 * The value "-98" switches list requests to SECPUSH_LIST and "-99" to QUERYSEARCH in
	 * requestNewsPage.
	 */
	String columnId;
	/**
	 * Sent as last_date only on refresh. reload sets it to null, and ListDataCallback sets it from
	 * findLatestDate after each non-empty list reply.
	 */
	String lastDate = null;
	/**
	 * Schedules the 5-second done tasks posted by onRefresh and onLoadMore.
	 */
	Handler handler = new Handler();
	Runnable reloadTask = new VideoTemplateTask(this);
	/**
	 * handleInitResponse adds to this list, while ListDataCallback clears and refills it.
	 * filterAdsByPosition reads it.
	 */
	List<Ad> adList = new ArrayList<Ad>();

	// 进度条
	private ProgressHelper loadingDialog;
	/**
	 * Set in init. ListScrollListener uses it to show or hide the ad while scrolling.
	 */
	CncMainActivity mainActivity;
	PrefsStore userInfoPrefs;

	public VideoTemplate(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VideoTemplate(Context context) {
		super(context);
	}

	// 本地缓存
	private ActionHelper localCache;
	/**
	 * ListDataCallback appends when only loadingMore is set, prepends when only refreshing is set,
	 * and replaces otherwise.
	 */
	boolean loadingMore = false;
	boolean refreshing = false;
	private String searchName = "";

	/**
	 * The list must not be empty when lastDate is unset, since its first item seeds the search.
	 * Items whose date fails to parse are skipped; when none parses, lastDate stays. The newest
	 * time gets one second added, so an item at 12:30:59 yields 12:31:00.
	 */
	String findLatestDate(ArrayList<SearhKeyword> list) {
		// find the latest date in current list
		Date latest = new Date();
		// An unset lastDate seeds from the first item; otherwise the stored lastDate is the floor.
		// Because the stored value already has a second added, a list with nothing newer still
		// moves it forward, for example from 12:31:00 to 12:31:01.
		if (lastDate == null || "".equals(lastDate))
			latest = DateUtils.parseDate(list.get(0).getDate(),
					"yyyy-MM-dd HH:mm:ss");
		else if (lastDate != null)
			latest = DateUtils.parseDate(lastDate, "yyyy-MM-dd HH:mm:ss");
		Date wDate;
		for (SearhKeyword item : list) {
			wDate = DateUtils.parseDate(item.getDate(), "yyyy-MM-dd HH:mm:ss");
			if (wDate != null && (latest == null
					|| wDate.getTime() > latest.getTime()))
				latest = wDate;
		}
		if (latest == null)
			return lastDate;
		// one second past the latest date
		latest = new Date(latest.getTime() + 1000);
		return DateUtils.formatMillis(latest.getTime(), "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * Asks for page 1 with 10 entries of this column's ads; DebugResponseCallback receives the
	 * reply.
	 */
	private void requestAds(Context context) {
		Page page = new Page();
		page.setPageno(1);
		page.setPagesize(10);
		page.setColumn(columnId);
		loaderHandler.loadObject(this.context, "REQUEST_COLUMN_ADS", page,
				new DebugResponseCallback(this));
	}

	/**
	 * Each refresh or load-more sends an ad request and a list request, in that order.
	 */
	private void requestNewsPage(Context context, int pageno) {
		String reqType = "NEWSLIST";
		if (columnId.equals("-98"))
			reqType = "SECPUSH_LIST";

		if (columnId.equals("-99"))
			reqType = "QUERYSEARCH";

		requestAds(context);
		requestPage(context, reqType, pageno);
	}

	private void requestPage(Context context, String reqType, int pageno) {
		Page page = new Page();
		page.setPageno(pageno);
		page.setPagesize(pageSize);
		page.setName(searchName);
		page.setColumn_id(columnId);

		// Only refreshes send last_date; load-more and initial pages rely on the page number
		// alone.
		if (refreshing)
			page.setLast_date(lastDate);

		LogUtil.debug("cncpage", "More当前页码PAGE_NUM = " + pageNum + ", 请求页码 = "
				+ pageno);

		sendRequest(context, reqType, page);
	}

	/**
	 * Synchronized on this view. When offline, the progress dialog is dismissed and a toast shown,
	 * and no callback is created, so the list is not updated.
	 */
	private synchronized void sendRequest(Context context, String reqType,
			Object params) {
		// 从网络加载
		if (NetworkUtils.isConnected(this.context))
			loaderHandler.loadObject(context, reqType, params,
					new ListDataCallback(this, context));
		else {
			loadingDialog.dismiss();
			Toast.makeText(this.context,
					this.context.getString(R.string.err_network_unavailable),
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 初始化列表数据
	 * 
	 * @param context
	 * @param reqType
	 * @param name
	 * @param page
	 */
	private void requestInitialPage(Context context, String reqType,
			String name, int page) {
		// For NEWSLIST the ad request runs first and its callback sends the list request; offline,
		// nothing is sent and no toast appears. Any other type, including null when reload got
		// type 1, goes straight to sendRequest.
		if ("NEWSLIST".equals(reqType)) {
			if (NetworkUtils.isConnected(context)) {
				// 当前网络正常时, 先加载广告, 后解析新闻列表(广告可能没有)
				Page page2 = new Page();
				page2.setPageno(1);
				page2.setPagesize(10);
				page2.setColumn(columnId);
				loaderHandler.loadObject(this.context, "REQUEST_COLUMN_ADS",
						page2, new NewsListCallback(this, reqType, name, page));
			}
		} else {
			Page page2 = new Page();
			page2.setPageno(page);
			page2.setPagesize(pageSize);
			page2.setName(name);
			page2.setColumn_id(columnId);
			LogUtil.debug("cncpage", "初始化当前页码PAGE_NUM = " + pageNum + ", 请求页码 = "
					+ page);
			sendRequest(context, reqType, page2);
		}
	}

	final void handleInitResponse(Gson gson,
			ResSponseObj<Object> responseObj, Object respone, String reqType,
			String name, int page) {
		// Ads are added only for resp_code "000"; the list page below is requested whatever the ad
		// outcome.
		if (responseObj != null && responseObj.getHead().getResp_code().equals("000")) {
			ResponseAd resAd = gson.fromJson(String.valueOf(respone),
					ResponseAd.class);
			Ad adbody = resAd.getBody();
			if (adbody != null) {
				List<Ad> data = adbody.getSubject_set();
				if (data != null && data.size() > 0) {
					adList.addAll(data);
				}
			}
		}

		Page page2 = new Page();
		page2.setPageno(page);
		page2.setPagesize(pageSize);
		page2.setName(name);
		page2.setColumn_id(columnId);
		LogUtil.debug("cncpage", "初始化当前页码PAGE_NUM = " + pageNum + ", 请求页码 = "
				+ page);
		// Uses the view's own context, not the one passed to requestInitialPage.
		sendRequest(getContext(), reqType, page2);
	}

	@Override
	public Object request(String action, Object requestParam) {
		// Runs when the loader handler asks this view to perform a request.
		return ApiClient.postJson(action, requestParam);
	}

	/**
	 * Returns a new list in adList order holding each ad whose column position equals pos; pos
	 * must not be null.
	 */
	public List<Ad> filterAdsByPosition(String pos) {
		List<Ad> matchingAds = new ArrayList<Ad>();
		for (int i = 0; i < getAdList().size(); i++) {
			Ad ad = getAdList().get(i);
			if (pos.equals(ad.getColumnPosition()))
				matchingAds.add(ad);
		}
		return matchingAds;
	}

	public void releaseAdapter() {
		adapter.stopPlayback();
	}

	/**
	 * Type 2 maps to NEWSLIST and 1 to null; any other value maps to QUERYSEARCH.
	 */
	public void reload(int type, String columnid, String name) {
		loadingMore = false;
		this.columnId = columnid;
		if (adapter != null) {
			adapter.clearKeywords();
			adapter.removeVideoView();
		}
		// Cleared so the first reply's findLatestDate seeds from that reply's first item.
		lastDate = null;
		String reqType = null;

		if (type == 2)
			reqType = "NEWSLIST";
		else if (type != 1)
			reqType = "QUERYSEARCH";
		searchName = name;
		pageNum = 1;
		newsList = new ArrayList<SearhKeyword>();
		LogUtil.debug("cnc", "本地缓存:columnid=" + columnId + "数据--" + "第 " + pageNum
				+ "  新闻列表newsList：" + newsList);
		if (newsList == null || newsList.isEmpty()) {
			// Page 1 is requested, then pageNum becomes 2, so the first load-more asks for page 2.
			requestInitialPage(context, reqType, name, pageNum);
			pageNum++;
		} else {
			// 计算页码
			int wCount = newsList.size();
			if (wCount > pageSize)
				pageNum = wCount / pageSize + 1;
			else
				pageNum = 1;
			adapter.setKeywords(newsList, columnId);
		}
	}

	public void init(Context context, String columnId, CncMainActivity activity,
			boolean playVideo, int action) {
		loadingDialog = new ProgressHelper(activity);
		this.mainActivity = activity;
		this.columnId = columnId;

		this.context = context;

		this.userInfoPrefs = new PrefsStore(context, "userInfo");
		LayoutInflater layoutInflater = LayoutInflater.from(context);

		View localView = layoutInflater.inflate(R.layout.video_base_list, this);
		this.layersLayout = ((LayersLayout) localView
				.findViewById(R.id.homeLayout));
		this.listView = ((MyListView) localView.findViewById(R.id.list));

		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setRefreshListener(this);

		this.coverImage = ((ImageView) localView
				.findViewById(R.id.video_holder));
		this.videoContainer = ((FrameLayout) localView
				.findViewById(R.id.video_container));
		// VideoTouchListener consumes every touch on the video container.
		this.videoContainer.setOnTouchListener(new VideoTouchListener(this));

		// getInstance returns a video view that is stopped before being handed to the new adapter.
		CustomVideoView videoView = CustomVideoView.getInstance(context);
		videoView.stopVideo();

		this.adapter = new VideoTemplateAdapter(context, this.listView,
				this.layersLayout, this.coverImage, this.videoContainer,
				activity, videoView, playVideo, action);

		this.adapter.setListView(this.listView);
		this.adapter.setTemplate(this);

		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new SearchResultClickListener(this));
		this.listView.setOnScrollListener(new ListScrollListener(this));

		this.loaderHandler = new AsyncLoaderDataHandler();
		loaderHandler.setLoaderInterface(this);

		this.localCache = new ActionHelper(context);
	}

	ItemFragment fragment;

	public void setFragment(ItemFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Every adapter item whose id matches is changed by one, so "5" with decrease true becomes
	 * "4". A comment count that does not parse as an integer is printed and left as it was.
	 */
	public void updateCommentCount(boolean decrease, String id) {
		if (adapter.keywords == null || adapter.keywords.size() == 0
				|| TextUtils.isEmpty(id))
			return;
		for (SearhKeyword item : adapter.keywords) {
			if (id.equals("" + item.getId())) {
				String commentNumStr = item.getComment_num();
				try {
					int commentNum = Integer.valueOf(commentNumStr);
					if (decrease)
						commentNum--;
					else
						commentNum++;
					item.setComment_num("" + commentNum);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Only the video view is removed; the list rows stay.
	 */
	public void clearList() {
		if (adapter != null) {
			adapter.removeVideoView();
		}
		
	}

	public List<Ad> getAdList() {
		return adList;
	}

	/**
	 * The current pageNum is requested and then incremented whatever the reply. After reload,
	 * successive load-mores ask for pages 2, 3 and so on.
	 */
	@Override
	public void onLoadMore() {
		loadingMore = true;
		refreshing = false;
		requestNewsPage(context, pageNum);
		pageNum++;
		LogUtil.debug("cncpage",
				"更多请求开始 ***************************: "
						+ AppUtils.getCurrentDateTime());
		handler.postDelayed(new LoadMoreDoneTask(this), 5000);
	}

	@Override
	public void onRefresh() {
		loadingMore = false;
		refreshing = true;
		requestNewsPage(context, 1);
		LogUtil.debug("cnc",
				"刷新请求开始 ***************************: "
						+ AppUtils.getCurrentDateTime());
		handler.postDelayed(new RefreshDoneTask(this), 5000);
	}
}
