/*
 * Shows one picture set. start() stores the id under the extra "positon". onCreate sets a fixed
 * title and a back button that finishes the activity. It then builds a
 * PictureGridContentItemLinearLayout, initialises it with this activity and that id, and adds it
 * at full size to the fram container.
 */
package com.renvavan.cncnews.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.function.picture.PictureGridContentItemLinearLayout;

/**
 * The picture set of one picture news (extra "positon": its id), loaded from the server and shown
 * in the set view: swipe through the pictures, zoom, share.
 */
public class ShopPicDetilsActivity extends Activity {
	private PictureGridContentItemLinearLayout itemLayout;

	public static void start(Context context, int id) {
		Intent intent = new Intent(context, ShopPicDetilsActivity.class);
		// The key is spelled "positon" here and in onCreate; the two must stay identical or the id
		// is lost.
		intent.putExtra("positon", id);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_pic);
		((TextView) findViewById(R.id.centerTitle)).setText("图片");
		ImageButton backButton = (ImageButton) findViewById(R.id.leftBtnIb);
		backButton.setImageResource(R.drawable.cnc_btn_ic_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		itemLayout = new PictureGridContentItemLinearLayout(this);
		// Without the extra, the id read here is 0.
		itemLayout.init(this, this, getIntent().getIntExtra("positon", 0));
		itemLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		((FrameLayout) findViewById(R.id.fram)).addView(itemLayout);
	}
}
