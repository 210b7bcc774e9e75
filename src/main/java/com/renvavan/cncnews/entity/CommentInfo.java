/*
 * Holds one comment as plain fields: avatar URL, text, date, user name, and integer id, isMe,
 * isPraised and praiseNum, each exposed through a getter and setter with no checks.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

public class CommentInfo implements SerializeModel{

	private String avator;//用户的头像地址
	private String comment;//评论的具体内容
	/**
	 * comment_date and user_name share one String declaration; the date is kept as text, not
	 * parsed.
	 */
	private String comment_date
	, user_name;

	/**
	 * id and the three ints after it share this declaration and default to 0 until set.
	 */
	private int id//评论id
	, isMe
	, isPraised
	, praiseNum;

	public String getAvator() {
		return avator;
	}

	public String getComment() {
		return comment;
	}

	public String getComment_date() {
		return comment_date;
	}

	public int getId() {
		return id;
	}

	public int getIsMe() {
		return isMe;
	}

	public int getIsPraised() {
		return isPraised;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setAvator(String avator) {
		this.avator = avator;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setComment_date(String comment_date) {
		this.comment_date = comment_date;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsMe(int isMe) {
		this.isMe = isMe;
	}

	public void setIsPraised(int isPraised) {
		this.isPraised = isPraised;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	
	

	
}
