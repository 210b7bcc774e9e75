package com.renvavan.cncnews;

import android.os.Looper;
import android.widget.Toast;

class DownloadHintToast implements Runnable {

    final ApkDownloadTask task;

    DownloadHintToast(ApkDownloadTask a) {
        this.task = a;
    }

    @Override
    public void run() {
        Looper.prepare();
        Toast.makeText(task.service,
                R.string.get_apk_failed,
                Toast.LENGTH_SHORT).show();
        Looper.loop();
    }

}
