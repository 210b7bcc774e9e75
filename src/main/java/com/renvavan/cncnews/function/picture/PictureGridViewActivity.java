/*
 * Activity showing a grid of pictures from GridViewAdapter under a title bar with a back button.
 * onCreate sets the layout and stores the context, then setupViews wires the views and the item
 * click listener.
 */
package com.renvavan.cncnews.function.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.util.AppUtils;

@SuppressLint("ResourceAsColor")
public class PictureGridViewActivity extends Activity implements View.OnClickListener {
	private GridViewAdapter adapter;
	/** 标题栏，返回键 **/
	private ImageButton backButton;
	/** 标题栏，标题 **/
	private TextView titleView;	
	private Context context;

	/**
	 * Must run after setContentView, since every view is looked up in that layout.
	 */
	public void setupViews() {
		backButton = (ImageButton) findViewById(R.id.backImageButton);
		backButton.setImageResource(R.drawable.button_more_selected);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);

		titleView = (TextView) findViewById(R.id.titleTextView);
		titleView.setText(getString(R.string.picture_view_tips));		
		
		adapter = new GridViewAdapter(this);
		GridView gridView = (GridView) findViewById(R.id.pictureGridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ViewItemClickListener(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.backImageButton:
			// context is set in onCreate before this listener is attached, so it is non-null here;
			// overridePendingTransition after finish applies the zoom animations to this exit.
			v.startAnimation(AppUtils.loadAnimation(context, R.anim.img_bg_rotate));
			finish();
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picture_view);
		context = this;
		this.setupViews();
	}

}
