/*
 * Tests hiding and showing a folder in the media library, sending files, and pinned shortcuts. It
 * checks MediaStore rows, the scanner's saved paths, chooser intents and ShortcutManager.
 */
package com.kk.file.manager.dir.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.FileManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class MediaSendShortcutTest extends FileManagerTestBase {
	/**
	 * Inserts an audio row named song.mp3 under the given relative path on the external volume.
	 */
	private Uri addToLibrary(String relativePath) {
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, "song.mp3");
		return activity.getContentResolver().insert(
				MediaStore.Audio.Media.getContentUri("external"), values);
	}

	/**
	 * Returns the DATA path of every Files row on the external volume.
	 */
	private List<String> library() {
		List<String> paths = new ArrayList<String>();
		try (Cursor rows = activity.getContentResolver().query(MediaStore.Files
				.getContentUri("external"), new String[] { MediaStore.MediaColumns.DATA },
				null, null, null)) {
			while (rows.moveToNext()) {
				paths.add(rows.getString(0));
			}
		}
		return paths;
	}

	@Test
	public void hideCreatesNomediaAndDropsTheFolderFromTheLibrary() throws Exception {
		// Music is placed under external storage so its rows match the relative paths inserted
		// below.
		File music = new File(Environment.getExternalStorageDirectory(), "Music");
		music.mkdirs();
		start(music);
		addToLibrary("Music/");
		addToLibrary("Music/Old/");
		addToLibrary("Podcasts/");
		// There are three rows, two of them under Music, counting Music/Old.
		assertEquals(3, library().size());
		assertTrue(optionsItem(R.id.menu_media_scan_exclude).isVisible());
		assertFalse(optionsItem(R.id.menu_media_scan_include).isVisible());
		menu(R.id.menu_media_scan_exclude);
		assertTrue(new File(music, ".nomedia").exists());
		assertEquals(activity.getString(R.string.media_library_removed), toast());
		// Hiding writes .nomedia and drops every row at or below Music, leaving only Podcasts.
		assertEquals(1, library().size());
		assertTrue(library().get(0).startsWith(music.getParent() + "/Podcasts/"));
		assertTrue(optionsItem(R.id.menu_media_scan_include).isVisible());
		assertFalse(optionsItem(R.id.menu_media_scan_exclude).isVisible());

		menu(R.id.menu_media_scan_exclude);
		// Hiding a folder that already has .nomedia shows error_media_scan.
		assertEquals(activity.getString(R.string.error_media_scan), toast());
	}

	@Test
	public void showDeletesNomediaAndScansTheFolder() throws Exception {
		File nomedia = file(".nomedia", "");
		File song = file("song.mp3", "s");
		File inner = file("sub/clip.mp4", "c");
		start(root());
		menu(R.id.menu_media_scan_include);
		assertFalse(nomedia.exists());
		assertEquals(activity.getString(R.string.media_library_added), toast());
		// Showing deletes .nomedia and scans files in subfolders too, but not .nomedia itself.
		assertEquals(new HashSet<String>(Arrays.asList(song.getPath(), inner.getPath())),
				ShadowMediaScannerConnection.getSavedPaths());

		menu(R.id.menu_media_scan_include);
		// Showing again, with no .nomedia left, shows error_generic.
		assertEquals(activity.getString(R.string.error_generic), toast());
	}

	@Test
	public void sendSharesFilesAndLeavesFoldersOut() throws Exception {
		File text = file("a.txt", "a");
		folder("dir");
		start(root());
		select("a.txt");
		action(R.id.menu_send);
		// Send starts a chooser, and the real share intent rides in EXTRA_INTENT.
		Intent send = shadowOf(activity).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(Uri.fromFile(text), send.getParcelableExtra(Intent.EXTRA_STREAM));

		select("dir", "a.txt");
		action(R.id.menu_send);
		send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		// Two items were selected, so the action is SEND_MULTIPLE even though dropping the folder
		// leaves one Uri.
		assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
		assertEquals(Arrays.asList(Uri.fromFile(text)),
				send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

		shadowOf(activity.getApplication()).checkActivities(true);
		select("a.txt");
		action(R.id.menu_send);
		// With no activity able to handle it, send shows send_not_available.
		assertEquals(activity.getString(R.string.send_not_available), toast());
	}

	@Test
	public void shortcutsOpenAFolderInTheAppAndAFileAsATapDoes() throws Exception {
		File dir = folder("dir");
		File text = file("a.txt", "a");
		start(root());
		select("dir");
		action(R.id.menu_create_shortcut);
		select("a.txt");
		action(R.id.menu_create_shortcut);
		List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class)
				.getPinnedShortcuts();
		assertEquals(2, pinned.size());
		// The pinned order is not relied on, so the folder shortcut is picked by label.
		ShortcutInfo folder = pinned.get(0).getShortLabel().equals("dir") ? pinned.get(0)
				: pinned.get(1);
		ShortcutInfo file = pinned.get(0) == folder ? pinned.get(1) : pinned.get(0);
		// A folder shortcut opens FileManagerActivity on the folder's Uri. A file shortcut uses
		// ACTION_VIEW with the type a tap would give.
		assertEquals(FileManagerActivity.class.getName(), folder.getIntent().getComponent()
				.getClassName());
		assertEquals(Uri.fromFile(dir), folder.getIntent().getData());
		assertEquals("a.txt", file.getShortLabel());
		assertEquals(Intent.ACTION_VIEW, file.getIntent().getAction());
		assertEquals(Uri.fromFile(text), file.getIntent().getData());
		assertEquals("text/plain", file.getIntent().getType());
	}
}
