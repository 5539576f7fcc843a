/*
 * Shows one folder's entries and keeps them current. openDirectory switches the folder and starts
 * a FileObserver on it; refresh schedules load on the main looper, dropping any load still
 * pending, so a burst of change events leads to one read. load sorts the entries, updates the
 * adapter, then lets the subclass restore scroll, animate and update its menu, telling it whether
 * the move went up.
 */
package com.kk.file.manager.dir.android.fragment;

import android.os.Bundle;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ListFragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.gymnasticshealth.android.Utils;
import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.adapter.FileHolderListAdapter;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The entries of one folder, folders first, then files, by name. The folder is read on the next
 * turn of the main loop after refresh(), and again whenever its contents change. Its path comes
 * from the arguments under "org.openintents.extra.DIR_PATH".
 */
public abstract class FileListFragment extends ListFragment {
	private static final String PATH_KEY = "org.openintents.extra.DIR_PATH";

	protected FileHolderListAdapter adapter;
	private final ArrayList<FileHolder> files = new ArrayList<FileHolder>();
	private String path;
	/**
	 * True while the folder being opened lies above the one left.
	 */
	private boolean goingBack;
	private boolean directoryLoaded;
	private boolean loading;
	private FileObserver observer;
	/**
	 * Loads run on the main thread; the observer's events arrive on another thread and are posted
	 * here.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * One fixed Runnable, so removeCallbacks can find and drop a load that is still pending.
	 */
	private final Runnable loader = this::load;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state wins over the arguments, so after recreation the last opened folder returns
		// rather than the first one.
		path = (savedInstanceState != null ? savedInstanceState : getArguments())
				.getString(PATH_KEY);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		adapter = new FileHolderListAdapter(files);
		setListAdapter(adapter);
		getListView().setEmptyView(view.findViewById(R.id.empty_img));
		// The Delete key asks for the folder above.
		getListView().setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode != KeyEvent.KEYCODE_DEL) {
					return false;
				}
				// Only the key release acts, but down and up are both consumed, so one press moves
				// up once.
				if (event.getAction() == KeyEvent.ACTION_UP) {
					navigateUp();
				}
				return true;
			}
		});
		openDirectory(new File(path));
		refresh();
	}

	@Override
	public void onDestroyView() {
		// Stops watching the folder and drops a load still pending from refresh before the view
		// goes away.
		observer.stopWatching();
		handler.removeCallbacks(loader);
		super.onDestroyView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(PATH_KEY, path);
	}

	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		onFileItemClick(l, v, position, id);
	}

	public abstract void onFileItemClick(AbsListView l, View v, int position, long id);

	protected abstract void updateOptionsMenu();

	protected abstract void applyScrollPosition(boolean goingBack);

	protected abstract void animateList(boolean goingBack);

	/**
	 * The user asks for the folder above.
	 */
	protected abstract void navigateUp();

	public String getPath() {
		return path;
	}

	/**
	 * Makes dir the folder that refresh() reads, and watches it for changes.
	 */
	public void openDirectory(File dir) {
		// Computed against the old path before it is replaced. Example: from /a/b to /a gives -1,
		// so goingBack is true; from /a to /a/b it stays false.
		goingBack = Utils.getDirection(new File(path), dir) == -1;
		path = dir.getAbsolutePath();
		if (observer != null) {
			observer.stopWatching();
		}
		observer = new FileObserver(path, FileObserver.CREATE | FileObserver.DELETE
				| FileObserver.MOVED_FROM | FileObserver.MOVED_TO) {
			@Override
			public void onEvent(int event, String name) {
				// Every watched event only schedules a refresh on the main looper; the name is not
				// used.
				handler.post(FileListFragment.this::refresh);
			}
		};
		observer.startWatching();
	}

	public void refresh() {
		loading = true;
		// Removing first means several refresh calls before the next loop turn lead to a single
		// load.
		handler.removeCallbacks(loader);
		handler.post(loader);
	}

	private void load() {
		File[] list = new File(path).listFiles();
		files.clear();
		// listFiles gives null when the folder is unreadable or gone, which leaves the list empty.
		if (list != null) {
			// Folders sort before files, and within each group names compare ignoring case, so
			// Apple, banana, Cherry keep that order.
			Arrays.sort(list, (a, b) -> a.isDirectory() != b.isDirectory()
					? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
			for (File file : list) {
				files.add(new FileHolder(file));
			}
		}
		adapter.notifyDataSetChanged();
		loading = false;
		directoryLoaded = true;
		applyScrollPosition(goingBack);
		animateList(goingBack);
		// Reset after use so a later refresh of the same folder is not taken as a move up.
		goingBack = false;
		updateOptionsMenu();
	}

	public boolean isDirectoryLoaded() {
		return directoryLoaded;
	}

	public boolean isLoading() {
		return loading;
	}

	/**
	 * @return true when the folder holds a .nomedia file.
	 */
	public boolean isMediaScanExcluded() {
		return new File(path, ".nomedia").exists();
	}
}
