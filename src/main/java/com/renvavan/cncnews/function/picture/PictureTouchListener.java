/*
 * Touch listener for each thumbnail that keeps a reference to its adapter; onTouch returns false,
 * so touches fall through to normal handling.
 */
package com.renvavan.cncnews.function.picture;

import android.view.MotionEvent;
import android.view.View;

class PictureTouchListener implements View.OnTouchListener{
	

	final PictureAdapter adapter;
	
	PictureTouchListener(PictureAdapter adapter){
		this.adapter=adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		return false;
	}

	
	
}
