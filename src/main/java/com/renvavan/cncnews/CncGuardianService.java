/*
 * Empty service; onBind returns null, so binding gives no interface.
 */
package com.renvavan.cncnews;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CncGuardianService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
