/*
 * Shows one directory's entries as a list, lets the user open files or step into folders, and
 * offers file operations from an options menu and from a contextual multi-select action bar. A row
 * click goes through onFileItemClick and openItem. Folders are normally handed to the path view,
 * while files, and folders when no path view is wired, go to openEntry. From there navigateTo
 * saves the current scroll offset in a static map keyed by path, picks an animation direction,
 * opens the target and refreshes. Selection actions read the checked item ids from the list and
 * either update the application-wide clipboard or open a dialog that targets this fragment.
 * onViewCreated must run first, because it assigns pathView and fileListContainer, which later
 * steps dereference.
 */
package com.kk.file.manager.dir.android.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.app.FragmentActivity;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.common.gp.GpScoreDialog;
import com.gymnasticshealth.android.DirectoryNavigator;
import com.gymnasticshealth.android.ErrorLogger;
import com.gymnasticshealth.android.FileClipboard;
import com.gymnasticshealth.android.FileUtils;
import com.gymnasticshealth.android.MediaScannerHelper;
import com.gymnasticshealth.android.Utils;
import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.FileManagerApplication;
import com.kk.file.manager.dir.android.adapter.FileHolderListAdapter;
import com.kk.file.manager.dir.android.dialog.CreateDirectoryDialog;
import com.kk.file.manager.dir.android.dialog.DetailsDialog;
import com.kk.file.manager.dir.android.dialog.MultiCompressDialog;
import com.kk.file.manager.dir.android.dialog.MultiDeleteDialog;
import com.kk.file.manager.dir.android.dialog.RenameDialog;
import com.kk.file.manager.dir.android.dialog.SingleCompressDialog;
import com.kk.file.manager.dir.android.dialog.SingleDeleteDialog;
import com.kk.file.manager.dir.android.provider.BookmarkProvider;
import com.kk.file.manager.dir.android.service.ZipService;
import com.kk.file.manager.dir.android.ui.widget.AnimatedFileListContainer;
import com.kk.file.manager.dir.android.ui.widget.PathView;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class SimpleFileListFragment extends FileListFragment {
	/**
	 * Bundle key under which onSaveInstanceState records whether the path bar is in mode 1.
	 * onViewCreated reads it back and, if it is true, switches the restored path bar into edit
	 * mode.
	 */
	private static final String PATHBAR_MODE_KEY = "pathbar_mode";
	/**
	 * Request code that onActivityResult answers by reloading the listing. Results with any other
	 * request code are ignored.
	 */
	private static final int REQUEST_CODE_REFRESH = 2;

	/**
	 * Navigator behind the path bar, taken from the activity's PathView in onViewCreated. It is
	 * null until then, which is why openItem checks it; several other methods cast it back to
	 * PathView or dereference it without a check.
	 */
	DirectoryNavigator pathView;
	/**
	 * Contextual action mode shown for the current selection. It is set in onCreateActionMode and
	 * cleared in onDestroyActionMode, and while it is non-null isPathChangeAllowed refuses path
	 * changes.
	 */
	ActionMode actionMode;
	/**
	 * When false, enableMultiSelect wires no choice-mode listener and no options menu, and icon
	 * clicks do not check rows. It must be changed through setMultiChoiceEnabled before
	 * onViewCreated to affect that setup.
	 */
	private boolean multiChoiceEnabled = true;

	/**
	 * Container that plays the zoom and slide transitions; navigateTo primes it before a directory
	 * change and animateList triggers the animation.
	 */
	private AnimatedFileListContainer fileListContainer;

	/**
	 * Scroll offsets keyed by absolute directory path. The map is static, so every instance of
	 * this fragment shares it and it outlives any one fragment; saveScrollPosition writes to it
	 * and applyScrollPosition reads from it.
	 */
	private static HashMap<String, ScrollPosition> scrollPositions = new HashMap<String, ScrollPosition>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflates without attaching to the container, as the fragment manager adds the returned
		// view itself.
		return inflater.inflate(R.layout.fragment_filelist_simple, container,
				false);
	}

	/**
	 * The clicked row is stored in anchorView only while openItem runs, so that navigateTo can
	 * pass it to prepareAnimation as the zoom origin. It is cleared afterwards so that later
	 * navigation, which has no clicked row, gets no stale anchor.
	 */
	@Override
	public void onFileItemClick(AbsListView l, View v, int position, long id) {
		FileHolder file = adapter
				.getItem(position);
		if (file != null) {
			anchorView = v;
			openItem(file);
			anchorView = null;
		}
	}

	/**
	 * Convenience overload that opens the entry with the animated flag off.
	 */
	public void openItem(FileHolder file) {
		openItem(file, false);
	}

	/**
	 * The animated flag reaches only the path view branch; openEntry takes no flag, so files and
	 * navigation without a path view ignore it.
	 */
	public void openItem(FileHolder file, boolean animated) {
		// A file, or any entry while there is no path view, is opened directly; otherwise the
		// path view drives navigation to the folder.
		if (pathView == null || !file.getFile().isDirectory()) {
			openEntry(file);
		} else { // pathView may be null on initialization
			pathView.navigateTo(file.getFile(), animated);
		}
	}

	// ScrollDirection helps to determine which animation needs to be run on the
	// animated container
	private int scrollDirection = 0;
	// Here we track the view used as anchor for zoom clone
	private View anchorView;

	/**
	 * Moves the list into a folder. Opening the folder already shown returns at once, so the
	 * scroll state and animation are left untouched. The scroll offset is saved only when the list
	 * has rows, because saveScrollPosition needs a first child view to measure.
	 */
	private void navigateTo(FileHolder file) {
		if (file.getFile().getAbsolutePath().equals(getPath())) {
			// Already in this dir
			// do nothing, everything is in place
			return;
		}

		if (getListAdapter().getCount() > 0) {
			saveScrollPosition();
		}

		// The direction has to be computed while getPath still names the old folder; after
		// openDirectory it would compare the target with itself.
		scrollDirection = Utils.getDirection(new File(getPath()),
				file.getFile());
		// Primes the container with the direction and the clicked row, which is null when
		// navigation did not start from a click, before the list contents change.
		fileListContainer.prepareAnimation(scrollDirection, anchorView);

		// openDirectory only switches the path; refresh then reloads the entries, and the reload
		// in turn drives animateList and applyScrollPosition.
		openDirectory(file.getFile());

		refresh();
	}

	/**
	 * Hands the file to the shared helper, which resolves how to view it for the current activity.
	 */
	private void openFile(FileHolder file) {
		FileUtils.openFile(file, getActivity());
	}

	/**
	 * Creates a .nomedia marker in the folder the path bar shows and tells the media library to
	 * drop that folder. createNewFile returns false when the marker already exists, so a second
	 * exclude shows the error toast and makes no library call. The list is refreshed whatever the
	 * outcome.
	 */
	private void excludeFromMediaScan() {
		File nomedia = new File(pathView.getCurrentDirectory(), ".nomedia");
		try {
			if (nomedia.createNewFile()) {
				// also notify!
				MediaScannerHelper.removeFromMediaLibrary(getActivity().getApplicationContext(), nomedia.getParentFile());

				Toast.makeText(getActivity(),
						getString(R.string.media_library_removed),Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getActivity(),
						getString(R.string.error_media_scan),Toast.LENGTH_LONG).show();
			}
		} catch (IOException e) {
			ErrorLogger.log(e);
			Toast.makeText(getActivity(),
					getString(R.string.error_media_scan),Toast.LENGTH_LONG).show();
		}
		refresh();
	}

	private void includeInMediaScan() {
		// Reverses excludeFromMediaScan by deleting the .nomedia marker. delete returns false when
		// no marker exists, which shows the generic error instead of notifying the media library.
		File nomedia = new File(pathView.getCurrentDirectory(), ".nomedia");
		if (nomedia.delete()) {
			// also notify!
			MediaScannerHelper.addToMediaLibrary(getActivity().getApplicationContext(), nomedia.getParentFile());
			Toast.makeText(getActivity(),
					getString(R.string.media_library_added),Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(getActivity(),
					getString(R.string.error_generic),Toast.LENGTH_LONG).show();
		}
		refresh();
	}

	/**
	 * Only REQUEST_CODE_REFRESH triggers a reload; resultCode and data are not examined, so even a
	 * cancelled result refreshes the list.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CODE_REFRESH:
			refresh();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Adds the directory-level items whose visibility onPrepareOptionsMenu decides later.
		inflater.inflate(R.menu.options_filelist_simple, menu);
	}

	/**
	 * Handles the directory-level menu. Every recognised item returns true; unknown ids return
	 * false so that other handlers may consume them.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_create_folder:
			// The dialog receives the current path under the extra key and this fragment as its
			// target, so it knows where to create the folder and whom to report back to.
			CreateDirectoryDialog createDirectoryDialog = new CreateDirectoryDialog();
			createDirectoryDialog.setTargetFragment(this, 0);
			Bundle args = new Bundle();
			args.putString("org.openintents.extra.DIR_PATH", getPath());
			createDirectoryDialog.setArguments(args);
			createDirectoryDialog.show(getActivity()
					.getSupportFragmentManager(), CreateDirectoryDialog.class
					.getName());
			return true;
		case R.id.menu_media_scan_include:
			includeInMediaScan();
			return true;
		case R.id.menu_media_scan_exclude:
			excludeFromMediaScan();
			return true;
		// After the clipboard is emptied the menu is invalidated, so onPrepareOptionsMenu hides
		// the paste and clear items.
		case R.id.menu_clear_clipboard:
			((FileManagerApplication) getActivity().getApplication())
					.getClipboard().clear();
			getActivity().supportInvalidateOptionsMenu();
			return true;
		case R.id.menu_paste:
			// Pastes into the folder currently listed. An empty clipboard shows a toast instead,
			// and in both cases the menu is invalidated so the paste title and count stay current.
			if (((FileManagerApplication) getActivity().getApplication())
					.getClipboard().canPaste()) {
				((FileManagerApplication) getActivity().getApplication())
						.getClipboard().paste(getActivity().getApplicationContext(),
								new File(getPath()));
			} else {
				Toast.makeText(getActivity(), R.string.nothing_to_paste,
						Toast.LENGTH_LONG).show();
			}
			getActivity().supportInvalidateOptionsMenu();
			return true;
		// Bookmarks the folder being viewed, not a selected entry; the action bar's own bookmark
		// item covers single entries.
		case R.id.menu_bookmark:
			addBookmark(new File(getPath()));
			return true;
		default:
			return false;
		}
	}

	/**
	 * Returns without effect when the fragment is detached, because getActivity is null then.
	 */
	@Override
	protected void updateOptionsMenu() {
		if (getActivity() != null) {
			getActivity().invalidateOptionsMenu();
		}
	}

	/**
	 * Sets the menu visibility before display and returns early when detached. The media scan pair
	 * appears only when a directory is loaded, no load is in progress and the preference allows
	 * it; even then only one of the two is shown, depending on whether the folder is already
	 * excluded. The paste item and clear item appear only when the clipboard can paste.
	 */
	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		if (getActivity() == null) {
			return;
		}
		boolean showForceScanMenu = PreferenceHelper
				.isMediaScanMenuEnabled(getActivity());
		if (isDirectoryLoaded() && !isLoading() && showForceScanMenu) {
			boolean isNoMedia = isMediaScanExcluded();
			menu.findItem(R.id.menu_media_scan_include).setVisible(isNoMedia);
			menu.findItem(R.id.menu_media_scan_exclude)
					.setVisible(!isNoMedia);
		} else {
			menu.findItem(R.id.menu_media_scan_include).setVisible(false);
			menu.findItem(R.id.menu_media_scan_exclude).setVisible(false);
		}

		FileClipboard fileClipboard = ((FileManagerApplication) getActivity()
				.getApplication()).getClipboard();
		MenuItem pasteItem = menu.findItem(R.id.menu_paste);
		if (fileClipboard.canPaste()) {
			// operation 0 is copy, anything else is move
			int titleResID = fileClipboard.getOperation() == 0 ? R.plurals.menu_copy_items_to
					: R.plurals.menu_move_items_to;
			pasteItem.setTitle(getResources().getQuantityString(titleResID,
					fileClipboard.getCount(), fileClipboard.getCount()));
			// The icon level is set to the item count so that a level-aware drawable can reflect
			// how many entries are queued.
			pasteItem.getIcon().setLevel(fileClipboard.getCount());
			pasteItem.setVisible(true);
			menu.findItem(R.id.menu_clear_clipboard).setVisible(true);
		} else {
			pasteItem.setVisible(false);
			menu.findItem(R.id.menu_clear_clipboard).setVisible(false);
		}

	}

	/**
	 * Stores true only when the path bar mode equals 1, the value that onViewCreated restores with
	 * switchToEditMode. pathView must already be assigned here.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(PATHBAR_MODE_KEY,
				pathView.getMode() == 1);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The superclass runs first, so that getPath and the list view are available for the
		// wiring below.
		super.onViewCreated(view, savedInstanceState);
		View toolbar = getActivity().findViewById(
				R.id.toolbar);
		// The toolbar belongs to the activity and may be absent from the layout, hence the null
		// check before its elevation is cleared.
		if (toolbar != null){
			toolbar.setElevation(0.0F);
		}
		// The path bar comes from the activity's layout, not from this fragment's view. It gets
		// the provider that allows or refuses path changes before any navigation starts.
		PathView actionbarPathView = (PathView) getActivity().findViewById(R.id.pathview);
		actionbarPathView	.setActivityProvider(pathViewListener);
		pathView = actionbarPathView;
		fileListContainer = (AnimatedFileListContainer) view
				.findViewById(R.id.zoomview);

		final View emptyView =view
				.findViewById(R.id.empty_img);
		// On a fresh start the current path becomes the path bar's initial directory. On
		// recreation the bar simply navigates to the path the superclass restored.
		if (savedInstanceState == null) {
			pathView.setInitialDirectory(getPath());
		} else {
			pathView.navigateTo(getPath());
		}

		// Each directory change attaches the empty placeholder to the list again, so the
		// placeholder shows whenever a folder has no entries.
		pathView
				.setOnDirectoryChangedListener(new PathView.OnDirectoryChangedListener() {
					@Override
					public void onDirectoryChanged(String newDir) {
						if (emptyView != null) {
							getListView().setEmptyView(emptyView);
						}
					}
				});

		// Edit mode is restored after navigation so that it is applied on top of the restored
		// path.
		if (savedInstanceState != null
				&& savedInstanceState.getBoolean(PATHBAR_MODE_KEY)) {
			pathView.switchToEditMode();
		}
		// Multi-select needs the list adapter to be a FileHolderListAdapter, because the cast
		// below would fail otherwise.
		enableMultiSelect();
		((ViewFlipper) view.findViewById(R.id.flipper))
				.setInAnimation(null);
		((ViewFlipper) view.findViewById(R.id.flipper))
				.setOutAnimation(null);
	}

	/**
	 * Wires modal multi-choice on the list, connects the adapter's icon and checkbox callbacks,
	 * and enables the options menu. When multi-choice is disabled none of this happens, including
	 * setHasOptionsMenu.
	 */
	private void enableMultiSelect() {
		if (multiChoiceEnabled) {
			getListView().setMultiChoiceModeListener(multiChoiceListener);
			getListView().setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
			((FileHolderListAdapter) getListAdapter())
					.setOnItemToggleListener(adapterListener);
			setHasOptionsMenu(true);
		}
	}

	/**
	 * Menu for exactly one checked entry; onPrepareActionMode switches between this menu and the
	 * multi menu as the count changes.
	 */
	void inflateSingleMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.cab_single, menu);
	}

	void inflateMultiMenu(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.cab_multi, menu);
	}

	/**
	 * Runs a single-entry action on the entry at the first checked id. Each branch finishes the
	 * action mode before acting, which clears the selection, so the target is resolved before any
	 * branch runs. Ids not handled here return false.
	 */
	private boolean onSingleItemAction(ActionMode mode, MenuItem item) {
		FileHolder targetFile = (FileHolder) getListAdapter()
				.getItem(getCheckedPosition());
		if (targetFile == null) {
			return false;
		}

		switch (item.getItemId()) {
		case R.id.menu_bookmark:
			mode.finish();
			addBookmark(targetFile.getFile());
			return true;
		// Compress, delete, details and rename all pass the entry under the same extra key and
		// target this fragment, so each dialog reports back here.
		case R.id.menu_compress:
			mode.finish();
			SingleCompressDialog singleCompressDialog = new SingleCompressDialog();
			singleCompressDialog.setTargetFragment(this, 0);
			Bundle singleCompressDialogArgs = new Bundle();
			singleCompressDialogArgs.putParcelable(
					"org.openintents.extra.DIALOG_FILE", targetFile);
			singleCompressDialog.setArguments(singleCompressDialogArgs);
			singleCompressDialog.show(getFragmentManager(),
					SingleCompressDialog.class.getName());
			return true;
		case R.id.menu_extract:
			mode.finish();
			// Extracts into a sibling folder named after the archive without its extension, for
			// example /sdcard/a.zip into /sdcard/a. The result of mkdirs is not checked, so an
			// existing folder is reused.
			File currentDirectory = targetFile.getFile().getParentFile();
			File targetDir = new File(currentDirectory,
					FileUtils.getNameWithoutExtension(targetFile.getFile()));
			targetDir.mkdirs();
			ZipService.extract(getActivity(), targetFile, targetDir);
			return true;
		case R.id.menu_copy:
			// Copy and move only fill the shared clipboard; the actual transfer happens later
			// through the paste menu item, which the invalidation reveals.
			mode.finish();
			((FileManagerApplication) getActivity().getApplication())
					.getClipboard().copy(targetFile);
			getActivity().supportInvalidateOptionsMenu();
			return true;
		case R.id.menu_delete:
			mode.finish();
			SingleDeleteDialog singleDeleteDialog = new SingleDeleteDialog();
			// The delete dialog also receives the path bar, cast to PathView, alongside the entry.
			singleDeleteDialog.setPathView(((PathView)pathView));
			singleDeleteDialog.setTargetFragment(this, 0);
			Bundle singleDeleteDialogArgs = new Bundle();
			singleDeleteDialogArgs.putParcelable(
					"org.openintents.extra.DIALOG_FILE", targetFile);
			singleDeleteDialog.setArguments(singleDeleteDialogArgs);
			singleDeleteDialog.show(getFragmentManager(),
					SingleDeleteDialog.class.getName());
			return true;
		case R.id.menu_details:
			mode.finish();
			DetailsDialog detailsDialog = new DetailsDialog();
			detailsDialog.setTargetFragment(this, 0);
			Bundle detailsDialogArgs = new Bundle();
			detailsDialogArgs.putParcelable("org.openintents.extra.DIALOG_FILE",
					targetFile);
			detailsDialog.setArguments(detailsDialogArgs);
			detailsDialog.show(getFragmentManager(),
					DetailsDialog.class.getName());
			return true;
		case R.id.menu_create_shortcut:
			mode.finish();
			Utils.createShortcut(targetFile,
					getActivity());
			return true;
		case R.id.menu_move:
			mode.finish();
			((FileManagerApplication) getActivity().getApplication())
					.getClipboard().cut(targetFile);
			getActivity().supportInvalidateOptionsMenu();
			return true;
		case R.id.menu_rename:
			mode.finish();
			RenameDialog renameDialog = new RenameDialog();
			renameDialog.setTargetFragment(this, 0);
			Bundle renameDialogArgs = new Bundle();
			renameDialogArgs
					.putParcelable("org.openintents.extra.DIALOG_FILE", targetFile);
			renameDialog.setArguments(renameDialogArgs);
			renameDialog.show(getFragmentManager(),
					RenameDialog.class.getName());
			return true;
		case R.id.menu_send:
			mode.finish();
			Utils.sendFile(targetFile, getActivity());
			return true;
		}
		return false;
	}

	/**
	 * Runs an action on several checked entries. The selection is read before any mode.finish
	 * call, because finishing the mode clears the checked items and getCheckedFiles would then
	 * return nothing.
	 */
	private boolean onMultiItemAction(final ActionMode mode, MenuItem item) {
		final ArrayList<FileHolder> selection = getCheckedFiles();
		switch (item.getItemId()) {
		case R.id.menu_copy:
			mode.finish();
			((FileManagerApplication) getActivity().getApplication())
					.getClipboard().copy(selection);
			getActivity().supportInvalidateOptionsMenu();
			return true;
		case R.id.menu_move:
			mode.finish();
			((FileManagerApplication) getActivity().getApplication())
					.getClipboard().cut(selection);
			getActivity().supportInvalidateOptionsMenu();
			return true;
		case R.id.menu_compress:
			mode.finish();
			MultiCompressDialog multiCompressDialog = new MultiCompressDialog();
			multiCompressDialog.setTargetFragment(this, 0);
			Bundle multiCompressDialogArgs = new Bundle();
			// Both dialogs get a fresh ArrayList copy of the selection, so later edits to
			// selection do not reach their arguments.
			multiCompressDialogArgs.putParcelableArrayList(
					"org.openintents.extra.DIALOG_FILE", new ArrayList<FileHolder>(
							selection));
			multiCompressDialog.setArguments(multiCompressDialogArgs);
			multiCompressDialog.show(getFragmentManager(),
					MultiCompressDialog.class.getName());
			return true;
		case R.id.menu_delete:
			mode.finish();
			MultiDeleteDialog multiDeleteDialog = new MultiDeleteDialog();
			multiDeleteDialog.setPathView(((PathView)pathView));
			multiDeleteDialog.setTargetFragment(this, 0);
			Bundle multiDeleteDialogArgs = new Bundle();
			multiDeleteDialogArgs.putParcelableArrayList(
					"org.openintents.extra.DIALOG_FILE", new ArrayList<FileHolder>(
							selection));
			multiDeleteDialog.setArguments(multiDeleteDialogArgs);
			multiDeleteDialog.show(getFragmentManager(),
					MultiDeleteDialog.class.getName());
			return true;
		case R.id.menu_send:
			mode.finish();
			// Folders are skipped when collecting streams, so a selection of only folders still
			// launches the chooser, with an empty stream list. The type is always text/plain,
			// whatever the files are. If no activity can take the intent, a toast is shown
			// instead.
			Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
			ArrayList<Uri> files = new ArrayList<Uri>();
			intent.setType("text/plain");
			for (FileHolder file : selection) {
				if (!file.getFile().isDirectory()) {
					files.add(FileUtils.getUri(file));
				}
			}
			intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
			try {
				startActivity(Intent.createChooser(intent,
						getString(R.string.send_chooser_title)));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getActivity(), R.string.send_not_available,
						Toast.LENGTH_SHORT).show();
			}
			return true;
		}
		return false;
	}

	/**
	 * Takes effect only if called before onViewCreated, where enableMultiSelect reads the flag.
	 */
	public void setMultiChoiceEnabled(boolean enabled) {
		multiChoiceEnabled = enabled;
	}

	/**
	 * Connects list selection to the action bar and chooses the single or multi menu and handler
	 * from the current checked count.
	 */
	private AbsListView.MultiChoiceModeListener multiChoiceListener = new AbsListView.MultiChoiceModeListener() {
		@Override
		public void onItemCheckedStateChanged(ActionMode mode, int position,
				long id, boolean checked) {
			// The menu and the title count are refreshed only while something is still checked; at
			// zero the modal choice mode ends the action mode itself.
			if (getListView().getCheckedItemCount() > 0) {
				mode.invalidate();
				mode.setTitle(getString(R.string.label_num_items_selected,
						getListView().getCheckedItemCount()));
			}
		}

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			MenuInflater inflater = mode.getMenuInflater();
			inflateSingleMenu(inflater, menu);
			actionMode = mode;
			return true;
		}

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			if (getListView().getCheckedItemCount() == 1) {
				MenuInflater inflater = mode.getMenuInflater();
				menu.clear();
				inflateSingleMenu(inflater, menu);
			} else if (getListView().getCheckedItemCount() > 1) {
				MenuInflater inflater = mode.getMenuInflater();
				menu.clear();
				inflateMultiMenu(inflater, menu);
			} else {
				return false;
			}
			return true;
		}

		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			if (getListView().getCheckedItemCount() == 1) {
				return onSingleItemAction(mode, item);
			} else if (getListView().getCheckedItemCount() > 1) {
				return onMultiItemAction(mode, item);
			} else {
				mode.finish();
			}
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			actionMode = null;
		}
	};

	/**
	 * Safe to call when no action mode is open; it does nothing then.
	 */
	public void finishActionMode() {
		if (actionMode != null) {
			actionMode.finish();
		}
	}

	/**
	 * Treats the first checked item id as an adapter position, so it depends on the adapter's ids
	 * matching positions. Callers must have at least one checked item, because indexing an empty
	 * id array throws.
	 */
	int getCheckedPosition() {
		return (int) getListView().getCheckedItemIds()[0];
	}

	/**
	 * Maps every checked id to its adapter item, using the same id-as-position rule as
	 * getCheckedPosition; null items are skipped, so the result can be shorter than the checked
	 * count.
	 */
	final ArrayList<FileHolder> getCheckedFiles() {
		ArrayList<FileHolder> files = new ArrayList<FileHolder>();
		for (long i : getListView().getCheckedItemIds()) {
			FileHolder file = (FileHolder) getListAdapter().getItem(
					(int) i);
			if (file != null) {
				files.add(file);
			}
		}
		return files;
	}

	private PathView.ActivityProvider pathViewListener = new PathView.ActivityProvider() {
		@Override
		public boolean isPathChangeAllowed(int mode) {
			return actionMode == null && getListView().getCheckedItemCount() == 0;
		}

		@Override
		public String getCurrentPath() {
			return SimpleFileListFragment.this.getPath();
		}

		@Override
		public void onPathSelected(String pathItem) {
			openDirectory(new File(pathItem));
			refresh();
		}
	};

	/**
	 * Skips scrolling when the fragment has no view, for instance after it is detached during an
	 * asynchronous reload.
	 */
	private void restoreScrollPosition(ScrollPosition scrollPos) {
		if (getView() != null) {
			Utils.scrollToPosition(getListView(), scrollPos,
					false);
		}
	}

	@Override
	protected void applyScrollPosition(boolean goingBack) {
		if (goingBack) {
			if (scrollPositions.containsKey(getPath())) {
				ScrollPosition pos = scrollPositions.get(getPath());
				restoreScrollPosition(pos);
			} else {
				// Make sure scroll position is reset
				// there could be a previous mapping of this location!
				restoreScrollPosition(new ScrollPosition(0, 0));
			}
		}
	}

	/**
	 * Records the first visible row and its top edge in pixels. For example, position 12 with top
	 * -30 means row 12 is scrolled 30 pixels above the list's top, and restoring both values
	 * reproduces the exact view.
	 */
	private void saveScrollPosition() {
		int position = getListView().getFirstVisiblePosition();

		View v = getListView().getChildAt(0);
		if (v != null) {
			scrollPositions.put(getPath(), new ScrollPosition(position,
					v.getTop()));
		}
	}

	/**
	 * At the top level the score dialog is shown first, but only while the activity is alive and
	 * not finishing. The back press is then always passed to the path bar, and its answer is
	 * returned as the result.
	 */
	public boolean handleBackPressed() {

		if (((PathView) pathView).isAtTopLevel()) {
			Activity activity = getActivity();
			if (activity != null && !activity.isDestroyed()
					&& !activity.isFinishing()) {
				GpScoreDialog.show(activity);
			}
		}
		return pathView.onBackPressed();
	}

	public void goToInitialDirectory() {
		// Jumps back to the directory the path bar was initialised with, going through the path
		// bar's own navigation.
		pathView.navigateTo(pathView.getInitialDirectory());
	}

	@Override
	protected void animateList(boolean goingBack) {
		if (!goingBack && fileListContainer != null) {
			if (scrollDirection == 1) {
				fileListContainer.playForwardAnimation();
			} else if (scrollDirection == -1) {
				fileListContainer.playBackwardAnimation();
			} else {
				fileListContainer.playDefaultAnimation();
			}

		}
	}

	@Override
	protected void navigateUp() {
		// Navigates only when the path bar reports that a parent exists, so at the root this does
		// nothing.
		if (pathView.canNavigateUp()) {
			pathView.navigateTo(pathView.getParentDirectory());
		}
	}

	/**
	 * Keeps the list's checked state in step with the row widgets. An icon click only ever checks
	 * its row and never unchecks it. A checkbox toggle copies the widget's state into the list
	 * only when the two differ, which avoids redundant selection callbacks.
	 */
	private FileHolderListAdapter.OnItemToggleListener adapterListener = new FileHolderListAdapter.OnItemToggleListener() {
		@Override
		public void onIconClicked(FileHolder file, View view) {
			if (view != null) {
				if (multiChoiceEnabled) {
					getListView().setItemChecked(
							getListView().getPositionForView(view), true);
				}
			}
		}

		@Override
		public void onCheckToggled(FileHolder file, View view) {
			if (view instanceof Checkable) {
				boolean isChecked = ((Checkable) view).isChecked();
				if (getListView().isItemChecked(
						getListView().getPositionForView(view)) != isChecked) {
					getListView().setItemChecked(
							getListView().getPositionForView(view),
							isChecked);
				}
			}
		}
	};

	/**
	 * Saved list offset: the adapter position of the first visible row and that row's top edge in
	 * pixels.
	 */
	public static class ScrollPosition {
		public int top;
		public int position;

		/**
		 * The constructor takes position before top, the reverse of the field declaration order;
		 * callers such as saveScrollPosition pass them in that order.
		 */
		public ScrollPosition(int position, int top) {
			this.position = position;
			this.top = top;
		}

		/**
		 * Inner, non-static class of ScrollPosition, so creating an instance needs an enclosing
		 * ScrollPosition. It only holds char fields, each with a plain getter and setter and no
		 * logic.
		 */
		public class CharSlotsA {
			private char upperS;
			private char upperT;
			private char upperG;
			private char upperC;
			private char lowerV;
			private char lowerP;
			private char upperQ;
			private char upperM;
			private char lowerF;
			private char upperI;
			private char lowerO;
			private char lowerR;
			private char upperD;
			private char lowerB;
			private char upperB;
			private char upperW;
			private char lowerH;
			private char lowerD;
			private char lowerK;
			private char upperR;
			private char upperV;
			private char upperF;
			private char upperE;
			private char lowerY;
			private char upperA;
			private char upperK;
			private char lowerM;
			private char lowerS;
			private char lowerU;
			private char upperX;
			private char upperH;
			private char lowerQ;
			private char lowerL;
			private char lowerE;
			private char lowerJ;
			private char lowerX;
			private char upperL;
			private char upperU;
			private char lowerN;
			private char lowerI;
			private char upperN;
			private char lowerW;
			private char upperO;
			private char lowerA;
			private char lowerZ;
			private char upperJ;
			private char lowerG;
			private char upperP;
			private char lowerT;
			private char lowerC;

			/**
			 * Each getter and setter below reads or overwrites one field directly, with no
			 * validation.
			 */
			public char getUpperS() {
				return upperS;
			}

			public void setUpperS(char s) {
				upperS = s;
			}

			public char getUpperT() {
				return upperT;
			}

			public void setUpperT(char t) {
				upperT = t;
			}

			public char getUpperG() {
				return upperG;
			}

			public void setUpperG(char g) {
				upperG = g;
			}

			public char getUpperC() {
				return upperC;
			}

			public void setUpperC(char c) {
				upperC = c;
			}

			public char getLowerV() {
				return lowerV;
			}

			public void setLowerV(char v) {
				lowerV = v;
			}

			public char getLowerP() {
				return lowerP;
			}

			public void setLowerP(char p) {
				lowerP = p;
			}

			public char getUpperQ() {
				return upperQ;
			}

			public void setUpperQ(char q) {
				upperQ = q;
			}

			public char getUpperM() {
				return upperM;
			}

			public void setUpperM(char m) {
				upperM = m;
			}

			public char getLowerF() {
				return lowerF;
			}

			public void setLowerF(char f) {
				lowerF = f;
			}

			public char getUpperI() {
				return upperI;
			}

			public void setUpperI(char i) {
				upperI = i;
			}

			public char getLowerO() {
				return lowerO;
			}

			public void setLowerO(char o) {
				lowerO = o;
			}

			public char getLowerR() {
				return lowerR;
			}

			public void setLowerR(char r) {
				lowerR = r;
			}

			public char getUpperD() {
				return upperD;
			}

			public void setUpperD(char d) {
				upperD = d;
			}

			public char getLowerB() {
				return lowerB;
			}

			public void setLowerB(char b) {
				lowerB = b;
			}

			public char getUpperB() {
				return upperB;
			}

			public void setUpperB(char b) {
				upperB = b;
			}

			public char getUpperW() {
				return upperW;
			}

			public void setUpperW(char w) {
				upperW = w;
			}

			public char getLowerH() {
				return lowerH;
			}

			public void setLowerH(char h) {
				lowerH = h;
			}

			public char getLowerD() {
				return lowerD;
			}

			public void setLowerD(char d) {
				lowerD = d;
			}

			public char getLowerK() {
				return lowerK;
			}

			public void setLowerK(char k) {
				lowerK = k;
			}

			public char getUpperR() {
				return upperR;
			}

			public void setUpperR(char r) {
				upperR = r;
			}

			public char getUpperV() {
				return upperV;
			}

			public void setUpperV(char v) {
				upperV = v;
			}

			public char getUpperF() {
				return upperF;
			}

			public void setUpperF(char f) {
				upperF = f;
			}

			public char getUpperE() {
				return upperE;
			}

			public void setUpperE(char e) {
				upperE = e;
			}

			public char getLowerY() {
				return lowerY;
			}

			public void setLowerY(char y) {
				lowerY = y;
			}

			public char getUpperA() {
				return upperA;
			}

			public void setUpperA(char a) {
				upperA = a;
			}

			public char getUpperK() {
				return upperK;
			}

			public void setUpperK(char k) {
				upperK = k;
			}

			public char getLowerM() {
				return lowerM;
			}

			public void setLowerM(char m) {
				lowerM = m;
			}

			public char getLowerS() {
				return lowerS;
			}

			public void setLowerS(char s) {
				lowerS = s;
			}

			public char getLowerU() {
				return lowerU;
			}

			public void setLowerU(char u) {
				lowerU = u;
			}

			public char getUpperX() {
				return upperX;
			}

			public void setUpperX(char x) {
				upperX = x;
			}

			public char getUpperH() {
				return upperH;
			}

			public void setUpperH(char h) {
				upperH = h;
			}

			public char getLowerQ() {
				return lowerQ;
			}

			public void setLowerQ(char q) {
				lowerQ = q;
			}

			public char getLowerL() {
				return lowerL;
			}

			public void setLowerL(char l) {
				lowerL = l;
			}

			public char getLowerE() {
				return lowerE;
			}

			public void setLowerE(char e) {
				lowerE = e;
			}

			public char getLowerJ() {
				return lowerJ;
			}

			public void setLowerJ(char j) {
				lowerJ = j;
			}

			public char getLowerX() {
				return lowerX;
			}

			public void setLowerX(char x) {
				lowerX = x;
			}

			public char getUpperL() {
				return upperL;
			}

			public void setUpperL(char l) {
				upperL = l;
			}

			public char getUpperU() {
				return upperU;
			}

			public void setUpperU(char u) {
				upperU = u;
			}

			public char getLowerN() {
				return lowerN;
			}

			public void setLowerN(char n) {
				lowerN = n;
			}

			public char getLowerI() {
				return lowerI;
			}

			public void setLowerI(char i) {
				lowerI = i;
			}

			public char getUpperN() {
				return upperN;
			}

			public void setUpperN(char n) {
				upperN = n;
			}

			public char getLowerW() {
				return lowerW;
			}

			public void setLowerW(char w) {
				lowerW = w;
			}

			public char getUpperO() {
				return upperO;
			}

			public void setUpperO(char o) {
				upperO = o;
			}

			public char getLowerA() {
				return lowerA;
			}

			public void setLowerA(char a) {
				lowerA = a;
			}

			public char getLowerZ() {
				return lowerZ;
			}

			public void setLowerZ(char z) {
				lowerZ = z;
			}

			public char getUpperJ() {
				return upperJ;
			}

			public void setUpperJ(char j) {
				upperJ = j;
			}

			public char getLowerG() {
				return lowerG;
			}

			public void setLowerG(char g) {
				lowerG = g;
			}

			public char getUpperP() {
				return upperP;
			}

			public void setUpperP(char p) {
				upperP = p;
			}

			public char getLowerT() {
				return lowerT;
			}

			public void setLowerT(char t) {
				lowerT = t;
			}

			public char getLowerC() {
				return lowerC;
			}

			public void setLowerC(char c) {
				lowerC = c;
			}
		}
	}

	/**
	 * Adds a bookmark row with the file's name and absolute path unless a row with that path
	 * already exists. If the query returns a null cursor, nothing is inserted. The activity is
	 * told about the change in every case, provided it implements the bookmark listener.
	 */
	private void addBookmark(File file) {
		String path = file.getAbsolutePath();
		Cursor query = getActivity().getContentResolver().query(
				BookmarkProvider.CONTENT_URI,
				new String[] { BaseColumns._ID }, "path=?",
				new String[] { path }, null);
		if (query != null) {
			// An empty cursor means no bookmark has this path, so adding the same folder twice
			// creates only one row.
			if (!query.moveToFirst()) {
				ContentValues values = new ContentValues();
				values.put("name", file.getName());
				values.put("path", path);
				getActivity().getContentResolver().insert(
						BookmarkProvider.CONTENT_URI,values);
			}
			// The cursor is closed only on the non-null branch that opened it.
			query.close();
		}
		FragmentActivity activity = getActivity();
		if (activity instanceof SideNavFragment.BookmarkListener) {
			((SideNavFragment.BookmarkListener) activity).onBookmarksChanged();
		}
	}

	/**
	 * Opens an entry from the list. A path that no longer exists is ignored silently, folders go
	 * to navigateTo and regular files to openFile; entries that are neither are also ignored.
	 */
	private void openEntry(FileHolder file) {
		if (!file.getFile().exists()) {
			return;
		}
		if (file.getFile().isDirectory()) {
			navigateTo(file);
		} else if (file.getFile().isFile()) {
			openFile(file);
		}
	}

	/**
	 * Inner class of the fragment, so an instance needs an enclosing fragment. It only holds char
	 * fields with plain accessors and no logic.
	 */
	public class CharSlotsC {
		private char upperX;
		private char upperP;
		private char lowerL;
		private char upperI;
		private char lowerS;
		private char upperF;
		private char upperT;
		private char lowerN;
		private char upperO;
		private char upperN;
		private char lowerQ;
		private char upperA;
		private char upperV;
		private char lowerB;
		private char upperM;
		private char lowerY;
		private char lowerK;
		private char lowerD;
		private char upperQ;
		private char lowerC;
		private char upperD;
		private char lowerP;
		private char upperL;
		private char lowerT;
		private char upperC;
		private char upperK;
		private char lowerX;
		private char lowerJ;
		private char lowerV;
		private char upperE;
		private char lowerA;
		private char lowerO;
		private char upperB;
		private char lowerR;
		private char upperS;
		private char upperG;
		private char lowerF;
		private char upperJ;
		private char upperW;
		private char lowerM;
		private char lowerG;
		private char upperR;
		private char lowerI;
		private char lowerZ;
		private char upperU;
		private char lowerU;
		private char lowerH;
		private char lowerE;
		private char upperH;
		private char lowerW;

		public char getUpperX() {
			return upperX;
		}

		public void setUpperX(char x) {
			upperX = x;
		}

		public char getUpperP() {
			return upperP;
		}

		public void setUpperP(char p) {
			upperP = p;
		}

		public char getLowerL() {
			return lowerL;
		}

		public void setLowerL(char l) {
			lowerL = l;
		}

		public char getUpperI() {
			return upperI;
		}

		public void setUpperI(char i) {
			upperI = i;
		}

		public char getLowerS() {
			return lowerS;
		}

		public void setLowerS(char s) {
			lowerS = s;
		}

		public char getUpperF() {
			return upperF;
		}

		public void setUpperF(char f) {
			upperF = f;
		}

		public char getUpperT() {
			return upperT;
		}

		public void setUpperT(char t) {
			upperT = t;
		}

		public char getLowerN() {
			return lowerN;
		}

		public void setLowerN(char n) {
			lowerN = n;
		}

		public char getUpperO() {
			return upperO;
		}

		public void setUpperO(char o) {
			upperO = o;
		}

		public char getUpperN() {
			return upperN;
		}

		public void setUpperN(char n) {
			upperN = n;
		}

		public char getLowerQ() {
			return lowerQ;
		}

		public void setLowerQ(char q) {
			lowerQ = q;
		}

		public char getUpperA() {
			return upperA;
		}

		public void setUpperA(char a) {
			upperA = a;
		}

		public char getUpperV() {
			return upperV;
		}

		public void setUpperV(char v) {
			upperV = v;
		}

		public char getLowerB() {
			return lowerB;
		}

		public void setLowerB(char b) {
			lowerB = b;
		}

		public char getUpperM() {
			return upperM;
		}

		public void setUpperM(char m) {
			upperM = m;
		}

		public char getLowerY() {
			return lowerY;
		}

		public void setLowerY(char y) {
			lowerY = y;
		}

		public char getLowerK() {
			return lowerK;
		}

		public void setLowerK(char k) {
			lowerK = k;
		}

		public char getLowerD() {
			return lowerD;
		}

		public void setLowerD(char d) {
			lowerD = d;
		}

		public char getUpperQ() {
			return upperQ;
		}

		public void setUpperQ(char q) {
			upperQ = q;
		}

		public char getLowerC() {
			return lowerC;
		}

		public void setLowerC(char c) {
			lowerC = c;
		}

		public char getUpperD() {
			return upperD;
		}

		public void setUpperD(char d) {
			upperD = d;
		}

		public char getLowerP() {
			return lowerP;
		}

		public void setLowerP(char p) {
			lowerP = p;
		}

		public char getUpperL() {
			return upperL;
		}

		public void setUpperL(char l) {
			upperL = l;
		}

		public char getLowerT() {
			return lowerT;
		}

		public void setLowerT(char t) {
			lowerT = t;
		}

		public char getUpperC() {
			return upperC;
		}

		public void setUpperC(char c) {
			upperC = c;
		}

		public char getUpperK() {
			return upperK;
		}

		public void setUpperK(char k) {
			upperK = k;
		}

		public char getLowerX() {
			return lowerX;
		}

		public void setLowerX(char x) {
			lowerX = x;
		}

		public char getLowerJ() {
			return lowerJ;
		}

		public void setLowerJ(char j) {
			lowerJ = j;
		}

		public char getLowerV() {
			return lowerV;
		}

		public void setLowerV(char v) {
			lowerV = v;
		}

		public char getUpperE() {
			return upperE;
		}

		public void setUpperE(char e) {
			upperE = e;
		}

		public char getLowerA() {
			return lowerA;
		}

		public void setLowerA(char a) {
			lowerA = a;
		}

		public char getLowerO() {
			return lowerO;
		}

		public void setLowerO(char o) {
			lowerO = o;
		}

		public char getUpperB() {
			return upperB;
		}

		public void setUpperB(char b) {
			upperB = b;
		}

		public char getLowerR() {
			return lowerR;
		}

		public void setLowerR(char r) {
			lowerR = r;
		}

		public char getUpperS() {
			return upperS;
		}

		public void setUpperS(char s) {
			upperS = s;
		}

		public char getUpperG() {
			return upperG;
		}

		public void setUpperG(char g) {
			upperG = g;
		}

		public char getLowerF() {
			return lowerF;
		}

		public void setLowerF(char f) {
			lowerF = f;
		}

		public char getUpperJ() {
			return upperJ;
		}

		public void setUpperJ(char j) {
			upperJ = j;
		}

		public char getUpperW() {
			return upperW;
		}

		public void setUpperW(char w) {
			upperW = w;
		}

		public char getLowerM() {
			return lowerM;
		}

		public void setLowerM(char m) {
			lowerM = m;
		}

		public char getLowerG() {
			return lowerG;
		}

		public void setLowerG(char g) {
			lowerG = g;
		}

		public char getUpperR() {
			return upperR;
		}

		public void setUpperR(char r) {
			upperR = r;
		}

		public char getLowerI() {
			return lowerI;
		}

		public void setLowerI(char i) {
			lowerI = i;
		}

		public char getLowerZ() {
			return lowerZ;
		}

		public void setLowerZ(char z) {
			lowerZ = z;
		}

		public char getUpperU() {
			return upperU;
		}

		public void setUpperU(char u) {
			upperU = u;
		}

		public char getLowerU() {
			return lowerU;
		}

		public void setLowerU(char u) {
			lowerU = u;
		}

		public char getLowerH() {
			return lowerH;
		}

		public void setLowerH(char h) {
			lowerH = h;
		}

		public char getLowerE() {
			return lowerE;
		}

		public void setLowerE(char e) {
			lowerE = e;
		}

		public char getUpperH() {
			return upperH;
		}

		public void setUpperH(char h) {
			upperH = h;
		}

		public char getLowerW() {
			return lowerW;
		}

		public void setLowerW(char w) {
			lowerW = w;
		}
	}

	/**
	 * Inner class of the fragment holding char fields in alphabetical declaration order, each with
	 * a plain getter and setter and no logic.
	 */
	public class CharSlotsB {
		private char upperA;
		private char upperB;
		private char upperC;
		private char upperD;
		private char upperE;
		private char upperF;
		private char upperG;
		private char upperH;
		private char upperI;
		private char upperJ;
		private char upperK;
		private char upperL;
		private char upperM;
		private char upperN;
		private char upperO;
		private char upperP;
		private char upperQ;
		private char upperR;
		private char upperS;
		private char upperT;
		private char upperU;
		private char upperV;
		private char upperW;
		private char upperX;
		private char lowerA;
		private char lowerB;
		private char lowerC;
		private char lowerD;
		private char lowerE;
		private char lowerF;
		private char lowerG;
		private char lowerH;
		private char lowerI;
		private char lowerJ;
		private char lowerK;
		private char lowerL;
		private char lowerM;
		private char lowerN;
		private char lowerO;
		private char lowerP;
		private char lowerQ;
		private char lowerR;
		private char lowerS;
		private char lowerT;
		private char lowerU;
		private char lowerV;
		private char lowerW;
		private char lowerX;
		private char lowerY;
		private char lowerZ;

		public char getUpperA() {
			return upperA;
		}

		public void setUpperA(char a) {
			upperA = a;
		}

		public char getUpperB() {
			return upperB;
		}

		public void setUpperB(char b) {
			upperB = b;
		}

		public char getUpperC() {
			return upperC;
		}

		public void setUpperC(char c) {
			upperC = c;
		}

		public char getUpperD() {
			return upperD;
		}

		public void setUpperD(char d) {
			upperD = d;
		}

		public char getUpperE() {
			return upperE;
		}

		public void setUpperE(char e) {
			upperE = e;
		}

		public char getUpperF() {
			return upperF;
		}

		public void setUpperF(char f) {
			upperF = f;
		}

		public char getUpperG() {
			return upperG;
		}

		public void setUpperG(char g) {
			upperG = g;
		}

		public char getUpperH() {
			return upperH;
		}

		public void setUpperH(char h) {
			upperH = h;
		}

		public char getUpperI() {
			return upperI;
		}

		public void setUpperI(char i) {
			upperI = i;
		}

		public char getUpperJ() {
			return upperJ;
		}

		public void setUpperJ(char j) {
			upperJ = j;
		}

		public char getUpperK() {
			return upperK;
		}

		public void setUpperK(char k) {
			upperK = k;
		}

		public char getUpperL() {
			return upperL;
		}

		public void setUpperL(char l) {
			upperL = l;
		}

		public char getUpperM() {
			return upperM;
		}

		public void setUpperM(char m) {
			upperM = m;
		}

		public char getUpperN() {
			return upperN;
		}

		public void setUpperN(char n) {
			upperN = n;
		}

		public char getUpperO() {
			return upperO;
		}

		public void setUpperO(char o) {
			upperO = o;
		}

		public char getUpperP() {
			return upperP;
		}

		public void setUpperP(char p) {
			upperP = p;
		}

		public char getUpperQ() {
			return upperQ;
		}

		public void setUpperQ(char q) {
			upperQ = q;
		}

		public char getUpperR() {
			return upperR;
		}

		public void setUpperR(char r) {
			upperR = r;
		}

		public char getUpperS() {
			return upperS;
		}

		public void setUpperS(char s) {
			upperS = s;
		}

		public char getUpperT() {
			return upperT;
		}

		public void setUpperT(char t) {
			upperT = t;
		}

		public char getUpperU() {
			return upperU;
		}

		public void setUpperU(char u) {
			upperU = u;
		}

		public char getUpperV() {
			return upperV;
		}

		public void setUpperV(char v) {
			upperV = v;
		}

		public char getUpperW() {
			return upperW;
		}

		public void setUpperW(char w) {
			upperW = w;
		}

		public char getUpperX() {
			return upperX;
		}

		public void setUpperX(char x) {
			upperX = x;
		}

		public char getLowerA() {
			return lowerA;
		}

		public void setLowerA(char a) {
			lowerA = a;
		}

		public char getLowerB() {
			return lowerB;
		}

		public void setLowerB(char b) {
			lowerB = b;
		}

		public char getLowerC() {
			return lowerC;
		}

		public void setLowerC(char c) {
			lowerC = c;
		}

		public char getLowerD() {
			return lowerD;
		}

		public void setLowerD(char d) {
			lowerD = d;
		}

		public char getLowerE() {
			return lowerE;
		}

		public void setLowerE(char e) {
			lowerE = e;
		}

		public char getLowerF() {
			return lowerF;
		}

		public void setLowerF(char f) {
			lowerF = f;
		}

		public char getLowerG() {
			return lowerG;
		}

		public void setLowerG(char g) {
			lowerG = g;
		}

		public char getLowerH() {
			return lowerH;
		}

		public void setLowerH(char h) {
			lowerH = h;
		}

		public char getLowerI() {
			return lowerI;
		}

		public void setLowerI(char i) {
			lowerI = i;
		}

		public char getLowerJ() {
			return lowerJ;
		}

		public void setLowerJ(char j) {
			lowerJ = j;
		}

		public char getLowerK() {
			return lowerK;
		}

		public void setLowerK(char k) {
			lowerK = k;
		}

		public char getLowerL() {
			return lowerL;
		}

		public void setLowerL(char l) {
			lowerL = l;
		}

		public char getLowerM() {
			return lowerM;
		}

		public void setLowerM(char m) {
			lowerM = m;
		}

		public char getLowerN() {
			return lowerN;
		}

		public void setLowerN(char n) {
			lowerN = n;
		}

		public char getLowerO() {
			return lowerO;
		}

		public void setLowerO(char o) {
			lowerO = o;
		}

		public char getLowerP() {
			return lowerP;
		}

		public void setLowerP(char p) {
			lowerP = p;
		}

		public char getLowerQ() {
			return lowerQ;
		}

		public void setLowerQ(char q) {
			lowerQ = q;
		}

		public char getLowerR() {
			return lowerR;
		}

		public void setLowerR(char r) {
			lowerR = r;
		}

		public char getLowerS() {
			return lowerS;
		}

		public void setLowerS(char s) {
			lowerS = s;
		}

		public char getLowerT() {
			return lowerT;
		}

		public void setLowerT(char t) {
			lowerT = t;
		}

		public char getLowerU() {
			return lowerU;
		}

		public void setLowerU(char u) {
			lowerU = u;
		}

		public char getLowerV() {
			return lowerV;
		}

		public void setLowerV(char v) {
			lowerV = v;
		}

		public char getLowerW() {
			return lowerW;
		}

		public void setLowerW(char w) {
			lowerW = w;
		}

		public char getLowerX() {
			return lowerX;
		}

		public void setLowerX(char x) {
			lowerX = x;
		}

		public char getLowerY() {
			return lowerY;
		}

		public void setLowerY(char y) {
			lowerY = y;
		}

		public char getLowerZ() {
			return lowerZ;
		}

		public void setLowerZ(char z) {
			lowerZ = z;
		}
	}
}
