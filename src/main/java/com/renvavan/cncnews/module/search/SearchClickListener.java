/*
 * Handles clicks on SearchHomeActivity's back button, search icon and search button, switching on
 * the view id. Both search paths show the loading dialog, clear the shown hits and ask for page 1.
 * The response callback later closes the dialog.
 */
package com.renvavan.cncnews.module.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.StringUtils;

class SearchClickListener implements View.OnClickListener {
	final SearchHomeActivity activity;
	public SearchClickListener(SearchHomeActivity searchHomeActivity, Context context) {
		this.activity = searchHomeActivity;
		this.context = context;
	}
	private Context context;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.header_back_btn:
			// The fade starts on the button before finish, and the exit transition is set after
			// it.
			v.startAnimation(AppUtils.loadAnimation(context, R.anim.alpha));
			activity.finish();
			activity.overridePendingTransition(R.anim.zoom_enter,R.anim.push_bottom_out);
			break;
				
		case R.id.search_icon: // 点击搜索。
			v.startAnimation(AppUtils.loadAnimation(context,R.anim.alpha));
			// The icon trims the input, so spaces alone count as empty and only a toast results.
			if (StringUtils.isBlank(activity.searchInput.getText().toString().trim())) {
				Toast.makeText(context,
						activity.getString(R.string.not_search_null),
						Toast.LENGTH_SHORT).show();
				return;
			}
			activity.loadingDialog.show(activity.context,
					activity.getString(R.string.loading_txt));
			activity.newsAdapter.clearData();
			activity.requestSearch(1, false);
			break;

		case R.id.search_btn: // 点击搜索。搜索框
			// The button rejects only an exactly empty string; input made of spaces gets through
			// here, and requestSearch then sends no name.
			if (!"".equals(activity.searchInput.getText().toString())) {
				activity.loadingDialog.show(activity.context,
						activity.getString(R.string.loading_txt));
				activity.newsAdapter.clearData();

				activity.requestSearch(1, false);
			} else {
				Toast.makeText(activity.context, "请输入查询内容", Toast.LENGTH_SHORT)
						.show();
			}
			// The keyboard is hidden whether or not a search was sent.
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			break;
		}
	}
}
