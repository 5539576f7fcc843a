/*
 * Tests selection and the clipboard. It covers the action mode's title and menu, copy and move
 * counts on the paste item, paste results, skipped names, and clearing.
 */
package com.kk.file.manager.dir.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;

import com.kk.file.manager.dir.R;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class ClipboardTest extends FileManagerTestBase {
	@Test
	public void iconsAndCheckBoxesSelectAndSwitchTheMenus() throws Exception {
		file("a.txt", "a");
		file("b.txt", "b");
		folder("sub");
		start(root());
		select("a.txt");
		// actionMode is read straight from the fragment's field. It is null when nothing is
		// selected.
		Menu menu = fileList().actionMode.getMenu();
		assertEquals("1 selected", fileList().actionMode.getTitle().toString());
		assertNotNull(menu.findItem(R.id.menu_rename));

		// Rows are sub, a.txt, b.txt, so child 2 is b.txt. Rename is offered only while exactly
		// one item is selected.
		list().getChildAt(2).findViewById(R.id.check).performClick();
		idle();
		assertEquals("2 selected", fileList().actionMode.getTitle().toString());
		assertNull(fileList().actionMode.getMenu().findItem(R.id.menu_rename));
		assertNotNull(fileList().actionMode.getMenu().findItem(R.id.menu_compress));
		// While a selection is active, the path change is refused and the folder stays root.
		pathView().navigateTo(new File(root(), "sub"), false);
		assertEquals(root(), pathView().getCurrentDirectory());

		list().getChildAt(1).findViewById(R.id.check).performClick();
		// Unchecking both remaining items empties the selection and ends the action mode.
		list().getChildAt(2).findViewById(R.id.check).performClick();
		idle();
		assertNull(fileList().actionMode);
	}

	@Test
	public void copyAndMoveOfferPasteWithTheCount() throws Exception {
		file("a.txt", "a");
		file("b.txt", "b");
		start(root());
		select("a.txt", "b.txt");
		action(R.id.menu_copy);
		assertNull(fileList().actionMode);
		MenuItem paste = optionsItem(R.id.menu_paste);
		assertEquals("Copy 2 items here", paste.getTitle().toString());
		// The title counts the items, and the paste icon's level equals that count, 2 here.
		assertEquals(2, paste.getIcon().getLevel());
		assertTrue(optionsItem(R.id.menu_clear_clipboard).isVisible());
		select("a.txt");
		action(R.id.menu_move);
		// A new copy or move replaces the clipboard, so the count drops to 1.
		assertEquals("Move 1 item here", optionsItem(R.id.menu_paste).getTitle().toString());
	}

	@Test
	public void pasteCopiesFoldersWholeAndMovesFiles() throws Exception {
		file("dir/inner/deep.txt", "deep");
		File moved = file("b.txt", "b");
		File target = folder("target");
		start(root());
		select("dir");
		action(R.id.menu_copy);
		tapRow("target");
		menu(R.id.menu_paste);
		// Paste finishes off the main thread, so waitFor polls until the row appears.
		waitFor(() -> rows().contains("dir"));
		assertEquals(Arrays.asList("dir"), rows());
		// Copy is deep: "deep" is 4 bytes at target/dir/inner, and the source stays.
		assertEquals(4, new File(target, "dir/inner/deep.txt").length());
		assertTrue(new File(root(), "dir/inner/deep.txt").exists());
		// A paste empties the clipboard, hiding paste and clear.
		assertFalse(optionsItem(R.id.menu_paste).isVisible());
		assertFalse(optionsItem(R.id.menu_clear_clipboard).isVisible());

		// Back returns from target to root to select b.txt.
		activity.onBackPressed();
		idle();
		select("b.txt");
		action(R.id.menu_move);
		tapRow("target");
		menu(R.id.menu_paste);
		waitFor(() -> rows().size() == 2);
		assertEquals(Arrays.asList("dir", "b.txt"), rows());
		assertFalse(moved.exists());
	}

	@Test
	public void pasteLeavesOutTakenNamesAndAFolderIntoItself() throws Exception {
		file("a.txt", "new");
		file("c.txt", "c");
		file("dir/a.txt", "old");
		start(root());
		select("dir", "a.txt", "c.txt");
		action(R.id.menu_copy);
		tapRow("dir");
		menu(R.id.menu_paste);
		waitFor(() -> rows().size() == 2);
		assertEquals(Arrays.asList("a.txt", "c.txt"), rows());
		// dir/a.txt keeps its 3-byte "old" content, because a taken name is skipped. Copying dir
		// into itself is skipped too, so only c.txt arrives.
		assertEquals(3, new File(root(), "dir/a.txt").length());
		assertFalse(new File(root(), "dir/dir").exists());
	}

	@Test
	public void clearEmptiesTheClipboard() throws Exception {
		file("a.txt", "a");
		start(root());
		select("a.txt");
		action(R.id.menu_copy);
		menu(R.id.menu_clear_clipboard);
		assertFalse(optionsItem(R.id.menu_paste).isVisible());
		assertFalse(optionsItem(R.id.menu_clear_clipboard).isVisible());
		// Paste with an empty clipboard shows nothing_to_paste.
		menu(R.id.menu_paste);
		assertEquals(activity.getString(R.string.nothing_to_paste), toast());
	}
}
