/*
 * Stand-in for the platform SDK's EfunTrackingEventEntity (no registry serves it): one tracking
 * event, by name.
 */
package com.talnora.sdk.entrance.entity;

public class EfunTrackingEventEntity {

	private final String eventName;

	public EfunTrackingEventEntity(String eventName) {
		this.eventName = eventName;
	}

	@Override
	public String toString() {
		return eventName;
	}
}
