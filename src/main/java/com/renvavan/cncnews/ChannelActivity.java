/*
 * Channel editing screen: the channels the user has chosen sit in a DragGrid, and the rest sit in
 * an OtherGridView, both filled from lists read through ActionHelper. Tapping a channel in the
 * other grid marks it added and appends it to the chosen adapter, and a snapshot of the tapped
 * cell is animated toward it. In edit mode, tapping a chosen channel after the first two moves it
 * back to the other list. One custom channel with id cnc_custom can be typed in on the add panel.
 * Edits set changed, and pressing back outside edit mode then saves both lists in order before
 * finishing.
 */
package com.renvavan.cncnews;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.adapter.RecommendChannelAdapter;
import com.renvavan.cncnews.adapter.SelectedChannelAdapter;
import com.renvavan.cncnews.asynchttp.requestbo.Columns;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.common.channel.ActionHelper;
import com.renvavan.cncnews.custom.DragGrid;
import com.renvavan.cncnews.custom.OtherGridView;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;
import com.renvavan.cncnews.util.StringUtils;

import java.util.ArrayList;

/**
 * 频道编辑
 */
public class ChannelActivity extends AbsLoadingActivity implements AdapterView.OnItemClickListener, AsyncLoaderInterface {

	SelectedChannelAdapter selectedAdapter;// 用户选择的频道
	RecommendChannelAdapter recommendAdapter;// 用户未选择的频道
	DragGrid selectedGrid;// 用户选择的频道
	OtherGridView otherGrid;// 用户未选择的频道
	ArrayList<Columns> otherColumns = new ArrayList<Columns>();// 其它频道面板上显示的频道
	ArrayList<Columns> selectedColumns = new ArrayList<Columns>();// 选择面板上显示的频道
	/**
	 * While true, onItemClick ignores every tap on either grid.
	 */
	boolean busy = false;
	public boolean editing = false;// 是否编辑中
	private int currentTab = 0;// 当前选中的Tab
	boolean changed = false;// 是否有变动
	private TextView doneText;// 完成按钮
	private TextView selectedTabView;// 选择频道Tab
	private TextView otherTabView;// 其它频道Tab
	private EditText channelNameInput;// 定制频道的名称输入框
	private TextView tipView;// 频道名称提示信息
	private Button addButton;// 添加定制
	private LinearLayout addPanel;// 定制频道添加面板
	private TextView tabHeader;// 选择导航标签
	private LinearLayout editBar;// 编辑面板
	ActionHelper channelManager;// 数据管理类
	ProgressHelper progressHelper;// 进度

	/**
	 * Prefix of the hint; initHotWord appends to it, so each call adds onto the text of the
	 * earlier calls.
	 */
	String channelNameTip = "频道名称小于4个字，例如：";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel);
		// Replaces the loader made by the constructor and registers this activity on the new one.
		dataLoader = new AsyncLoaderDataHandler();
		dataLoader.setLoaderInterface(this);
		channelManager = new ActionHelper(this);
		initViews();
		requestChannelData();
		initAdapters();
	}

	/**
	 * Adds the view first, then gives it margins equal to x and y. In the full-screen overlay this
	 * places it at those window coordinates.
	 */
	private View addViewAt(ViewGroup parent, View view, int[] xy) {
		int x = xy[0];
		int y = xy[1];
		parent.addView(view);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = x;
		layoutParams.topMargin = y;
		view.setLayoutParams(layoutParams);
		return view;
	}

	/**
	 * destroyDrawingCache runs before the cache is enabled, so the bitmap reflects the view as it
	 * looks now. The copy is taken while the cache is on, and then the cache is turned off again.
	 */
	private ImageView snapshotView(View view) {
		view.destroyDrawingCache();
		view.setDrawingCacheEnabled(true);
		Bitmap cache = Bitmap.createBitmap(view.getDrawingCache());
		view.setDrawingCacheEnabled(false);
		ImageView iv = new ImageView(this);
		iv.setImageBitmap(cache);
		return iv;
	}

	/**
	 * 选择栏切换
	 * 
	 * @param index
	 *            0=显示其它频道，1=显示定制频道面板
	 */
	void switchTab(int index) {
		// The header is always made visible, but the rest runs only when the index changes. This
		// is why onBackPressed sets currentTab to -1 before calling this, which forces the panels
		// to be redrawn.
		tabHeader.setVisibility(View.VISIBLE);
		if (currentTab != index) {
			currentTab = index;
			if (currentTab == 0) {
				addPanel.setVisibility(View.GONE);
				otherGrid.setVisibility(View.VISIBLE);
				selectedTabView.setSelected(true);
				otherTabView.setSelected(false);
			} else {
				addPanel.setVisibility(View.VISIBLE);
				otherGrid.setVisibility(View.GONE);
				selectedTabView.setSelected(false);
				otherTabView.setSelected(true);
			}
		}
	}

	/**
	 * 频道动画
	 */
	final void animateItemMove(View view, int[] startLocation, int[] endLocation, Columns columns,
			GridView clickGridView) {
		// The view is moved into a new overlay at its current window position. It is then
		// translated from startLocation to endLocation over 300 ms. fillAfter is false, so the
		// view does not stay at the end point, and the listener is given the overlay, the moved
		// view and the source grid.
		int[] initLocation = new int[2];
		view.getLocationInWindow(initLocation);
		ViewGroup moveLayer = createOverlayLayer();
		View moveView = addViewAt(moveLayer, view, initLocation);
		TranslateAnimation moveAnimation = new TranslateAnimation(startLocation[0], endLocation[0], startLocation[1],
				endLocation[1]);
		moveAnimation.setDuration(300L);
		AnimationSet moveAnimationSet = new AnimationSet(true);
		moveAnimationSet.setFillAfter(false);
		moveAnimationSet.addAnimation(moveAnimation);
		moveView.startAnimation(moveAnimationSet);
		moveAnimationSet.setAnimationListener(new ChannelItemAnimationListener(this, moveLayer, moveView,
				clickGridView));
	}

	/**
	 * A new ProgressHelper is made on each call, so the second request in requestChannelData
	 * replaces the field set by the first.
	 */
	private void loadChannelData(String tag, Object object) {
		if (NetworkUtils.isConnected(this)) {
			progressHelper = new ProgressHelper(this);
			progressHelper.show(this, getString(R.string.txt_progress_loading));
			dataLoader.loadObject(context, tag, object, new ChannelListCallback(this));
		} else {
			Toast.makeText(this, getString(R.string.toast_no_network), Toast.LENGTH_SHORT).show();
		}
	}

	/** Shows the hot words as examples of channel names. */
	final void initHotWord(String hotWords) {
		// Uses += rather than =, so hot words from repeated calls pile up after the fixed prefix.
		channelNameTip += hotWords;
		showChannelTip();
	}

	final void showChannelTip() {
		tipView.setText(channelNameTip);
	}

	/**
	 * 初始化
	 */
	private void initViews() {
		doneText = (TextView) findViewById(R.id.done_text);
		doneText.setOnClickListener(new ChannelBackClickListener(this));
		tabHeader = (TextView) findViewById(R.id.otherheader);
		addPanel = (LinearLayout) findViewById(R.id.addpannel);
		editBar = (LinearLayout) findViewById(R.id.edit_bar);
		addButton = (Button) findViewById(R.id.add_btn);
		addButton.setOnClickListener(new AddChannelClickListener(this));
		channelNameInput = (EditText) findViewById(R.id.add_channel);
		tipView = (TextView) findViewById(R.id.tip);
		otherTabView = (TextView) findViewById(R.id.other_tab_text);
		selectedTabView = (TextView) findViewById(R.id.select_tab_text);
		ImageButton backButton = (ImageButton) findViewById(R.id.iv_left_action);
		backButton.setVisibility(View.VISIBLE);
		backButton.setImageResource(R.drawable.btn_back_normal);
		backButton.setOnClickListener(new ChannelBackButtonListener(this));

		TextView topBarTitle = (TextView) findViewById(R.id.tv_title);
		topBarTitle.setText("频道定制");

		selectedGrid = (DragGrid) findViewById(R.id.userGridView);
		// DragGrid reports here when it enters edit mode, and this screen then switches to its
		// editing layout.
		selectedGrid.setEditModeListener(new DragGrid.EditModeListener() {
			@Override
			public void onEditModeStarted() {
				startEditing();
			}
		});
		otherGrid = (OtherGridView) findViewById(R.id.otherGridView);
		selectedTabView.setOnClickListener(new ChannelTabFirstListener(this));
		otherTabView.setOnClickListener(new ChannelTabSecondListener(this));
		selectedTabView.setSelected(true);
		// currentTab already starts at 0, so this call only makes the header visible.
		switchTab(0);
	}

	/**
	 * The name is trimmed, and blank names are rejected. Only one custom channel is allowed at a
	 * time. A new one gets type 3, id cnc_custom and default_add 1, is appended to the end of the
	 * chosen list, and clears the input box.
	 */
	final void addCustomChannel() {
		String channelName = channelNameInput.getText().toString().trim();
		if (StringUtils.isBlank(channelName)) {
			showToast("请输入频道名称");
			return;
		}

		Columns currentCustomChannel = findCustomChannel();
		if (currentCustomChannel != null) {
			showToast("已经添加了一个了专属频道 : " + currentCustomChannel.getChannel_name());
			return;
		}

		changed = true;
		Columns customChannel = new Columns();
		customChannel.setType(3);
		customChannel.setChannel_id("cnc_custom");
		customChannel.setChannel_name(channelName);
		customChannel.setDefault_add(1);
		selectedColumns.add(selectedColumns.size(), customChannel);
		selectedAdapter.notifyDataSetChanged();
		channelNameInput.setText("");
	}

	/**
	 * Returns the first chosen channel that has both type 3 and id cnc_custom, or null if there is
	 * none.
	 */
	private Columns findCustomChannel() {
		for (int i = 0; i < selectedColumns.size(); i++) {
			Columns currentCustomChannel = selectedColumns.get(i);
			if (3 == currentCustomChannel.getType()
					&& "cnc_custom".equals(currentCustomChannel.getChannel_id())) {
				return currentCustomChannel;
			}
		}
		return null;
	}

	private void requestChannelData() {
		// Two separate requests are sent, each with its own ChannelListCallback and its own
		// progress indicator.
		loadChannelData("COLUMNNAME", null);

		loadChannelData("HOTWORDSAMPLE", null);
	}

	final void initAdapters() {
		// Both list fields are replaced with what ActionHelper returns, and these same list
		// objects are given to the adapters.
		selectedColumns = channelManager.getUserChannels();
		otherColumns = channelManager.getOtherChannels();
		selectedAdapter = new SelectedChannelAdapter(ChannelActivity.this, selectedColumns);
		selectedGrid.setAdapter(selectedAdapter);
		recommendAdapter = new RecommendChannelAdapter(ChannelActivity.this, otherColumns);
		otherGrid.setAdapter(recommendAdapter);

		otherGrid.setOnItemClickListener(this);
		selectedGrid.setOnItemClickListener(this);

	}

	private ViewGroup createOverlayLayer() {
		// The overlay fills the whole decor view, so a snapshot can travel between the two grids.
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		LinearLayout layout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		layout.setLayoutParams(lp);
		decorView.addView(layout);
		return layout;
	}

	/**
	 * Clears the store, then saves the chosen channels at positions 0 to n-1 and the other
	 * channels right after them. For example, with 5 chosen and 3 other channels, the other
	 * channels are saved at positions 5, 6 and 7.
	 */
	private void saveChannels() {
		channelManager.clearChannels();
		for (int i = 0; i < selectedColumns.size(); i++) {
			channelManager.saveChannel(selectedColumns.get(i), i);
		}
		int selectedSize = selectedColumns.size();
		for (int i = 0; i < otherColumns.size(); i++) {
			channelManager.saveChannel(otherColumns.get(i), i + selectedSize);
		}
	}

	/**
	 * 判断频道是否重复
	 */
	public boolean containsChannel(ArrayList<Columns> columns, Columns column) {
		boolean isExist = false;
		for (Columns channel : columns) {
			// Any channel in the list with an equal channel_id counts as a match.
			if (channel.getChannel_id().equals(column.getChannel_id())) {
				isExist = true;
				break;
			}

		}
		// The custom id counts as existing even when no list holds it, so containsChannel is
		// always true for cnc_custom.
		if (StringUtils.isBlank(column.getChannel_id()) == false) {// 定制频道视为已存在
			if ("cnc_custom".equals(column.getChannel_id())) {
				isExist = true;
			}

		}
		return isExist;
	}

	/**
	 * 进入编辑状态
	 */
	public void startEditing() {
		// Hides everything except the chosen grid and the done text, so the other channels cannot
		// be tapped while editing.
		editing = true;
		doneText.setVisibility(View.VISIBLE);
		editBar.setVisibility(View.GONE);
		otherGrid.setVisibility(View.GONE);
		addPanel.setVisibility(View.GONE);
		tabHeader.setVisibility(View.GONE);
	}

	@Override
	public void onBackPressed() {
		if (editing) {// 编辑状态
			doneText.setVisibility(View.GONE);
			editing = false;
			editBar.setVisibility(View.VISIBLE);
			// currentTab is set to -1 so that switchTab sees a change and restores the panels of
			// the tab that was showing.
			int tmp = currentTab;
			currentTab = -1;
			switchTab(tmp);
			selectedGrid.exitEditMode();
		} else if (changed) {// 频道有编辑
			saveChannels();

			finish();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (!busy) {
			switch (parent.getId()) {
			case R.id.userGridView:
				// Removal only happens in edit mode, and positions 0 and 1 can never be removed. A
				// removed channel returns to the other list with default_add set to 0, except the
				// custom channel, which is dropped.
				if (editing && position != 0 && position != 1) {// 非编辑不可以删除
					SelectedChannelAdapter userAdapter = (SelectedChannelAdapter) parent.getAdapter();
					Columns dragItem = userAdapter.getChannel(position);
					changed = true;
					selectedColumns.remove(dragItem);// 添加到未选
					selectedAdapter.notifyDataSetChanged();

					if (!dragItem.getChannel_id().equals("cnc_custom")) {
						dragItem.setDefault_add(0);
						otherColumns.add(dragItem);
						recommendAdapter.notifyDataSetChanged();
					}
				}
				break;
			case R.id.otherGridView:
				// The chosen adapter is told to hide the item, and the item is marked added and
				// appended to it. After 50 ms, ChannelItemMoveRunnable receives the snapshot, the
				// start point of the cell's text, the channel and its position. The item is not
				// removed from otherColumns here.
				ImageView moveImage = snapshotView(view);// 移动View
				if (moveImage != null) {// 添加到已选
					changed = true;
					TextView moveText = (TextView) view.findViewById(R.id.text_item);
					int[] startLocation = new int[2];
					moveText.getLocationInWindow(startLocation);
					RecommendChannelAdapter recommendAdapter = (RecommendChannelAdapter) parent.getAdapter();
					final Columns recommendItem = recommendAdapter.getChannel(position);
					selectedAdapter.setVisible(false);
					recommendItem.setDefault_add(1);
					selectedAdapter.addItem(recommendItem);
					Handler handler = new Handler();
					Runnable r = new ChannelItemMoveRunnable(this, moveImage, startLocation, recommendItem, position);
					handler.postDelayed(r, 50L);
				}
				break;
			default:
				break;
			}
		}
	}
}
