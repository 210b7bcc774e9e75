/*
 * Parsed answer in three layers: head carries the status, and body carries the two lists. Each
 * banner entry holds the image, the title, and the id and type its tap passes on to open a news
 * detail. subitems2 reuses the news row type of the recommended list, so its rows have the same
 * shape as that list's.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.List;

/**
 * The REQUEST_RECOM_IMAGES answer: the banner's images (subitems) and the news under the banner
 * (subitems2).
 */
public class RecomImagesResponseInfo implements SerializeModel {
	private HeadEntity head;
	private BodyEntity body;

	public HeadEntity getHead() {
		return head;
	}

	public BodyEntity getBody() {
		return body;
	}

	public static class BodyEntity implements SerializeModel {
		private List<SubitemsEntity> subitems;
		private List<RecomListResponseInfo.BodyEntity.NewsSetEntity> subitems2;

		public List<SubitemsEntity> getSubitems() {
			return subitems;
		}

		public List<RecomListResponseInfo.BodyEntity.NewsSetEntity> getSubitems2() {
			return subitems2;
		}

		/** A banner image; id and type are those of the news it opens. */
		public static class SubitemsEntity implements SerializeModel {
			private int id;
			private int type;
			private String imagePath;
			private String title;

			public int getId() {
				return id;
			}

			public int getType() {
				return type;
			}

			public String getImagePath() {
				return imagePath;
			}

			public String getTitle() {
				return title;
			}
		}
	}
}
