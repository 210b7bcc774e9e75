/*
 * Plain serializable bean for an ad entry: image URLs, a link, an open mode, a title, a size and a
 * nested list of further Ad objects, plus toString for logging.
 */
package com.renvavan.cncnews.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 启动页和引导页公用ad类
 */
public class Ad implements Serializable {


	/**
	 * Fixed so that Java serialization of an Ad keeps the same version id while the field set is
	 * unchanged.
	 */
	private static final long serialVersionUID = 3346914116034964628L;
	private String bigFileUrl;// 引导页图片url--大图
	private String columnPosition;
	private String fileLinkUrl;// 点开后的跳转链接
	private String fileUrl;// 小图
	/**
	 * Width and height start at 0, so 0 means no size was set.
	 */
	private int width = 0;
	private int height = 0;
	private String openMode;// 文件打开方式
	/**
	 * ArrayList and each nested Ad are Serializable, so the whole tree serializes with its parent;
	 * it stays null until setSubject_set is called.
	 */
	private ArrayList<Ad> subject_set;
	private String title;// 网页的标题

	public String getBigFileUrl() {
		return bigFileUrl;
	}

	public String getColumnPosition() {
		return columnPosition;
	}

	public String getFileLinkUrl() {
		return fileLinkUrl;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public int getHeight() {
		return height;
	}

	public String getOpenMode() {
		return openMode;
	}

	public ArrayList<Ad> getSubject_set() {
		return subject_set;
	}

	public String getTitle() {
		return title;
	}

	public int getWidth() {
		return width;
	}

	public void setBigFileUrl(String bigFileUrl) {
		this.bigFileUrl = bigFileUrl;
	}

	public void setColumnPosition(String columnPosition) {
		this.columnPosition = columnPosition;
	}

	public void setFileLinkUrl(String fileLinkUrl) {
		this.fileLinkUrl = fileLinkUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setOpenMode(String openMode) {
		this.openMode = openMode;
	}

	public void setSubject_set(ArrayList<Ad> subject_set) {
		this.subject_set = subject_set;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public String toString() {
		// Prints only the URLs, open mode and nested list; title, column position and size are
		// left out.
		return "Ad [bigFileUrl=" + bigFileUrl + ", fileUrl=" + fileUrl
				+ ", fileLinkUrl=" + fileLinkUrl + ", openMode=" + openMode
				+ ", subject_set=" + subject_set + "]";
	}
	
	
}
