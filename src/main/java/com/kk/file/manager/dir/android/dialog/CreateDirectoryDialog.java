/*
 * Names a new folder inside the folder given in the arguments and creates it; mkdir returning
 * false shows the generic error.
 */
package com.kk.file.manager.dir.android.dialog;

import com.kk.file.manager.dir.R;

import java.io.File;

public class CreateDirectoryDialog extends NameDialog {
	@Override
	int getTitle() {
		return R.string.menu_create_folder;
	}

	@Override
	String getInitialName() {
		return "";
	}

	@Override
	File getTarget(String name) {
		return new File(getArguments().getString("org.openintents.extra.DIR_PATH"), name);
	}

	@Override
	boolean apply(File target) {
		return target.mkdir();
	}
}
