/*
 * Typed answer for the account actions: it inherits getHead and adds a Users body, whose user_info
 * holds the logged-in user.
 */
package com.renvavan.cncnews.asynchttp.responebo;

import com.renvavan.cncnews.asynchttp.requestbo.Users;

/**
 * The answer of the account actions: head, and the user in body (body.user_info after a login).
 */
public class ResponseAccountInfo extends ResSponseObj {
	private Users body;

	public Users getBody() {
		return body;
	}
}
