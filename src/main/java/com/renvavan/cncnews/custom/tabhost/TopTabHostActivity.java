package com.renvavan.cncnews.custom.tabhost;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.common.TabProvider;

/**
 * TabActivity and getTabHost/getTabWidget are deprecated platform APIs, so the warnings are
 * silenced for the whole class.
 */
@SuppressWarnings("deprecation")
public abstract class TopTabHostActivity extends TabActivity implements TabProvider {

	private TabHost tabHost;
	private LayoutInflater inflater;
	private TabWidget tabWidget;
	protected abstract int getTabCount();
	protected abstract void bindTabView(TextView tabNavLabel, int pos);
	protected abstract String getTabTitle(int pos);
	protected abstract Intent getTabIntent(int pos);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The window feature request below must still come before setContentView, or the platform
		// throws; keep that order.
		super.onCreate(savedInstanceState);
		
		// remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// set the theme
		setTheme(R.style.PreferencesTheme);
		
		// display custom view
		setContentView(R.layout.toptabhost);
		
		// initialize the tabhost
		initTabHost();
	}
	
	protected void onAfterTabs() {
		// default implementation is blank
	}
	
	protected void onBeforeTabs() {
		// default implementation is blank
	}
	
	/**
	 * The fields are filled first so buildTabs can use them. onBeforeTabs runs before any tab
	 * exists, and onAfterTabs runs after every tab is added.
	 */
	protected void initTabHost() {
		inflater = getLayoutInflater();
		tabHost = getTabHost();
		tabWidget = getTabWidget();
		// perform any app specific customizations directly after the tabhost is created and before the default tabs get created
		onBeforeTabs();
		buildTabs();
		// perform any app specific customizations directly after the default tabs have been created
		onAfterTabs();
	}
	
	/**
	 * Adds tabs for indices 0 to getTabCount()-1; a count of zero or less adds none. Each tab's
	 * title becomes its tag.
	 */
	private void buildTabs() {
		int tabCount = getTabCount();
		for(int i = 0; i < tabCount; i++) {
		    // With a null parent, layout_* attributes on the root of tabnavitem are not applied.
		    View tabNavView = inflater.inflate(R.layout.tabnavitem,null);
		    TextView tabNavLabel = (TextView)tabNavView.findViewById(R.id.tabnavtext);
		    bindTabView(tabNavLabel, i);
			String tabTitle = getTabTitle(i);
			TabHost.TabSpec spec = tabHost.newTabSpec(tabTitle);
			spec.setIndicator(tabNavView);
		    spec.setContent(getTabIntent(i));
		    tabHost.addTab(spec);
		}
	}
}
