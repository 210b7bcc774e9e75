/*
 * Models a reply holding a HeadEntity and a body with a list of NewsSetEntity items, each a flat
 * record of ids, counters, an image path, a date, a title and int flags. The outer class is
 * Serializable while its body and items implement SerializeModel.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.io.Serializable;
import java.util.List;

public class RecomListResponseInfo implements Serializable {

	private BodyEntity body;

	private HeadEntity head;

	public BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public void setBody(BodyEntity body) {
		this.body = body;
	}

	public void setHead(HeadEntity head) {
		this.head = head;
	}

	public static class BodyEntity implements SerializeModel {

		/**
		 * Null until set; returned as the same list object, so caller edits change this body.
		 */
		private List<NewsSetEntity> news_set;

		public List<NewsSetEntity> getNews_set() {
			return news_set;
		}

		public void setNews_set(List<NewsSetEntity> news_set) {
			this.news_set = news_set;
		}

		/**
		 * Keys are camelCase (commentSum, pubDate) rather than the snake_case used by
		 * NewsDetailResponseInfo, so a name-based mapping needs these exact spellings.
		 */
		public static class NewsSetEntity implements
				SerializeModel {
			private int commentSum;
			private int favSum;
			private int id;
			private String imagePath;
			/**
			 * isbig and type are plain ints with no range check; any value is stored as given and
			 * defaults to 0.
			 */
			private int isbig;
			/**
			 * pubDate is an unparsed string, unlike the int fields around it.
			 */
			private String pubDate;
			private int shareSum;
			private String title;
			private int type;
			private int viewTimes;

			public int getCommentSum() {
				return commentSum;
			}

			public int getFavSum() {
				return favSum;
			}

			public int getId() {
				return id;
			}

			public String getImagePath() {
				return imagePath;
			}

			public int getIsbig() {
				return isbig;
			}

			public String getPubDate() {
				return pubDate;
			}

			public int getShareSum() {
				return shareSum;
			}

			public String getTitle() {
				return title;
			}

			public int getType() {
				return type;
			}

			public int getViewTimes() {
				return viewTimes;
			}

			public void setCommentSum(int commentSum) {
				this.commentSum = commentSum;
			}

			public void setFavSum(int favSum) {
				this.favSum = favSum;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setImagePath(String imagePath) {
				this.imagePath = imagePath;
			}

			public void setIsbig(int isbig) {
				this.isbig = isbig;
			}

			public void setPubDate(String pubDate) {
				this.pubDate = pubDate;
			}

			public void setShareSum(int shareSum) {
				this.shareSum = shareSum;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setType(int type) {
				this.type = type;
			}

			public void setViewTimes(int viewTimes) {
				this.viewTimes = viewTimes;
			}
		}
	}
}
