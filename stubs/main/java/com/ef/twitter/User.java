/*
 * Stand-in for the Twitter sign-in service's user (not rebuilt).
 */
package com.ef.twitter;

public class User {

	private final long id;

	User(long id) {
		this.id = id;
	}

	public long getId() {
		return id;
	}
}
