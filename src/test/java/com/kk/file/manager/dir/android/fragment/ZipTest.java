/*
 * Robolectric tests for compressing and extracting from the file list's menu. Each test builds
 * files under root(), opens the list there, selects rows and picks a menu action, using helpers
 * from the base class. runZipService then runs the service intent that the action queued, so it
 * must come after the action. Results are checked through the toast, the visible rows and the
 * archive on disk.
 */
package com.kk.file.manager.dir.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.service.ZipService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class ZipTest extends FileManagerTestBase {
	/**
	 * Runs the service that the app started, as Android does, and waits for its toast.
	 */
	private void runZipService(int message) throws Exception {
		// startCommand gets flags 0 and start id 1; getNextStartedService takes the queued intent
		// off the application's list.
		Robolectric.buildService(ZipService.class, shadowOf(activity.getApplication())
				.getNextStartedService()).create().startCommand(0, 1);
		// The service's result appears as a toast, so the test waits for it and then asserts it,
		// which fails on a wrong message.
		waitFor(() -> activity.getString(message).equals(toast()));
		assertEquals(activity.getString(message), toast());
	}

	@Test
	public void compressWritesEntriesUnderPathsRelativeToTheFolder() throws Exception {
		file("dir/x.txt", "x");
		file("dir/sub/y.txt", "y");
		file("a.txt", "a");
		start(root());
		select("dir", "a.txt");
		action(R.id.menu_compress);
		// With a folder and a file selected, the name dialog is prefilled with the current
		// folder's name.
		assertEquals(root().getName(), ((EditText) shadowOf(dialog()).getView()).getText()
				.toString());
		enterName("pack");
		runZipService(R.string.compress_done);
		waitFor(() -> rows().contains("pack.zip"));
		assertEquals(Arrays.asList("dir", "a.txt", "pack.zip"), rows());
		HashSet<String> names = new HashSet<String>();
		try (ZipFile zip = new ZipFile(new File(root(), "pack.zip"))) {
			for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
				names.add(entry.getName());
			}
		}
		// Entry names are relative to root(), and every folder, including the nested sub, has its
		// own entry ending in "/".
		assertEquals(new HashSet<String>(Arrays.asList("dir/", "dir/x.txt", "dir/sub/",
				"dir/sub/y.txt", "a.txt")), names);

		select("a.txt");
		action(R.id.menu_compress);
		// For a single file the prefilled name is "a", the file name without ".txt".
		assertEquals("a", ((EditText) shadowOf(dialog()).getView()).getText().toString());
		enterName("pack");
		// A second "pack" clashes with the existing pack.zip, so only an error toast appears and
		// no service is started.
		assertEquals(activity.getString(R.string.error_name), toast());
		assertNull(shadowOf(activity.getApplication()).getNextStartedService());
	}

	@Test
	public void extractWritesTheArchiveIntoAFolderBesideIt() throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root(),
				"archive.zip")))) {
			zip.putNextEntry(new ZipEntry("top.txt"));
			zip.write('t');
			zip.putNextEntry(new ZipEntry("sub/inner.txt"));
			zip.write("in".getBytes());
		}
		start(root());
		select("archive.zip");
		action(R.id.menu_extract);
		runZipService(R.string.extract_done);
		tapRow("archive");
		// The entries are unpacked into a folder named after the archive without ".zip", and sub
		// is created even though the archive holds no entry for it.
		assertEquals(Arrays.asList("sub", "top.txt"), rows());
		// "in" is two bytes.
		assertEquals(2, new File(root(), "archive/sub/inner.txt").length());
	}

	@Test
	public void extractReportsAFileThatIsNoArchive() throws Exception {
		// Plain text saved under a .zip name makes the service report error_zip.
		file("notes.zip", "plain text");
		start(root());
		select("notes.zip");
		action(R.id.menu_extract);
		runZipService(R.string.error_zip);
	}
}
