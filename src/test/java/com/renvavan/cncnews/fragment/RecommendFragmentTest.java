/*
 * Robolectric tests of the recommend page. Each test starts the local news server, hosts a
 * RecommendFragment through PicFragmentTest.host, and polls with TestSupport.waitFor until the
 * fragment's list holds the expected rows. The first test follows the banner's timed turn, the ad
 * marker on rows, paging by clicking the list's last view, and the activities that a banner page
 * and a list row start. The second test points the server property at a port that does not answer
 * and checks the failure toast and the empty list. The helpers rows and loadMore read and drive
 * fragment.listView, whose adapter wraps the data rows with header and footer views.
 */
package com.renvavan.cncnews.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.renvavan.cncnews.NewsDetailActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.TestSupport;
import com.renvavan.cncnews.activity.ShopPicDetilsActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The recommend page. */
@RunWith(RobolectricTestRunner.class)
public class RecommendFragmentTest {

    @Before
    public void startServer() throws Exception {
        // Runs before every test so the fragment's requests have a server to reach; the returned
        // server is not kept.
        TestSupport.server();
    }

    static ListAdapter rows(RecommendFragment fragment) {
        // The list's adapter is a HeaderViewListAdapter, so the wrapped adapter is taken to count
        // data rows only, leaving header and footer views out of every count asserted here.
        return ((HeaderViewListAdapter) fragment.listView.getAdapter()).getWrappedAdapter();
    }

    static void loadMore(RecommendFragment fragment) {
        // Uses the full adapter rather than rows(), so the last position lies past the data rows;
        // clicking the view built there asks for another page.
        ListAdapter all = fragment.listView.getAdapter();
        all.getView(all.getCount() - 1, null, fragment.listView).performClick();
    }

    @Test
    public void bannerTurnsAdsShowAndTheListPagesOn() throws Exception {
        RecommendFragment fragment = new RecommendFragment();
        FragmentActivity activity = PicFragmentTest.host(fragment);
        // The first page holds 10 rows, and it arrives asynchronously, so the test polls rather
        // than asserting at once.
        TestSupport.waitFor(() -> rows(fragment).getCount() == 10);
        assertEquals(3, fragment.bannerView.getAdapter().getCount());
        assertEquals("Banner 1", fragment.titleView.getText().toString());
        // Advancing the main looper's clock by 2100 ms lets the banner's scheduled turn fire once,
        // moving it from page 0 to page 1, and the title follows the current page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(1, fragment.bannerView.getCurrentItem());
        assertEquals("Banner 2", fragment.titleView.getText().toString());
        // Only some rows carry the ad marker: data row 2 shows it and row 3 hides it.
        assertEquals(View.VISIBLE, rows(fragment).getView(2, null, fragment.listView)
                .findViewById(R.id.recom_ad).getVisibility());
        assertEquals(View.GONE, rows(fragment).getView(3, null, fragment.listView)
                .findViewById(R.id.recom_ad).getVisibility());

        // The second page adds 5 rows, for 15 in all; a third click, given 500 ms, leaves the
        // count at 15, so paging stops there.
        loadMore(fragment);
        TestSupport.waitFor(() -> rows(fragment).getCount() == 15);
        loadMore(fragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(15, rows(fragment).getCount());

        fragment.bannerView.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShopPicDetilsActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is read with a default of 0, so a missing extra fails the assert instead of
        // passing.
        assertEquals(101, intent.getIntExtra("positon", 0));

        // a topic, tapped through the window, opens its news
        int topic4 = fragment.listView.getHeaderViewsCount() + 1;
        // The topic's adapter position is the header count plus data row 1. setSelection scrolls
        // it into view and idle lays it out, because getChildAt counts only visible children from
        // getFirstVisiblePosition.
        fragment.listView.setSelection(topic4);
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.tap(fragment.listView.getChildAt(topic4 - fragment.listView.getFirstVisiblePosition())
                .findViewById(R.id.recom_item));
        // The started intent is built into a real NewsDetailActivity, which loads its own news;
        // the title "Headlines video 6" ties it to the tapped topic.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> ((TextView) detail.findViewById(R.id.newsdetail_title)).getText().toString()
                .equals("Headlines video 6"));
    }

    @Test
    public void aServerThatDoesNotAnswerIsToldAndEndsTheRefresh() throws Exception {
        // Keeps the current server property so that finally can restore it for later tests;
        // nothing is expected to answer on port 1 of the loopback address.
        String server = System.getProperty("cncnews.server");
        System.setProperty("cncnews.server", "http://127.0.0.1:1");
        try {
            RecommendFragment fragment = new RecommendFragment();
            PicFragmentTest.host(fragment);
            // The second toast is awaited, and the latest one must be network_failed; the list
            // stays empty.
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_failed),
                    ShadowToast.getTextOfLatestToast());
            assertEquals(0, rows(fragment).getCount());
        } finally {
            System.setProperty("cncnews.server", server);
        }
    }
}
