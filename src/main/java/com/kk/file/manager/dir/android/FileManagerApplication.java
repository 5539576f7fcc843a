/*
 * Keeps one clipboard for the whole process, so a selection outlives any single activity.
 */
package com.kk.file.manager.dir.android;

import android.app.Application;

import com.gymnasticshealth.android.FileClipboard;

public class FileManagerApplication extends Application {
	private final FileClipboard clipboard = new FileClipboard();

	public FileClipboard getClipboard() {
		return clipboard;
	}
}
