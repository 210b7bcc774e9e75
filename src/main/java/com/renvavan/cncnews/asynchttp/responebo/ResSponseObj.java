/*
 * Base of the typed answers: holds the shared head, while each subclass adds its own body field
 * and getter.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.common.bo.SerializeModel;
import com.renvavan.cncnews.entity.HeadEntity;

/**
 * Any answer, read for its head only.
 */
public class ResSponseObj<T> implements SerializeModel {
	private HeadEntity head;

	public HeadEntity getHead() {
		return head;
	}
}
