/*
 * Mixed helpers for the file screens: comparing two entries' places in the tree, restoring a
 * list's scroll position, pinning shortcuts, sending a file, and starting an intent with a
 * fallback message. getDirection is what the clipboard uses to skip pasting a folder into its own
 * subfolder, and what the file list uses to tell a move up from other moves.
 */
package com.gymnasticshealth.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.Toast;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.FileManagerActivity;
import com.kk.file.manager.dir.android.fragment.SimpleFileListFragment.ScrollPosition;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;

public class Utils {
	/**
	 * @return 1 when to lies below from, -1 when it lies above, else 0.
	 */
	public static int getDirection(File from, File to) {
		// Example: from /a to /a/b/c returns 1, from /a/b to /a returns -1, and from /a/b to /a/c
		// returns 0, since neither is an ancestor of the other.
		if (isBelow(to, from)) {
			return 1;
		}
		return isBelow(from, to) ? -1 : 0;
	}

	private static boolean isBelow(File file, File folder) {
		// Walks up from the file one parent at a time; File.equals compares path strings, so a
		// relative and an absolute form of one folder never match.
		for (File parent = file.getParentFile(); parent != null; parent = parent.getParentFile()) {
			if (parent.equals(folder)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Both branches place the row at position with the same offset from the top; smooth only
	 * chooses an animated scroll over an instant jump.
	 */
	public static void scrollToPosition(ListView list, ScrollPosition position, boolean smooth) {
		if (smooth) {
			list.smoothScrollToPositionFromTop(position.position, position.top);
		} else {
			list.setSelectionFromTop(position.position, position.top);
		}
	}

	/**
	 * Asks the launcher to pin a shortcut: a folder's opens it in this app, a file's opens it as a
	 * tap on it does.
	 */
	public static void createShortcut(FileHolder file, FragmentActivity activity) {
		boolean folder = file.getFile().isDirectory();
		// A folder's shortcut targets this app's main activity with the folder as data, which that
		// activity reads as its start folder; a file's reuses the view intent.
		Intent intent = folder ? new Intent(Intent.ACTION_VIEW, FileUtils.getUri(file),
				activity, FileManagerActivity.class) : FileUtils.getViewIntent(file);
		String name = file.getFile().getName();
		int icon = folder ? R.drawable.ic_folder : R.drawable.ic_file;
		// From API 26 the shortcut manager pins the shortcut, keyed by the absolute path so each
		// entry has one id; older launchers get the install-shortcut broadcast instead.
		if (Build.VERSION.SDK_INT >= 26) {
			activity.getSystemService(ShortcutManager.class).requestPinShortcut(
					new ShortcutInfo.Builder(activity, file.getFile().getAbsolutePath())
							.setShortLabel(name).setIcon(Icon.createWithResource(activity, icon))
							.setIntent(intent).build(), null);
		} else {
			activity.sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
					.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent)
					.putExtra(Intent.EXTRA_SHORTCUT_NAME, name)
					.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
							Intent.ShortcutIconResource.fromContext(activity, icon)));
		}
	}

	public static void sendFile(FileHolder file, FragmentActivity activity) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType(
				FileUtils.getMimeType(file.getFile())).putExtra(Intent.EXTRA_STREAM,
				FileUtils.getUri(file));
		// A chooser is always shown; when no app can receive the stream, the send_not_available
		// message appears instead.
		startActivity(activity, Intent.createChooser(intent,
				activity.getString(R.string.send_chooser_title)), R.string.send_not_available);
	}

	/**
	 * Starts the intent, or shows the message when no app takes it.
	 */
	static void startActivity(Context context, Intent intent, int message) {
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		}
	}
}
