/*
 * Hosts the main pager and the floating ad. onCreate builds the hidden ad view and shows the
 * stored channels at once, then asks for COLUMNNAME, the app version and ADPAGER_NEW.
 * MainChannelCallback answers by calling showChannels, and FloatAdCallback answers by calling
 * showFloatAd. showChannels rebuilds the page list whole, both after a channel refresh and
 * whenever the channel editor returns. The callbacks share the channel store, userChannels and the
 * floating ad fields with this activity.
 */
package com.renvavan.cncnews;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.renvavan.cncnews.asynchttp.requestbo.Columns;
import com.renvavan.cncnews.common.channel.ActionHelper;
import com.renvavan.cncnews.custom.CustomVideoView;
import com.renvavan.cncnews.entity.Ad;
import com.renvavan.cncnews.fragment.ItemFragment;
import com.renvavan.cncnews.fragment.LiveFragment;
import com.renvavan.cncnews.fragment.LiveListFragment;
import com.renvavan.cncnews.fragment.PicFragment;
import com.renvavan.cncnews.fragment.RecommendFragment;
import com.renvavan.cncnews.fragment.ZhiboFragment;
import com.renvavan.cncnews.module.search.SearchHomeActivity;
import com.renvavan.cncnews.module.setting.SettingActivity;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;

import java.util.ArrayList;

/**
 * The main screen: one page per user channel, named in the pager's title strip, each an
 * ItemFragment with the channel's video news; over them the floating ad that ADPAGER_NEW serves.
 */
public class CncMainActivity extends AbsLoadingActivity {

    /**
     * Request codes for onActivityResult. Only the radio's answer is also checked against a result
     * code.
     */
    private static final int REQUEST_CHANNELS = 1;
    private static final int REQUEST_RADIO = 2;
    /** The radio's answer when its home button was pressed. */
    private static final int RESULT_HOME = 15;
    /** The pages after the channels: the page fragments that nothing else hosts, with their titles. */
    private static final Class<?>[] PAGES = { RecommendFragment.class, PicFragment.class, LiveListFragment.class,
            LiveFragment.class, ZhiboFragment.class };
    private static final int[] PAGE_TITLES = { R.string.page_recommend, R.string.page_pictures, R.string.page_live_list,
            R.string.page_live, R.string.page_tv };
    /**
     * Shared with MainChannelCallback, which saves the served channels here before showChannels
     * reads them back.
     */
    ActionHelper channelStore;
    ViewPager viewPager;
    /**
     * The adapter reads this field on every call rather than keeping a copy. It must therefore be
     * reassigned only together with a new adapter, as showChannels does.
     */
    ArrayList<Columns> userChannels = new ArrayList<Columns>();
    ImageView floatAd;
    /**
     * Null until FloatAdCallback serves an ad. While it is null, setAdVisible keeps the view
     * hidden.
     */
    Ad floatAdInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        channelStore = new ActionHelper(this);
        viewPager = (ViewPager) findViewById(R.id.main_pager);
        // The floating ad is added over the layout instead of being declared in it, and it stays
        // hidden until an ad arrives.
        floatAd = new ImageView(this);
        floatAd.setVisibility(View.GONE);
        // The ad is a 96 dp square. The same size is reused as its bottom margin.
        int size = AppUtils.dpToPx(getResources(), 96);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.RIGHT);
        adParams.bottomMargin = size; // above the bottom bar
        addContentView(floatAd, adParams);
        // Stored channels show at once. The COLUMNNAME answer below may rebuild the pages later.
        showChannels();
        dataLoader.loadObject(this, "COLUMNNAME", null, new MainChannelCallback(this));
        requestVersion(false, false);
        dataLoader.loadObject(this, "ADPAGER_NEW", null, new FloatAdCallback(this));
    }

    /** Rebuilds the pages from the user channels in the store. */
    void showChannels() {
        userChannels = channelStore.getUserChannels();
        // Taken once per rebuild, so every channel page this adapter makes gets the same
        // changeDate.
        final String changeDate = AppUtils.getCurrentDateTime();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions past the channels index the fixed pages. With 4 channels, position 6
                // gives PAGES[2], LiveListFragment.
                if (position >= userChannels.size()) {
                    return Fragment.instantiate(CncMainActivity.this,
                            PAGES[position - userChannels.size()].getName());
                }
                Columns channel = userChannels.get(position);
                // Each page gets its position, type, id, name and changeDate through its
                // arguments, which the state adapter keeps when it recreates a page.
                Bundle args = new Bundle();
                args.putInt("position", position);
                args.putInt("type", channel.getType());
                args.putString("channel_id", channel.getChannel_id());
                args.putString("channel_name", channel.getChannel_name());
                args.putString("changeDate", changeDate);
                Fragment page = new ItemFragment();
                page.setArguments(args);
                return page;
            }

            @Override
            public int getCount() {
                // With 4 channels the pager has 9 pages: the four channels, then the five fixed
                // pages.
                return userChannels.size() + PAGES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Titles follow the same split as getItem, so each page's title matches its
                // fragment.
                return position < userChannels.size() ? userChannels.get(position).getChannel_name()
                        : getString(PAGE_TITLES[position - userChannels.size()]);
            }

            /** The page shown; the pages hear it by setUserVisibleHint, as FragmentPagerAdapter tells them. */
            Fragment shown;

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A page that the adapter creates or restores starts hidden unless it is the one
                // shown. This way only one page holds a visible hint at a time.
                Fragment page = (Fragment) super.instantiateItem(container, position);
                if (page != shown) page.setUserVisibleHint(false);
                return page;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // Called on every layout pass. The check changes hints only when the primary page
                // really changes, hiding the old page before showing the new one.
                if (object != shown) {
                    if (shown != null) shown.setUserVisibleHint(false);
                    shown = (Fragment) object;
                    shown.setUserVisibleHint(true);
                }
            }
        });
    }

    /** The channel editor, the radio and the bottom bar (android:onClick in the layout). */
    public void onClick(View view) {
        // The ids come from the layout's onClick wiring. Views with other ids do nothing.
        switch (view.getId()) {
        case R.id.main_channel_btn:
            startActivityForResult(new Intent(this, ChannelActivity.class), REQUEST_CHANNELS);
            break;
        case R.id.main_radio_btn:
            startActivityForResult(new Intent(this, CncDianTaiActivity.class), REQUEST_RADIO);
            break;
        case R.id.tab_search_btn:
            startActivity(new Intent(this, SearchHomeActivity.class));
            break;
        case R.id.tab_home_btn:
            viewPager.setCurrentItem(0);
            break;
        case R.id.tab_setting_btn:
            startActivity(new Intent(this, SettingActivity.class));
            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the channel editor rebuilds the pages, whatever its result code, because
        // the store may have changed.
        if (requestCode == REQUEST_CHANNELS) {
            showChannels();
        } else if (requestCode == REQUEST_RADIO && resultCode == RESULT_HOME) {
            // The radio's home button brings the user back to the first page.
            viewPager.setCurrentItem(0);
        }
    }

    /** Plays a channel list's video inline in view, whose path the list sets next. */
    public void playVideo(String url, String title, CustomVideoView view, boolean autoPlay) {
        view.startVideo();
    }

    /** Shows the floating ad, once one was served, or hides it. */
    public void setAdVisible(boolean visible) {
        // Visible only once an ad has been served. A request to show it before FloatAdCallback
        // answers still leaves it hidden.
        floatAd.setVisibility(visible && floatAdInfo != null ? View.VISIBLE : View.GONE);
    }

    /** The served floating ad: its image; a tap opens its link in the browser. */
    void showFloatAd(Ad ad) {
        // The tap listener reads this field when tapped, so a later showFloatAd changes what a tap
        // opens.
        floatAdInfo = ad;
        App.getInstance().loadImage(ad.getFileUrl(), floatAd);
        floatAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an ad that has no link does nothing.
                if (!TextUtils.isEmpty(floatAdInfo.getFileLinkUrl())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(floatAdInfo.getFileLinkUrl())));
                }
            }
        });
        // The ad shows right away, as soon as its image load is started.
        setAdVisible(true);
    }
}
