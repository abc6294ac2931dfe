/*
 * Debug logging hook; d discards its tag and message, and enabled is never checked.
 */
package com.weldevel.core.helper;

public class LogHelper {
	public static boolean enabled = true;

	public static void d(String sTag, String sLog) {
	}
}
