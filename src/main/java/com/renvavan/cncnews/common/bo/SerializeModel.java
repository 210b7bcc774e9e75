package com.renvavan.cncnews.common.bo;

import java.io.Serializable;

/**
 * Marks the beans that travel as JSON to and from the news server.
 */
public interface SerializeModel extends Serializable {
}
