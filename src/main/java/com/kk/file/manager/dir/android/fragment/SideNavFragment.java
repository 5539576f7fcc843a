/*
 * Lists the bookmarks from BookmarkProvider sorted by name and opens a tapped one in the file list
 * fragment of the same activity. The cursor is swapped in on creation and on every change notice,
 * and released when the view goes.
 */
package com.kk.file.manager.dir.android.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.provider.BookmarkProvider;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;

/**
 * The bookmarks by name; a tap opens one in the file list.
 */
public class SideNavFragment extends ListFragment {
	public interface BookmarkListener {
		void onBookmarksChanged();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter starts without a cursor; onBookmarksChanged supplies the first one right
		// after.
		setListAdapter(new SimpleCursorAdapter(getActivity(),
				android.R.layout.simple_list_item_1, null, new String[] { "name" },
				new int[] { android.R.id.text1 }, 0));
		onBookmarksChanged();
	}

	/**
	 * Setting a null cursor makes changeCursor close the old one, so it is released along with the
	 * view.
	 */
	@Override
	public void onDestroyView() {
		((SimpleCursorAdapter) getListAdapter()).changeCursor(null);
		super.onDestroyView();
	}

	/**
	 * Reads the bookmarks again.
	 */
	public void onBookmarksChanged() {
		((SimpleCursorAdapter) getListAdapter()).changeCursor(getActivity()
				.getContentResolver().query(BookmarkProvider.CONTENT_URI, null, null, null,
						"name"));
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		// The adapter's item is the cursor moved to the tapped row, so the path read from it is
		// that bookmark's.
		Cursor bookmark = (Cursor) getListAdapter().getItem(position);
		((SimpleFileListFragment) getFragmentManager().findFragmentById(R.id.filelist))
				.openItem(new FileHolder(new File(bookmark.getString(bookmark
						.getColumnIndexOrThrow("path")))));
	}
}
