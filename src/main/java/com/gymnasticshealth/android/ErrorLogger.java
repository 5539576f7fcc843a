/*
 * Writes a throwable with its stack trace to the error log under one fixed tag.
 */
package com.gymnasticshealth.android;

import android.util.Log;

public class ErrorLogger {
	public static void log(Throwable e) {
		Log.e("FileManager", e.toString(), e);
	}
}
