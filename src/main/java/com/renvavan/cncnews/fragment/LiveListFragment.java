/*
 * Shows a paged list of live broadcasts with pull-to-refresh and load-more. loadList builds a page
 * request from pageNo and pageSize and hands it to the loader, which calls request to post it. The
 * response callback parses the "body" array, appends each entry to items (the list the adapter was
 * built over), updates hasMore and notifies the adapter. onRefresh starts again at page one, and
 * onLoadMore advances the page only while hasMore holds. Tapping an entry opens a page chosen by
 * its live status.
 */
package com.renvavan.cncnews.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.activity.LiveDetilsActivity;
import com.renvavan.cncnews.activity.LivewActivity;
import com.renvavan.cncnews.adapter.LiveListAdapter;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;
import com.renvavan.cncnews.entity.LiveListItemInfo;
import com.renvavan.cncnews.entity.RecomImagesRequestInfo;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.ApiConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveListFragment extends Fragment implements AsyncLoaderInterface,ListViewRefreshListener{

	private MyListView listView;
	private List<LiveListItemInfo> items;
	private LiveListAdapter adapter;
	/**
	 * Network calls go through this loader. It calls back into request on this fragment.
	 */
	private AsyncLoaderDataHandler loader;
	/**
	 * Pages count from 1; onRefresh resets to 1 and each onLoadMore with more data adds one before
	 * requesting.
	 */
	private int pageNo = 1;
	private int pageSize = 10;
	/**
	 * Set from each response; while false, onLoadMore sends no request and pull-load is disabled.
	 */
	private boolean hasMore = true;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_live_list, container, false);
		listView = (MyListView) view.findViewById(R.id.listview);
		// A new list and adapter are built on each view creation, so entries from an earlier view
		// are not carried over.
		items = new ArrayList<LiveListItemInfo>();
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setRefreshListener(this);
		adapter = new LiveListAdapter(getActivity(), items);
		listView.setAdapter(adapter);

		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Status "0" opens the description page in LiveDetilsActivity, "1" and "4" open
				// the live page with type 1, and "3" opens the replay page with type 2. Any other
				// status does nothing; since liveStatus comes from optString, a missing field is
				// an empty string and also falls through every branch.
				LiveListItemInfo info = (LiveListItemInfo) parent.getAdapter().getItem(position);
				//按直播状态打开对应页面
				if(info.getLiveStatus().equals("0"))
				{
					Intent intent = new Intent(getActivity(),LiveDetilsActivity.class);
					intent.putExtra("url", "http://appa.cncnews.cn/wap/live/desc?lid="+info.getUuid());
					startActivity(intent);
				}else if(info.getLiveStatus().equals("1") || info.getLiveStatus().equals("4"))
				{
					Intent intent = new Intent(getActivity(),LivewActivity.class);
					intent.putExtra("url", "http://appa.cncnews.cn/wap/live/detail?lid="+info.getUuid());
					intent.putExtra("type", 1);
					intent.putExtra("uuid",info.getUuid());
					startActivity(intent);
				}else if(info.getLiveStatus().equals("3"))
				{
					Intent intent = new Intent(getActivity(),LivewActivity.class);
					intent.putExtra("url", "http://appa.cncnews.cn/wap/live/vod?lid="+info.getUuid());
					intent.putExtra("type", 2);
					intent.putExtra("uuid",info.getUuid());
					startActivity(intent);
				}
			}
		});
		loadList(getActivity());
		return view;
	}
	

	@Override
	public void onRefresh() {
		// Resets paging so the reload asks for the first page again instead of the next one.
		pageNo = 1;
		adapter.clearData();
		loadList(getActivity());
	}

	@Override
	public void onLoadMore() {
		if (hasMore)
		{
			pageNo++;
			loadList(getActivity());
		}
		else
		{
			// With no more pages, both indicators are stopped here so the pull gesture ends
			// without a request being sent.
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime(ApiConfig.getRefreshTime(ApiConfig.context));
		}
		
	}


	@Override
	public Object request(String action, Object body) {
		// Called by the loader with the action name and request object passed to loadObject; the
		// returned object reaches onResponse, where its toString is parsed as JSON.
		return ApiClient.postJson(action, body);
	}
	
	
	public void loadList(Context context)
	{
		// Page number and size are sent as strings, for example "1" and "10" for the first
		// request.
		RecomImagesRequestInfo requestInfo = new RecomImagesRequestInfo();
		requestInfo.setPageno(pageNo+"");
		requestInfo.setPagesize(pageSize+"");
		loader.loadObject(context, "REQUEST_SEND_LIVE_LIST", requestInfo, new AsyncCallback() {
			
			@Override
			public void onResponse(Object result) {
				// Indicators stop before parsing, so they end even when the response cannot be
				// parsed.
				listView.stopRefresh();
				listView.stopLoadMore();
				listView.setRefreshTime(ApiConfig.getRefreshTime(getActivity()));
				try {
					JSONObject object = new JSONObject(result.toString());
					JSONArray array = object.getJSONArray("body");
					// Compares with a fixed 10, equal to the default pageSize: a page of 10
					// entries keeps load-more on, a page of 7 turns it off. If "body" is missing,
					// getJSONArray throws first and hasMore keeps its previous value.
					hasMore = array.length()>=10;
					for (int i = 0; i < array.length(); i++) {
						LiveListItemInfo itemInfo = new LiveListItemInfo();
						JSONObject joItem = array.getJSONObject(i);
						// optString and optInt fill in defaults for missing fields, and a missing
						// category gives an empty title, so a partial entry is still added.
						itemInfo.setCreateTime(joItem.optString("createTime"));
						itemInfo.setLiveStatus(joItem.optString("liveStatus"));
						itemInfo.setNotice(joItem.optString("notice"));
						itemInfo.setStartTime(joItem.optString("startTime"));
						itemInfo.setSummary(joItem.optString("summary"));
						itemInfo.setThumbBigImg(joItem.optString("thumbBigImg"));
						itemInfo.setTitle(joItem.optString("title"));
						itemInfo.setUuid(joItem.optString("uuid"));
						itemInfo.setViewSum(joItem.optInt("viewSum"));
						JSONObject cateObject = joItem.optJSONObject("category");
						itemInfo.setCategoryTitle(cateObject != null ? cateObject.optString("title") : "");
						JSONObject liveRecord = joItem
								.optJSONObject("liveRecord");
						// Without a liveRecord object the entry's videoUrl is left unset.
						if(liveRecord != null){
							itemInfo.setVideoUrl(liveRecord.optString("videoUrl"));
						}
						items.add(itemInfo);
					}
				} catch (JSONException e) {
					// Entries parsed before the failing one stay in items, and the adapter is
					// still notified below.
					e.printStackTrace();
				}
				// Turns pull-load off after the last page, so the list stops offering load-more.
				listView.setPullLoadEnable(hasMore);
				adapter.notifyDataSetChanged();
			}
		});
		
	}
	
}
