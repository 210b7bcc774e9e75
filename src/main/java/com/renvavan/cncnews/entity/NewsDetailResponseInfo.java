/*
 * Models a news-detail reply as nested static classes: a HeadEntity, then a body holding one
 * NewsInfoEntity for the article and a list of RelattionEntity items, each item class with its own
 * image-set class. Gson's SerializedName maps the JSON key abstract onto abstractX in both item
 * classes. Every field is a plain getter and setter pair with no validation, so keys Gson does not
 * find leave null or 0.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class NewsDetailResponseInfo implements SerializeModel {

	/**
	 * Null until setBody, so readers check body before reaching news_info.
	 */
	private NewsDetailResponseInfo.BodyEntity body;
	private HeadEntity head;

	public NewsDetailResponseInfo.BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public void setBody(NewsDetailResponseInfo.BodyEntity body) {
		this.body = body;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

	/**
	 * The body holds the article itself in news_info and its related items in relattion; both stay
	 * null until set.
	 */
	public static class BodyEntity implements SerializeModel {
		private NewsDetailResponseInfo.BodyEntity.NewsInfoEntity news_info;
		/**
		 * Items here are RelattionEntity, whose fields match NewsInfoEntity except that they have
		 * no viewTimes.
		 */
		private List<NewsDetailResponseInfo.BodyEntity.RelattionEntity> relattion;

		public NewsDetailResponseInfo.BodyEntity.NewsInfoEntity getNews_info() {
			return news_info;
		}

		/**
		 * Returns the stored list itself, so changes made by the caller show up in this body.
		 */
		public List<NewsDetailResponseInfo.BodyEntity.RelattionEntity> getRelattion() {
			return relattion;
		}

		public void setNews_info(NewsDetailResponseInfo.BodyEntity.NewsInfoEntity news_info) {
			this.news_info = news_info;
		}

		public void setRelattion(List<NewsDetailResponseInfo.BodyEntity.RelattionEntity> relattion) {
			this.relattion = relattion;
		}

		/**
		 * Article details; comment_num, fav and share are strings, unlike id and viewTimes, which
		 * are ints defaulting to 0.
		 */
		public static class NewsInfoEntity implements SerializeModel {
			/**
			 * Renaming abstractX in Java leaves the JSON key unchanged, as long as this annotation
			 * stays.
			 */
			@SerializedName("abstract")
			private String abstractX;
			/*
			 * abstract为Java关键字，不能作变量名，故以@SerializedName指定序列化名称
			 */
			private String comment_num;
			/**
			 * The date is kept as received, as a string; no parsing or format check happens here.
			 */
			private String date;
			private String fav;
			private int id;
			/**
			 * Uses the ImageSetEntity nested in NewsInfoEntity, a different type from the one
			 * nested in RelattionEntity even though their fields match, so instances cannot be
			 * passed between the two.
			 */
			private NewsDetailResponseInfo.BodyEntity.NewsInfoEntity.ImageSetEntity image_set;
			private String keyword;
			private String sec_push;
			private String share;
			private String title;
			private String url;
			/**
			 * viewTimes exists only on the article, not on related items; it defaults to 0 when
			 * unset.
			 */
			private int viewTimes;

			public String getAbstractX() {
				return abstractX;
			}

			public String getComment_num() {
				return comment_num;
			}

			public String getDate() {
				return date;
			}

			public String getFav() {
				return fav;
			}

			public int getId() {
				return id;
			}

			/**
			 * Null until set, for example when Gson finds no image_set key.
			 */
			public NewsDetailResponseInfo.BodyEntity.NewsInfoEntity.ImageSetEntity getImage_set() {
				return image_set;
			}

			public String getKeyword() {
				return keyword;
			}

			public String getSec_push() {
				return sec_push;
			}

			public String getShare() {
				return share;
			}

			public String getTitle() {
				return title;
			}

			public String getUrl() {
				return url;
			}

			public int getViewTimes() {
				return viewTimes;
			}

			public void setAbstractX(String abstractX) {
				this.abstractX = abstractX;
			}

			public void setComment_num(String comment_num) {
				this.comment_num = comment_num;
			}

			public void setDate(String date) {
				this.date = date;
			}

			public void setFav(String fav) {
				this.fav = fav;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setImage_set(NewsDetailResponseInfo.BodyEntity.NewsInfoEntity.ImageSetEntity image_set) {
				this.image_set = image_set;
			}

			public void setKeyword(String keyword) {
				this.keyword = keyword;
			}

			public void setSec_push(String sec_push) {
				this.sec_push = sec_push;
			}

			public void setShare(String share) {
				this.share = share;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			public void setViewTimes(int viewTimes) {
				this.viewTimes = viewTimes;
			}

			/**
			 * Implements java.io.Serializable directly, whereas its twin under RelattionEntity
			 * implements SerializeModel.
			 */
			public static class ImageSetEntity implements Serializable {
				private String full_video_url;
				/**
				 * Image dimensions are strings, so any size arithmetic needs a parse first, e.g.
				 * "640" to 640.
				 */
				private String image_height;
				private String image_type;
				private String image_url;
				private String image_width;
				private String video_url;

				public String getFull_video_url() {
					return full_video_url;
				}

				public String getImage_height() {
					return image_height;
				}

				public String getImage_type() {
					return image_type;
				}

				public String getImage_url() {
					return image_url;
				}

				public String getImage_width() {
					return image_width;
				}

				public String getVideo_url() {
					return video_url;
				}

				public void setFull_video_url(String full_video_url) {
					this.full_video_url = full_video_url;
				}

				public void setImage_height(String image_height) {
					this.image_height = image_height;
				}

				public void setImage_type(String image_type) {
					this.image_type = image_type;
				}

				public void setImage_url(String image_url) {
					this.image_url = image_url;
				}

				public void setImage_width(String image_width) {
					this.image_width = image_width;
				}

				public void setVideo_url(String video_url) {
					this.video_url = video_url;
				}
			}
		}

		/**
		 * A related item with the same fields as NewsInfoEntity minus viewTimes; its abstract
		 * field is mapped the same way.
		 */
		public static class RelattionEntity implements SerializeModel {
			@SerializedName("abstract")
			private String abstractX;
			/*
			 * abstract为Java关键字，不能作变量名，故以@SerializedName指定序列化名称
			 */
			private String comment_num;
			private String date;
			private String fav;
			/**
			 * id is an int here as in NewsInfoEntity, so a related item's id can be compared with
			 * the article id without conversion.
			 */
			private int id;
			/**
			 * Typed to RelattionEntity.ImageSetEntity, so an image set from news_info must be
			 * copied field by field to be reused here.
			 */
			private NewsDetailResponseInfo.BodyEntity.RelattionEntity.ImageSetEntity image_set;
			private String keyword;
			private String sec_push;
			private String share;
			private String title;
			private String url;

			public String getAbstractX() {
				return abstractX;
			}

			public String getComment_num() {
				return comment_num;
			}

			public String getDate() {
				return date;
			}

			public String getFav() {
				return fav;
			}

			public int getId() {
				return id;
			}

			public NewsDetailResponseInfo.BodyEntity.RelattionEntity.ImageSetEntity getImage_set() {
				return image_set;
			}

			public String getKeyword() {
				return keyword;
			}

			public String getSec_push() {
				return sec_push;
			}

			public String getShare() {
				return share;
			}

			public String getTitle() {
				return title;
			}

			public String getUrl() {
				return url;
			}

			public void setAbstractX(String abstractX) {
				this.abstractX = abstractX;
			}

			public void setComment_num(String comment_num) {
				this.comment_num = comment_num;
			}

			public void setDate(String date) {
				this.date = date;
			}

			public void setFav(String fav) {
				this.fav = fav;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setImage_set(NewsDetailResponseInfo.BodyEntity.RelattionEntity.ImageSetEntity image_set) {
				this.image_set = image_set;
			}

			public void setKeyword(String keyword) {
				this.keyword = keyword;
			}

			public void setSec_push(String sec_push) {
				this.sec_push = sec_push;
			}

			public void setShare(String share) {
				this.share = share;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setUrl(String url) {
				this.url = url;
			}

			/**
			 * Same six string fields as the NewsInfoEntity image set, but implements
			 * SerializeModel rather than Serializable.
			 */
			public static class ImageSetEntity implements SerializeModel {
				private String full_video_url;
				private String image_height;
				private String image_type;
				private String image_url;
				private String image_width;
				private String video_url;

				public String getFull_video_url() {
					return full_video_url;
				}

				public String getImage_height() {
					return image_height;
				}

				public String getImage_type() {
					return image_type;
				}

				public String getImage_url() {
					return image_url;
				}

				public String getImage_width() {
					return image_width;
				}

				public String getVideo_url() {
					return video_url;
				}

				public void setFull_video_url(String full_video_url) {
					this.full_video_url = full_video_url;
				}

				public void setImage_height(String image_height) {
					this.image_height = image_height;
				}

				public void setImage_type(String image_type) {
					this.image_type = image_type;
				}

				public void setImage_url(String image_url) {
					this.image_url = image_url;
				}

				public void setImage_width(String image_width) {
					this.image_width = image_width;
				}

				public void setVideo_url(String video_url) {
					this.video_url = video_url;
				}
			}
		}
	}
}
