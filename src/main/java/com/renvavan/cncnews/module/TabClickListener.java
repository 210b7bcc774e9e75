/*
 * Handles taps on the live screen's two language tabs and on its enter and leave full-screen
 * buttons. A tab tap sets currentTab, the tab strip background, the selected states, other mode,
 * the pager page and currentDisplay. The full-screen buttons swap which bars are visible and lock
 * the activity to landscape or portrait. Taps on any other view id are ignored.
 */
package com.renvavan.cncnews.module;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.renvavan.cncnews.R;

class TabClickListener implements View.OnClickListener {
    /**
     * This must be an Activity, because the full-screen cases cast it to one to set the
     * orientation.
     */
    private Context context;

    public TabClickListener(LiveTemplate template, Context context) {
        this.template = template;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_live_chinese_tab: {
                template.currentTab = 0;
                template.tabLayout.setBackgroundResource(R.drawable.left_tab);
                template.chineseTabView.setSelected(true);
                template.otherTabView.setSelected(false);
                template.setOtherMode(false);
                template.viewPager.setCurrentItem(0);
                template.currentDisplay = template.chineseDisplay;
                break;
            }
            case R.id.activity_live_other_tab: {
                template.tabLayout.setBackgroundResource(R.drawable.right_tab);
                template.currentTab = 1;
                template.setOtherMode(true);
                template.chineseTabView.setSelected(false);
                template.otherTabView.setSelected(true);
                template.viewPager.setCurrentItem(1);
                template.currentDisplay = template.otherDisplay;
                break;
            }
            // Entering full screen shows fullScreenBar, hides the tabs, pager and bottom bar, and
            // forces landscape; the quit case reverses each step and forces portrait.
            case R.id.activity_live_to_full_screen_button:
                template.fullScreenBar.setVisibility(View.VISIBLE);
                template.tabLayout.setVisibility(View.GONE);
                template.viewPager.setVisibility(View.GONE);
                template.bottomBar.setVisibility(View.GONE);
                ((Activity) context)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                break;
            case R.id.activity_live_quit_full_screen_button:
                template.fullScreenBar.setVisibility(View.GONE);
                template.tabLayout.setVisibility(View.VISIBLE);
                template.viewPager.setVisibility(View.VISIBLE);
                template.bottomBar.setVisibility(View.VISIBLE);
                ((Activity) context)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

    final LiveTemplate template;
}
