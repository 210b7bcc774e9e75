/*
 * Exercises the video news list on the main screen's channel pages against the local NewsServer;
 * tests edit the server's data in place before refreshing. firstPage starts the server and the
 * main activity, then waits until three user channels and twenty rows on the first page are
 * listed. page and rows reach through the FragmentStatePagerAdapter and the header-wrapped list
 * adapter to the fragment and its VideoTemplateAdapter. The tests drive load-more, refresh, share,
 * favourite, comment counts, inline and full-screen play, row taps and a failing network, checking
 * toasts, started intents and the server's counters.
 */
package com.renvavan.cncnews;

import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

import com.renvavan.cncnews.function.account.CollectionInforMationHomeActivity;

import android.app.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvavan.cncnews.custom.CustomVideoView;
import com.renvavan.cncnews.fragment.ItemFragment;
import com.renvavan.cncnews.module.FullScreenPlayerActivity;
import com.renvavan.cncnews.module.VideoTemplateAdapter;
import com.renvavan.cncnews.util.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.vov.vitamio.widget.VideoView;
import java.net.ServerSocket;
import newsserver.NewsServer;

/** The main screen's channel pages of video news. */
@RunWith(RobolectricTestRunner.class)
public class ChannelVideoListTest {
    private NewsServer server;
    private ActivityController<CncMainActivity> screen;
    private CncMainActivity main;
    private ListView list;

    /**
     * The favourite steps log a user in through static App fields, so these are reset after each
     * test to keep later tests logged out.
     */
    @After
    public void logOut() {
        App.isLogin = false;
        App.uid = null;
    }

    /** The main screen, its first channel's page listed. */
    private VideoTemplateAdapter firstPage() throws Exception {
        server = TestSupport.server();
        main = (screen = Robolectric.buildActivity(CncMainActivity.class).setup()).get();
        // Rows arrive asynchronously; waiting for exactly 20 fixes the first page's size before
        // any test counts additions.
        TestSupport.waitFor(() -> main.userChannels.size() == 3 && page().videoTemplate != null
                && rows().getCount() == 20);
        return rows();
    }

    private ItemFragment page() {
        return page(0);
    }

    private ItemFragment page(int at) {
        // instantiateItem returns the fragment that already exists at that position, or creates it
        // if there is none.
        return (ItemFragment) ((FragmentStatePagerAdapter) main.viewPager.getAdapter()).instantiateItem(main.viewPager, at);
    }

    private VideoTemplateAdapter rows() {
        list = (ListView) page().videoTemplate.findViewById(R.id.list);
        // The list has header views, so its adapter is a HeaderViewListAdapter and the row adapter
        // is the one it wraps.
        return (VideoTemplateAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private View firstRow() {
        // Idling first lets pending layout finish, so the children match the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        // Child indexes count only visible views, headers included. With 1 header and the list at
        // the top, 1 - 0 gives child 1, the first data row.
        return list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
    }

    private JsonObject news(int id) {
        // Returns the served JSON object itself, so edits made through it change what the server
        // answers next; returns null if no news has that id.
        for (JsonElement item : server.data("news").getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void listsPagesRefreshesAndActsOnARow() throws Exception {
        // a news served without its date is listed with the others (World, the next page)
        server = TestSupport.server();
        // An empty date on news 201 must not drop it; the World page's count of 3 + 2 includes it.
        news(201).addProperty("date", "");
        firstPage();
        TestSupport.waitFor(() -> page(1).videoTemplate != null && ((ListView) page(1).videoTemplate.findViewById(R.id.list)).getCount() == 3 + 2);
        // The date is restored before the screen is rebuilt, so the first page loads as usual.
        news(201).addProperty("date", "2024-05-19 22:26:00");
        // the main screen closed and opened again
        screen.pause().stop().destroy();
        // firstPage builds a new main activity and waits for it to list the first page again; main
        // now refers to that new activity.
        VideoTemplateAdapter rows = firstPage();
        assertEquals("Morning headlines", rows.keywords.get(0).getTitle());
        assertEquals(View.VISIBLE, main.floatAd.getVisibility());

        // Load more appends the next 2 rows, taking the count from 20 to 22.
        page().videoTemplate.onLoadMore();
        TestSupport.waitFor(() -> rows.getCount() == 22);
        // deepCopy leaves the served news 101 untouched while the copy gets its own id, title and
        // a newer date.
        JsonObject fresh = news(101).deepCopy();
        fresh.addProperty("id", 199);
        fresh.addProperty("title", "Breaking video");
        fresh.addProperty("date", "2024-05-21 08:00:00");
        server.data("news").getAsJsonArray().add(fresh);
        // The refresh must add only the new item, taking the count to 23, and put it first.
        page().videoTemplate.onRefresh();
        TestSupport.waitFor(() -> rows.getCount() == 23);
        assertEquals("Breaking video", rows.keywords.get(0).getTitle());

        // share: the chooser, then the chosen app counts the share
        TextView share = (TextView) firstRow().findViewById(R.id.live_text);
        // The first row is the copy of news 101, so the shared link still points at 101's page.
        share.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT).endsWith("/files/news-101.html#"));
        // The share is counted only when the chosen-app broadcast, limited to this package,
        // arrives; the row then shows a count of 1.
        main.sendBroadcast(new Intent(OnekeyShare.ACTION_CHOSEN).setPackage(main.getPackageName())
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "Chat")));
        TestSupport.waitFor(() -> share.getText().toString().equals("分享 1"));

        // favourite: login first; once per user
        TextView fav = (TextView) firstRow().findViewById(R.id.time_restart_text);
        // Without login the tap only shows the login toast. After the login fields are set, a tap
        // favourites once, and a third tap gets the duplicate toast while the served fav stays 1.
        fav.performClick();
        assertEquals("登录后收藏，将跟随手机号永久收藏哦！", ShadowToast.getTextOfLatestToast());
        App.isLogin = true;
        App.uid = "u1";
        fav.performClick();
        TestSupport.waitFor(() -> fav.getText().toString().equals("收藏 1"));
        fav.performClick();
        TestSupport.waitFor(() -> "不能重复收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", news(199).get("fav").getAsString());
        // and shows in the user's favourites
        App.userId = "u1";
        // The favourites screen is built after App.userId is set to the same user, and it lists
        // the one favourited news by title.
        Activity favourites = Robolectric.buildActivity(CollectionInforMationHomeActivity.class).setup().get();
        ListView favList = (ListView) favourites.findViewById(R.id.example_lv_list);
        TestSupport.waitFor(() -> favList.getAdapter().getCount() == 1);
        assertEquals(news(199).get("title").getAsString(), ((SearhKeyword) favList.getAdapter().getItem(0)).getTitle());

        // a comment sent elsewhere counts in the row
        main.sendBroadcast(new Intent("ACTION_UPDATE_COMMENT_NUM").putExtra("id", "199"));
        // The broadcast carries the news id as a string; the row for 199 updates to a count of 1.
        TestSupport.waitFor(() -> ((TextView) firstRow().findViewById(R.id.review_text)).getText().toString().equals("评论 1"));

        // inline play: the cover gives way to the player, which plays the row's video and counts a view
        ((ViewGroup) firstRow().findViewById(R.id.tabcontainer)).getChildAt(0).performClick();
        // getInstance returns the same player that now sits where the cover was, and it was built
        // with the main activity as its context.
        CustomVideoView player = CustomVideoView.getInstance(main);
        assertSame(player, ((ViewGroup) firstRow().findViewById(R.id.tabcontainer)).getChildAt(0));
        assertSame(main, player.getContext());
        VideoView surface = (VideoView) player.findViewById(R.id.surface);
        // The row is news 199, copied from 101, so its video path still names 101's file, while
        // the view is counted on 199.
        assertTrue(shadowOf(surface).getVideoPath().endsWith("/files/video-101.mp4"));
        assertTrue(surface.isPlaying());
        TestSupport.waitFor(() -> news(199).get("viewTimes").getAsInt() == 1);

        // full screen from where it plays
        surface.seekTo(5000);
        // Full screen passes the same path and the 5000 ms position in the intent extras, so
        // playback can resume there.
        player.findViewById(R.id.fullscreen).performClick();
        Intent full = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(shadowOf(surface).getVideoPath(), full.getStringExtra("videoUrl"));
        assertEquals(5000, full.getLongExtra("playpos", 0));

        // newer news arrive while a row plays: that row's video plays on
        JsonObject newer = news(102).deepCopy();
        newer.addProperty("id", 198);
        newer.addProperty("title", "Evening bulletin");
        newer.addProperty("date", "2024-05-22 08:00:00");
        server.data("news").getAsJsonArray().add(newer);
        page().videoTemplate.onRefresh();
        // A row was added above, yet the surface keeps 101's video, so the player stays with its
        // row rather than its position.
        TestSupport.waitFor(() -> rows.getCount() == 24);
        assertTrue(shadowOf(surface).getVideoPath().endsWith("/files/video-101.mp4"));
    }

    @Test
    public void aTapOnARowWithAnAdOpensItsDetail() throws Exception {
        firstPage();
        // Selecting two rows past the headers makes the third news row child 0.
        list.setSelection(list.getHeaderViewsCount() + 2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        assertEquals("Harbour bridge opens", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linearLayout_ad).getVisibility());
        // The detail screen receives the row's id, 103, as a string extra.
        TestSupport.tap(row.findViewById(R.id.subtitle));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id_key"));
    }

    @Test
    public void withoutAnswerOrNetworkItSaysSo() throws Exception {
        VideoTemplateAdapter rows = firstPage();
        // The server base is saved so the finally block can restore it even if the wait fails.
        String base = System.getProperty("cncnews.server");
        int closed;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so requests to it fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        System.setProperty("cncnews.server", "http://127.0.0.1:" + closed);
        try {
            page().videoTemplate.onLoadMore();
            TestSupport.waitFor(() -> main.getString(R.string.error_network).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("cncnews.server", base);
        }
        // A failed load-more must leave the 20 rows as they were.
        assertEquals(20, rows.getCount());

        // With no active network, tapping the cover only shows a toast; the cover stays in the
        // container and no player replaces it.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        View cover = ((ViewGroup) firstRow().findViewById(R.id.tabcontainer)).getChildAt(0);
        cover.performClick();
        assertEquals(main.getString(R.string.network_not_connected), ShadowToast.getTextOfLatestToast());
        assertSame(cover, ((ViewGroup) firstRow().findViewById(R.id.tabcontainer)).getChildAt(0));
    }
}
