/*
 * Holds one live item's fields as they come in a live-info response, with a plain getter and
 * setter per field and no checks or conversions. It is Serializable so LiveHuDongFragment can put
 * it into its saved-state Bundle and read it back after recreation. That fragment reads only the
 * title, image and description, to fill the share sheet.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding or removing a
 * field changes it, and an instance saved before such a change no longer deserializes.
 */
public class ResponeLiveMessage implements Serializable {
	private String id;
	private String title;
	private String image;
	private String desc;
	private String pubtime;
	private String play_address;
	private String push_address;
	private String detail_address;
	private String pauseVideo;//直播暂停时的视频
	private String backupVideo;
	private String screen_type;
	/**
	 * Both counts default to 0 when never set, while the String fields default to null.
	 */
	private int view_sum;
	private int digg_sum;

	public void setScreen_type(String screen_type) {
		this.screen_type = screen_type;
	}
	public String getScreen_type() {
		return screen_type;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setDetail_address(String detail_address) {
		this.detail_address = detail_address;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public void setPlay_address(String play_address) {
		this.play_address = play_address;
	}
	public void setPubtime(String pubtime) {
		this.pubtime = pubtime;
	}
	public void setPush_address(String push_address) {
		this.push_address = push_address;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDetail_address() {
		return detail_address;
	}
	public String getId() {
		return id;
	}
	public String getImage() {
		return image;
	}
	public String getPlay_address() {
		return play_address;
	}
	public String getPubtime() {
		return pubtime;
	}
	public String getPush_address() {
		return push_address;
	}
	public String getTitle() {
		return title;
	}
	public String getPauseVideo() {
		return pauseVideo;
	}
	public void setPauseVideo(String pauseVideo) {
		this.pauseVideo = pauseVideo;
	}
	public String getBackupVideo() {
		return backupVideo;
	}
	public void setBackupVideo(String backupVideo) {
		this.backupVideo = backupVideo;
	}
	public int getView_sum() {
		return view_sum;
	}
	public void setView_sum(int view_sum) {
		this.view_sum = view_sum;
	}
	public int getDigg_sum() {
		return digg_sum;
	}
	public void setDigg_sum(int digg_sum) {
		this.digg_sum = digg_sum;
	}
	
	
}
