/*
 * One type for both the news item and the list answer's body. An item fills id, type, title, url,
 * abstractintr, date, the share, fav, sec_push and comment_num counts, and an ImageSet. The body
 * is read through news_set. The counts are Strings with setters, so a caller updating one after a
 * share or favourite writes the new number as text, for example "3" becoming "4".
 */
package com.renvavan.cncnews.asynchttp.requestbo;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.ArrayList;

/**
 * A news item of a list or search (date "yyyy-MM-dd HH:mm:ss"; counts as strings), and the body
 * of a list answer, whose news_set holds the items.
 */
public class SearhKeyword implements SerializeModel {
	private int id;
	private String type;
	private String title;
	private String url;
	private String abstractintr;
	private String date;
	private String share;
	private String fav;
	private String sec_push;
	private String comment_num;
	private ImageSet image_set;
	private ArrayList<SearhKeyword> news_set;
	/** A favourite's: when it was collected, and its image. */
	private String col_date;
	/**
	 * Separate from ImageSet's image_url: a favourite carries its image here, at the top level of
	 * the item.
	 */
	private String image_url;

	public int getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public String getAbstractintr() {
		return abstractintr;
	}

	public String getDate() {
		return date;
	}

	public String getShare() {
		return share;
	}

	public void setShare(String share) {
		this.share = share;
	}

	public String getFav() {
		return fav;
	}

	public void setFav(String fav) {
		this.fav = fav;
	}

	public String getSec_push() {
		return sec_push;
	}

	public void setSec_push(String sec_push) {
		this.sec_push = sec_push;
	}

	public String getComment_num() {
		return comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public ImageSet getImage_set() {
		return image_set;
	}

	public ArrayList<SearhKeyword> getNews_set() {
		return news_set;
	}

	public String getCol_date() {
		return col_date;
	}

	public String getImage_url() {
		return image_url;
	}

	/** The item's cover image and videos. */
	public static class ImageSet implements SerializeModel {
		/**
		 * Cover image url, read by getImage_url, as distinct from the favourite's top-level one.
		 */
		private String image_url;
		private String video_url;
		private String full_video_url;

		public String getImage_url() {
			return image_url;
		}

		public String getVideo_url() {
			return video_url;
		}

		public String getFull_video_url() {
			return full_video_url;
		}
	}
}
