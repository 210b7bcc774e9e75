/*
 * Shows the signed-in user's favourites in a swipeable list and asks the server for them when the
 * screen is created. onCreate builds the title bar and links an AsyncLoaderDataHandler back to
 * this activity as its loader interface. It then binds a SwipeCollectionAdapter over the items
 * list, applies the swipe settings and calls loadCollectionList. That call goes through
 * requestData, which hands work to the loader only when the network is up and names a
 * CollectionListCallback for the reply. The request hook posts the request object as JSON through
 * ApiClient.postJson.
 */
package com.renvavan.cncnews.function.account;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.CollectUserShare;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;
import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.function.collection.CollectionListAdapter;
import com.renvavan.cncnews.function.collection.SwipeCollectionAdapter;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.pullondownload.widget.ListLoadListener;
import com.renvavan.cncnews.pullondownload.widget.LoadMoreListView;
import com.renvavan.cncnews.pullondownload.widget.TotiPotentListView;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;
import com.fortysevendeg.android.swipelistview.listview.SwipeListView;
import com.fortysevendeg.android.swipelistview.sample.utils.SettingsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏页面
 *
 */
public class CollectionInforMationHomeActivity extends FragmentActivity implements
		AsyncLoaderInterface,ListLoadListener {

	private ImageButton backButton;
    private TextView titleView;

	/**
	 * Created in initTitleBar; requestData dismisses it when there is no network.
	 */
	private ProgressHelper loadingDialog;
    
	//列表
	Context context;
	private TextView emptyView;
	SwipeCollectionAdapter adapter;
	/**
	 * Created empty in onCreate, and the same list object is handed to the adapter.
	 */
	List<SearhKeyword> items;
	SwipeListView swipeListView;

	/**
	 * Created in onCreate with this activity as its loader interface; requestData sends every
	 * server call through it.
	 */
	protected AsyncLoaderDataHandler loaderHandler;

    private TotiPotentListView refreshListView = null;
	private CollectionListAdapter collectionHelper = null;
    private LoadMoreListView loadMoreListView = null;
    

	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_swipe_collection);

		// Must run before loadCollectionList, because requestData dismisses loadingDialog, which
		// initTitleBar creates.
		initTitleBar();

		// Kept for requestData, which passes it to the loader.
		context = this;
		loaderHandler = new AsyncLoaderDataHandler();
		// Gives the handler this activity's AsyncLoaderInterface methods, including request.
		loaderHandler.setLoaderInterface(this);

		items = new ArrayList<SearhKeyword>();
		swipeListView = (SwipeListView) findViewById(R.id.example_lv_list);
		emptyView = (TextView) findViewById(R.id.example_lv_list_empty_view);
		
		// The adapter gets the shared items list, the list view and the empty view.
		adapter = new SwipeCollectionAdapter(this, items, swipeListView,emptyView);

		// The multiple-choice modal mode and its listener need API 11, so on older devices the
		// list keeps its default choice mode.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
			swipeListView.setChoiceMode(SwipeListView.CHOICE_MODE_MULTIPLE_MODAL);
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			swipeListView.setMultiChoiceModeListener(new CollectionMultiChoiceListener(this));
		}

		// The swipe listener is set on every API level, unlike the two calls above.
		swipeListView.setSwipeListViewListener(new CollectionSwipeListener(this));
		
		swipeListView.setAdapter(adapter);
		// Swipe mode, actions, offsets, animation time and long-press opening are applied after
		// the adapter is set.
		initSwipeList();

		// Starts the first request; the reply goes to the CollectionListCallback created in
		// requestData.
		loadCollectionList();

	}

	/**
	 * Copies the values from SettingsManager.getInstance() onto the list. Two of them go through
	 * dpToPx first, so they are given in dp and set in pixels.
	 */
	private void initSwipeList() {
		SettingsManager settings = SettingsManager.getInstance();

		swipeListView.setSwipeMode(settings.getSwipeMode());
		swipeListView.setSwipeActionLeft(settings.getSwipeActionLeft());
		swipeListView.setSwipeActionRight(settings.getSwipeActionRight());

		swipeListView.setOffsetLeft(dpToPx(settings.getSwipeOffsetLeft()));

		swipeListView.setOffsetRight(dpToPx(settings.getSwipeOffsetRight()));

		swipeListView.setAnimationTime(settings.getSwipeAnimationTime());

		swipeListView.setSwipeOpenOnLongPress(settings.isSwipeOpenOnLongPress());
	}

	/**
	 * Looks views up by id, so it has to run after setContentView.
	 */
	private void initTitleBar() {
		backButton = (ImageButton) findViewById(R.id.action_bar_left_btn);
		backButton.setImageResource(R.drawable.title_back_icon_selector);
		backButton.setOnClickListener(new CollectionBackClickListener(this, this));
		backButton.setVisibility(View.VISIBLE);

		loadingDialog = new ProgressHelper(this);

		titleView = (TextView) findViewById(R.id.action_bar_title);
		titleView.setText(getString(R.string.collection_home_title));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
		return true;
	}

	/**
	 * Every item id falls to the default case, and true reports each selection as handled.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		
		switch (item.getItemId()) {
		default:
			break;
		}
		return true;
	}

    /**
     * If NetworkUtils reports a connection, the action and params go to loaderHandler with a new
     * CollectionListCallback. Otherwise no request is made: the loading dialog is dismissed and a
     * network error toast is shown.
     */
    private void requestData(String action, Object params) {
        if (NetworkUtils.isConnected(this)) {
            loaderHandler.loadObject(context, action, params,
                    new CollectionListCallback(this));
        } else {
            loadingDialog.dismiss();
            Toast.makeText(this, getString(R.string.default_net_err_info),
                    Toast.LENGTH_SHORT).show();
        }
    }

	@Override
	public Object request(String apiName, Object requestBO) {
		return ApiClient.postJson(apiName, requestBO);
	}

	@Override
	public void onDataLoaded(List<Object> result) {

	}

	@Override
	public List<Object> loadPage(int count) {
		return null;
	}

	@Override
	public void onLoadMore() {

	}

	/**
	 * Scales by densityDpi over DENSITY_DEFAULT (160) and truncates toward zero. For example, 10
	 * dp at 480 dpi is 10 * 3.0 = 30 px, and 10 dp at 240 dpi is 15 px.
	 */
	public int dpToPx(float dp) {
		return (int) (dp * ((float) getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
	}

    /**
     * Builds a CollectUserShare for App.userId with type "fav" and sends it as
     * REQUEST_COLLECTION_LIST. App.userId is the id the login response listeners store.
     */
    public void loadCollectionList() {
        CollectUserShare collectUserShare = new CollectUserShare();
        collectUserShare.setUid(App.userId);
        collectUserShare.setType("fav");
        requestData("REQUEST_COLLECTION_LIST", collectUserShare);
    }
}
