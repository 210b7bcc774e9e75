/*
 * Two HTTP helpers for the news API. postJson sends a blocking JSON POST. It wraps the caller's
 * body with the shared App.head, resolves a symbolic key to an endpoint through resolveUrl and
 * returns the response text. resolveUrl maps fixed keys to endpoint URLs, and onServer then
 * optionally swaps the scheme and host for an override base. BaseRequest also calls onServer
 * directly, so the override applies to GET requests as well. All state is static: the log tag and
 * the default baseUrl.
 */
package com.renvavan.cncnews.http;

import android.util.Log;

import com.renvavan.cncnews.asynchttp.requestbo.JsonObject;
import com.renvavan.cncnews.util.App;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class ApiClient {
    /**
     * Tag for the verbose log line that records each posted URL.
     */
    private static String logTag = "IHttpPost";
    /**
     * Fallback base for onServer when the system property is absent; while it stays empty, URLs
     * are sent as resolved.
     */
    static String baseUrl="";
    /**
     * Posts the body wrapped with the app head as JSON and returns the response text,
     * or an empty string when the request fails.
     */
    public static Object postJson(String url, Object requestBody) {
    	// Replaced only by the body of a 200 response, so a non-200 status or any caught exception
    	// gives callers an empty string.
    	Object responseString="";
    	String actionUrl= resolveUrl(url);
    	 // The request is an envelope: body holds the caller's object and head holds App.head, and
    	 // Gson serializes both together.
    	 JsonObject<Object> jsonObject=new JsonObject<Object>();
    	 jsonObject.setBody(requestBody);
    	 jsonObject.setHead(App.head);
		 String body=new Gson().toJson(jsonObject);
		 Log.i("info", actionUrl);
		// A new client is made for every call, and the finally block shuts down its connection
		// manager, so no connection outlives the call.
		HttpClient client = new DefaultHttpClient();
    	HttpParams httpParameters = client.getParams();  
		// 10,000 ms each for connecting and for waiting on socket data; a timeout surfaces as an
		// IOException, caught below, leaving the empty result.
		HttpConnectionParams.setConnectionTimeout(httpParameters, 10000);
		HttpConnectionParams.setSoTimeout(httpParameters, 10000);
		// trim strips the leading spaces some mapped URLs carry when no base override has already
		// trimmed them.
		HttpPost request = new HttpPost(actionUrl.trim());
		request.addHeader("Authorization", "your token");
		request.addHeader("Content-Type", "application/json");
		try {
			// The body is encoded as UTF-8, matching the JSON content type header above.
			request.setEntity(new StringEntity(body.trim(),"UTF-8"));
			HttpResponse response = client.execute(request);
			Log.v(logTag, "request url----->"+actionUrl);
			// 若状态码为200 ok
			if (response.getStatusLine().getStatusCode() == 200) {
				// 读返回数据
				responseString=EntityUtils.toString(response.getEntity());
			} 
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (ClientProtocolException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			// Runs on success and on every caught failure, releasing the client's connections; the
			// client is never reused afterwards.
			client.getConnectionManager().shutdown();
		}
		return responseString;
    }
    /**
     * Turns a symbolic key into an endpoint URL and passes it through onServer. Keys must match
     * exactly and case-sensitively, and url must not be null because equals is called on it.
     */
    public static String resolveUrl(String url){
    	String tempUrl="";
    	// Checked top to bottom; each key appears once, so order does not change the result.
    	if(url.equals("INITIMAGEINFO")){
    		System.out.println("http://app.example/news/ads_list广告接口");
			tempUrl="http://app.example/news/ads_list_new";
		}else if(url.equals("COLUMNNAME")){
			System.out.println("http://app.example/news/column_list_new2 栏目列表");
		    tempUrl="http://app.example/news/column_list_new2";//栏目列表
		}else if(url.equals("HOTWORDSAMPLE")){
			System.out.println("http://app.example/news/hotwords_dingzhi");
		    tempUrl="http://app.example/news/hotwords_dingzhi";
		}else if(url.equals("LOGIN")){
			System.out.println("https://app.example/user/userlogin用户登录");
		    tempUrl="https://app.example/user/userlogin";//登录
		}else if(url.equals("GETVERIFICATIONCODE")){
			System.out.println("https://app.example/user/createdynamic短信验证码下发请求");
		    tempUrl="https://app.example/user/createdynamic";//短信验证码下发请求
		}else if(url.equals("VALIDATEYVECODE")){
			System.out.println("https://app.example/user/validatedynamic校验短信验证码");
		    tempUrl="https://app.example/user/validatedynamic";//校验短信验证码
		}else if(url.equals("QUERYSEARCH")){
			tempUrl="http://app.example/news/search";//搜索
		}else if(url.equals("WORDDATA")){
			System.out.println("http://app.example/news/worddata");
			tempUrl ="http://app.example/news/worddata";
		}else if(url.equals("NEWSLIST")){
			tempUrl ="http://app.example/news/column_news_list";
		}else if(url.equals("RELATED_NEWS_LIST")){
			System.out.println("http://data.example/news/related_news_list.jsp");
			tempUrl ="http://data.example/news/related_news_list.jsp";//相关新闻
		}else if(url.equals("REGISTERPWD")){
			System.out.println("https://app.example/user/usouteg用户注册");
		    tempUrl="https://app.example/user/userreg";//注册
		}else if(url.equals("CHANGEPASSWORD")){
			System.out.println("https://app.example/user/rpwdmobile修改密码");
		    tempUrl="https://app.example/user/rpwdmobile";//修改密码
		}else if(url.equals("ONEPICTURE")){
			System.out.println("http://data.example/news/news_detail.jsp单条图片新闻查看");
		    tempUrl = "http://data.example/news/news_detail.jsp";//单条图片新闻查看
		}else if(url.equals("LOCALNEWS")){
			System.out.println("http://data.example/news/localsearch.jsp");
		    tempUrl ="http://data.example/news/localsearch.jsp";//附近新闻
		}else if(url.equals("TIMINGPUSHADD")){
			System.out.println("http://login.example/mobile/add.cc");
		      tempUrl = "http://login.example/mobile/add.cc";
		}else if(url.equals("TIMINGPUSHDELETE")){
			System.out.println("http://login.example/mobile/del.cc");
		    tempUrl = "http://login.example/mobile/del.cc";
		}else if(url.equals("TIMINGPUSHQUERY")){
			System.out.println("http://data.example/news/push_news_list.jsp");
		    tempUrl ="http://data.example/news/push_news_list.jsp";//定时推送列表
		}else if(url.equals("VERSIONNO")){
			tempUrl ="http://app.example/news/versioninfo";//获取版本号
		}else if(url.equals("PICTURELIST")){
			System.out.println("http://data.example/news/column_pic_list.jsp图片频道及其子栏目新闻列表");
		    tempUrl = "http://data.example/news/column_pic_list.jsp";//图片频道及其子栏目新闻列表
		}else if(url.equals("MEDIAPLAYLIST")){
			System.out.println("http://audio.example/api/rnews");
		    tempUrl = "http://audio.example/api/rnews";//得到音频新闻列表
		}else if(url.equals("LIVE_LIST")){
			System.out.println("http://login.example/live/data.cc直播列表接口");
			tempUrl ="http://login.example/live/data.cc";//直播接口
		}else if(url.equals("COLLECTIONSHAREADD")){
			System.out.println("http://app.example/news/user_like增加分享或收藏统计数");
		    tempUrl ="http://app.example/news/user_like";//增加分享或收藏统计数
		}else if(url.equals("VERSIONINFO")){
			tempUrl ="http://app.example/news/versioninfo";//版本更新
		}else if(url.equals("HOTWORDS")){
			tempUrl ="http://app.example/news/hotwords_new";//热词
		}else if(url.equals("USERLIKE")){
			System.out.println("http://app.example/news/user_like_list得到收藏记录");
			tempUrl="http://app.example/news/user_like_list";//得到收藏记录
		}else if(url.equals("DELETEUSERLIKE")){
			System.out.println("http://app.example/news/del_user_like删除收藏记录");
			tempUrl="http://app.example/news/del_user_like";//删除收藏记录
		}else if(url.equals("SECPUSH_LIST")){
			tempUrl="http://app.example/news/sec_push_list";//二次推送任务
		}else if(url.equals("REQUEST_ALL_NEWS_LIST")){
			tempUrl="http://app.example/news/all_news_list";//个人中心请求全部收藏条目
		}else if(url.equals("REQUEST_COLLECTION_LIST")){
			// This URL and the next start with spaces; onServer trims only when a base is set, and
			// postJson trims before posting.
			tempUrl=" http://app.example/news/user_like_list";//个人中心请求视频、图片收藏条目
		}else if(url.equals("REQUEST_REMOVE_COLLECTION")){
			tempUrl="  http://app.example/news/del_user_like";//个人中心请求删除收藏条目
		}
		else if(url.equals("ONENEWS")){
			System.out.println("http://app.example/news/news_detail单条新闻查看");
		    tempUrl="http://app.example/news/news_detail";//单条新闻查看
		}else if(url.equals("SUGGESTION")){
			System.out.println("http://app.example/user/suggestion ");
		    tempUrl = "http://app.example/user/suggestion";//提交意见
		}else if(url.equals("ADPAGER")){//浮动广告
			tempUrl = "http://app.example/news/ads_list_float";
		}else if(url.equals("ADPAGER_NEW")){//浮动广告
			tempUrl = "http://app.example/news/ads_list_float_new";
		}else if(url.equals("N_LOGIN")){
			tempUrl = "https://app.example/user/thriduserlogin";//登录
		}else if(url.equals("DIANTAI")){
			tempUrl = "http://app.example/news/rnews/config";//滚动消息和主播列表
		}else if(url.equals("REQUEST_COMMENT_LIST")){
			tempUrl = "http://app.example/user/videocommentlist";//获取某视频新闻的评论列表
		}else if(url.equals("REQUEST_SEND_COMMENT")){//发表或回复评论
            tempUrl="http://app.example/user/videocomment";
		}else if(url.equals("REQUEST_PRAISE_COMMENT")){
			tempUrl="http://app.example/user/videocommentpraise";//点赞或取消点赞某评论
		}else if(url.equals("REQUEST_DELETE_OWN_COMMENT")){
			tempUrl= "http://app.example/user/deletevideocomment";
		}
		else if(url.equals("REQUEST_NEWS_DETAIL")){
			tempUrl="http://app.example/news/recommend_video_detail";//请求视频新闻
		}
		else if(url.equals("REQUEST_RECOM_IMAGES")){
			tempUrl="http://app.example/news/recommend/subject_new";
		}
		else if(url.equals("REQUEST_RECOM_LIST")){
			tempUrl="http://app.example/news/recommend_list";//推荐专题列表
		}else if(url.equals("REQUESTSTART")){
			tempUrl="http://app.example/news/ads_list_start";//启动页广告
		}else if(url.equals("REQUEST_SUBJECT_DETAIL")){
			tempUrl="http://app.example/news/recommend_detail";//专题详情
		}else if(url.equals("REQUEST_COLUMN_ADS")){
			tempUrl="http://app.example/news/ads_list_column";//请求栏目广告或推荐位广告
		}else if(url.equals("videoview")){
			tempUrl="http://app.example/user/videoview";
		}else if(url.equals("LIVEMESSAGE")){
			tempUrl="http://app.newsportal.example/api/live/info";//直播信息
		}else if(url.equals("LIVEBACKMESSAGE")){
			tempUrl="http://app.newsportal.example/api/live/record_info";//直播回顾信息
		}else if(url.equals("REQUEST_LIVE_LIST_COMMENT")){
			tempUrl="http://app.newsportal.example/api/live/comment_list";//直播互动评论
		}else if(url.equals("REQUEST_LIVE_COMMENT_ADD")){
			tempUrl="http://app.newsportal.example/api/live/comment_add";
		}else if(url.equals("REQUEST_LIVE_COMMENT_LIKE")){
			tempUrl="http://app.newsportal.example/api/live/digg";//直播点赞
		}else if(url.equals("REQUEST_LIVE_LIST_NOTICE")){
			tempUrl="http://app.newsportal.example/api/live/notice_list";//直播公告
		}else if(url.equals("REQUEST_SEND_LIVE_LIST")){
			tempUrl="http://app.newsportal.example/api/live/list";//直播列表
		}
    	// An unknown key leaves tempUrl empty, and onServer keeps it empty, because the host
    	// pattern cannot match an empty string.
    	return onServer(tempUrl);
    }

    /**
     * The setting: the system property cncnews.server (else baseUrl), when set, is the base url
     * that takes the place of every server host the app names.
     */
    public static String onServer(String url) {
        // Read on every call, so changing the property or baseUrl at runtime affects every later
        // request.
        String base = System.getProperty("cncnews.server", baseUrl);
        return base.isEmpty() ? url : url.trim().replaceFirst("^https?://[^/]+", base);
    }
    
	
	
}
