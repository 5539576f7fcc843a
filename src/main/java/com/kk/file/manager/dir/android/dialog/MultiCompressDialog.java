/*
 * Reads the entries from the arguments, proposes the name of their parent folder, and on OK passes
 * them to ZipService to write name.zip there. The first entry's parent stands for all of them, so
 * every entry is expected to sit in one folder.
 */
package com.kk.file.manager.dir.android.dialog;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.service.ZipService;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Asks for the name of the archive that the entries go into, in the folder that holds them.
 */
public class MultiCompressDialog extends NameDialog {
	ArrayList<FileHolder> getFiles() {
		return getArguments().getParcelableArrayList("org.openintents.extra.DIALOG_FILE");
	}

	private File getFolder() {
		return getFiles().get(0).getFile().getParentFile();
	}

	@Override
	int getTitle() {
		return R.string.menu_compress;
	}

	@Override
	String getInitialName() {
		return getFolder().getName();
	}

	@Override
	File getTarget(String name) {
		return new File(getFolder(), name + ".zip");
	}

	@Override
	boolean apply(File target) {
		ZipService.compress(getActivity(), getFiles(), target);
		return true;
	}
}
