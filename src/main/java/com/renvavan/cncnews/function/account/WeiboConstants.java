/*
 * Fixed Weibo registration strings; WeiboAuthHelper copies APP_KEY into its appKey field.
 */
package com.renvavan.cncnews.function.account;

/**
 * The app's Weibo registration: app key and the redirect url of its authorization.
 */
class WeiboConstants {
    static final String APP_KEY = "YOUR_WEIBO_APP_KEY";
    static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
}
