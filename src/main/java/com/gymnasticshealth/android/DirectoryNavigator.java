/*
 * Declares what a folder navigator offers: moving to a folder, reading the current, initial and
 * parent folder, a listener for folder changes, and switching between the two display modes that
 * getMode reports.
 */
package com.gymnasticshealth.android;

import com.kk.file.manager.dir.android.ui.widget.PathView;

import java.io.File;

/**
 * Navigates the file list between folders. Mode 0 shows the path as buttons, mode 1 as an edit
 * field.
 */
public interface DirectoryNavigator {
	void navigateTo(File dir, boolean animated);

	void navigateTo(String dir);

	File getCurrentDirectory();

	void setInitialDirectory(String dir);

	String getInitialDirectory();

	String getParentDirectory();

	boolean canNavigateUp();

	void setOnDirectoryChangedListener(PathView.OnDirectoryChangedListener listener);

	void switchToEditMode();

	int getMode();

	/**
	 * @return true when the press was consumed.
	 */
	boolean onBackPressed();
}
