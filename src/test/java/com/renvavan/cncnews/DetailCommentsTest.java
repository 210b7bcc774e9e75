/*
 * Robolectric tests that drive the news detail, comments and subject screens against the
 * NewsServer fixture that TestSupport.server() starts, checking both what each screen shows and
 * what the fixture's stored JSON holds afterwards. Most tests start from listed(), which builds
 * the main activity and waits for its first channel's list. open() taps a news row and next()
 * builds whatever screen that tap started. news() reads the fixture's "news" array so counts
 * written back by the app can be checked. logIn() sets the static App login fields and the
 * "userInfo" preferences, and logOut() clears them after every test because static state outlives
 * a single test.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvavan.cncnews.fragment.ItemFragment;
import com.renvavan.cncnews.function.account.AccountLoginActivity;
import com.renvavan.cncnews.module.FullScreenPlayerActivity;
import com.renvavan.cncnews.module.VideoTemplateAdapter;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.PrefsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.sharesdk.onekeyshare.OnekeyShare;
import io.vov.vitamio.widget.VideoView;
import newsserver.NewsServer;

/** The news detail, the comments page and the subject detail, from a channel's list. */
@RunWith(RobolectricTestRunner.class)
public class DetailCommentsTest {
    private NewsServer server;
    private CncMainActivity main;
    /**
     * Set as a side effect of rows(), so both always refer to the list and adapter last fetched
     * from the first channel's page.
     */
    private ListView list;
    private VideoTemplateAdapter rows;

    @After
    public void logOut() {
        // App's login fields are static, so without this reset a logged-in state from one test
        // would leak into the next; the "userInfo" store is cleared too because logIn writes the
        // user id there.
        App.isLogin = false;
        App.uid = App.userId = null;
        new PrefsStore(RuntimeEnvironment.getApplication(), "userInfo").clearAll();
    }

    /** The main screen with its first channel listed. */
    private void listed() throws Exception {
        // The fixture is started before the activity is built so the activity's first loads reach
        // it.
        server = TestSupport.server();
        main = Robolectric.buildActivity(CncMainActivity.class).setup().get();
        // rows() inside the condition also fills list and rows, so once this returns row() can
        // search the loaded adapter.
        TestSupport.waitFor(() -> main.userChannels.size() == 3 && page().videoTemplate != null
                && rows().getCount() == 20);
    }

    /** The row of news id. */
    private int row(int id) {
        // The loop has no bound: an id that is not in the adapter ends in an
        // IndexOutOfBoundsException from get(i), which fails the test.
        for (int i = 0; ; i++) {
            if (rows.keywords.get(i).getId() == id) {
                return i;
            }
        }
    }

    private ItemFragment page() {
        // FragmentStatePagerAdapter.instantiateItem hands back the fragment already created for
        // position 0 rather than a new one, so this reaches the first channel's live page.
        return (ItemFragment) ((FragmentStatePagerAdapter) main.viewPager.getAdapter()).instantiateItem(main.viewPager, 0);
    }

    private VideoTemplateAdapter rows() {
        list = (ListView) page().videoTemplate.findViewById(R.id.list);
        // The ListView wraps its adapter in a HeaderViewListAdapter because it has header views;
        // unwrapping gives the adapter whose positions match keywords.
        return rows = (VideoTemplateAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /** The screen the list's row of news id opens when tapped. */
    private <T extends Activity> T open(int id, Class<T> type) throws Exception {
        listed();
        // Click positions count the header views, so the adapter row is offset by them: with one
        // header, adapter row 3 is list position 4.
        list.performItemClick(null, list.getHeaderViewsCount() + row(id), 0);
        return next(main, type);
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be taken only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the very intent that was started, so it receives the same
        // extras the app sent.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private JsonObject news(String id) {
        // Ids are compared as strings; a missing id returns null, so a caller that chains
        // .get(...) fails with a NullPointerException.
        for (JsonElement item : server.data("news").getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches from the window's decor view so any view in the screen's window can be found,
        // not only the content layout.
        return text(screen.getWindow().getDecorView(), id);
    }

    private static void logIn(String uid) {
        // Mirrors what logOut clears: the stored user id plus the static flags the screens read.
        new PrefsStore(RuntimeEnvironment.getApplication(), "userInfo").putString("userId", uid);
        App.isLogin = true;
        App.uid = App.userId = uid;
    }

    private static void waitForToast(String text) throws Exception {
        // Only the latest toast is compared, so a matching toast that a later one replaces does
        // not satisfy the wait.
        TestSupport.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newsDetailShowsPlaysCountsAndActsOnItsComments() throws Exception {
        logIn("1");
        NewsDetailActivity detail = open(103, NewsDetailActivity.class);
        // The detail is only ready once both comments and the ad container have arrived.
        TestSupport.waitFor(() -> detail.comments.size() == 2 && detail.adContainer.getVisibility() == View.VISIBLE);
        assertEquals("Harbour bridge opens", text(detail, R.id.newsdetail_title));
        assertEquals("评论 2", text(detail, R.id.newsdetail_comment_count));
        assertTrue(text(detail.headerView, R.id.newsdetail_abstract_text).endsWith("About: Harbour bridge opens"));
        VideoView video = (VideoView) detail.videoPlayer.findViewById(R.id.video_view);
        assertTrue(shadowOf(video).getVideoPath().endsWith("/files/video-103.mp4"));
        assertTrue(video.isPlaying());
        // The fixture's view count moving to 1 shows that opening the detail reported a view back
        // to the server.
        TestSupport.waitFor(() -> news("103").get("viewTimes").getAsInt() == 1);
        assertEquals(2, ((ViewPager) detail.headerView.findViewById(R.id.news_detail_relate_view_pager)).getAdapter().getCount());

        // The full-screen button must pass on the exact path the inline player is using, under the
        // "videoUrl" extra.
        TestSupport.tap(detail.videoPlayer.findViewById(R.id.video_android_fullscreen));
        Intent full = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(shadowOf(video).getVideoPath(), full.getStringExtra("videoUrl"));

        // favourite once per user; share through the chooser
        detail.findViewById(R.id.newsdetail_fav_layout).performClick();
        // The favourite count goes up by one; a second tap must be refused with a toast rather
        // than count again.
        TestSupport.waitFor(() -> text(detail, R.id.newsdetail_fav_count).equals("收藏 3"));
        detail.findViewById(R.id.newsdetail_fav_layout).performClick();
        waitForToast("不能重复收藏");
        detail.findViewById(R.id.newsdetail_share_layout).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(detail).getNextStartedActivity().getAction());
        // Stands in for the system chooser's answer; setPackage limits the broadcast to the app
        // itself, and the share count only moves once this arrives.
        detail.sendBroadcast(new Intent(OnekeyShare.ACTION_CHOSEN).setPackage(detail.getPackageName())
                .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "Chat")));
        TestSupport.waitFor(() -> text(detail, R.id.newsdetail_share_text).equals("分享 3"));

        // the newest comment is the user's own: praise it twice, delete another's, then its own
        View own = detail.commentAdapter.getView(0, null, detail.commentList);
        own.findViewById(R.id.comment_praise).performClick();
        TestSupport.waitFor(() -> detail.comments.get(0).getPraiseNum() == 1);
        assertTrue(detail.commentAdapter.getView(0, null, detail.commentList).findViewById(R.id.comment_praise).isSelected());
        own.findViewById(R.id.comment_praise).performClick();
        waitForToast("已经赞过了");
        // The refused second praise must leave the count where it was.
        assertEquals(1, detail.comments.get(0).getPraiseNum());
        // Another user's delete button is hidden, yet performClick still fires it, so the refusal
        // toast shows that the handler does its own ownership check.
        View other = detail.commentAdapter.getView(1, null, detail.commentList).findViewById(R.id.comment_delete);
        assertEquals(View.GONE, other.getVisibility());
        other.performClick();
        waitForToast("只能删除自己的评论");
        own.findViewById(R.id.comment_delete).performClick();
        TestSupport.waitFor(() -> detail.comments.size() == 1);
        // Deleting the user's own comment must update the fixture's comment_num, the detail's
        // count and the main list's row for the same news.
        assertEquals("1", news("103").get("comment_num").getAsString());
        assertEquals("评论 1", text(detail, R.id.newsdetail_comment_count));
        assertEquals("评论 1", text(rows.getView(row(103), null, list), R.id.review_text));

        // a related news reloads the page with it
        View related = detail.headerView.findViewById(R.id.item_content_1);
        String title = text(related, R.id.title1);
        related.performClick();
        // The second condition makes sure the test really switched to a different news item.
        TestSupport.waitFor(() -> text(detail, R.id.newsdetail_title).equals(title) && !title.equals("Harbour bridge opens"));
    }

    @Test
    public void commentsPagePagesSendsOnceLoggedInAndCountsInTheLists() throws Exception {
        server = TestSupport.server();
        for (int i = 0; i < 10; i++) {
            // Ten extra comments by another user for news 102; together with the fixture's own
            // comment for it this makes 11, so paging by ten gives a first page of 10 and a second
            // page of 1.
            server.data("comments").getAsJsonArray().add(JsonParser.parseString(
                    "{\"id\": " + (900 + i) + ", \"news_id\": \"102\", \"uid\": \"2\", \"comment\": \"Older\", \"praise\": []}"));
        }
        NewsDetailActivity detail = open(102, NewsDetailActivity.class);
        TestSupport.waitFor(() -> detail.comments.size() == 10);
        detail.findViewById(R.id.newsdetail_comment_btn_layout).performClick();
        CommentActivity comments = next(detail, CommentActivity.class);
        TestSupport.waitFor(() -> comments.comments.size() == 10);
        // The counter shows 1 while 11 comments are loaded, so it follows the news item's stored
        // count, not the list length.
        assertEquals("评论:1", text(comments, R.id.count_view));
        // Calls the load-more listener directly instead of scrolling to the list's end.
        new RefreshListener(comments).onLoadMore();
        TestSupport.waitFor(() -> comments.comments.size() == 11);
        // After the short second page no further page is expected.
        assertFalse(comments.hasMore);

        // the editor: empty text, then logged out, refused; logged in, sent
        comments.findViewById(R.id.submit_view).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText input = (EditText) popup.getContentView().findViewById(R.id.et_content_comment);
        // Text made only of spaces counts as empty.
        input.setText("  ");
        popup.getContentView().findViewById(R.id.tv_submit_comment).performClick();
        // Read at once without waiting, so both refusals happen synchronously on the tap.
        assertEquals("请先输入内容", ShadowToast.getTextOfLatestToast());
        input.setText("Well reported");
        popup.getContentView().findViewById(R.id.tv_submit_comment).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Logs in through the real login screen with the fixture's credentials rather than
        // logIn(), then submits again from the same popup that is still open.
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.account_login_phone_edit)).setText("13800138000");
        ((EditText) login.findViewById(R.id.account_login_password_edit)).setText("abc123");
        login.findViewById(R.id.account_login_btn).performClick();
        TestSupport.waitFor(login::isFinishing);
        popup.getContentView().findViewById(R.id.tv_submit_comment).performClick();
        TestSupport.waitFor(() -> !popup.isShowing());
        // The new comment is placed first, ahead of the loaded older ones.
        assertEquals("Well reported", comments.comments.get(0).getComment());
        assertEquals("评论:2", text(comments, R.id.count_view));
        TestSupport.waitFor(() -> text(detail, R.id.newsdetail_comment_count).equals("评论 2"));
        // Kept because the row's position is needed again after later actions.
        int at = row(102);
        assertEquals("评论 2", text(rows.getView(at, null, list), R.id.review_text));

        // praise it, then delete it: the counts go back
        comments.commentAdapter.getView(0, null, comments.listView).findViewById(R.id.comment_praise).performClick();
        TestSupport.waitFor(() -> comments.comments.get(0).getPraiseNum() == 1);
        comments.commentAdapter.getView(0, null, comments.listView).findViewById(R.id.comment_delete).performClick();
        TestSupport.waitFor(() -> text(comments, R.id.count_view).equals("评论:1"));
        assertEquals(11, comments.comments.size());
        assertEquals("评论 1", text(detail, R.id.newsdetail_comment_count));
        assertEquals("1", news("102").get("comment_num").getAsString());

        // the row's own comment button opens the page too
        rows.getView(at, null, list).findViewById(R.id.review_text).performClick();
        // The comment button inside the main list's row opens the comments page directly for that
        // news.
        assertEquals("102", shadowOf(main).getNextStartedActivity().getStringExtra("id_key"));
    }

    @Test
    public void subjectListsItsNewsTwoToARowAndOpensOne() throws Exception {
        listed();
        // Tapping a subject row's title opens the subject screen instead of a news detail.
        rows.getView(row(104), null, list).findViewById(R.id.title).performClick();
        SubjectDetailActivity subject = next(main, SubjectDetailActivity.class);
        ListView relations = (ListView) subject.findViewById(R.id.subject_relation_list);
        // Two rows for the subject's news, each row showing up to two of them.
        TestSupport.waitFor(() -> relations.getAdapter().getCount() == 2);
        View first = relations.getAdapter().getView(0, null, relations);
        assertEquals("Morning headlines", text(first, R.id.one_relation_title));
        assertEquals("City council vote", text(first, R.id.two_relation_title));
        // The second row has no second news, so its second slot is made invisible.
        assertEquals(View.INVISIBLE, relations.getAdapter().getView(1, null, relations)
                .findViewById(R.id.two_relation_all).getVisibility());
        first.findViewById(R.id.two_relation_all).performClick();
        assertEquals("102", shadowOf(subject).getNextStartedActivity().getStringExtra("id_key"));
    }

    @Test
    public void aNewsWithoutVideoOpenedAfterAnotherShowsItsPlayButtonOnItsOwnPlayer() throws Exception {
        TestSupport.server();
        // A first detail with video is played and then destroyed before the second one opens.
        ActivityController<NewsDetailActivity> first = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("id_key", "102")).setup();
        TestSupport.waitFor(() -> first.get().videoPlayer.isPlaying());
        first.pause().stop().destroy();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id_key", "903")).setup().get();
        TestSupport.waitFor(() -> text(detail, R.id.newsdetail_title).equals("Space week without video"));
        // The new detail's player must belong to the new activity and not to the destroyed one.
        assertSame(detail, detail.videoPlayer.getContext());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_toggle).getVisibility());
    }

    @Test
    public void aNewsAloneInItsChannelOrWithoutPictureShowsAndOneLeftBeforeItsAnswerStaysShut() throws Exception {
        server = TestSupport.server();
        // 701 is the only news in its column and has a video; 702 has no image_set at all; neither
        // may close its screen.
        server.data("news").getAsJsonArray().add(JsonParser.parseString("{\"id\": 701, \"column_id\": \"7\", \"title\": \"Lone clip\", "
                + "\"comment_num\": \"0\", \"image_set\": {\"video_url\": \"" + server.baseUrl() + "/files/video-701.mp4\"}}"));
        server.data("news").getAsJsonArray().add(JsonParser.parseString("{\"id\": 702, \"column_id\": \"8\", \"title\": \"Plain note\", \"comment_num\": \"0\"}"));
        NewsDetailActivity plain = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id_key", "702")).setup().get();
        TestSupport.waitFor(() -> text(plain, R.id.newsdetail_title).equals("Plain note"));
        NewsDetailActivity lone = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id_key", "701")).setup().get();
        TestSupport.waitFor(() -> text(lone, R.id.newsdetail_title).equals("Lone clip"));
        // With no other news in its channel, the lone item's header title is hidden.
        assertEquals(View.GONE, lone.headerView.findViewById(R.id.top_header_tilte).getVisibility());
        assertFalse(plain.isFinishing() || lone.isFinishing());

        // Only created, then backed out of and destroyed before its load answers.
        ActivityController<NewsDetailActivity> left = Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id_key", "103")).create();
        left.get().onBackPressed();
        left.destroy();
        // The late answer still fills the title of the destroyed activity, so its callback must
        // run without throwing after destroy.
        TestSupport.waitFor(() -> text(left.get(), R.id.newsdetail_title).equals("Harbour bridge opens"));
    }

    /** The list's row at position, scrolled to the top of its window. */
    private static View shown(ListView list, int position) {
        // setSelection scrolls the row to the top, and the short idle lets the list lay itself out
        // before children are read.
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Children are counted from the first visible row: position 12 with position 10 first
        // visible is child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The list's "more" footer, under its last row. */
    private static View more(ListView list) {
        // getCount includes the footer, so count minus 2 is the last data row; once it is shown,
        // the last child on screen is the footer.
        shown(list, list.getCount() - 2);
        return list.getChildAt(list.getChildCount() - 1);
    }

    /**
     * A tall screen lets the selected rows and the footer all fit in the window, which shown() and
     * more() depend on.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void aServerThatDoesNotAnswerKeepsTheCommentsTheirPagesAndTheText() throws Exception {
        server = TestSupport.server();
        // Eleven comments by user 1 for news 101, one more than a page holds, so a second page
        // exists and the user owns every row.
        for (int i = 0; i < 11; i++) {
            server.data("comments").getAsJsonArray().add(JsonParser.parseString(
                    "{\"id\": " + (950 + i) + ", \"news_id\": \"101\", \"uid\": \"1\", \"comment\": \"Mine\", \"praise\": []}"));
        }
        logIn("1");
        NewsDetailActivity detail = open(101, NewsDetailActivity.class);
        TestSupport.waitFor(() -> detail.comments.size() == 10);
        TestSupport.tap(detail.findViewById(R.id.newsdetail_comment_btn_layout));
        CommentActivity comments = next(detail, CommentActivity.class);
        TestSupport.waitFor(() -> comments.comments.size() == 10);
        TestSupport.tap(comments.findViewById(R.id.submit_view));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_content_comment)).setText("Well reported");
        // The server address is read from this property, so pointing it at a loopback port
        // expected not to answer makes every following request fail; finally restores it.
        String base = System.getProperty("cncnews.server");
        System.setProperty("cncnews.server", "http://127.0.0.1:1");
        try {
            TestSupport.tap(more(detail.commentList));
            // A failed load must leave the page number where it was.
            TestSupport.waitFor(() -> detail.pageNo == 1);
            TestSupport.tap(more(comments.listView));
            TestSupport.waitFor(() -> comments.pageNo == 1);
            // The first comment row sits just after the header views.
            View row = shown(detail.commentList, detail.commentList.getHeaderViewsCount());
            TestSupport.tap(row.findViewById(R.id.comment_praise));
            waitForToast("点赞失败");
            TestSupport.tap(row.findViewById(R.id.comment_delete));
            waitForToast("删除失败");
            TestSupport.tap(popup.getContentView().findViewById(R.id.tv_submit_comment));
            waitForToast("评论失败");
        } finally {
            System.setProperty("cncnews.server", base);
        }
        // A failed send keeps the editor open with its text, and the failed page did not add
        // comments.
        assertTrue(popup.isShowing());
        assertEquals(10, detail.comments.size());
        TestSupport.tap(more(detail.commentList));
        // With the server back, loading more now gets the eleventh comment, showing the failed
        // attempt did not advance the page.
        TestSupport.waitFor(() -> detail.comments.size() == 11);
    }

    @Test
    public void anUnknownNewsOrSubjectSaysSoAndCloses() throws Exception {
        TestSupport.server();
        Activity[] screens = {
                Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("id_key", "999")).setup().get(),
                Robolectric.buildActivity(SubjectDetailActivity.class, new Intent().putExtra("id_key", "999")).setup().get()};
        TestSupport.waitFor(() -> screens[0].isFinishing() && screens[1].isFinishing());
        // showedToast checks every toast shown, not only the latest, so both messages are found.
        assertTrue(ShadowToast.showedToast("新闻不存在") && ShadowToast.showedToast("专题不存在"));
    }
}
