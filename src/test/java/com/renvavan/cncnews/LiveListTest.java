/*
 * Tests the two live lists, the native paging list in LiveListFragment and the web page in
 * LiveFragment, together with the live intro page, its reminder service and the notification that
 * service schedules. Robolectric's WebView does not render pages, so link() fetches the HTML the
 * view last loaded straight from the fixture server and picks out a matching href, and follow()
 * hands that URL to the view's WebViewClient the way a tap on the link would. Reminder links use a
 * custom scheme that the client turns into a start of LongRunningService; the test then runs that
 * service itself, fires the alarm it set and inspects the resulting notification.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.renvavan.cncnews.activity.LiveDetilsActivity;
import com.renvavan.cncnews.activity.LivewActivity;
import com.renvavan.cncnews.custom.listview.MyListView;
import com.renvavan.cncnews.fragment.LiveFragment;
import com.renvavan.cncnews.fragment.LiveListFragment;
import com.renvavan.cncnews.services.LongRunningService;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/** The live lists (native and web), the intro page and its reminder. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private String base;

    @Before
    public void startServer() throws Exception {
        // Every test gets its own fixture server; base is its root, used to build absolute links
        // and expected URLs.
        base = TestSupport.server().baseUrl();
    }

    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Attaching to the content view and running pending transactions at once means the
        // fragment already has its view when returned.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return fragment;
    }

    /** The room an intent opens, once its live message has come. */
    static LivewActivity room(Intent intent) throws Exception {
        LivewActivity room = Robolectric.buildActivity(LivewActivity.class, intent).setup().get();
        TextView title = (TextView) room.findViewById(R.id.tv_back);
        // An empty title means the room's live data has not arrived yet; the room is handed back
        // only after it is filled.
        TestSupport.waitFor(() -> title.length() > 0);
        return room;
    }

    private static String title(LivewActivity room) {
        return ((TextView) room.findViewById(R.id.tv_back)).getText().toString();
    }

    /** The link of the page the web view shows whose href matches. */
    private String link(WebView web, String href) throws Exception {
        // Reads the whole page as UTF-8 from the URL the shadow recorded as last loaded.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            // href is itself a regular expression, so callers escape '?' and may use character
            // classes; the capture group returns the exact link text.
            Matcher m = Pattern.compile("href=\"(" + href + ")\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            assertTrue(href, m.find());
            // Links starting with "/" are prefixed with base: "/wap/live/detail?lid=L04" becomes
            // base followed by that path.
            return m.group(1).startsWith("/") ? base + m.group(1) : m.group(1);
        }
    }

    private boolean follow(WebView web, String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // true means the client handled the URL itself, for example by starting a screen; false
        // leaves the web view to load it.
        return client.shouldOverrideUrlLoading(web, url);
    }

    @Test
    public void nativeListPagesOnAndARowOpensItsRoomOrIntro() throws Exception {
        LiveListFragment list = host(new LiveListFragment());
        MyListView rows = (MyListView) list.getView().findViewById(R.id.listview);
        ListAdapter items = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        TestSupport.waitFor(() -> items.getCount() == 10);
        // Clicking the list itself requests the next page, taking the count from 10 to 12.
        rows.onClick(rows);
        TestSupport.waitFor(() -> items.getCount() == 12);
        // L11 comes without a category
        TextView info = (TextView) items.getView(10, null, rows).findViewById(R.id.live_info);
        // The leading spaces stand where the missing category would be printed.
        assertEquals("  2026-01-08 09:30:00  2370参与", info.getText().toString());
        // A refresh drops the second page and goes back to the first ten.
        list.onRefresh();
        TestSupport.waitFor(() -> items.getCount() == 10);

        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        Intent live = shadowOf(list.getActivity()).getNextStartedActivity();
        // The first row is a live and opens its room, carrying its id as "uuid".
        assertEquals("L01", live.getStringExtra("uuid"));
        assertEquals("两会新闻发布会", title(room(live)));
        rows.performItemClick(null, rows.getHeaderViewsCount() + 1, 0);
        Intent intro = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(LiveDetilsActivity.class.getName(), intro.getComponent().getClassName());
        // The second row opens the intro page under its fixed app URL rather than the test
        // server's address.
        assertEquals("http://appa.cncnews.cn/wap/live/desc?lid=L02", intro.getStringExtra("url"));
    }

    @Test
    public void webListOpensEachRoomByItsOwnId() throws Exception {
        LiveFragment list = host(new LiveFragment());
        WebView web = (WebView) list.getView().findViewById(R.id.webView);
        // The list loads its index page from the configured server.
        assertEquals(base + "/wap/live/index", shadowOf(web).getLastLoadedUrl());

        assertTrue(follow(web, link(web, "/wap/live/detail\\?lid=L04")));
        Intent live = shadowOf(list.getActivity()).getNextStartedActivity();
        // "type" 1 marks a live room and 2 a replay, chosen by whether the link is a detail or a
        // vod page.
        assertEquals(1, live.getIntExtra("type", 0));
        assertEquals("城市马拉松", title(room(live)));

        assertTrue(follow(web, link(web, "/wap/live/vod\\?lid=L06")));
        Intent replay = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(2, replay.getIntExtra("type", 0));
        assertEquals("非遗手艺展", title(room(replay)));
        // the intro page of an announced live loads in the list itself
        assertFalse(follow(web, link(web, "/wap/live/desc\\?lid=L07")));
    }

    @Test
    public void reminderSetOnTheIntroPageNotifiesAtItsTimeAndOpensThatRoom() throws Exception {
        Intent intro = new Intent(app, LiveDetilsActivity.class).putExtra("url", "http://appa.cncnews.cn/wap/live/desc?lid=L02");
        LiveDetilsActivity page = Robolectric.buildActivity(LiveDetilsActivity.class, intro).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        // The intent carries the fixed app URL, but the page is loaded from the configured server
        // under the same path.
        assertEquals(base + "/wap/live/desc?lid=L02", shadowOf(web).getLastLoadedUrl());

        // The "add" link starts the reminder service, carrying the live's title and id.
        assertTrue(follow(web, link(web, "webclent://[^\"]*type=add[^\"]*")));
        Intent reminder = shadowOf(page).getNextStartedService();
        assertEquals("春季招聘会现场", reminder.getStringExtra("title"));
        assertEquals("L02", reminder.getStringExtra("id"));
        assertTrue(follow(web, "webclent://remind?id=L02&type=load"));
        // With a reminder set, the "load" link makes the page run its script callback.
        assertEquals("javascript:initcalback()", shadowOf(web).getLastLoadedUrl());

        // Runs the service with flags 0 and start id 1, as the system would after it was started.
        Robolectric.buildService(LongRunningService.class, reminder).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm is set for the live's start time, parsed here in the default time zone the app
        // also uses.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2030-06-01 20:00:00").getTime(),
                alarm.getTriggerAtMs());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is shown until the alarm fires.
        assertEquals(0, shadowOf(notifications).size());
        alarms.fireAlarm(alarm);
        TestSupport.waitFor(() -> shadowOf(notifications).size() == 1);

        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("春季招聘会现场", shown.extras.getString(Notification.EXTRA_TITLE));
        // The notification's tap intent opens the room for the live it was set for.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(LivewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("春季招聘会现场", title(room(open)));
    }

    /** Follows the page's "提醒我" link and runs the reminder service it starts. */
    private void remind(WebView web) throws Exception {
        assertTrue(follow(web, link(web, "webclent://[^\"]*type=add[^\"]*")));
        // The service is taken from the application's queue of started services, whichever screen
        // started it.
        Robolectric.buildService(LongRunningService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().startCommand(0, 1);
    }

    @Test
    public void cancelledReminderIsNotShownAsSetNorNotifiesAndNoNetworkHidesTheList() throws Exception {
        Intent intro = new Intent(app, LiveDetilsActivity.class).putExtra("url", base + "/wap/live/desc?lid=L12");
        LiveDetilsActivity page = Robolectric.buildActivity(LiveDetilsActivity.class, intro).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webView);
        remind(web);
        // Cancels the reminder just set, so the following "load" leaves the page's own URL as last
        // loaded, where a set reminder would run the script callback instead.
        follow(web, link(web, "webclent://[^\"]*type=del"));
        follow(web, "webclent://remind?id=L12&type=load");
        assertEquals(base + "/wap/live/desc?lid=L12", shadowOf(web).getLastLoadedUrl());
        // on the web list: L07's reminder set and cancelled, L02's kept
        web = (WebView) host(new LiveFragment()).getView().findViewById(R.id.webView);
        // Read before navigating away, since link() always reads the page last loaded.
        String kept = link(web, "/wap/live/desc\\?lid=L02");
        web.loadUrl(link(web, "/wap/live/desc\\?lid=L07"));
        remind(web);
        follow(web, link(web, "webclent://[^\"]*type=del"));
        web.loadUrl(kept);
        remind(web);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Of three reminders set, two were cancelled, so only L02's alarm remains.
        assertEquals(1, alarms.getScheduledAlarms().size());
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestSupport.waitFor(() -> shadowOf(notifications).size() == 1);
        assertEquals("春季招聘会现场", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // With no active network the list hides its web view and shows a toast instead of loading.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        LiveFragment list = host(new LiveFragment());
        assertEquals(View.GONE, list.getView().findViewById(R.id.webView).getVisibility());
        assertEquals("网络不可连，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
