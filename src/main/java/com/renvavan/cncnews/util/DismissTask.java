/*
 * Runnable that closes a ProgressHelper's dialog, calling dismiss while the helper still reports
 * showing.
 */
package com.renvavan.cncnews.util;

class DismissTask implements Runnable {
		final ProgressHelper helper;

		DismissTask(ProgressHelper helper) {
			this.helper = helper;
		}

		@Override
		public void run() {
			while (helper.isShowing) {
				helper.dismiss();
			}
		}
	}
