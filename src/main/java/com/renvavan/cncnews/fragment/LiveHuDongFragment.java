/*
 * Shows the live text interaction for one live id: a comment list that polls the server, a comment
 * box, a like button with a short icon animation and, for recordings, a share button. Requests go
 * through an AsyncLoaderDataHandler that is given this fragment's request(), which posts JSON via
 * ApiClient. loadComments reschedules itself through the handler every 2 s while the view exists.
 * A successful like or comment reloads the list at once and notifies the RefreshListener. The id,
 * type and live message survive recreation through the saved-state Bundle.
 */
package com.renvavan.cncnews.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.activity.LivewActivity;
import com.renvavan.cncnews.adapter.CommentAdapter;
import com.renvavan.cncnews.asynchttp.responebo.ResponeLiveMessage;
import com.renvavan.cncnews.common.async.AsyncCallback;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.entity.LiveDataRequestInfo;
import com.renvavan.cncnews.entity.LiveHudongResponseInfo;
import com.renvavan.cncnews.dialog.CommentDialog;
import com.renvavan.cncnews.function.account.AccountLoginActivity;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.ApiConfig;
import com.renvavan.cncnews.util.PrefsStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播文字互动
 */
public class LiveHuDongFragment extends Fragment implements AsyncLoaderInterface {
	/**
	 * Sent with every request and used in the share link. It stays null until setUuid or a state
	 * restore sets it.
	 */
	String uuid;
	private int type ;//类型 直播为1 ，录播为2，
	private ResponeLiveMessage liveMessage;
	/**
	 * The same list object backs the adapter, so loadComments adds to it and then calls
	 * notifyDataSetChanged rather than handing over a new list.
	 */
	private List<LiveHudongResponseInfo> commentList;
	private AsyncLoaderDataHandler loader;
	private CommentAdapter adapter;
	private ListView listView;
	ImageView likeIcon;
	private Button shareButton;
	private  LivewActivity.RefreshListener refreshListener;
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	
	public LiveHuDongFragment() {
	}
	
	/**
	 * Lint's check on non-default fragment constructors is silenced here. type decides whether the
	 * share button shows, and liveMessage feeds share().
	 */
	@SuppressLint("ValidFragment")
	public LiveHuDongFragment(ResponeLiveMessage liveMessage, int type) {
		this.liveMessage = liveMessage;
		this.type = type;
	}
	
	public void setRefreshListener(LivewActivity.RefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Recreated by the system through the empty constructor: the values it was given come back.
		if (savedInstanceState != null) {
			uuid = savedInstanceState.getString("uuid");
			type = savedInstanceState.getInt("type");
			liveMessage = (ResponeLiveMessage) savedInstanceState.getSerializable("liveMessage");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("uuid", uuid);
		outState.putInt("type", type);
		outState.putSerializable("liveMessage", liveMessage);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_live_hudong, container, false);
		shareButton = (Button) view.findViewById(R.id.share_btn);
		// A live (type 1) cannot be shared from here; recordings keep the button.
		if(type==1)
		{
			shareButton.setVisibility(View.GONE);
		}
		likeIcon = (ImageView) view.findViewById(R.id.like_one_iv);
		listView = (ListView) view.findViewById(R.id.listview);
		commentList = new ArrayList<LiveHudongResponseInfo>();
		adapter = new CommentAdapter(getActivity(), commentList);
		listView.setAdapter(adapter);
		// The loader is given this fragment as its AsyncLoaderInterface, whose request() posts
		// each action and body through ApiClient.postJson.
		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		
		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				share();
			}
		});
		
		view.findViewById(R.id.comment_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CommentDialog dialog = new CommentDialog(getActivity());
				dialog.setCallback(new CommentDialog.CommentCallback() {
					@Override
					public void onSubmit(String content) {
						sendComment(content);
					}
				});
				dialog.show();
			}
		});
		
		view.findViewById(R.id.like_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				like();
			}
		});
		// Set before the first load so the handler's polling is allowed to continue.
		viewCreated = true;
		loadComments(getActivity());
		return view;
	}
	
	
	/**
	 * Needs a logged-in user. A stored userId of "0" or an empty one (no userId also falls back to
	 * "0") opens the login screen and sends nothing.
	 */
	private void like() {
		Map<String, String> info = new HashMap<String, String>();
		info.put("uuid", uuid);
		PrefsStore spUtils = new PrefsStore(getActivity(), "userInfo");
		String uid = spUtils.getString("userId","0");
		if("0".equals(uid)||"".equals(uid))
		{
			Intent i=new Intent(getActivity(), AccountLoginActivity.class);
			getActivity().startActivity(i);
		}
		else
		{
		info.put("uid",uid);
		
		loader.loadObject(ApiConfig.context,"REQUEST_LIVE_COMMENT_LIKE", info,new AsyncCallback(){
			@Override
			public void onResponse(Object result) {
				try {
					JSONObject jsonObj = new JSONObject(result.toString());
					// optInt yields 0 when body is missing or not a number, so only an explicit 1
					// counts as success.
					int value = jsonObj.optInt("body");
					if (value == 1){
						// Dropping the pending refresh and sending one now reloads the list right
						// away without leaving a second poll queued.
						handler.removeMessages(0);
						handler.sendEmptyMessage(0);

						if (refreshListener != null){
							refreshListener.onRefresh();
						}
					}

					// Runs whatever the body value was, as long as the response parsed as JSON.
					playLikeAnimation();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		}
	}
	
	private void playLikeAnimation() {
		AnimationSet animationSet = new AnimationSet(true);
		// Moves the icon 50 px up while doubling its size over one second. The listener shows the
		// icon only while this runs.
		TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -50);
		ScaleAnimation scaleAnimation = new ScaleAnimation(1, 2, 1, 2);
		animationSet.setDuration(1000);
		animationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				likeIcon.setVisibility(View.VISIBLE);
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				likeIcon.setVisibility(View.GONE);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}
		});
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(scaleAnimation);
		// Clearing first lets a quick second tap restart the animation from the beginning.
		likeIcon.clearAnimation();
		likeIcon.startAnimation(animationSet);
	}
	
	/**
	 * Uses the same login check and refresh path as like(), without the animation.
	 */
	private void sendComment(final String content) {
		Map<String, String> info = new HashMap<String, String>();
		info.put("comment", content);
		info.put("uuid", uuid);
		PrefsStore spUtils = new PrefsStore(getActivity(), "userInfo");
		String uid = spUtils.getString("userId","0");
		if("0".equals(uid)||"".equals(uid))
		{
			Intent i=new Intent(getActivity(), AccountLoginActivity.class);
			getActivity().startActivity(i);
		}
		else
		{
		info.put("uid",uid);
			loader.loadObject(ApiConfig.context,"REQUEST_LIVE_COMMENT_ADD", info,new AsyncCallback(){
			@Override
			public void onResponse(Object result) {
				try {
					JSONObject jsonObj = new JSONObject(result.toString());
					int value = jsonObj.optInt("body");
					if (value == 1){
						handler.removeMessages(0);
						handler.sendEmptyMessage(0);
						if (refreshListener != null){
							refreshListener.onRefresh();
						}
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		}
	}
	
	/**
	 * Guards the polling handler. It is false after onDestroyView, so a message that is still
	 * delivered afterwards does not reload a view that is gone.
	 */
	private boolean viewCreated = false;
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		viewCreated = false;
		// Drops the queued refresh so polling stops with the view.
		handler.removeMessages(0);
	}
	
	@Override
	public Object request(String action, Object body) {
		return ApiClient.postJson(action, body);
	}
	
	// 界面存在时定时刷新评论列表
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(viewCreated)
			loadComments(getActivity());
		}
	};
	
	public void loadComments(Context context) {
		LiveDataRequestInfo info = new LiveDataRequestInfo();
		info.setUuid(uuid);
		loader.loadObject(context,"REQUEST_LIVE_LIST_COMMENT",info,new AsyncCallback(){

			@Override
			public void onResponse(Object result) {
				// The adapter is cleared before parsing, so a malformed reply still ends with
				// notifyDataSetChanged and a rescheduled poll.
				adapter.clear();
				try {
					JSONObject jsobj = new JSONObject(result.toString());
					JSONArray comments = jsobj.getJSONObject("body").getJSONArray("comment");
					List<LiveHudongResponseInfo> newComments = new ArrayList<LiveHudongResponseInfo>();
					for (int j = 0; j < comments.length(); j++) {
						Gson gson = new Gson();
						LiveHudongResponseInfo info = gson.fromJson(comments.getString(j), LiveHudongResponseInfo.class);
						newComments.add(info);
					}
					// The new batch goes in at index 0, ahead of anything the list still holds.
					commentList.addAll(0,newComments);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				adapter.notifyDataSetChanged();
				// One refresh waits at a time, also when a like or a comment reloaded meanwhile.
				handler.removeMessages(0);
				// Scheduled even when parsing failed, so polling keeps going.
				handler.sendEmptyMessageDelayed(0, 2000);
			}
			
		});
	}
	/**
	 * Does nothing until a live message is known. A missing image is sent as an empty URL, and the
	 * share link is built from uuid even when the title or description is null.
	 */
	public void share() {
		if(liveMessage==null)
			return;
		String title = liveMessage.getTitle();
		String shareUrl = "http://app.newsportal.example/wap/live/record_share?lid=" + uuid;
		String imgUrl="";
		if(liveMessage.getImage() != null)
			imgUrl = liveMessage.getImage();
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(title);
		oks.setTitleUrl(shareUrl);
		oks.setText(liveMessage.getDesc());
		oks.setImageUrl(imgUrl);
		oks.setUrl(shareUrl);
		oks.setComment(getString(R.string.share));
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(shareUrl);
		oks.setSilent(false);
		oks.show(getActivity());
	}
}
