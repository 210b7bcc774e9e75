package com.renvavan.cncnews.entity;

import com.renvavan.cncnews.common.bo.SerializeModel;

/**
 * Declares no fields and carries only the SerializeModel type.
 */
public class DeleteCommentResponseInfo$BodyEntity implements SerializeModel {
	
}
