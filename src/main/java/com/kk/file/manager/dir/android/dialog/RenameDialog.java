/*
 * Renames the entry from the arguments within its own folder, starting from its current name;
 * renameTo returning false shows the generic error.
 */
package com.kk.file.manager.dir.android.dialog;

import com.kk.file.manager.dir.R;

import java.io.File;

public class RenameDialog extends NameDialog {
	@Override
	int getTitle() {
		return R.string.menu_rename;
	}

	@Override
	String getInitialName() {
		return getFile().getFile().getName();
	}

	@Override
	File getTarget(String name) {
		return new File(getFile().getFile().getParentFile(), name);
	}

	@Override
	boolean apply(File target) {
		return getFile().getFile().renameTo(target);
	}
}
