/*
 * Tests the folder-creation, rename, delete and details dialogs. It drives each dialog through the
 * base's enterName and its buttons, then checks the files on disk.
 */
package com.kk.file.manager.dir.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.kk.file.manager.dir.R;

import org.junit.Test;

import java.io.File;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

public class DialogsTest extends FileManagerTestBase {
	@Test
	public void createFolderTakesOnlyANewName() throws Exception {
		folder("taken");
		start(root());
		// Both an empty name and an existing one are rejected with error_name, leaving root
		// holding only "taken".
		for (String name : new String[] { "", "taken" }) {
			menu(R.id.menu_create_folder);
			enterName(name);
			assertEquals(activity.getString(R.string.error_name), toast());
		}
		assertEquals(1, root().list().length);
		menu(R.id.menu_create_folder);
		enterName("new");
		waitFor(() -> rows().size() == 2);
		assertEquals(Arrays.asList("new", "taken"), rows());
		assertTrue(new File(root(), "new").isDirectory());
	}

	@Test
	public void renameTakesOnlyANewName() throws Exception {
		file("a.txt", "a");
		file("b.txt", "b");
		start(root());
		select("a.txt");
		action(R.id.menu_rename);
		// The rename field starts with the current name.
		assertEquals("a.txt", ((EditText) shadowOf(dialog()).getView()).getText().toString());
		enterName("b.txt");
		assertEquals(activity.getString(R.string.error_name), toast());
		// The rejected rename left a.txt in place with its 1 byte.
		assertEquals(1, new File(root(), "a.txt").length());
		select("a.txt");
		action(R.id.menu_rename);
		enterName("c.txt");
		waitFor(() -> rows().contains("c.txt"));
		assertEquals(Arrays.asList("b.txt", "c.txt"), rows());
	}

	@Test
	public void deleteAsksThenDeletesFoldersWhole() throws Exception {
		File dir = file("dir/x/y.txt", "y").getParentFile().getParentFile();
		file("a.txt", "a");
		file("b.txt", "b");
		start(root());
		select("dir");
		action(R.id.menu_delete);
		// One item is named in the question; several are counted, as in "Delete 2 items?".
		assertEquals("Delete dir?", shadowOf(dialog()).getMessage().toString());
		// The negative button cancels, and the folder stays.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(dir.exists());

		select("dir");
		action(R.id.menu_delete);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(Arrays.asList("a.txt", "b.txt"), rows());
		assertFalse(dir.exists());

		select("a.txt", "b.txt");
		action(R.id.menu_delete);
		assertEquals("Delete 2 items?", shadowOf(dialog()).getMessage().toString());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, rows().size());
		assertEquals(0, root().list().length);
	}

	@Test
	public void detailsShowAFoldersTotalAndAFilesType() throws Exception {
		File dir = file("dir/a.txt", "abc").getParentFile();
		file("dir/sub/b.txt", "defg");
		start(root());
		select("dir");
		action(R.id.menu_details);
		String details = shadowOf(dialog()).getMessage().toString();
		// Size sums files through subfolders: "abc" is 3 bytes and "defg" is 4, giving 7 B.
		assertTrue(details, details.contains("Name: dir\nFolder: " + root() + "\nSize: 7 B\n"));
		assertTrue(details, details.contains("Modified: " + DateFormat.getDateTimeInstance()
				.format(new Date(dir.lastModified())) + "\nType: Folder"));
		dialog().dismiss();
		tapRow("dir");
		select("a.txt");
		action(R.id.menu_details);
		assertTrue(shadowOf(dialog()).getMessage().toString().endsWith("Type: text/plain"));
	}
}
