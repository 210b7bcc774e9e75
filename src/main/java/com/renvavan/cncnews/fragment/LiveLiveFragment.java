/*
 * Polls the notice feed of one live broadcast and shows it under a header. loadNotice sends uuid
 * through the loader, whose request posts it. The callback replaces the notice list, writes the
 * like count into diggCountText and shows or hides the pinned notice in the header. It then
 * schedules refreshHandler to call loadNotice again. The loop starts when onCreateView sets active
 * and ends in onDestroyView, which clears active and drops the pending message.
 */
package com.renvavan.cncnews.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.adapter.LiveLiveAdapter;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.entity.LiveDataRequestInfo;
import com.renvavan.cncnews.entity.LiveLiveResponseInfo;
import com.renvavan.cncnews.http.ApiClient;
import com.google.gson.Gson;

import io.vov.vitamio.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveLiveFragment extends Fragment implements AsyncLoaderInterface{

	private ListView listView;
	private List<LiveLiveResponseInfo> responses;
	private LiveLiveAdapter adapter;
	private AsyncLoaderDataHandler loader;
	private View headerView;
	private TextView contentText;
	private TextView usernameText;
	private LinearLayout topLayout;
    private TextView diggCountText;
    /**
     * Live id sent with every poll. It must be set through setUuid before the view is created; it
     * is kept across the fragment's recreation.
     */
    String uuid;
    /**
     * True only between onCreateView and onDestroyView; the handler reloads only while it is set.
     */
    private boolean active = false;
    
    // 每次加载完成后延时重新加载，直到视图销毁
    private Handler refreshHandler = new Handler(){
    	// A message delivered after onDestroyView finds active false and does nothing, which ends
    	// the poll loop.
    	public void handleMessage(Message msg) {
    		super.handleMessage(msg);
    		if(active)
    			loadNotice(getActivity());
    	};
    };
    
    /**
     * Used when the system recreates the fragment; diggCountText is then null until onCreateView
     * looks it up in the activity.
     */
    public LiveLiveFragment(){
    	
    }
    @SuppressLint("ValidFragment")
	public LiveLiveFragment(TextView tv_num) {
		this.diggCountText = tv_num;
	}

    public void setUuid(String uuid) {
    	this.uuid = uuid;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// uuid is restored only when state was saved; a fresh instance keeps the value given to
		// setUuid.
		if (savedInstanceState != null) {
			uuid = savedInstanceState.getString("uuid");
		}
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("uuid", uuid);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_live_live, container, false);
		// Recreated through the empty constructor, or opened before the room's first answer: the
		// room's like counter is taken from the room itself.
		if (diggCountText == null) {
			diggCountText = (TextView) getActivity().findViewById(R.id.like_num_tv);
		}
		listView = (ListView) view.findViewById(R.id.listview);
		responses = new ArrayList<LiveLiveResponseInfo>();
		adapter = new LiveLiveAdapter(getActivity(), responses);
		headerView = View.inflate(getActivity(), R.layout.live_live_head, null);
		topLayout = (LinearLayout)headerView.findViewById(R.id.line1);
		// The pinned notice row stays hidden until a response includes "top".
		topLayout.setVisibility(View.GONE);
		TextView timeText = (TextView)headerView.findViewById(R.id.time_tv);
		contentText = (TextView)headerView.findViewById(R.id.content_tv);
		usernameText = (TextView)headerView.findViewById(R.id.username_tv);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		// Set before the first load so the reload scheduled by its callback is acted on.
		active = true;
		loadNotice(getActivity());
		return view;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		active = false;
		// Message code 0 is the only one this fragment sends, so this drops the waiting refresh.
		refreshHandler.removeMessages(0);
	}
	@Override
	public Object request(String action, Object body) {
		// Called by the loader with the action and request object given to loadObject; the result
		// reaches onResponse as an object whose toString is JSON.
		return ApiClient.postJson(action, body);
	}
	public void loadNotice(Context context)
	{	
		LiveDataRequestInfo liveDataRequestInfo  = new LiveDataRequestInfo();
		// If setUuid was never called and no state was saved, uuid is null and is sent as such.
		liveDataRequestInfo.setUuid(uuid);
		loader.loadObject(context, "REQUEST_LIVE_LIST_NOTICE", liveDataRequestInfo, new AsyncCallback() {
			
			@Override
			public void onResponse(Object result) {
				try {
					List<LiveLiveResponseInfo> list = new ArrayList<LiveLiveResponseInfo>();
					JSONObject resultObject = new JSONObject(result
							.toString());
					JSONObject body=resultObject.getJSONObject("body");
					JSONArray notices=body.getJSONArray("notice");
					for (int i = 0; i < notices.length(); i++) {
						// Gson maps the notice fields; noticePice is then read separately below
						// and replaces what Gson set, as an empty list when the key is absent.
						Gson gson = new Gson();
						LiveLiveResponseInfo notice = gson.fromJson(notices.getString(i), LiveLiveResponseInfo.class);
						
						//打印json对应的对象信息
						JSONObject noticeObject = notices.getJSONObject(i);
						Log.i("info", noticeObject.toString()+"--------------");
						List<String> noticePice = new ArrayList<String>();
						if (noticeObject.has("noticePice")) {
							JSONArray array = noticeObject.getJSONArray("noticePice");
							for (int j = 0; j < array.length(); j++) {
								noticePice.add(array.getString(j));
							}
						}
						notice.setNoticePice(noticePice);
						list.add(notice);
					}
					// Each poll replaces the whole list instead of appending, so the list mirrors
					// the latest response; inserting at index 0 of the emptied list is the same as
					// appending.
					responses.clear();
					responses.addAll(0, list);
					adapter.notifyDataSetChanged();
					// The response is parsed a second time for the "live" and "top" objects.
					// Because the list is already updated, a missing "live" or "diggSum" throws
					// after the notices are shown, and the catch hides the pinned row.
					JSONObject resultObject2 = new JSONObject(result
							.toString());
					JSONObject body2=resultObject2.getJSONObject("body");
					JSONObject liveObject=body2.getJSONObject("live");
					diggCountText.setText(liveObject.getString("diggSum")); 
					// The pinned row is shown only when body has "top"; if noticeStr or
					// noticeUserStr is missing, the catch hides it again.
					if(body2.has("top")){
						JSONObject top=body2.getJSONObject("top");
						contentText.setText(top.getString("noticeStr"));
						usernameText.setText(top.getString("noticeUserStr"));
						topLayout.setVisibility(View.VISIBLE);
					}else{
						topLayout.setVisibility(View.GONE);
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
					topLayout.setVisibility(View.GONE);
				}
				// Scheduled even after a parse error, so polling goes on every 2000 ms while the
				// view exists; one refresh waits at a time.
				refreshHandler.removeMessages(0);
				refreshHandler.sendEmptyMessageDelayed(0, 2000);
			}
		});
		
	}
	
}
