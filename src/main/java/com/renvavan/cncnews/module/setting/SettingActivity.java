/*
 * The settings page. Its four buttons share this activity as their click listener, and onClick
 * tells them apart by view id. Back finishes the page, login and favourites open their activities,
 * and the update button runs the version check inherited from AbsLoadingActivity.
 */
package com.renvavan.cncnews.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvavan.cncnews.AbsLoadingActivity;
import com.renvavan.cncnews.R;
import com.renvavan.cncnews.function.account.AccountLoginActivity;
import com.renvavan.cncnews.function.account.CollectionInforMationHomeActivity;

/**
 * 设置: login, favourites, the update check, and back.
 */
public class SettingActivity extends AbsLoadingActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		findViewById(R.id.setting_back_btn).setOnClickListener(this);
		findViewById(R.id.setting_login).setOnClickListener(this);
		findViewById(R.id.setting_collection).setOnClickListener(this);
		findViewById(R.id.setting_update).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Ids not listed fall through and do nothing.
		switch (v.getId()) {
		case R.id.setting_back_btn:
			finish();
			break;
		case R.id.setting_login:
			startActivity(new Intent(this, AccountLoginActivity.class));
			break;
		case R.id.setting_collection:
			startActivity(new Intent(this, CollectionInforMationHomeActivity.class));
			break;
		case R.id.setting_update:
			// Both flags are passed as true; what they select is defined in AbsLoadingActivity.
			requestVersion(true, true);
			break;
		}
	}
}
