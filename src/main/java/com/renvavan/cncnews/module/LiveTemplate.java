/*
 * Inflates the live layout into this vertical LinearLayout and wires the video player's prepared,
 * completion and error callbacks to helper listeners. It also wires the tab and full-screen
 * buttons to one TabClickListener and builds a two-page ViewPager, each page a ListView headed by
 * a TimeDisplay. init must run first, since every view field and the loader stay null until it
 * does. init ends by clicking the starting tab and creating the AsyncLoaderDataHandler. This view
 * is the loader's interface: request posts an action through ApiClient. loadLives asks the loader
 * for "LIVE_LIST" and passes a LiveCallback. playLive retitles the screen and starts a stream, and
 * release stops it.
 */
package com.renvavan.cncnews.module;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Live;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.http.ApiClient;

import java.util.ArrayList;

/**
 * The TV schedule: a player over two tabs, the Chinese programmes and the others, each a list
 * headed by the time of its last load. It plays the first programme of the current tab and, when
 * one ends, the next (LiveCompletionListener).
 */
public class LiveTemplate extends LinearLayout implements AsyncLoaderInterface {
	/**
	 * Set in init; page() builds its ListViews with it and loadLive passes it on to the loader.
	 */
	Context context;
	ArrayList<Live> chineseLives = new ArrayList<Live>();
	ArrayList<Live> otherLives = new ArrayList<Live>();
	LiveListAdapter chineseAdapter;
	LiveListAdapter otherAdapter;
	TimeDisplay chineseDisplay;
	TimeDisplay otherDisplay;
	TimeDisplay currentDisplay;
	int currentTab = 0;
	int currentIndex = 0;
	VideoView player;
	View tabLayout;
	View chineseTabView;
	View otherTabView;
	View fullScreenBar;
	View bottomBar;
	ViewPager viewPager;
	private TextView titleView;
	private TextView liveLabel;
	/**
	 * Created only at the end of init, so loadLive or loadLives must not be called before init.
	 */
	private AsyncLoaderDataHandler loader;

	public LiveTemplate(Context context) {
		super(context);
	}

	/** Builds the views; title is shown until a programme plays, tab is the tab to start on. */
	public void init(Context context, String title, int tab) {
		this.context = context;
		setOrientation(VERTICAL);
		// Passing this as the root attaches the layout's views to this view, so every findViewById
		// below finds them here.
		LayoutInflater.from(context).inflate(R.layout.cnc_live_template, this);
		player = (VideoView) findViewById(R.id.live_player);
		player.setOnPreparedListener(new LivePreparedListener(this));
		player.setOnCompletionListener(new LiveCompletionListener(this));
		player.setOnErrorListener(new LiveErrorListener(this));
		fullScreenBar = findViewById(R.id.live_full_screen_bar);
		bottomBar = findViewById(R.id.live_bottom_bar);
		tabLayout = findViewById(R.id.live_tab_layout);
		chineseTabView = findViewById(R.id.activity_live_chinese_tab);
		otherTabView = findViewById(R.id.activity_live_other_tab);
		titleView = (TextView) findViewById(R.id.live_title);
		liveLabel = (TextView) findViewById(R.id.live_label);
		titleView.setText(title);
		// One listener serves both tabs and both full-screen buttons.
		TabClickListener tabClickListener = new TabClickListener(this, context);
		chineseTabView.setOnClickListener(tabClickListener);
		otherTabView.setOnClickListener(tabClickListener);
		findViewById(R.id.activity_live_to_full_screen_button).setOnClickListener(tabClickListener);
		findViewById(R.id.activity_live_quit_full_screen_button).setOnClickListener(tabClickListener);

		chineseAdapter = new LiveListAdapter(context, 0);
		otherAdapter = new LiveListAdapter(context, 1);
		chineseDisplay = new TimeDisplay(context);
		otherDisplay = new TimeDisplay(context);
		// Both pages are built once and kept; index 0 is the Chinese list and 1 the other, the
		// same numbers init's tab argument and the adapters use.
		final View[] pages = { page(chineseDisplay, chineseAdapter), page(otherDisplay, otherAdapter) };
		viewPager = (ViewPager) findViewById(R.id.live_pager);
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.length;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The page itself is returned as the key, so isViewFromObject can match it by
				// identity.
				container.addView(pages[position]);
				return pages[position];
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// The page stays in pages after it is removed, so the pager re-adds the same
				// ListView and adapter when it comes back.
				container.removeView(pages[position]);
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}
		});
		viewPager.setOnPageChangeListener(new LivePageChangeListener(this));
		(tab == 0 ? chineseTabView : otherTabView).performClick();

		loader = new AsyncLoaderDataHandler();
		loader.setLoaderInterface(this);
	}

	private View page(TimeDisplay display, LiveListAdapter adapter) {
		// Hidden until a load shows the time (TimeDisplay.show).
		display.setVisibility(View.GONE);
		display.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// post queues the refresh on this view's UI thread to run after the click returns.
				post(new LiveRefreshRunnable(LiveTemplate.this));
			}
		});
		ListView list = new ListView(context);
		// The header is not a selectable item, but its own click listener still fires; it also
		// shifts the list's item positions by one.
		list.addHeaderView(display, null, false);
		list.setAdapter(adapter);
		return list;
	}

	/** The schedule is one for every column, so column is not sent. */
	public void loadLive(String column) {
		loadLives(context);
	}

	void loadLives(Context context) {
		// The body is null; the result goes to a new LiveCallback holding this view and the given
		// context.
		loader.loadObject(context, "LIVE_LIST", null, new LiveCallback(this, context));
	}

	void playLive(Live live) {
		titleView.setText(live.getTitle());
		// VideoView keeps the start request and plays once the new path is prepared.
		player.setVideoPath(live.getUrl());
		player.start();
	}

	/** The other tab's labels are in English, as its list's are. */
	void setOtherMode(boolean otherMode) {
		// true picks the other tab's label, false the Chinese one.
		liveLabel.setText(otherMode ? R.string.live_label_other : R.string.live_label);
	}

	public void release() {
		// Stops and releases the player; call it when the view goes away.
		player.stopPlayback();
	}

	@Override
	public Object request(String action, Object body) {
		// Runs synchronously and returns whatever ApiClient.postJson returns for the action and
		// body.
		return ApiClient.postJson(action, body);
	}

	/** The time a tab's schedule was loaded; hidden until the first load. */
	static class TimeDisplay extends TextView {
		TimeDisplay(Context context) {
			super(context);
		}

		/**
		 * Clears the text only; visibility is left as it is.
		 */
		void reset() {
			setText("");
		}

		void show() {
			setVisibility(View.VISIBLE);
		}
	}
}
