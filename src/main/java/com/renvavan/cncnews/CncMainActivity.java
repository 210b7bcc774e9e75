package com.renvavan.cncnews;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.renvavan.cncnews.asynchttp.requestbo.Columns;
import com.renvavan.cncnews.common.channel.ActionHelper;

import java.util.ArrayList;

/**
 * The main screen: one page per user channel, named in the pager's title strip.
 */
public class CncMainActivity extends AbsLoadingActivity {

    ActionHelper channelStore;
    ViewPager viewPager;
    ArrayList<Columns> userChannels = new ArrayList<Columns>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        channelStore = new ActionHelper(this);
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        showChannels();
        dataLoader.loadObject(this, "COLUMNNAME", null, new MainChannelCallback(this));
        requestVersion(false, false);
    }

    /** Rebuilds the pages from the user channels in the store. */
    void showChannels() {
        userChannels = channelStore.getUserChannels();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return new Fragment();
            }

            @Override
            public int getCount() {
                return userChannels.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return userChannels.get(position).getChannel_name();
            }
        });
    }
}
