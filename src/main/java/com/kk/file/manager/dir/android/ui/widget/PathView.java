/*
 * Shows the path bar and routes every folder change through navigateTo(File, boolean). That covers
 * path buttons, the edit field and back. navigateTo first asks the ActivityProvider with the
 * current mode. If allowed, it reports the path, redraws the buttons with show, and notifies the
 * listener. navigateTo calls the provider directly, so setActivityProvider must come before any
 * navigation. setInitialDirectory only redraws and never consults the provider.
 */
package com.kk.file.manager.dir.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gymnasticshealth.android.DirectoryNavigator;
import com.kk.file.manager.dir.R;

import java.io.File;

/**
 * The path bar. Mode 0 shows one button per folder of the path and a button that switches to
 * mode 1, a field holding the path to edit. A folder opens only when the ActivityProvider allows
 * it, and through it.
 */
public class PathView extends LinearLayout implements DirectoryNavigator {
	public interface OnDirectoryChangedListener {
		void onDirectoryChanged(String newDir);
	}

	public interface ActivityProvider {
		boolean isPathChangeAllowed(int mode);

		String getCurrentPath();

		void onPathSelected(String path);
	}

	private final LinearLayout buttons;
	private final HorizontalScrollView scroller;
	private final EditText editText;
	private final Button editButton;
	/**
	 * 0 shows the buttons and the edit button, and 1 shows the edit field. The value is passed to
	 * isPathChangeAllowed.
	 */
	private int mode;
	/**
	 * This stays null until show runs. getParentDirectory, canNavigateUp and switchToEditMode
	 * dereference it, so one of them needs setInitialDirectory or a navigation first.
	 */
	private File currentDirectory;
	private String initialDirectory;
	private ActivityProvider activityProvider;
	private OnDirectoryChangedListener onDirectoryChangedListener;

	public PathView(Context context, AttributeSet attrs) {
		super(context, attrs);
		buttons = new LinearLayout(context);
		scroller = new HorizontalScrollView(context);
		scroller.addView(buttons);
		// The folder shown is the last button, kept in sight.
		buttons.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop,
				oldRight, oldBottom) -> scroller.scrollTo(right, 0));
		// The scroller and the edit field both take width 0 with weight 1, so whichever is visible
		// fills the space beside the edit button.
		addView(scroller, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		editText = new EditText(context);
		editText.setSingleLine();
		editText.setVisibility(GONE);
		// A path that is not an existing folder keeps edit mode and shows error_path. Returning
		// true consumes every editor action.
		editText.setOnEditorActionListener((v, actionId, event) -> {
			File dir = new File(editText.getText().toString());
			if (dir.isDirectory()) {
				// navigateTo runs while mode is still 1, so the provider is asked with mode 1.
				// setMode(0) follows even if the provider refused.
				navigateTo(dir, false);
				setMode(0);
			} else {
				Toast.makeText(context, R.string.error_path, Toast.LENGTH_SHORT).show();
			}
			return true;
		});
		addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		editButton = new Button(context);
		editButton.setText(R.string.edit);
		editButton.setOnClickListener(v -> switchToEditMode());
		addView(editButton);
	}

	public void setActivityProvider(ActivityProvider provider) {
		activityProvider = provider;
	}

	@Override
	public void setOnDirectoryChangedListener(OnDirectoryChangedListener listener) {
		onDirectoryChangedListener = listener;
	}

	@Override
	public void navigateTo(File dir, boolean animated) {
		// When refused, nothing changes: no callback, no redraw, no listener call.
		if (activityProvider.isPathChangeAllowed(mode)) {
			activityProvider.onPathSelected(dir.getAbsolutePath());
			show(dir);
			if (onDirectoryChangedListener != null) {
				onDirectoryChangedListener.onDirectoryChanged(dir.getAbsolutePath());
			}
		}
	}

	@Override
	public void navigateTo(String dir) {
		navigateTo(new File(dir), false);
	}

	private void show(File dir) {
		currentDirectory = dir;
		buttons.removeAllViews();
		// Walks from dir up to the root, inserting each folder at index 0. For /a/b the buttons
		// read "/", "a", "b", with the current folder last.
		for (File folder = dir; folder != null; folder = folder.getParentFile()) {
			final File target = folder;
			Button button = new Button(getContext(), null,
					android.R.attr.borderlessButtonStyle);
			button.setMinWidth(0);
			button.setMinimumWidth(0);
			button.setAllCaps(false);
			// The root has no parent and no usable name, so it is labelled "/".
			button.setText(folder.getParent() == null ? "/" : folder.getName());
			button.setOnClickListener(v -> navigateTo(target, true));
			buttons.addView(button, 0);
		}
	}

	@Override
	public File getCurrentDirectory() {
		return currentDirectory;
	}

	@Override
	public void setInitialDirectory(String dir) {
		initialDirectory = dir;
		show(new File(dir));
	}

	@Override
	public String getInitialDirectory() {
		return initialDirectory;
	}

	@Override
	public String getParentDirectory() {
		// This returns null at the root.
		return currentDirectory.getParent();
	}

	@Override
	public boolean canNavigateUp() {
		return currentDirectory.getParent() != null;
	}

	public boolean isAtTopLevel() {
		return !canNavigateUp();
	}

	@Override
	public void switchToEditMode() {
		editText.setText(currentDirectory.getAbsolutePath());
		setMode(1);
	}

	private void setMode(int mode) {
		this.mode = mode;
		scroller.setVisibility(mode == 0 ? VISIBLE : GONE);
		editButton.setVisibility(mode == 0 ? VISIBLE : GONE);
		editText.setVisibility(mode == 1 ? VISIBLE : GONE);
	}

	@Override
	public int getMode() {
		return mode;
	}

	/**
	 * Leaves edit mode, else opens the folder above.
	 */
	@Override
	public boolean onBackPressed() {
		// In edit mode, back only restores the buttons and leaves the folder unchanged.
		if (mode == 1) {
			setMode(0);
			return true;
		}
		if (canNavigateUp()) {
			// Going up uses the String overload, so it still passes the provider check.
			navigateTo(getParentDirectory());
			return true;
		}
		return false;
	}
}
