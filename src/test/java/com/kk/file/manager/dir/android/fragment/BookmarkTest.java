/*
 * Tests bookmarking through the side navigation list: adding from the options menu and from a
 * selection, and opening a bookmark.
 */
package com.kk.file.manager.dir.android.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.kk.file.manager.dir.R;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;

public class BookmarkTest extends FileManagerTestBase {
	private ListView bookmarks() {
		return activity.findViewById(R.id.sidenav).findViewById(android.R.id.list);
	}

	private String bookmark(int position) {
		// Reads a visible row's TextView, so positions count only rows currently laid out.
		return ((TextView) bookmarks().getChildAt(position)).getText().toString();
	}

	@Test
	public void bookmarksTheFolderOrAnEntryOnceAndListsThem() throws Exception {
		folder("sub");
		start(root());
		menu(R.id.menu_bookmark);
		// Bookmarking the same folder twice must leave one entry. With "sub" added from the
		// selection, the count is 2, in order of adding.
		menu(R.id.menu_bookmark);
		select("sub");
		action(R.id.menu_bookmark);
		idle();
		assertEquals(2, bookmarks().getAdapter().getCount());
		assertEquals(root().getName(), bookmark(0));
		assertEquals("sub", bookmark(1));
	}

	@Test
	public void tappingABookmarkOpensIt() throws Exception {
		File sub = folder("a/sub");
		file("a/sub/inside.txt", "x");
		start(sub);
		menu(R.id.menu_bookmark);
		// Restarting on root builds a new activity, so the bookmark made in the first one must
		// persist beyond it.
		start(root());
		bookmarks().performItemClick(bookmarks().getChildAt(0), 0, 0);
		idle();
		assertEquals(sub, pathView().getCurrentDirectory());
		assertEquals(Arrays.asList("inside.txt"), rows());
	}
}
