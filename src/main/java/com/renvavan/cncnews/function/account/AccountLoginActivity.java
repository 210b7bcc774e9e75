/*
 * Signs a user in either with a phone number and password or through QQ, WeChat or Weibo. onCreate
 * first registers with WeChat and its code broadcast receiver, then wires each link and button to
 * its own LoginClickListener and opens the "userInfo" PrefsStore. Phone logins go through
 * requestData to a LoginResponseListener. The third-party paths show the loading dialog and start
 * the SDK's sign-in; the QQ path reaches handleQqUserInfo, which sends an N_LOGIN request through
 * requestServer to a ThirdPartyLoginResponseListener. The package-private fields and methods are
 * the state that those helper objects, each built with this activity, can use.
 */
package com.renvavan.cncnews.function.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renvavan.cncnews.R;
import com.renvavan.cncnews.asynchttp.requestbo.Users;
import com.renvavan.cncnews.http.GetRequest;
import com.renvavan.cncnews.util.App;
import com.renvavan.cncnews.util.NetworkUtils;
import com.renvavan.cncnews.util.PhoneInfo;
import com.renvavan.cncnews.util.PrefsStore;
import com.renvavan.cncnews.util.ProgressHelper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

/**
 *登陆页面
 */
public class AccountLoginActivity extends AccountRequestCommonActivity{
	private ImageButton backButton;
	private TextView titleText;
	EditText phoneEdit;
	EditText passwordEdit;
	TextView errorText;
	private TextView loginButton;
	private Button loginSubmitButton;
	private Button registerButton;
	private TextView registerLink;
	private TextView forgetPasswordLink;
	private TextView thirdPartyLoginLink;
	//保存用户信息
	PrefsStore userInfoStore;
	App app;
	Users users;
	//登陆处理
	ProgressHelper loadingDialog;
	//新浪微博
	private SsoHandler ssoHandler;
	//微信
	private IWXAPI wxApi;
    /**
     * Opened in a browser when WeChat is not installed.
     */
    private final String weixinUrl = "http://weixin.qq.com/";
	//qq
	private com.tencent.tauth.Tencent tencentAuth;
	AccessTokenHelper accessTokenHelper;
	Oauth2AccessToken accessToken;
	String cachedPassword;
	String cachedPhone;
	
	private void initViews(){
		loadingDialog = new ProgressHelper(this);
		//登陆
		loginButton = (TextView)findViewById(R.id.header_text_right);
		// Each view gets its own LoginClickListener instance, and every one is bound to this
		// activity.
		loginButton.setOnClickListener(new LoginClickListener(this));
		//返回
		backButton = (ImageButton)findViewById(R.id.header_img_back);
		backButton.setImageResource(R.drawable.home_topbar_back_select);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new LoginClickListener(this));
		//标题
		titleText = (TextView)findViewById(R.id.header_text_title);
		titleText.setText("登录");
		titleText.setTextColor(Color.WHITE);
		//手机
		phoneEdit = (EditText)findViewById(R.id.account_login_phone_edit);
		//取手机号
		PhoneInfo phoneInfo = new PhoneInfo(this);
		String strPhone = phoneInfo.getPhoneNumber();
		if(strPhone!=null && !"".equals(strPhone)){
			// Same prefix stripping as on the code screens: "+8613812345678" becomes
			// "13812345678".
			if(strPhone.indexOf("+86")>=0)
				strPhone = strPhone.substring(strPhone.indexOf("+86")+3, strPhone.length());
			phoneEdit.setText(strPhone);
		}
		//密码
		passwordEdit = (EditText)findViewById(R.id.account_login_password_edit);
		//登陆
		loginSubmitButton = (Button)findViewById(R.id.account_login_btn);
		loginSubmitButton.setOnClickListener(new LoginClickListener(this));
		//注册
		registerButton = (Button)findViewById(R.id.account_login_register_btn);
		registerButton.setOnClickListener(new LoginClickListener(this));
		//错误
		errorText = (TextView)findViewById(R.id.account_login_error_txt);
		// QQ, WeChat and Weibo buttons; no field keeps a reference to them.
		findViewById(R.id.qq_button).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.weixin_button).setOnClickListener(new LoginClickListener(this));
		findViewById(R.id.weibo_button).setOnClickListener(new LoginClickListener(this));
	}
	
	void requestWeixinAccessToken(String appCode) {
		// Exchanges a WeChat code for a token using the authorization_code grant; the reply goes
		// to WeixinTokenHandler.
		String url = "https://api.weixin.qq.com/sns/oauth2/access_token"
				+ "?appid=" + "YOUR_WEIXIN_APP_ID" + "&secret="
				+ "YOUR_WEIXIN_APP_SECRET" + "&code=" + appCode
				+ "&grant_type=" + "authorization_code";

		new GetRequest(this, new WeixinTokenHandler(this)).get(url);
	}

	void requestWeixinUserInfo(String access_token, String openId) {
		// Needs both the access token and the openid, so it can only follow a successful token
		// exchange; the profile reply goes to WeixinUserInfoHandler.
		String url = "https://api.weixin.qq.com/sns/userinfo?access_token="
				+ access_token + "&openid=" + openId;

		new GetRequest(this, new WeixinUserInfoHandler(this)).get(url);
	}
	
	RequestListener weiboListener = new WeiboUserListener(this);
	final void loginWithWeibo() {
		loadingDialog.show(context,"登录中...");

		AuthInfo info = new AuthInfo(this, WeiboConstants.APP_KEY, WeiboConstants.REDIRECT_URL,
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,"
						+ "friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
		// Kept in a field because onActivityResult forwards results to it; it stays null until the
		// first Weibo login.
		ssoHandler = new SsoHandler(this, info);
		ssoHandler.authorize(new WeiboAuthCallback(this));
	}
	
	final void requestData(String tag, Object obj) {
		// Phone login path. Unlike requestServer, this method shows the loading dialog itself.
		if(NetworkUtils.isNetworkAvailable(context)){
			loadingDialog.show(this,getString(R.string.common_ing));
			dataHandler.loadObject(context, tag, obj, new LoginResponseListener(this));
		}else{
			loadingDialog.dismiss();
			Toast.makeText(context, context.getString(R.string.common_nonet), Toast.LENGTH_SHORT).show();
		}
	}

	//处理QQ用户信息，并与服务器交互登陆
	final void handleQqUserInfo(JSONObject jsonObj) {
		// A null reply from the QQ profile call ends the login with a toast.
		if (jsonObj == null) {
			loadingDialog.dismiss();
			Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
		} else {
			try {
				String ret = jsonObj.optString("ret");
				String msg = jsonObj.optString("msg");
				// Any ret other than "0" counts as an error, and the msg returned is shown as it
				// is.
				if (!"0".equals(ret)) {
					loadingDialog.dismiss();
					Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
				} else {
					String nickname = jsonObj.optString("nickname");
					String avatar = jsonObj.optString("figureurl_qq_1");
					jsonObj.optString("figureurl_qq_2");
					users = new Users();
					users.setType("qq");
					users.setNickname(nickname);
					// The openid comes from tencentAuth, so this relies on loginWithQq having
					// created it; any exception here lands in the catch below.
					users.setOpenid(tencentAuth.getQQToken().getOpenId());
					users.setGender(jsonObj.optString("sex"));
					users.setAvatar(avatar);
					// The loading dialog stays up, because requestServer does not show one and
					// only dismisses it when offline.
					requestServer("N_LOGIN", users);
				}
			} catch (Exception e) {
				e.printStackTrace();
				loadingDialog.dismiss();
				Toast.makeText(context, "登录失败", Toast.LENGTH_SHORT).show();
			}
		}
	}

	//QQ登录
	final void loginWithQq() {
		loadingDialog.show(context,"登录中...");
		// Each tap creates a new Tencent instance that replaces the earlier one, and
		// tencentListener receives the outcome.
		tencentAuth = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", this);
		tencentAuth.login(this, "get_simple_userinfo", tencentListener);
	}

	/**
	 * Registers with WeChat and listens for the broadcast that carries the login code, from this
	 * app only (not exported; before Android 13 by the app's own signature permission). The
	 * receiver is unregistered in onDestroy.
	 */
	private void registerWeixinApp() {
		wxApi = WXAPIFactory.createWXAPI(this,
				"YOUR_WEIXIN_APP_ID", true);
		wxApi.registerApp("YOUR_WEIXIN_APP_ID");

		IntentFilter intentFilter = new IntentFilter(
				"BROADCAST_GET_WEIXIN_CODE_SUCCESS");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(wxCodeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(wxCodeReceiver, intentFilter,
					getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
		}
	}

    /**
     * 设置QQ登陆信息
     * @param jsonObj
     */
	public void setTencentToken(JSONObject jsonObj) {
		try {
			// getString throws when a key is missing; the catch swallows that and leaves the token
			// unset.
			String token = jsonObj.getString("access_token");

			String expires = jsonObj.getString("expires_in");

			String openId = jsonObj.getString("openid");

			// The token and openid are stored only when all three values are non-empty.
			if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
					&& !TextUtils.isEmpty(openId)) {
				tencentAuth.setAccessToken(token, expires);// 设置token和过期时间
				tencentAuth.setOpenId(openId);// 设置openid
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Initialised with the field, so it already exists when loginWithQq passes it.
	 */
	private com.tencent.tauth.IUiListener tencentListener = new QqLoginListener(this);
	//开始跟服务器交互 登陆
	final void requestServer(String tag, Object obj) {
		if(NetworkUtils.isNetworkAvailable(context)){
			// No dialog is shown here because the caller already showed one.
			dataHandler.loadObject(context, tag, obj, new ThirdPartyLoginResponseListener(this));
		}else{
			loadingDialog.dismiss();
			Toast.makeText(context, "网络不可用", Toast.LENGTH_SHORT).show();
		}
	}

	final void fetchQqUserInfo() {
		// Does nothing when no QQ login has happened yet or the session is no longer valid.
		if (tencentAuth!=null&&tencentAuth.isSessionValid()) {
            QqTokenListener tokenListener= new QqTokenListener(this);
			UserInfo info = new UserInfo(this, tencentAuth.getQQToken());
			info.getUserInfo(tokenListener);
		}
	}
	
	final void loginWithWeixin() {
		// wxApi is set in onCreate by registerWeixinApp, so this works only after onCreate.
		if (wxApi.isWXAppInstalled()) {
			sendWeixinAuthRequest();
		} else {
			// 提示用户没安装微信
			Toast.makeText(this, "未安装微信", Toast.LENGTH_SHORT).show();
			// 打开默认浏览器
			try {
				// Throws when no app handles the URL; the catch turns that into a toast.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(weixinUrl));
				startActivity(intent);
			} catch (Exception e) {
				Toast.makeText(this, "未找到浏览器", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 微信认证登录
	 */
	private void sendWeixinAuthRequest() {
		loadingDialog.show(context,"登录中...");
		//发送微信登录请求
		SendAuth.Req req = new SendAuth.Req();
		// snsapi_userinfo asks for profile access, which requestWeixinUserInfo later relies on.
		req.scope = "snsapi_userinfo";
		req.state = "com.renvavan.cncnews";

		wxApi.sendReq(req);
	}
	
	
	//是否登录成功
	private BroadcastReceiver wxCodeReceiver = new LoginCodeReceiver(this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// SSO 授权回调
		// 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_login);
		// Runs before the views are wired so that wxApi and the receiver are ready before any
		// click.
		registerWeixinApp();
		//注册
		registerLink = (TextView)findViewById(R.id.account_login_register_link);
		//忘记密码
		forgetPasswordLink = (TextView)findViewById(R.id.account_login_forget_pwd_link);
		//第三方登录
		thirdPartyLoginLink = (TextView)findViewById(R.id.account_login_third_party_link);
		
		registerLink.setOnClickListener(new LoginClickListener(this));
		forgetPasswordLink.setOnClickListener(new LoginClickListener(this));
		thirdPartyLoginLink.setOnClickListener(new LoginClickListener(this));
		app = (App)getApplication();
		//用户信息缓存
		userInfoStore = new PrefsStore(this,"userInfo");
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		//注销广播
		if (wxCodeReceiver != null) {
			unregisterReceiver(wxCodeReceiver);
		}
	}

}
