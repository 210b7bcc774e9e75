/*
 * Tests the live room screen LivewActivity, in live mode (type 1) and replay mode (type 2), and
 * the full-screen replay player, all against the fixture server. room() builds the intent the
 * native list would send, tabList() reaches the list inside whichever tab fragment is showing, and
 * comment() goes through the comment dialog. pending() counts queued main-looper messages whose
 * handlers are nested classes of a given class, which is how the tests see whether a room or tab
 * still has a repeating poll running. slowAnswer() points the app at a socket that accepts a
 * connection but never replies, so a load can be held open while other actions happen and then
 * made to fail by closing it.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renvavan.cncnews.activity.LivewActivity;
import com.renvavan.cncnews.activity.VedioFullActivity;
import com.renvavan.cncnews.activity.VedioViewActivity;
import com.renvavan.cncnews.fragment.LiveHuDongFragment;
import com.renvavan.cncnews.function.account.AccountLoginActivity;
import com.renvavan.cncnews.widget.media.IjkVideoView;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

/** The live room (counts, comments, likes, notices), the replay, full screen. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private String base;

    @Before
    public void startServer() throws Exception {
        base = TestSupport.server().baseUrl();
    }

    /** A room as the native list opens it. */
    private Intent room(String uuid, int type) {
        // Carries the same extras as a row of the native list: type, live id and the fixed detail
        // page URL.
        return new Intent(app, LivewActivity.class).putExtra("type", type).putExtra("uuid", uuid)
                .putExtra("url", "http://appa.cncnews.cn/wap/live/detail?lid=" + uuid);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ListView tabList(LivewActivity room) {
        // Idling first runs pending fragment transactions, so the tab just selected is the one
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = room.getSupportFragmentManager().findFragmentById(R.id.content_fl);
        return (ListView) tab.getView().findViewById(R.id.listview);
    }

    private static void comment(LivewActivity room, String words) {
        room.findViewById(R.id.comment_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.live_comment_input)).setText(words);
        // The dialog is fetched again because the send button lives in the newest dialog, the one
        // the comment button just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.live_comment_send).performClick();
    }

    /** The main looper's messages for the handlers of the class. */
    private static int pending(Class<?> owner) {
        // Walks the queue's private message chain by reflection, holding the queue's own lock so
        // the chain does not change during the walk.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        int n = 0;
        synchronized (queue) {
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                // Barrier messages have no target and are skipped; anonymous or inner handler
                // classes report owner as their enclosing class.
                n += m.getTarget() != null && m.getTarget().getClass().getEnclosingClass() == owner ? 1 : 0;
            }
        }
        return n;
    }

    /** Runs the step with a server that takes its first request and answers once the socket returned is closed. */
    private Socket slowAnswer(Runnable step) throws Exception {
        // Port 0 picks any free port on loopback, so the app's next request connects here and gets
        // no reply.
        try (ServerSocket slow = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            System.setProperty("cncnews.server", "http://127.0.0.1:" + slow.getLocalPort());
            step.run();
            // accept() waits for the step's first connection; the returned socket stays open,
            // holding that request until the caller closes it, while the listener itself is closed
            // on leaving.
            return slow.accept();
        } finally {
            System.setProperty("cncnews.server", base);
        }
    }

    @Test
    public void liveRoomShowsCountsTakesACommentAndALikeAndShowsNotices() throws Exception {
        // A stored user id is enough for the room to treat the user as logged in.
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userId", "7").commit();
        LivewActivity room = LiveListTest.room(room("L01", 1));
        assertEquals("两会新闻发布会", text(room, R.id.tv_back));
        assertEquals("1000参与", text(room, R.id.join_num_tv));
        assertEquals("20", text(room, R.id.like_num_tv));
        assertEquals(base + "/files/live/l01.mp4", shadowOf((IjkVideoView) room.findViewById(R.id.video_view)).getVideoPath());

        ListView comments = tabList(room);
        TestSupport.waitFor(() -> comments.getCount() == 1);
        comment(room, "加油");
        // The new comment is appended after the one already loaded.
        TestSupport.waitFor(() -> comments.getCount() == 2);
        assertEquals("加油", text(comments.getAdapter().getView(1, null, comments), R.id.live_comment_text));
        room.findViewById(R.id.like_btn).performClick();
        TestSupport.waitFor(() -> text(room, R.id.like_num_tv).equals("21"));

        room.findViewById(R.id.tab_zhibo_ll).performClick();
        ListView notices = tabList(room);
        TestSupport.waitFor(() -> notices.getCount() == 3);
        assertEquals("欢迎收看两会新闻发布会", text(notices, R.id.content_tv));
        // The notices tab lists three items, with the first item's text and its line shown.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.line1).getVisibility());
    }

    @Test
    public void replayPlaysSeeksAndGoesFullScreen() throws Exception {
        ActivityController<LivewActivity> opened = Robolectric.buildActivity(LivewActivity.class, room("L03", 2)).setup();
        LivewActivity room = opened.get();
        TestSupport.waitFor(() -> text(room, R.id.tv_back).length() > 0);
        IjkVideoView video = (IjkVideoView) room.findViewById(R.id.video_view);
        assertEquals(base + "/files/live/l03.mp4", shadowOf(video).getVideoPath());
        SeekBar seek = (SeekBar) room.findViewById(R.id.seekbar);
        assertEquals(View.VISIBLE, seek.getVisibility());

        // Ten minutes; the second of idling lets the progress updater copy the duration to the
        // seek bar.
        shadowOf(video).setDuration(600000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(600000, seek.getMax());
        seek.setProgress(300000);
        // Seeking happens when tracking stops: half of 600000 ms is 300000 ms, shown as "05:00".
        shadowOf(seek).getOnSeekBarChangeListener().onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300000, video.getCurrentPosition());
        assertEquals("05:00", text(room, R.id.current_time));

        room.findViewById(R.id.fangda).performClick();
        Intent full = shadowOf(room).getNextStartedActivity();
        assertEquals(VedioViewActivity.class.getName(), full.getComponent().getClassName());
        // The enlarge button opens the full-screen player with the replay's own path.
        assertEquals(base + "/files/live/l03.mp4", full.getStringExtra("videoUrl"));
        // leaving the replay ends its poll of the counts
        opened.pause().stop().destroy();
        // No handler message of the room may remain once it is destroyed, so its repeating count
        // poll has been stopped.
        assertEquals(0, pending(LivewActivity.class));
    }

    @Test
    public void tabsWorkWhileTheRoomLoadsAndALikeDuringACommentLoadKeepsOnePoll() throws Exception {
        app.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().putString("userId", "7").commit();
        ActivityController<LivewActivity> opened = Robolectric.buildActivity(LivewActivity.class, room("L08", 1));
        // The room's first load is held unanswered while the test goes on; requests after it go to
        // the fixture again.
        Socket roomAnswer = slowAnswer(opened::setup);
        LivewActivity room = opened.get();
        TestSupport.tap(room.findViewById(R.id.tab_zhibo_ll));
        // The notices tab can be opened and the like count arrives even though the room load is
        // still pending.
        TestSupport.waitFor(() -> text(room, R.id.like_num_tv).equals("41"));
        roomAnswer.close();

        TestSupport.tap(room.findViewById(R.id.tab_hudong_ll));
        ListView comments = tabList(room);
        // Exactly one poll message is queued for the comments tab.
        TestSupport.waitFor(() -> comments.getCount() == 1 && pending(LiveHuDongFragment.class) == 1);
        // Advancing two seconds lets the poll run, and its comment request is the one held open.
        Socket commentLoad = slowAnswer(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)));
        TestSupport.tap(room.findViewById(R.id.like_btn));
        // A like tapped while that load is held must not add a second poll.
        TestSupport.waitFor(() -> pending(LiveHuDongFragment.class) == 1);
        commentLoad.close();
        // Closing the held socket fails the comment load, which leaves the list empty but still
        // exactly one poll queued.
        TestSupport.waitFor(() -> comments.getCount() == 0);
        assertEquals(1, pending(LiveHuDongFragment.class));

        // turned while the room loads, the tab keeps its live: no share button in a live
        slowAnswer(opened::recreate).close();
        View tab = opened.get().getSupportFragmentManager().findFragmentById(R.id.content_fl).getView();
        assertEquals(View.GONE, tab.findViewById(R.id.share_btn).getVisibility());
    }

    @Test
    public void fullScreenReplayShowsItsProgressSeeksAndPausesAndResumes() throws Exception {
        Activity full = Robolectric.buildActivity(VedioFullActivity.class, new Intent(app, VedioFullActivity.class)
                .putExtra("videoUrl", base + "/files/live/l03.mp4").putExtra("title", "回放").putExtra("type", 2)).setup().get();
        IjkVideoView video = (IjkVideoView) full.findViewById(R.id.videoView);
        SeekBar seek = (SeekBar) full.findViewById(R.id.seekBar);
        shadowOf(video).setDuration(600000);
        // One minute into ten, shown as "01:00" once the updater has run.
        video.seekTo(60000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(600000, seek.getMax());
        assertEquals("01:00", text(full, R.id.position));
        TestSupport.tap(seek);
        // The tap is expected to seek to about half the 600 s duration: 300 s, give or take 30 s.
        assertEquals(300, video.getCurrentPosition() / 1000, 30);

        // The play button toggles: a first tap pauses, a second resumes playing.
        TestSupport.tap(full.findViewById(R.id.playButton));
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        TestSupport.tap(full.findViewById(R.id.playButton));
        TestSupport.waitFor(video::isPlaying);
    }

    @Test
    public void loggedOutCommentAndLikeAskForLoginAndNoServerOrNetworkShowsNothing() throws Exception {
        // a room the server doesn't have shows nothing either
        LivewActivity unknown = Robolectric.buildActivity(LivewActivity.class, room("L99", 1)).setup().get();
        LivewActivity room = LiveListTest.room(room("L05", 1));
        comment(room, "你好");
        // Logged out, sending a comment opens the login screen instead.
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        room.findViewById(R.id.like_btn).performClick();
        assertEquals(AccountLoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());

        // A loopback port expected not to answer makes the room's loads fail.
        System.setProperty("cncnews.server", "http://127.0.0.1:9");
        try {
            LivewActivity down = Robolectric.buildActivity(LivewActivity.class, room("L05", 1)).setup().get();
            // A real-time pause gives the failing background request time to finish before the
            // main looper runs its callbacks.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("", text(down, R.id.tv_back));
            assertEquals("", text(unknown, R.id.tv_back));
            // When the load fails no tab fragment is ever added, and the unknown room's title also
            // stays empty.
            assertNull(down.getSupportFragmentManager().findFragmentById(R.id.content_fl));
        } finally {
            System.setProperty("cncnews.server", base);
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(LivewActivity.class, room("L05", 1)).setup();
        // With no active network the room only shows the error toast.
        assertEquals(app.getString(R.string.error110), ShadowToast.getTextOfLatestToast());
    }
}
