/*
 * Keeps the system media library in step with a folder tree. One method gathers every file path
 * below a folder and hands them to the media scanner in a single call; the other deletes the
 * library rows whose path starts with the folder's path.
 */
package com.gymnasticshealth.android;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

public class MediaScannerHelper {
	/**
	 * Asks the media scanner to scan every file below dir.
	 */
	public static void addToMediaLibrary(Context context, File dir) {
		ArrayList<String> paths = new ArrayList<String>();
		addFiles(dir, paths);
		MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, null);
	}

	/**
	 * Deletes the media library's rows of every file below dir.
	 */
	public static void removeFromMediaLibrary(Context context, File dir) {
		Uri files = MediaStore.Files.getContentUri("external");
		// The pattern is the folder path plus /%, so it matches entries below the folder but not
		// the folder itself: for /x/Music it matches /x/Music/a.mp3.
		try (Cursor rows = context.getContentResolver().query(files,
				new String[] { BaseColumns._ID }, MediaStore.MediaColumns.DATA + " LIKE ?",
				new String[] { dir.getAbsolutePath() + "/%" }, null)) {
			while (rows.moveToNext()) {
				context.getContentResolver().delete(
						ContentUris.withAppendedId(files, rows.getLong(0)), null, null);
			}
		}
	}

	private static void addFiles(File dir, ArrayList<String> paths) {
		File[] files = dir.listFiles();
		// listFiles gives null for a plain file or an unreadable folder, which ends that branch
		// without adding anything.
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				addFiles(file, paths);
			} else {
				paths.add(file.getAbsolutePath());
			}
		}
	}
}
