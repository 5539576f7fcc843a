/*
 * The main screen wires a toolbar, a bookmark side list and a file list fragment together. The
 * start folder is the path of the intent's data when present, otherwise external storage. It is
 * handed to the file list only on a fresh start, because after recreation the fragment manager
 * restores the fragments with their own saved state. Back presses go to the file list first, the
 * home button returns to the start folder, and bookmark changes are passed on to the side list.
 */
package com.kk.file.manager.dir.android;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.widget.Toolbar;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.fragment.SideNavFragment;
import com.kk.file.manager.dir.android.fragment.SimpleFileListFragment;
import com.kk.file.manager.dir.android.ui.widget.PathView;

/**
 * The launcher: the path bar in the toolbar, the bookmarks and the file list. It starts in the
 * folder that its intent's data names, else in external storage.
 */
public class FileManagerActivity extends FragmentActivity implements
		SideNavFragment.BookmarkListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_filemanager);
		setActionBar((Toolbar) findViewById(R.id.toolbar));
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		Uri data = getIntent().getData();
		String path = data != null ? data.getPath() : Environment
				.getExternalStorageDirectory().getAbsolutePath();
		// Fragments are added only once; after recreation the fragment manager brings them back,
		// and adding them again would stack a second copy of each.
		if (savedInstanceState == null) {
			SimpleFileListFragment fileList = new SimpleFileListFragment();
			Bundle args = new Bundle();
			args.putString("org.openintents.extra.DIR_PATH", path);
			fileList.setArguments(args);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.sidenav, new SideNavFragment())
					.add(R.id.filelist, fileList).commit();
		} else {
			// The file list sets it on a fresh start; on recreation it restores only the folder
			// it shows.
			((PathView) findViewById(R.id.pathview)).setInitialDirectory(path);
		}
	}

	private SimpleFileListFragment getFileList() {
		return (SimpleFileListFragment) getSupportFragmentManager().findFragmentById(
				R.id.filelist);
	}

	@Override
	public void onBackPressed() {
		// The activity finishes only when the file list did not consume the back press.
		if (!getFileList().handleBackPressed()) {
			finish();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			getFileList().goToInitialDirectory();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBookmarksChanged() {
		((SideNavFragment) getSupportFragmentManager().findFragmentById(R.id.sidenav))
				.onBookmarksChanged();
	}
}
