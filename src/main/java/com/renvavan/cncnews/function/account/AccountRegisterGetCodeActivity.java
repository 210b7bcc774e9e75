/*
 * Runs the phone-check step of registration: the user types a phone number, asks the server to
 * send a code, then submits the number and code to be checked. onCreate sets the layout and calls
 * initViews, which makes this activity the click listener and pre-fills the number from PhoneInfo.
 * onClick dispatches on the clicked view's id. Both server calls go through requestData, which
 * gives a tagged Users object to the inherited dataHandler together with a
 * RegisterCodeResponseListener built from this activity and the tag. The package-private fields
 * are state that this listener and the RegisterCodeTimer, both given this activity, can reach.
 */
package com.renvavan.cncnews.function.account;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.LogUtil;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PhoneInfo;
import com.renvavan.cncnews.util.ProgressHelper;
import com.renvavan.cncnews.util.StringUtils;

/**
 *注册获取验证码
 */
public class AccountRegisterGetCodeActivity extends AccountRequestCommonActivity implements OnClickListener{
	private ImageButton backButton;
	private TextView titleText;
	private EditText phoneEdit;
	private EditText codeEdit;
	private Button submitButton;
	TextView getCodeButton;
	TextView countdownText;
	TextView errorText;
	
	ProgressHelper loadingDialog;
	Handler handler;
	
	/**
	 * Starts at 60 for each new screen; this class never reads or changes it after that.
	 */
	int countdownSeconds = 60;

	private void initViews(){
		loadingDialog = new ProgressHelper(this);
		// Created on the main thread during onCreate, so the timer runnable posted to it runs on
		// the UI thread.
		handler = new Handler();
		//返回
		backButton = (ImageButton)findViewById(R.id.header_img_back);
		backButton.setImageResource(R.drawable.home_topbar_back_select);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		//标题
		titleText = (TextView)findViewById(R.id.header_text_title);
		titleText.setText("验证手机");
		titleText.setTextColor(Color.WHITE);
		//手机
		phoneEdit = (EditText)findViewById(R.id.account_register_getcode_phone);
		//验证码
		codeEdit = (EditText)findViewById(R.id.account_register_getcode_code);
		//错误
		errorText = (TextView)findViewById(R.id.account_register_getcode_error_txt);
		//获取验证码
		getCodeButton = (TextView)findViewById(R.id.account_register_getcode_get_code_btn);
		getCodeButton.setOnClickListener(this);
		//倒计时
		countdownText = (TextView)findViewById(R.id.account_register_getcode_countdown);
		
		//提交
		submitButton = (Button)findViewById(R.id.account_register_getcode_submit);
		submitButton.setOnClickListener(this);
		
		//取手机号
		PhoneInfo phoneInfo = new PhoneInfo(this);
		String myPhone = phoneInfo.getPhoneNumber();
		// A null or empty result leaves the field as the layout defines it.
		if(myPhone!=null && !"".equals(myPhone)){
			LogUtil.log("cnc", "get phoneNumber="+myPhone);
			// Drops the country prefix and anything before it: "+8613812345678" becomes
			// "13812345678".
			if(myPhone.indexOf("+86")>=0)
				myPhone = myPhone.substring(myPhone.indexOf("+86")+3, myPhone.length());
			phoneEdit.setText(myPhone);
		}
	}
	
	private void requestData(String tag, Object obj) {
		// Clears any message left by an earlier failed check before each request.
		errorText.setText("");
		if(NetworkUtils.isConnected(this)){
			loadingDialog.show(context,getString(R.string.common_load));
			// The same tag goes to the listener, because both GETVERIFICATIONCODE and
			// VALIDATEYVECODE requests go out through this method.
			dataHandler.loadObject(context, tag, obj, new RegisterCodeResponseListener(this,tag));
		}else{
			// When offline no request is made; only the dialog is dismissed and a toast is shown.
			loadingDialog.dismiss();
			Toast.makeText(this, getString(R.string.common_nonet), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.header_img_back:
			v.startAnimation(AppUtils.loadAnimation(this,R.anim.tran_push_down_out));
			finish();
			// Called after finish so that closing uses the fade/hold animations.
			overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case R.id.account_register_getcode_get_code_btn:
			String phoneStr = phoneEdit.getText().toString();
			// Only blankness is checked here; the length rule applies only on submit.
			if(!StringUtils.isBlank(phoneStr)){
				Users users = new Users();
				users.setLogin_name(phoneStr);
				//服务器 获取验证码
				requestData("GETVERIFICATIONCODE", users);
				//获取验证码按钮不可用
				getCodeButton.setClickable(false);
				getCodeButton.setTextColor(Color.WHITE);
				//启动计时器
				handler.postDelayed(new RegisterCodeTimer(this), 0);
			}else{
				errorText.setText(R.string.account_register_getcode_error_txt_phone);
			}
			break;
		case R.id.account_register_getcode_submit:
			//手机验证码
			String phoneNumber = phoneEdit.getText().toString();
			String code = codeEdit.getText().toString();
			if(StringUtils.isBlank(phoneNumber)){
				errorText.setText(R.string.account_register_getcode_error_txt_phone);
			}else if(StringUtils.isBlank(code)){
				errorText.setText(R.string.account_register_getcode_error_txt_code);
			}else if(phoneNumber.length()<=10){
				errorText.setText(R.string.account_register_getcode_error_txt_phone_illegal);
			}else{
				Users users = new Users();
				users.setLogin_name(phoneNumber);
				// The typed code is carried in the password field of Users.
				users.setPassword(code);
				//服务器 验证验证码
				requestData("VALIDATEYVECODE", users);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_register_getcode);
		initViews();
	}

}
