/*
 * Base for the activity tests. Each test gets a fresh TemporaryFolder, and start builds the
 * launcher activity on a folder given as a file: Uri. Every helper ends with idle, which drains
 * the main looper so posted work is done before assertions. Rows are addressed by name: rows()
 * gives the adapter position, and the helpers use it as a ListView child index. That holds only
 * while the list shows its first row.
 */
package com.kk.file.manager.dir.android.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.FileManagerActivity;
import com.kk.file.manager.dir.android.ui.widget.PathView;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the launcher activity on a temporary folder and works its screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FileManagerTestBase {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * The controller is kept so a test can recreate the activity and then reread activity.
	 */
	ActivityController<FileManagerActivity> controller;
	FileManagerActivity activity;

	void start(File dir) {
		controller = Robolectric.buildActivity(FileManagerActivity.class,
				new Intent(Intent.ACTION_MAIN, Uri.fromFile(dir))).setup();
		activity = controller.get();
		idle();
	}

	File root() {
		return temp.getRoot();
	}

	/**
	 * mkdirs creates intermediate folders, and an existing folder is fine.
	 */
	File folder(String path) {
		File dir = new File(root(), path);
		dir.mkdirs();
		return dir;
	}

	File file(String path, String text) throws IOException {
		File file = new File(root(), path);
		// Parents are created so paths like "a/sub/x.txt" work in one call.
		file.getParentFile().mkdirs();
		try (FileWriter out = new FileWriter(file)) {
			out.write(text);
		}
		return file;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Waits for what another thread does, such as the folder's FileObserver or ZipService.
	 */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times, 50 ms apart (about 5 s), draining the looper each round. On
		// timeout it returns quietly, leaving the next assertion to fail.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
	}

	SimpleFileListFragment fileList() {
		return (SimpleFileListFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.filelist);
	}

	ListView list() {
		return fileList().getListView();
	}

	PathView pathView() {
		return activity.findViewById(R.id.pathview);
	}

	/**
	 * Names come in adapter order and cover all rows, not only visible ones.
	 */
	List<String> rows() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list().getAdapter().getCount(); i++) {
			names.add(((FileHolder) list().getAdapter().getItem(i)).getFile().getName());
		}
		return names;
	}

	void tapRow(String name) {
		int position = rows().indexOf(name);
		// An unknown name gives index -1.
		list().performItemClick(list().getChildAt(position), position, position);
		idle();
	}

	/**
	 * Taps the icon of each row, which selects it.
	 */
	void select(String... names) {
		for (String name : names) {
			list().getChildAt(rows().indexOf(name)).findViewById(R.id.icon).performClick();
			idle();
		}
	}

	void action(int id) {
		fileList().actionMode.getMenu().performIdentifierAction(id, 0);
		idle();
	}

	MenuItem optionsItem(int id) {
		// The menu is invalidated and the looper drained so items reflect the current state before
		// being read.
		activity.invalidateOptionsMenu();
		idle();
		return shadowOf(activity).getOptionsMenu().findItem(id);
	}

	void menu(int id) {
		shadowOf(activity).clickMenuItem(id);
		idle();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	/**
	 * Types the name into the open dialog and presses OK.
	 */
	static void enterName(String name) {
		((EditText) shadowOf(dialog()).getView()).setText(name);
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
