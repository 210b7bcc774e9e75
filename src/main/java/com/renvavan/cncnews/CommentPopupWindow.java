/*
 * Shows a popup with a text field for writing a comment on one news item, and posts that comment.
 * On submit the code trims the text and checks both the text and the stored user id. It then hands
 * the request to AsyncLoaderDataHandler, which has this object as its loader interface, and passes
 * a SendCommentCallback for the reply. That callback reads commentListener, dismisses the popup
 * and calls showToast. A listener set through setCommentSentListener therefore hears about each
 * comment the server accepts with code "000".
 */
package com.renvavan.cncnews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.common.async.AsyncLoaderDataHandler;
import com.renvavan.cncnews.common.async.loader.AsyncLoaderInterface;
import com.renvavan.cncnews.entity.SendCommentRequestInfo;
import com.renvavan.cncnews.http.ApiClient;
import com.renvavan.cncnews.util.PrefsStore;

public class CommentPopupWindow extends PopupWindow implements View.OnClickListener, AsyncLoaderInterface{

    private Context context;
    private PrefsStore preferences;
    private AsyncLoaderDataHandler dataLoader;

    private EditText contentInput;

    private String newsId;

    public CommentPopupWindow(Context context, String newsId) {
        super(context);

        // Login state comes from the "userInfo" preferences; a missing userId reads as "0".
        preferences = new PrefsStore(context, "userInfo");
        dataLoader = new AsyncLoaderDataHandler();
        // The loader is pointed at this object so its request() performs the network call.
        dataLoader.setLoaderInterface(this);

        this.context = context;
        this.newsId = newsId;

        View contentView = View.inflate(context, R.layout.layout_edit_comment, null);
        contentInput = (EditText) contentView.findViewById(R.id.et_content_comment);
        TextView cancelView = (TextView) contentView.findViewById(R.id.tv_cancel_comment);
        TextView submitView = (TextView) contentView.findViewById(R.id.tv_submit_comment);

        cancelView.setOnClickListener(this);
        submitView.setOnClickListener(this);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Focusable plus INPUT_METHOD_NEEDED lets the EditText take keyboard input, and
        // ADJUST_RESIZE makes room for the keyboard.
        setFocusable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_submit_comment:
                submitComment();
                break;
            case R.id.tv_cancel_comment:
                dismiss();
                break;
        }
    }

    private void submitComment(){
        String comment = contentInput.getText().toString().trim();
        // The text was trimmed, so whitespace-only input counts as empty.
        if(TextUtils.isEmpty(comment)){
            Toast.makeText(context, "请先输入内容", Toast.LENGTH_SHORT).show();
        }else {

            String uid = preferences.getString("userId", "0");
            // "0" is also the default when no id is stored, so it means not logged in.
            if("0".equals(uid)){
                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            }else {
                SendCommentRequestInfo info = new SendCommentRequestInfo();
                info.setNews_id(newsId);
                info.setUid(uid);
                info.setComment(comment);
                dataLoader.loadObject(context, "REQUEST_SEND_COMMENT", info, new SendCommentCallback(this));
            }
        }
    }

    @Override
    public Object request(String action, Object data) {
        // Meets the AsyncLoaderInterface contract by posting the action and request object as JSON
        // through ApiClient and returning its reply.
        return ApiClient.postJson(action, data);
    }

    /**
     * Optional. If it is left null, a successful post just closes the popup without notifying
     * anyone.
     */
    CommentSentListener commentListener;
    public void setCommentSentListener(CommentSentListener listener){
        this.commentListener = listener;
    }

    public void showToast(String msg){
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
