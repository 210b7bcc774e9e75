/*
 * Runnable for its own thread that shows the get_apk_failed string as a toast.
 */
package com.renvavan.cncnews;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

class DownloadHintToast implements Runnable {

    final ApkDownloadTask task;

    DownloadHintToast(ApkDownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Prepare must precede makeText on a non-UI thread; loop blocks until the posted
        // quitSafely ends the thread.
        Looper.prepare();
        Toast.makeText(task.service,
                R.string.get_apk_failed,
                Toast.LENGTH_SHORT).show();
        // The loop ends once the toast has had its time (3.5 s, a long toast's).
        new Handler().postDelayed(Looper.myLooper()::quitSafely, 3500);
        Looper.loop();
    }

}
