package com.brivinix.main;

import com.welvolix.second.en.BuildConfig;

/**
 * The game's build settings, handed to the game with each login and config request.
 */
public class GameConfig {

	public static final boolean CanSwitch = false;
	public static final boolean APKTEST = false;
	public static final String PlatformSign = "efun";
	public static final String USER_FROM = "en";
	public static final String MainServerUrl = "";
	public static final String VERSION = "1.0.0";
	public static final String ChannelType = "efun";
	public static final boolean DEBUG = BuildConfig.DEBUG;
}
