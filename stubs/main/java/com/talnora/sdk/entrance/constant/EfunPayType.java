/*
 * Stand-in for the platform SDK's EfunPayType (no registry serves it).
 */
package com.talnora.sdk.entrance.constant;

public class EfunPayType {

	public static final String PAY_GOOGLE = "google";
}
