/*
 * A started service that schedules one alarm and stops. From the intent's "id", "title" and "time"
 * extras it builds a broadcast to AlarmReceiver and sets it to fire at the parsed time, waking the
 * device. cancel rebuilds the same pending intent from the id to remove it.
 */
package com.renvavan.cncnews.services;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.renvavan.cncnews.brocast.AlarmReceiver;
import com.renvavan.cncnews.util.DateUtils;

import java.util.Date;

/**
 * Live reminders: at the start time ("yyyy-MM-dd HH:mm:ss") an alarm hands the title, the time and
 * the live's id to AlarmReceiver; one alarm per live.
 */
public class LongRunningService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		// Not bindable; it is only started.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String id = intent.getStringExtra("id");
		// null when the text is missing or does not parse, and then no alarm is set.
		Date time = DateUtils.parseDate(intent.getStringExtra("time"), "yyyy-MM-dd HH:mm:ss");
		if (time != null) {
			Intent alarm = new Intent(this, AlarmReceiver.class);
			alarm.putExtra("title", intent.getStringExtra("title"));
			alarm.putExtra("time", intent.getStringExtra("time"));
			alarm.putExtra("id", id);
			// The request code comes from the id's hash, and FLAG_UPDATE_CURRENT gives a repeated
			// id the new extras, so each live keeps one alarm; a missing id becomes "null" and
			// shares that one code.
			PendingIntent operation = PendingIntent.getBroadcast(this, String.valueOf(id).hashCode(),
					alarm, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
			manager.set(AlarmManager.RTC_WAKEUP, time.getTime(), operation);
		}
		// Stops only if no newer start request has come in since this one.
		stopSelf(startId);
		// Not restarted if killed, so a start request that was not handled is lost.
		return START_NOT_STICKY;
	}

	/** Removes the alarm that onStartCommand set for the live id. */
	public static void cancel(Context context, String id) {
		((AlarmManager) context.getSystemService(ALARM_SERVICE)).cancel(PendingIntent.getBroadcast(context,
				String.valueOf(id).hashCode(), new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE));
	}
}
