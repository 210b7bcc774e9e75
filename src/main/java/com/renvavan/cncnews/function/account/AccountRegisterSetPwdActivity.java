/*
 * Final step of registration. It reads the phone number passed in the "phone" extra, shows it
 * masked, and has the user choose a password twice. On submit, validatePasswords checks the
 * entries in a fixed order and writes the first problem it finds to errorText. Only when it
 * returns true is a REGISTERPWD request built from the phone and the trimmed password and sent
 * through requestData. The reply goes to a RegisterPasswordResponseListener built with this
 * activity, which can reach the package-private fields.
 */
package com.renvavan.cncnews.function.account;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.AppUtils;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.ProgressHelper;

/**
 *注册设置密码
 */
public class AccountRegisterSetPwdActivity extends AccountRequestCommonActivity implements OnClickListener{
	private ImageButton backButton;
	private TextView titleText;
	private TextView phoneText;
	private EditText passwordEdit;
	private EditText confirmEdit;
	private Button submitButton;
	TextView errorText;
	App app;
	/**
	 * Hold the last trimmed entries; validatePasswords refreshes them on each submit, and onClick
	 * sends password.
	 */
	String password = "";
	String confirmPassword = "";
	
	private String phone;
	ProgressHelper loadingDialog;
	
	private void initViews(){
		loadingDialog = new ProgressHelper(this);
		//返回
		backButton = (ImageButton)findViewById(R.id.header_img_back);
		backButton.setImageResource(R.drawable.home_topbar_back_select);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		//标题
		titleText = (TextView)findViewById(R.id.header_text_title);
		titleText.setText("设置登录密码");
		titleText.setTextColor(Color.WHITE);
		//提示文字
		phoneText = (TextView)findViewById(R.id.account_register_setpwd_phone_txt);
		//密码
		passwordEdit = (EditText)findViewById(R.id.account_register_setpwd_password);
		//确认密码
		confirmEdit = (EditText)findViewById(R.id.account_register_setpwd_password_confirm);
		
		Bundle bundle = getIntent().getExtras();
		// Without extras, phone stays null and the masked text is left unset.
		if(bundle!=null){
			phone = bundle.getString("phone");
			// Expects at least 11 characters: "13812345678" is shown as "1381XXXX678".
			phoneText.setText(phone.substring(0, 4)+"XXXX"+phone.substring(8, 11));
		}
		//提交
		submitButton = (Button)findViewById(R.id.account_register_setpwd_submit);
		submitButton.setOnClickListener(this);
		
		//错误
		errorText = (TextView)findViewById(R.id.account_login_error_txt);
	}
	
	private void requestData(String tag, Object obj) {
		// Clears the previous validation message before sending.
		errorText.setText("");
		if(NetworkUtils.isConnected(this)){
			loadingDialog.show(context,getString(R.string.common_load2));
			dataHandler.loadObject(context, tag, obj, new RegisterPasswordResponseListener(this));
		}else{
			loadingDialog.dismiss();
			Toast.makeText(this, getString(R.string.common_nonet), Toast.LENGTH_SHORT).show();
		}
	}
	
	//判断两次输入密码是否都相同
	public boolean validatePasswords(){
		boolean flag = false;
		// Trimmed, so leading or trailing spaces neither count toward the length nor reach the
		// server.
		password = passwordEdit.getText().toString().trim();
		if(password==null||"".equals(password)){
			errorText.setText(R.string.account_register_setpwd_error_password);
			passwordEdit.findFocus();
		}else if(password.length()<6||password.length()>16){
			errorText.setText(R.string.account_register_setpwd_error_password_size);
			passwordEdit.findFocus();
		}else if(!AppUtils.isAlphanumeric(password)){
			errorText.setText("密码中存在特殊字符！");
		}else{
			// The confirm field is read only after the first entry passes every check.
			confirmPassword = confirmEdit.getText().toString().trim();
			if(confirmPassword==null||"".equals(confirmPassword)){
				errorText.setText(R.string.account_register_setpwd_error_confirm);
				confirmEdit.findFocus();
			}else{
				// An exact, case-sensitive comparison of the two trimmed entries.
				if(!password.equals(confirmPassword)){
					errorText.setText(R.string.account_register_setpwd_error_confirm2);
					confirmEdit.findFocus();
				}else{
					flag = true;
				}
			}
		}
		return flag;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.header_img_back:
			v.startAnimation(AppUtils.loadAnimation(this,R.anim.tran_push_down_out));
			finish();
			overridePendingTransition(R.anim.fade, R.anim.hold);
			break;
		case R.id.account_register_setpwd_submit:
			if(validatePasswords() ){
				Users users = new Users();
				// The phone number from the intent extra serves as the login name.
				users.setLogin_name(phone);
				users.setPassword(password);
				//服务器 设置密码
				requestData("REGISTERPWD", users);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_register_set_pwd);
		app = (App)getApplication();
		initViews();
	}

}
