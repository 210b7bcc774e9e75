/*
 * Shows the live comment layout and wires its send button. The text is trimmed, and only non-empty
 * text is passed on, and only when a callback is set; the dialog then closes.
 */
package com.renvavan.cncnews.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.renvavan.cncnews.R;

/**
 * The live room's comment box: Send hands the text to the callback and closes; empty text is not
 * sent.
 */
public class CommentDialog extends Dialog {
	private CommentCallback callback;

	public CommentDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_live_comment);
		final EditText input = (EditText) findViewById(R.id.live_comment_input);
		findViewById(R.id.live_comment_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String content = input.getText().toString().trim();
				// With no callback set, the dialog stays open and the typed text is kept.
				if (content.length() > 0 && callback != null) {
					callback.onSubmit(content);
					dismiss();
				}
			}
		});
	}

	public void setCallback(CommentCallback callback) {
		this.callback = callback;
	}

	public interface CommentCallback {
		void onSubmit(String content);
	}
}
