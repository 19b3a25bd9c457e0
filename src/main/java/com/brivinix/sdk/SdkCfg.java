package com.brivinix.sdk;

/**
 * Which platform bridge SdkBase.createSdk builds: 5 is com.brivinix.sdk.efun.EfunSdkImpl.
 */
public class SdkCfg {

	public static final int SD_TYPE = 5;
}
