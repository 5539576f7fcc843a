/*
 * Compresses one entry from the arguments instead of a list and proposes its name without
 * extension, so photo.jpg suggests photo.zip.
 */
package com.kk.file.manager.dir.android.dialog;

import com.gymnasticshealth.android.FileUtils;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.util.ArrayList;
import java.util.Collections;

public class SingleCompressDialog extends MultiCompressDialog {
	@Override
	ArrayList<FileHolder> getFiles() {
		return new ArrayList<FileHolder>(Collections.singletonList(getFile()));
	}

	@Override
	String getInitialName() {
		return FileUtils.getNameWithoutExtension(getFile().getFile());
	}
}
