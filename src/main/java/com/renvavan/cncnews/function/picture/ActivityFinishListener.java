/*
 * Closes the given SpaceImageDetailActivity when a ResultListener reports result code 2; any other
 * result code is ignored.
 */
package com.renvavan.cncnews.function.picture;

import com.renvavan.cncnews.custom.ResultListener;

class ActivityFinishListener  implements ResultListener{
	
	final  SpaceImageDetailActivity activity;
	
	 ActivityFinishListener(SpaceImageDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onResult(int resultCode) {
		if(resultCode==2){
			activity.finish();
		}
	}

}
