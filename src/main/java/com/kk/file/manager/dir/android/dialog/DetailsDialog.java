/*
 * Builds a message from one entry's name, parent folder, size, last change and type, taken from
 * the arguments, and shows it in an alert with an OK button.
 */
package com.kk.file.manager.dir.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.Formatter;

import com.gymnasticshealth.android.FileUtils;
import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * Shows an entry's name, folder, size (a folder's is the total of its contents), last change and
 * type.
 */
public class DetailsDialog extends DialogFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		File file = ((FileHolder) getArguments().getParcelable(
				"org.openintents.extra.DIALOG_FILE")).getFile();
		String message = getString(R.string.details, file.getName(), file.getParent(),
				Formatter.formatFileSize(getActivity(), size(file)),
				DateFormat.getDateTimeInstance().format(new Date(file.lastModified())),
				file.isDirectory() ? getString(R.string.folder) : FileUtils.getMimeType(file));
		return new AlertDialog.Builder(getActivity()).setTitle(R.string.menu_details)
				.setMessage(message).setPositiveButton(android.R.string.ok, null).create();
	}

	/**
	 * Sums sizes recursively: listFiles gives null for a plain file, whose length is used, and an
	 * empty folder sums to 0. Example: a folder holding files of 100 and 250 bytes and a subfolder
	 * with one 50-byte file gives 400.
	 */
	private static long size(File file) {
		File[] children = file.listFiles();
		if (children == null) {
			return file.length();
		}
		long size = 0;
		for (File child : children) {
			size += size(child);
		}
		return size;
	}
}
