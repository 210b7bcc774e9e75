/*
 * The recommendation tab: a refreshable news list whose header holds an auto-scrolling image
 * banner and a list of banner news. initViews wires up the views and adapters and starts with
 * loadBanner. onColumnAdsLoaded ends by calling loadNews(true), and so does the offline branch of
 * loadColumnAds, so the news list refreshes whether or not ads arrived. loadNews tracks pageNo and
 * hasMore. showNewsList appends each page and drops items whose id is already in loadedIds. A pull
 * refresh restarts the banner load, and load-more asks for the next page until hasMore turns
 * false.
 */
package com.renvavan.cncnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.NewsDetailActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.SubjectDetailActivity;
import com.renvavan.cncnews.activity.ShopPicDetilsActivity;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.asynchttp.responebo.ResSponseObj;
import com.renvavan.cncnews.asynchttp.responebo.ResponseAd;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.AutoScrollView;
import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.entity.RecomImagesRequestInfo;
import com.renvavan.cncnews.entity.RecomImagesResponseInfo;
import com.renvavan.cncnews.entity.RecomListResponseInfo;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.view.NoScrollListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 推介
 */
public class RecommendFragment extends Fragment implements
		AsyncLoaderInterface, ListViewRefreshListener {

	AutoScrollView bannerView;

	private LinearLayout dotContainer;

	MyListView listView;

	private AsyncLoaderDataHandler dataLoader;

	private List<View> bannerViews;

	/**
	 * Package-private because BannerTitleUpdater sets the banner's current title on it.
	 */
	TextView titleView;

	Context context;

	private PrefsStore userPrefs;

	private BannerNewsAdapter bannerAdapter;

	private NewsListAdapter newsAdapter;

	/**
	 * Replaced only when a non-empty subject_set arrives. Otherwise the previous ads stay.
	 */
	private List<Ad> ads = new ArrayList<Ad>();

	/**
	 * Set once showBanner has built the banner views, so onResume restarts scrolling only when
	 * there is a banner to scroll.
	 */
	private boolean bannerReady = false;

	protected View.OnTouchListener touchListener = new RecommendTouchListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_recomand, container,
				false);
		context = getActivity();
		userPrefs = new PrefsStore(context, "userInfo");
		initViews(view);
		return view;
	}

	private NoScrollListView bannerList;

	private void initViews(View view) {
		// Created here so that showNewsList can check ids even before any refresh has reset the
		// list.
		loadedIds = new ArrayList<Integer>();
		listView = (MyListView) view.findViewById(R.id.lv_contents);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setRefreshListener(this);
		View header = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_header, null);
		bannerList = (NoScrollListView) header.findViewById(R.id.lv_banner);
		dotContainer = (LinearLayout) header.findViewById(R.id.ll_point_group);
		titleView = (TextView) header.findViewById(R.id.title_typeintroduce);
		bannerView = (AutoScrollView) header.findViewById(R.id.auto_banner);
		bannerView.setOnPageChangeListener(new BannerTitleUpdater(this));
		listView.addHeaderView(header);
		// The adapters keep these exact list instances. bannerNews and newsItems are only cleared
		// and refilled, never reassigned, so notifyDataSetChanged shows the new contents.
		bannerAdapter = new BannerNewsAdapter(this, bannerNews);
		newsAdapter = new NewsListAdapter(this, newsItems);

		bannerList.setAdapter(bannerAdapter);
		listView.setAdapter(newsAdapter);
		bannerView.setOnPageChangeListener(new BannerPageListener(this));
		dataLoader = new AsyncLoaderDataHandler();
		dataLoader.setLoaderInterface(this);
		loadBanner();
	}

	List<RecomImagesResponseInfo.BodyEntity.SubitemsEntity> subitems;

	// 初始化广告页面滚动
	void showBanner(RecomImagesResponseInfo response) {
		bannerViews = new ArrayList<View>();

		// With null subitems nothing changes: the banner, the title and bannerReady keep their
		// earlier state.
		if (response.getBody().getSubitems() != null) {

			for (int i = 0; i < response.getBody().getSubitems().size(); i++) {
				// subitems is the list that BannerTitleUpdater indexes by page position.
				subitems = response.getBody().getSubitems();
				RecomImagesResponseInfo.BodyEntity.SubitemsEntity item = subitems
						.get(i);
				ImageView imageView = new ImageView(context);
				imageView.setOnClickListener(new BannerImageClickListener(this, item));
				ImageLoader.getInstance().displayImage(item.getImagePath(),
						imageView);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				bannerViews.add(imageView);
			}
			// A failure while filling the banner news list is caught, so the image banner below is
			// still set up.
			try {
				bannerNews.clear();
				bannerNews.addAll(response.getBody().getSubitems2());
				bannerAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 广告页初始化
			bannerView.removeAllViews();
			// Auto-scroll is stopped before the views are replaced.
			bannerView.stopAutoScroll();
			bannerView.setupViews(context, bannerViews, 2000, dotContainer);
			bannerReady = true;
			if (subitems != null)
				titleView.setText(subitems.get(0).getTitle());
		}
	}

	final void onColumnAdsLoaded(Gson gson, ResSponseObj<Object> head,
			Object object) {
		// A null head skips the ads, but the news list still loads below.
		if (head != null && head.getHead().getResp_code().equals("000")) {
			ResponseAd responseAds = gson.fromJson(String.valueOf(object),
					ResponseAd.class);
			Ad ad = responseAds.getBody();
			if (ad != null) {
				List<Ad> subject_set = ad.getSubject_set();
				if (subject_set != null && subject_set.size() > 0) {
					ads.clear();
					ads.addAll(subject_set);
					newsAdapter.notifyDataSetChanged();
				}
			}
		}
		loadNews(true);
	}

	private int pageNo = 1;
	private boolean hasMore = true;

	private List<RecomListResponseInfo.BodyEntity.NewsSetEntity> bannerNews = new ArrayList<RecomListResponseInfo.BodyEntity.NewsSetEntity>();
	private List<RecomListResponseInfo.BodyEntity.NewsSetEntity> newsItems = new ArrayList<RecomListResponseInfo.BodyEntity.NewsSetEntity>();
	private List<Integer> loadedIds;

	void loadNews(boolean isRefresh) {
		// A refresh always sends a request. A load-more sends one only while hasMore is true.
		if (isRefresh || hasMore) {
			RecomImagesRequestInfo requestInfo = new RecomImagesRequestInfo();
			// Example: after pages 1 and 2, a load-more asks for page 3. A refresh resets pageNo
			// to 1, restores hasMore and starts a new loadedIds list.
			if (isRefresh) {
				loadedIds = new ArrayList<Integer>();
				pageNo = 1;
				hasMore = true;
			} else {
				pageNo++;
			}

			requestInfo.setPageno(pageNo + "");
			requestInfo.setPagesize("10");

			dataLoader.loadObject(context, "REQUEST_RECOM_LIST",
					requestInfo, new RecomListCallback(this, isRefresh));
		}
	}

	void showNewsList(boolean isRefresh,
			RecomListResponseInfo response) {

		// A refresh clears the old rows before the first page is added.
		if (isRefresh)
			newsItems.clear();

		List<RecomListResponseInfo.BodyEntity.NewsSetEntity> list = response
				.getBody().getNews_set();
		if (list != null && list.size() > 0) {
			// A page shorter than the page size of 10 is taken as the last one. For example, 7
			// items sets hasMore to false. An empty non-null list also ends paging, while a null
			// list leaves hasMore as it was.
			if (list.size() < 10) {
				hasMore = false;
			}

			// Duplicates are removed from the response list itself. Example: loadedIds {6} and
			// list [5,6,7]. At i=0, 5 is recorded. At i=1, 6 is removed and i drops back to 0, so
			// i=1 next reads 7. The result is [5,7].
			for (int i = 0; i < list.size(); i++) {
				if (loadedIds.contains(list.get(i).getId())) {
					list.remove(i);
					// the next item has shifted into this index
					i--;
				} else {
					loadedIds.add(list.get(i).getId());
				}
			}

			newsItems.addAll(list);
		} else if (list != null) {
			hasMore = false;
		}

		newsAdapter.notifyDataSetChanged();
	}

	private void loadBanner() {
		RecomImagesRequestInfo info = new RecomImagesRequestInfo();
		info.setPageno("1");
		info.setPagesize("10");
		dataLoader.loadObject(context, "REQUEST_RECOM_IMAGES", info,
				new RecomImagesCallback(this));
	}

	/**
	 * Offline, no ads request is sent and the news list is refreshed directly.
	 */
	final void loadColumnAds() {
		Page page = new Page();
		page.setPageno(1);
		page.setPagesize(10);
		page.setColumn("98");
		if (NetworkUtils.isConnected(context)) {
			dataLoader.loadObject(context, "REQUEST_COLUMN_ADS", page,
					new ColumnAdsCallback(this));
		} else {
			loadNews(true);
		}
	}

	public void showToast(String errorMsg) {
		Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public Object request(String url, Object param) {
		return ApiClient.postJson(url, param);
	}

	public List<Ad> getAds() {
		return ads;
	}

	/**
	 * column must not be null. Ads whose column position is null never match, because the
	 * comparison calls column.equals.
	 */
	public List<Ad> getAdsByColumn(String column) {
		List<Ad> list = new ArrayList<Ad>();
		for (int i = 0; i < getAds().size(); i++) {
			Ad ad = getAds().get(i);
			if (column.equals(ad.getColumnPosition())) {
				list.add(ad);
			}
		}
		return list;
	}

	@Override
	public void onLoadMore() {
		// With no more pages, both indicators are stopped and the refresh time is stamped, so the
		// footer does not keep spinning.
		if (hasMore) {
			loadNews(false);
		} else {
			// 停止加载全部
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime(AppUtils.getChineseDateTime(context));

		}
	}

	@Override
	public void onRefresh() {
		// Refresh starts over from the banner. The news list is not requested here directly.
		bannerView.stopAutoScroll();
		bannerView.resetBanner();
		loadBanner();
	}

	@Override
	public void onPause() {
		super.onPause();
		bannerView.stopAutoScroll();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Before showBanner has run there is no banner to start.
		if (bannerReady) {
			bannerView.startAutoScroll();
		}
	}

	/** Type 2 opens the subject detail, 1 the picture set, any other the news detail. */
	void openDetail(int type, int id) {
		// Types 2 and other pass the id as a string. Type 1 passes it as an int.
		if (type == 2) {
			SubjectDetailActivity.start(context, id + "");
		} else if (type == 1) {
			ShopPicDetilsActivity.start(context, id);
		} else {
			NewsDetailActivity.start(context, id + "");
		}
	}
}
