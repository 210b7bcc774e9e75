/*
 * Lists the comments on one news item and lets a logged-in user praise or delete them. onCreate
 * creates the loader handler and the "userInfo" preferences, then looks up the views.
 * loadIntentData then reads the news id, title and comment count from the intent and requests the
 * first page. Each request goes through loaderHandler with its own callback object, which is given
 * this activity. Listeners built as field initializers are passed to the adapter and the list
 * view. A user id of "0", which is also the default when none is stored, blocks praising and
 * deleting.
 */
package com.renvavan.cncnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvavan.cncnews.adapter.CommentAdapter;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.CommonTopView;
import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.entity.CommentRequestInfo;
import com.renvavan.cncnews.entity.DeleteCommentRequestInfo;
import com.renvavan.cncnews.entity.PraiseRequestInfo;
import com.renvavan.cncnews.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends AbsLoadingActivity implements AsyncLoaderInterface {

	LinearLayout bottomLayout;
	private TextView titleView;
	/**
	 * Read from the "id_key" extra and sent with list and delete requests and with the update
	 * broadcast.
	 */
	String newsId;
	private String title;

	/** 新闻总评论数 */
	int commentNum;
	TextView countView;
	MyListView listView;
	private TextView submitView;
	/**
	 * CommentAdapter is built over this same list instance, so code that changes the display must
	 * edit this list rather than assign a new one.
	 */
	List<CommentInfo> comments = new ArrayList<CommentInfo>();
	CommentAdapter commentAdapter;
	private CommonTopView topView;

	private AsyncLoaderDataHandler loaderHandler;

	/** 当前页 */
	int pageNo = 1;
	/** 每页显示的评论数 */
	private int pageSize = 10;

	/** 是否还有更多评论 */
	boolean hasMore = true;
	private PrefsStore userPrefs;

	/**
	 * These listeners are created with the instance, before onCreate, and are handed to the
	 * adapter in initViews.
	 */
	private View.OnClickListener praiseClickListener = new PraiseClickListener(this);

	private View.OnClickListener deleteClickListener = new DeleteClickListener(this);
	CommentSentListener pageCallback = new CommentPageCallback(this);

	private ListViewRefreshListener refreshListener = new RefreshListener(this);


	/**
	 * The login check comes before comments.get, so a logged-out click never reads the list.
	 * position must be a valid index in comments, or get throws. The chosen comment is handed to
	 * the callback.
	 */
	void deleteComment(int position) {
		// 判断用户是否登录

		String uid = userPrefs.getString("userId", "0");
		if ("0".equals(uid)) {
			showToast("请先登录");
		} else {
			final CommentInfo comment = comments.get(position);

			DeleteCommentRequestInfo arg = new DeleteCommentRequestInfo();
			arg.setUid(uid);// 需要登录
			arg.setComment_id("" + comment.getId());
			arg.setNews_id(newsId);
			loaderHandler.loadObject(context, "REQUEST_DELETE_OWN_COMMENT", arg, new DeleteCommentCallback(CommentActivity.this, comment));
		}
	}

	/**
	 * The extra keys must match those read in loadIntentData. A missing num_key there becomes 0.
	 */
	public static void start(Context context, String id, String title, int commentNum) {
		// Only these three extras are set. loadIntentData reads them back under the same keys.
		Intent intent = new Intent(context, CommentActivity.class);
		intent.putExtra("id_key", id);
		intent.putExtra("title_key", title);
		intent.putExtra("num_key", commentNum);
		context.startActivity(intent);
	}

	void sendCommentUpdateBroadcast(boolean bDel) {
		// Sends the news id and the bDel flag under the action "ACTION_UPDATE_COMMENT_NUM".
		Intent intent = new Intent("ACTION_UPDATE_COMMENT_NUM");
		intent.putExtra("id", newsId);
		intent.putExtra("bDel", bDel);
		this.sendBroadcast(intent);
	}



	void praiseComment(final int position) {
		// Unlike deleteComment, the comment is fetched before the login check, so position must be
		// valid even when the user is logged out.
		final CommentInfo comment = comments.get(position);
		// 点赞

		PraiseRequestInfo arg = new PraiseRequestInfo();
		String uid = userPrefs.getString("userId", "0");
		if ("0".equals(uid)) {
			showToast("请先登录");
		} else {
			arg.setUid(uid);// 需要登录
			arg.setComment_id("" + comment.getId());
			loaderHandler.loadObject(context, "REQUEST_PRAISE_COMMENT", arg, new PraiseCommentCallback(CommentActivity.this, comment));
		}
	}

	/**
	 * 请求评论列表
	 */
	void loadComments(final boolean refresh) {

		// Sends pageNo and pageSize (10) as strings, with uid "0" when no one is logged in. The
		// refresh flag is only passed on to the callback.
		CommentRequestInfo commentRequestInfo = new CommentRequestInfo();
		commentRequestInfo.setNews_id(newsId);
		commentRequestInfo.setPageno("" + pageNo);
		commentRequestInfo.setPagesize("" + pageSize);
		commentRequestInfo.setUid(userPrefs.getString("userId", "0"));

		loaderHandler.loadObject(this, "REQUEST_COMMENT_LIST", commentRequestInfo, new CommentListCallback(CommentActivity.this, refresh));
	}


	private void initViews() {
		// The right-hand top button serves as the back button here.
		ImageButton backbutton = (ImageButton) findViewById(R.id.common_top_right_button);
		backbutton.setImageResource(R.drawable.cnc_back_btn_bg);
		backbutton.setOnClickListener(new BackClickListener(this));
		backbutton.setVisibility(View.VISIBLE);
		TextView textView = (TextView) findViewById(R.id.common_top_title_text);
		textView.setText("评论");
		bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

		countView = (TextView) findViewById(R.id.count_view);
		submitView = (TextView) findViewById(R.id.submit_view);
		submitView.setOnClickListener(new SubmitClickListener(this));

		listView = (MyListView) findViewById(R.id.lv_collection);
		commentAdapter = new CommentAdapter(this, comments, praiseClickListener, deleteClickListener);
		listView.setAdapter(commentAdapter);
		listView.setRefreshListener(refreshListener);
		titleView = (TextView) findViewById(R.id.news_title_view);

		topView = (CommonTopView) findViewById(R.id.title_view);
	}


	/**
	 * Must run after initViews, which looks up the views whose text is set here.
	 */
	void loadIntentData() {
		newsId = getIntent().getStringExtra("id_key");
		title = getIntent().getStringExtra("title_key");
		commentNum = getIntent().getIntExtra("num_key", 0);

		titleView.setText(title);
		countView.setText("评论:" + commentNum);

		// The first load is a refresh. showLoading is called after the request has been started.
		loadComments(true);

		showLoading();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_activity_layout);


		// Created before loadIntentData, whose comment request goes through this handler.
		loaderHandler = new AsyncLoaderDataHandler();
		loaderHandler.setLoaderInterface(this);

		// Needed before loadIntentData, whose comment request reads userId.
		userPrefs = new PrefsStore(this, "userInfo");

		initViews();
		loadIntentData();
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
