package com.renvavan.cncnews.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

/**
 * 进度条辅助类
 */
public class ProgressHelper {
	private ProgressDialog progressDialog;
	private Context context;
	private Handler handler = new Handler();
	boolean isShowing = false;
	Runnable dismissTask = new DismissTask(this);
	public ProgressHelper(Context ctx) {
		this.context = ctx;
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		progressDialog = new ProgressDialog(ctx);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Clears isShowing before dismissing, which is what ends the loop in DismissTask.
	 */
	public synchronized void dismiss() {
		isShowing = false;
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public synchronized void show(Context ctx, String message) {
		if (progressDialog != null) {
			progressDialog.setMessage(message);
			progressDialog.show();
			isShowing = true;
			// Each show queues a dismissal 5000 ms later, in place of an earlier show's, which closes
			// the dialog then whether or not the work has finished.
			handler.removeCallbacks(dismissTask);
			handler.postDelayed(dismissTask, 5000);
		}
	}

	
}
