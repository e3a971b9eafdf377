/*
 * Shared log tag prefix, onto which each class appends its own sub-tag, and a verbose-logging
 * switch.
 */
package com.htc.htcringtonewidget;

public class Constants {
	public static final String TAG = "HtcRingtoneWidget_";
	public static final boolean LOGV = false;
	
}
