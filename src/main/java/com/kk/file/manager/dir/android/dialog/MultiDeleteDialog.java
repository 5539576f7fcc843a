/*
 * Confirms deleting the entries from the arguments, deletes each tree on OK, then navigates the
 * path view to its current folder again to show the result. setPathView must be called before OK
 * is pressed.
 */
package com.kk.file.manager.dir.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.ui.widget.PathView;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks to delete the entries, folders with their contents, then opens the folder on screen again.
 */
public class MultiDeleteDialog extends DialogFragment {
	private PathView pathView;

	public void setPathView(PathView pathView) {
		this.pathView = pathView;
	}

	ArrayList<FileHolder> getFiles() {
		return getArguments().getParcelableArrayList("org.openintents.extra.DIALOG_FILE");
	}

	String getMessage(ArrayList<FileHolder> files) {
		// The count both picks the plural form and fills the message, so three entries get the
		// message for three items.
		return getResources().getQuantityString(R.plurals.delete_items, files.size(),
				files.size());
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final ArrayList<FileHolder> files = getFiles();
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.menu_delete)
				.setMessage(getMessage(files))
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					for (FileHolder file : files) {
						delete(file.getFile());
					}
					pathView.navigateTo(pathView.getCurrentDirectory(), false);
				}).setNegativeButton(android.R.string.cancel, null).create();
	}

	/**
	 * Children go first because File.delete removes only empty folders; a plain file has null
	 * children and is deleted directly.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}
}
