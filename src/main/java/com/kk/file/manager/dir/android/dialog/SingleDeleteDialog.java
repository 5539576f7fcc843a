/*
 * Deletes one entry, read from the arguments as a single parcelable rather than a list, and asks
 * with a message that names it.
 */
package com.kk.file.manager.dir.android.dialog;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.util.ArrayList;
import java.util.Collections;

public class SingleDeleteDialog extends MultiDeleteDialog {
	@Override
	ArrayList<FileHolder> getFiles() {
		return new ArrayList<FileHolder>(Collections.singletonList(
				(FileHolder) getArguments().getParcelable("org.openintents.extra.DIALOG_FILE")));
	}

	@Override
	String getMessage(ArrayList<FileHolder> files) {
		return getString(R.string.delete_confirm, files.get(0).getFile().getName());
	}
}
