/*
 * Opens the picture detail screen for a tapped row. The row's item is cast to SearhKeyword, and
 * its id is passed under the extra key "positon" to ShopPicDetilsActivity, which the owning
 * PicFragment starts.
 */
package com.renvavan.cncnews.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renvavan.cncnews.activity.ShopPicDetilsActivity;
import com.renvavan.cncnews.asynchttp.requestbo.SearhKeyword;

class PicItemClickListener implements AdapterView.OnItemClickListener {
	final PicFragment fragment;
	PicItemClickListener(PicFragment fragment){
		this.fragment=fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		SearhKeyword searhKeyword = (SearhKeyword) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(fragment.context, ShopPicDetilsActivity.class);
		intent.putExtra("positon", searhKeyword.getId());
		fragment.startActivity(intent);
	
	}
}
