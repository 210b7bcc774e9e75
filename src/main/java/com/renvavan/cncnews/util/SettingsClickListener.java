/*
 * A dialog button listener that, whichever button it is set on, opens the system's wireless
 * settings screen from the context given at construction.
 */
package com.renvavan.cncnews.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens the system's network settings.
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {
	private final Context context;

	public SettingsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
