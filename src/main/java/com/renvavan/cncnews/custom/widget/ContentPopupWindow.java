/*
 * Builds a popup from an inflated layout, sizes it to wrap its content over a transparent
 * background, and lets callers place any view inside its content frame. initView runs once from
 * the constructor, so addView works as soon as the object exists.
 */
package com.renvavan.cncnews.custom.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.renvavan.cncnews.R;

public class ContentPopupWindow extends PopupWindow implements View.OnClickListener {
	private Activity activity;
	private View popupView;
	private RelativeLayout container;
	private FrameLayout contentFrame;
	
	private View.OnClickListener clickListener;
	
	public ContentPopupWindow(Context context) {
		super(context);
		// The context must be an Activity; any other Context fails this cast at construction.
		activity = (Activity) context;
		initView();
	}

	private void initView() {
		popupView = LayoutInflater.from(activity).inflate(R.layout.content_popup_window_layout, null);
		setContentView(popupView);

		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		
		// Transparent, so only the inflated layout shows.
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		container = (RelativeLayout) popupView.findViewById(R.id.container);
		contentFrame = (FrameLayout) popupView.findViewById(R.id.content_frame);
	}
	
	public void addView(View view) {
		contentFrame.addView(view);
	}

	/**
	 * Clicks are forwarded only when clickListener is non-null; otherwise they are dropped.
	 */
	@Override
	public void onClick(View v) {
		if(clickListener != null) {
			clickListener.onClick(v);
		}
	}
}
