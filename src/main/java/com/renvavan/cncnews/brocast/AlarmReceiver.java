/*
 * Turns a live-reminder broadcast into a system notification. onReceive pulls the title, time and
 * id extras and hands them to showNotification. That method builds a notification whose tap opens
 * LivewActivity on the live detail page for that id. The extra keys are the same ones LiveFragment
 * puts on the LongRunningService intent when a reminder is added.
 */
package com.renvavan.cncnews.brocast;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.activity.LivewActivity;

/**
 * 接收直播提醒，并用Notification的形式展示出来
 */
public class AlarmReceiver extends BroadcastReceiver {

	private NotificationManager notificationManager;
	private Notification notification;

	@Override
	public void onReceive(Context context, Intent intent) {

		String title = intent.getStringExtra("title");
		String time = intent.getStringExtra("time");
		String uuid = intent.getStringExtra("id");
		showNotification(title, time,  context, uuid);

	}

	// 通知栏显示的代码片段
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@SuppressWarnings("deprecation")
	public void showNotification(String title, String time,Context context, String uuid) {
		Intent liveIntent = new Intent(context, LivewActivity.class);
		liveIntent.putExtra("url", "http://app.newsportal.example/wap/live/detail?lid=" + uuid);
		// Request code 100 is fixed, and FLAG_CANCEL_CURRENT cancels any earlier pending intent
		// with that code, so only the latest reminder's detail URL stays tappable. FLAG_IMMUTABLE
		// stops the sender from filling in or altering the intent.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, liveIntent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder  myBuilder= new Notification.Builder(context);
		
		myBuilder.setContentTitle(title)                        
		            .setContentText("")              
		            .setTicker("")         
		            .setSmallIcon(R.drawable.cncnews_logo)  
		            .setDefaults(Notification.DEFAULT_SOUND|Notification.DEFAULT_VIBRATE)  
		            .setAutoCancel(true)           
		            .setWhen(System.currentTimeMillis())
		            .setContentIntent(pendingIntent);
		
		notification = myBuilder.build();
		// Notification id 1 is fixed too, so a new reminder replaces the one already shown instead
		// of stacking.
		notificationManager.notify(1, notification);
	}
}
