/*
 * A pull-to-refresh list of pictures for one fixed column, loaded page by page through the
 * "PICTURELIST" action. initViews sets up the list adapter and both pull listeners, then requests
 * the first page. A footer pull asks for the next page and a header pull asks for page 1 again.
 * PictureListCallback then reads isRefresh to decide whether to replace or append rows and which
 * pull indicator to complete. request implements the loader interface by posting the body as JSON
 * through ApiClient.
 */
package com.renvavan.cncnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Page;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.function.picture.PictureAdapter;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.pullondownload.OnFooterRefreshListener;
import com.renvavan.cncnews.pullondownload.OnHeaderRefreshListener;
import com.renvavan.cncnews.pullondownload.PullToRefreshView;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class PicFragment extends Fragment implements AsyncLoaderInterface,
		OnFooterRefreshListener, OnHeaderRefreshListener {

	private View rootView;

	Context context;

	PullToRefreshView refreshView;

	protected AsyncLoaderDataHandler dataLoader;

	PictureAdapter adapter = null;

	private String columnId;

	ListView listView;

	/**
	 * The number of the next page to ask for. loadPage(pageNo++) sends the current value and then
	 * advances it, so pageNo is 2 after the first load.
	 */
	int pageNo = 1;

	boolean isRefresh = false;

	private PrefsStore userPrefs;

	/**
	 * PictureListCallback points both at the same new list, which holds only the latest page's
	 * rows.
	 */
	List<Object> items, searchResults;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.online_shop_pic_list, container,
				false);
		context = getActivity();
		userPrefs = new PrefsStore(context, "userInfo");
		initViews();
		return rootView;
	}

	private void initViews() {
		// The column id is fixed here and goes into every page request.
		columnId = "124021201";
		refreshView = (PullToRefreshView) findView(R.id.pull_refresh_view);
		dataLoader = new AsyncLoaderDataHandler();
		dataLoader.setLoaderInterface(this);
		items = new ArrayList<Object>();

		listView = (ListView) findView(R.id.lv);
		adapter = new PictureAdapter(context);
		listView.setAdapter(adapter);
		// Page 1 is requested before the pull listeners are attached.
		loadPage(pageNo++);

		refreshView.setOnHeaderRefreshListener(this);
		refreshView.setOnFooterRefreshListener(this);

		listView.setOnItemClickListener(new PicItemClickListener(this));

	}

	private void requestData(final String action, Object object,
			final String columnId) {
		// When offline no request is made, and PictureListCallback takes it as a blank response.
		if (NetworkUtils.isConnected(context)) {
			dataLoader.loadObject(context, action, object,
					new PictureListCallback(this, action));
		} else {
			Toast.makeText(context, context.getString(R.string.network_failed),
					Toast.LENGTH_SHORT).show();
			new PictureListCallback(this, action).onResponse("");
		}
	}

	private View findView(int res) {
		return rootView.findViewById(res);
	}

	@Override
	public Object request(String action, Object body) {
		return ApiClient.postJson(action, body);
	}

	public void loadPage(int page) {
		Page pageInfo = new Page();
		pageInfo.setPageno(page);
		// A page holds 10 rows.
		pageInfo.setPagesize(10);
		pageInfo.setColumn_id(columnId);
		requestData("PICTURELIST", pageInfo, columnId);

	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// With isRefresh false, the callback appends the rows and completes the footer indicator.
		isRefresh = false;
		loadPage(pageNo++);

	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Reloads page 1; PictureListCallback resets pageNo when it arrives. It reads isRefresh to
		// decide which pull indicator to complete.
		isRefresh = true;
		loadPage(1);

	}
}
