/*
 * Tests the guide screen shown at start against the test server. A first start shows three bundled
 * welcome images and, in the background, fetches hot words, the user channels and the guide image
 * URLs, which are stored under welImgUrl joined by ';'. A touch up on the last page opens the main
 * screen once. Later offline starts build one page per cached URL, either from bundled drawables
 * or from images saved in the SD card cache under EVIMG plus the URL's md5. A failed download
 * leaves no file.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renvavan.cncnews.common.channel.ActionHelper;
import com.renvavan.cncnews.custom.AsyncImageView;
import com.renvavan.cncnews.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The guide pages. */
@RunWith(RobolectricTestRunner.class)
public class CncnewsPageActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        TestSupport.server();
    }

    @Test
    public void firstStartShowsWelcomePagesPreloadsAndGoesToMainOnce() throws Exception {
        CncnewsPageActivity activity = Robolectric.buildActivity(CncnewsPageActivity.class).setup().get();
        assertEquals(3, activity.pageViews.size());
        assertEquals(3, activity.dotViews.length);
        assertEquals(R.drawable.welcome_img_one,
                shadowOf(activity.pageViews.get(0).getBackground()).getCreatedFromResId());

        // The fetches run in the background, so the test waits for all three before checking the
        // stored URLs.
        TestSupport.waitFor(() -> activity.hotWords != null
                && !activity.settingsStore.getString("welImgUrl", "").isEmpty()
                && new ActionHelper(app).getUserChannels().size() == 3);
        // The server gives three guide images, stored as one string that splits on ';'.
        assertEquals(3, activity.settingsStore.getString("welImgUrl", "").split(";").length);

        activity.viewPager.setCurrentItem(2);
        long now = SystemClock.uptimeMillis();
        // Only an up event is sent; on the last page that alone opens the main screen.
        activity.viewPager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(CncMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second started intent here would mean the main screen was opened twice.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void offlineLaterStartShowsABundledPageForEachCachedUrl() {
        // is_app_first_start1 set to false marks this as a later start. There are 4 cached URLs
        // and 3 bundled images, and page 3 shows the first bundled image again.
        app.getSharedPreferences("system", Context.MODE_PRIVATE).edit()
                .putBoolean("is_app_first_start1", false)
                .putString("welImgUrl", "http://x/a.png;http://x/b.png;http://x/c.png;http://x/d.png")
                .commit();
        // With no active network the screen cannot fetch anything and relies on what was stored.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        CncnewsPageActivity activity = Robolectric.buildActivity(CncnewsPageActivity.class).setup().get();
        assertEquals(4, activity.pageViews.size());
        assertEquals(R.drawable.welcome_img_one,
                shadowOf(activity.pageViews.get(3).getBackground()).getCreatedFromResId());
    }

    @Test
    public void servedGuideImagesShowOnALaterOfflineStart() throws Exception {
        // A mounted external storage state lets the image cache be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CncnewsPageActivity first = Robolectric.buildActivity(CncnewsPageActivity.class).setup().get();
        TestSupport.waitFor(() -> {
            String urls = first.settingsStore.getString("welImgUrl", "");
            for (String url : urls.split(";")) {
                // Each stored URL must have its cached file, named by the URL's md5, before the
                // offline start is tried.
                if (!new File(AppUtils.getSdCardPath() + "/cncnews/cache/EVIMG" + AppUtils.md5(url) + ".jpg").exists()) {
                    return false;
                }
            }
            return !urls.isEmpty();
        });

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The later, offline start builds three pages from the cached URLs.
        CncnewsPageActivity later = Robolectric.buildActivity(CncnewsPageActivity.class).setup().get();
        assertEquals(3, later.pageViews.size());
        // The images load asynchronously; the first two appear up front, and the third is checked
        // only after its page is selected.
        TestSupport.waitFor(() -> showsServedImage(later, 0) && showsServedImage(later, 1));
        later.viewPager.setCurrentItem(2);
        TestSupport.waitFor(() -> showsServedImage(later, 2));
    }

    @Test
    public void aGuideImageThatFailsToDownloadLeavesNoFileInTheCache() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String url = TestSupport.server().baseUrl() + "/welcome/missing.jpg";
        // loadCachedDrawable returns null for a URL the server doesn't have and must not leave a
        // partial cache file behind.
        assertNull(AppUtils.loadCachedDrawable(app, url, 2));
        assertFalse(new File(AppUtils.getSdCardPath() + "/cncnews/cache/EVIMG" + AppUtils.md5(url) + ".jpg").exists());
    }

    private static boolean showsServedImage(CncnewsPageActivity activity, int page) {
        View view = activity.pageViews.get(page);
        // A page counts only if it is an AsyncImageView with a loaded drawable, not a bundled
        // background view.
        return view instanceof AsyncImageView && ((AsyncImageView) view).getDrawable() != null;
    }
}
