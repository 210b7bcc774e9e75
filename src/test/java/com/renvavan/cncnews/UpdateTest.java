/*
 * Tests the version check that the main screen runs at start, the dialog it shows for a newer
 * version, and the download service behind that dialog. Tests change the version number inside the
 * shared server's data, and the @After method resets it, so test order does not matter. A download
 * is followed from the service's start to its completion notification, whose install intent points
 * at the saved file. The download's toast threads must end before that file is read.
 */
package com.renvavan.cncnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The update check at the main screen's start, the update dialog, the APK download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @After
    public void serveTheAppsVersion() throws Exception {
        // Resets the version to 1.0 after every test, because the server and its data outlive a
        // single test.
        served("1.0");
    }

    private static void served(String number) throws Exception {
        // Edits the JSON served under "version" in place, so the next request sees the new number.
        TestSupport.server().data("version").getAsJsonObject().addProperty("number", number);
    }

    private static AlertDialog updateDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A ProgressDialog is also an AlertDialog. It is filtered out, so the result is the update
        // dialog or null.
        return dialog instanceof ProgressDialog ? null : dialog;
    }

    @Test
    public void newerVersionIsDownloadedAndOffered() throws Exception {
        served("1.1");
        // The download gets mounted external storage to write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(CncMainActivity.class).setup();
        TestSupport.waitFor(() -> updateDialog() != null);
        assertEquals("New version 1.1", shadowOf(updateDialog()).getTitle().toString());
        assertTrue(shadowOf(updateDialog()).getMessage().toString().contains("Faster video lists\nUpdate now?"));

        // Accepting starts the update service. Robolectric only records that start, so the test
        // runs the service itself from the recorded intent.
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        assertEquals("placeholder cncnews.apk",
                downloadedAndOffered(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()));
    }

    @Test
    public void apkSentWithNoLengthIsSavedBeforeItIsOffered() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Starts the service directly with the extras the dialog's start carries. notifyId is the
        // id downloadedAndOffered looks up, and the URL is the server's /files/stream path.
        Intent start = new Intent().putExtra("notifyId", 1111111).putExtra("notifyTitle", "cncnews_1.1.apk")
                .putExtra("notifyUrl", TestSupport.server().baseUrl() + "/files/stream/cncnews.apk");
        assertEquals("placeholder cncnews.apk", downloadedAndOffered(start));
    }

    /**
     * Runs the update service as started; the text of the APK that its "download complete"
     * notification offers to install, once the download's toasts have had their time and their
     * threads have ended.
     */
    private static String downloadedAndOffered(Intent start) throws Exception {
        // Creates the service and delivers one start command with flags 0 and start id 1.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Until a notification with this id exists, title returns "", so the check fails and
        // polling goes on.
        TestSupport.waitFor(() -> title(manager).endsWith("\u4e0b\u8f7d\u5b8c\u6210"));
        assertEquals("cncnews_1.1.apk\u4e0b\u8f7d\u5b8c\u6210", title(manager));
        // The notification's content PendingIntent holds the install intent, and its data path
        // names the saved APK.
        Intent install = shadowOf(shadowOf(manager).getNotification(1111111).contentIntent).getSavedIntent();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("cncnews_1.1.apk", apk.getName());
        // Each round moves the Robolectric clock on one second and sleeps 100 ms of real time, so
        // threads that wait on that clock can finish. After ten rounds the assertion below
        // decides.
        for (int second = 0; second < 10 && toastLoopsRun(); second++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertFalse(toastLoopsRun());
        return new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8);
    }

    private static boolean toastLoopsRun() {
        // Scans every live thread's stack for a frame in a class whose name starts with
        // com.renvavan.cncnews.Download.
        return Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .anyMatch(frame -> frame.getClassName().startsWith("com.renvavan.cncnews.Download"));
    }

    private static String title(NotificationManager manager) {
        Notification n = shadowOf(manager).getNotification(1111111);
        // With no notification yet this gives "", so callers can use endsWith safely.
        return n == null ? "" : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void sameVersionOrNoServerSaysItIsTheNewestWhenAsked() throws Exception {
        served("1.0");
        CncMainActivity activity = Robolectric.buildActivity(CncMainActivity.class).setup().get();
        // Asks again with (true, false); only this call is expected to show a toast.
        activity.requestVersion(true, false);
        String newest = activity.getString(R.string.newestversion);
        TestSupport.waitFor(() -> newest.equals(ShadowToast.getTextOfLatestToast()));
        // the check at the start asks for no toast
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(null, updateDialog());

        // with the server down the answer is empty, which the code shows as the newest version too
        String server = System.getProperty("cncnews.server");
        // Points the property at another local port and restores it in finally, because other
        // tests rely on it.
        System.setProperty("cncnews.server", "http://127.0.0.1:1");
        try {
            activity.requestVersion(true, false);
            // Waits on the count rather than the text, because the second toast's text matches the
            // first.
            TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        } finally {
            System.setProperty("cncnews.server", server);
        }
        assertEquals(newest, ShadowToast.getTextOfLatestToast());
        assertEquals(null, updateDialog());
    }
}
