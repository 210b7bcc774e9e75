/*
 * Started service that reads a notification id, title and APK url from its start intent and passes
 * the url to ApkDownloadTask. The task reports back through showNotification and getInstallIntent.
 * Every notification uses the same notifyId, so each one replaces the one before. Binding isn't
 * supported, because onBind returns null.
 */
package com.renvavan.cncnews;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;

/**
 * Downloads the new APK (ApkDownloadTask) and reports it in a notification.
 */
public class UpdateService extends Service {
    String apkName;
    String apkUrl;
    private int notifyId;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        notifyId = intent.getIntExtra("notifyId", 0);
        apkName = intent.getStringExtra("notifyTitle");
        apkUrl = intent.getStringExtra("notifyUrl");
        new ApkDownloadTask(this).execute(apkUrl);
        // Not sticky: if the process is killed, the system doesn't restart the service, so the
        // download isn't resumed.
        return START_NOT_STICKY;
    }

    /** Shows the download state; the intent runs when the notification is tapped. */
    void showNotification(int progress, String title, String text, Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Created on every call; creating a channel whose id already exists only updates its name.
        manager.createNotificationChannel(new NotificationChannel("update", title,
                NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, "update")
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(title).setContentText(text)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent,
                        PendingIntent.FLAG_IMMUTABLE))
                .setProgress(progress < 0 ? 100 : 0, 0, progress < 0).build();
        manager.notify(notifyId, notification);
    }

    Intent getInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // NEW_TASK lets the view intent start an activity from a context outside any activity
        // task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
