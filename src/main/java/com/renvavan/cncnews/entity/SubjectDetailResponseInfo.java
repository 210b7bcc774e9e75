/*
 * Read-only parsed answer: head gives the status, and body gives a list of related news. Each
 * entry has an int id, a title, date text and a nested image holder whose one field is the picture
 * URL. Getters return null for parts that were never set, so callers check before following the
 * image_set chain.
 */
package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

import java.util.List;

/**
 * A REQUEST_SUBJECT_DETAIL answer: head status plus a body holding the subject's related news.
 */
public class SubjectDetailResponseInfo implements SerializeModel {

	private BodyEntity body;
	private HeadEntity head;

	public BodyEntity getBody() {
		return body;
	}

	public HeadEntity getHead() {
		return head;
	}

	public static class BodyEntity implements SerializeModel {
		private List<RelattionEntity> relattion;

		public List<RelattionEntity> getRelattion() {
			return relattion;
		}

		public static class RelattionEntity implements SerializeModel {
			private int id;
			private String title;
			private String date;
			private ImageSetEntity image_set;

			public int getId() {
				return id;
			}

			public String getTitle() {
				return title;
			}

			public String getDate() {
				return date;
			}

			public ImageSetEntity getImage_set() {
				return image_set;
			}

			public static class ImageSetEntity implements SerializeModel {
				private String image_url;

				public String getImage_url() {
					return image_url;
				}
			}
		}
	}
}
