/*
 * Carries one user between the account requests and their answers. Setters fill the request side:
 * login name, password, third-party type and openid, and profile fields. user_id and user_info
 * have only getters, so code here can only read them once an answer has filled them.
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * A user, as the account actions send it (login name and password, or a third-party profile by
 * type and openid) and as the server answers it (user_id; user_info wraps it in a login answer).
 */
public class Users implements SerializeModel {
	private String user_id;
	private String login_name;
	private String password;
	private String type;
	private String openid;
	private String nickname;
	private String gender;
	private String avatar;
	/**
	 * Nested object of the same type: in a login answer the user sits here rather than in the
	 * outer object, so callers read getBody().getUser_info().
	 */
	private Users user_info;

	public String getUser_id() {
		return user_id;
	}

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public Users getUser_info() {
		return user_info;
	}
}
