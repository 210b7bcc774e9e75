/*
 * Runs the search screen: hot words are shown first, and a typed or chosen word fetches pages of
 * news hits into a pull-to-load list. requestSearch builds a Page request, and requestData hands
 * it to AsyncLoaderDataHandler, which calls request() to post it as JSON. The answer goes to a
 * SearchResponseCallback that fills wordList or resultList and the adapters. The listeners and the
 * callback reach into this activity's package fields, so loadingDialog, searchInput, newsAdapter
 * and itemClickListener must exist before any search is sent.
 */
package com.renvavan.cncnews.module.search;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.asynchttp.requestbo.SearchWrodData;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.pullondownload.widget.ListLoadListener;
import com.renvavan.cncnews.pullondownload.widget.LoadMoreListView;
import com.renvavan.cncnews.pullondownload.widget.TotiPotentListView;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;
import com.renvavan.cncnews.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchHomeActivity extends FragmentActivity implements
		AsyncLoaderInterface, ListLoadListener {

	/**
	 * Shown by the listeners before a search, and dismissed by the callback, or by requestData
	 * when offline.
	 */
	ProgressHelper loadingDialog;
	protected AsyncLoaderDataHandler dataLoader;
	TotiPotentListView resultListView = null;
	SearchResultAdapter newsAdapter = null;
	private LoadMoreListView loadMoreList = null;

	TextView emptyView;
	EditText searchInput;
	private LinearLayout tipLayout;

	private ListView historyList;
	private ImageView searchIcon;
	private Button searchButton;
	private ImageButton backButton;
	private TextView titleView;

	public SearchItemClickListener itemClickListener;

	WordSearchAdapter wordAdapter;

	private boolean isFirstLoad = true;
	Context context;
	/**
	 * requestSearch replaces this with a new list on every call; each SearchResponseCallback
	 * appends its hits to the list current when its request was made.
	 */
	protected ArrayList<Object> resultList;
	/**
	 * Filled by the callback from hot-word answers; WordSearchAdapter and WordClickListener read
	 * this same list, so row index and list index agree.
	 */
	List<SearchWrodData> wordList = new ArrayList<SearchWrodData>();

	private void requestData(String requestType, Object msg) {
		// When offline, no request is sent, so the dialog is closed here because no callback will
		// run.
		if (NetworkUtils.isConnected(this)) {
			dataLoader.loadObject(context, requestType, msg,
					new SearchResponseCallback(this, requestType));
		} else {
			loadingDialog.dismiss();
			Toast.makeText(this,
					this.getString(R.string.content_network_failed),
					Toast.LENGTH_SHORT).show();
		}
	}

	private void initSearchViews() {
		backButton = (ImageButton) findViewById(R.id.header_back_btn);
		backButton.setImageResource(R.drawable.return_n);
		backButton.setOnClickListener(new SearchClickListener(this,this));
		backButton.setVisibility(View.VISIBLE);

		titleView = (TextView) findViewById(R.id.header_tv);
		titleView.setText(this.getString(R.string.search_title));

		tipLayout = (LinearLayout) findViewById(R.id.search_tip_ll);
		historyList = (ListView) findViewById(R.id.word_list);
		historyList.setOnItemClickListener(new WordClickListener(this));
		wordAdapter = new WordSearchAdapter(context, wordList);
		historyList.setAdapter(wordAdapter);

		searchInput = (EditText) findViewById(R.id.search_txt);
		searchIcon = (ImageView) findViewById(R.id.search_icon);
		searchIcon.setOnClickListener(new SearchClickListener(this,this));
		searchButton = (Button) findViewById(R.id.search_btn);
		searchButton.setOnClickListener(new SearchClickListener(this,this));

		// 初次进入搜索页面，加载热搜词汇。
		requestSearch(1, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_search);
		// context is set first because the adapters and listeners built next take it. initViews
		// runs before initSearchViews because the latter sends the hot-word request, whose offline
		// path and answer both use loadingDialog.
		context = this;
		dataLoader = new AsyncLoaderDataHandler();
		dataLoader.setLoaderInterface(this);

		initViews();

		initSearchViews();
	}

	public void initViews() {
		loadingDialog = new ProgressHelper(this);

		resultListView = (TotiPotentListView) findViewById(R.id.result_list);
		emptyView = (TextView) findViewById(R.id.emptyLayout);
		resultListView.setLoadListener(this);
		resultListView.setEmptyText("抱歉，暂时没有搜索到！");
		loadMoreList = resultListView.getListView();
		resultListView.setMode(1);

		newsAdapter = new SearchResultAdapter(context);
		loadMoreList.setAdapter(newsAdapter);
		// The callback later hands this listener the adapter's data, so a tapped index maps to its
		// hit.
		itemClickListener = new SearchItemClickListener(this,this);
		loadMoreList.setOnItemClickListener(itemClickListener);
	}

	// 利用自定义请求。
	@Override
	public Object request(String url, Object msg) {
		// Called by the data loader to carry out requestData's call: msg is posted as JSON to url,
		// and the reply is returned for the callback.
		return ApiClient.postJson(url, msg);
	}

	// 加载指定页的数据。
	@Override
	public List<Object> loadPage(int page) {
		// Page 1 sends nothing here; the search buttons request it. Any other page is requested.
		// After a 50 ms pause, the current resultList is returned; its hits arrive with the answer.
		try {
			if (page != 1) {
				requestSearch(page, false);
			}
			Thread.sleep(50L);
			System.out.println(new Date().getTime());
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return getResultList(page);
	}

	public void requestSearch(int curPage, boolean isWord) {
		Page info = new Page();
		info.setPageno(curPage);
		// Pages are requested by number, starting from 1, with 20 hits each.
		info.setPagesize(20);

		String searchTxt = searchInput.getText().toString().trim();
		// Blank or whitespace-only input sends no name, as on the first hot-word request, when the
		// input is still empty.
		if (!StringUtils.isBlank(searchTxt)) {
			info.setName(searchTxt);
		}
		// Must be replaced before requestData, because the SearchResponseCallback made there
		// captures the current list; a late answer to an older request then fills its own list,
		// not this one.
		resultList = new ArrayList<Object>();
		// Hot-word requests leave the result list as it is; a search shows it and hides the tip
		// area holding the word list.
		if (isWord) {
			requestData("WORDDATA", info);
		} else {
			requestData("QUERYSEARCH", info);
			resultListView.setVisibility(View.VISIBLE);
			tipLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void onDataLoaded(List<Object> dataList) {
	}

	public List<Object> getResultList(int page) {
		// The page number is ignored; the list of the latest request is returned, which may still
		// be empty while its answer is pending.
		return resultList;
	}

	@Override
	public void onLoadMore() {

	}

	@Override
	public void onPause() {
		super.onPause();
		// StatService page statistics are paired with this activity's pause and resume.
		StatService.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

}
