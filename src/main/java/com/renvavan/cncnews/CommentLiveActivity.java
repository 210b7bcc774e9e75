/*
 * Shows the comment screen for one live item. The launching intent supplies the item id, title and
 * comment count, which go into the header views. Tapping the input field opens a comment popup
 * over the bottom bar and then raises the soft keyboard. A list refresh listener keeps the paging
 * state in page and canLoadMore, and StatService is told when the screen resumes and pauses.
 */
package com.renvavan.cncnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.custom.CommonTopView;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.custom.listview.ListViewRefreshListener;
import com.renvavan.cncnews.entity.CommentInfo;
import com.renvavan.cncnews.util.PrefsStore;

import java.util.ArrayList;
import java.util.List;

public class CommentLiveActivity extends AbsLoadingActivity  implements AsyncLoaderInterface {

	private TextView titleView;
	private TextView numView;
	private LinearLayout bottomBar;

	// ListView
	private MyListView listView;

	private List<CommentInfo> comments = new ArrayList<CommentInfo>();// 正常显示的评论列表
	View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag must hold an Integer row position set when the row view was bound; a null
			// tag throws NullPointerException on unboxing.
			int position = (Integer) v.getTag();
			// Positions outside the comments list are ignored, so -1 or a stale index after the
			// list shrinks does nothing.
			if (position > -1 && position < comments.size()) {
			}
		};
	};
	/**
	 * Pages are counted from 1, and a refresh puts the count back to 1.
	 */
	private int page = 1;
	private String liveId;
	private CommentSentListener commentListener = new CommentSentListener() {
		public void onCommentSent(CommentInfo comment) {
		}
	};
	private AsyncLoaderDataHandler loaderHandler;
	private String liveTitle;
	private TextView inputView;
	private int commentNum;
	/**
	 * While this is false, onLoadMore leaves page as it is; only onRefresh sets it back to true.
	 */
	private boolean canLoadMore = true;

	ListViewRefreshListener listener = new ListViewRefreshListener() {

		@Override
		public void onRefresh() {
			// A refresh starts again from the first page and turns load-more back on.
			page = 1;
			canLoadMore = true;
		}

		@Override
		public void onLoadMore() {
			// With canLoadMore false, page 3 stays 3 instead of moving to 4.
			if (canLoadMore) {
				page++;
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		loaderHandler = new AsyncLoaderDataHandler();
		// The handler reports loader events back to this activity through AsyncLoaderInterface.
		loaderHandler.setLoaderInterface(this);
		new PrefsStore(this, "userInfo");
		// This has to run after setContentView, because initViews looks up views in that layout.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	private void initViews() {
		/**
		 * 按钮标题栏
		 */
		ImageButton btn = (ImageButton) findViewById(R.id.leftBtnIb);
		btn.setImageResource(R.drawable.cnc_btn_ic_back);
		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.centerTitle)).setText("评论");

		bottomBar = (LinearLayout) findViewById(R.id.bottom);
		numView = (TextView) findViewById(R.id.num);
		inputView = (TextView) findViewById(R.id.input);
		inputView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The popup gets liveId, which loadIntentData has already set by the end of
				// initViews.
				CommentPopupWindow popupWindow = new CommentPopupWindow(context, liveId);
				popupWindow.setCommentSentListener(commentListener);
				popupWindow.showAtLocation(bottomBar, Gravity.BOTTOM, 0, 0);
				// The 500 ms delay lets the popup appear before the soft keyboard is toggled.
				uiHandler.postDelayed(new Runnable() {

					@Override
					public void run() {
						InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}, 500);

			}
		});

		listView = (MyListView) findViewById(R.id.mlv);
		titleView = (TextView) findViewById(R.id.title);
		CommonTopView top = (CommonTopView) findViewById(R.id.top);
		// This runs last because it writes into titleView and numView, which have to be looked up
		// first.
		loadIntentData();

	}

	private void loadIntentData() {
		Intent intent = getIntent();
		liveId = intent.getStringExtra("id_key");
		liveTitle = intent.getStringExtra("title_key");
		// If num_key is missing, the count is 0 and the label reads "评论:0".
		commentNum = intent.getIntExtra("num_key", 0);

		titleView.setText(liveTitle);
		numView.setText("评论:" + commentNum);
	}
}
