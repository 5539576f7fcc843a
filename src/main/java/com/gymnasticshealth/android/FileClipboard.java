/*
 * Holds the entries the user chose to copy or cut, with one operation code shared by all of them,
 * until paste writes them into a folder. Each copy or cut call replaces the earlier selection and
 * its code. Paste then works entry by entry, logging and toasting each failure without stopping,
 * and always empties the clipboard at the end.
 */
package com.gymnasticshealth.android;

import android.content.Context;
import android.widget.Toast;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The entries chosen to copy or move until they are pasted into a folder.
 */
public class FileClipboard {
	/**
	 * The clipboard's own list: callers' lists are copied in by set, so changing them later does
	 * not change the clipboard.
	 */
	private final ArrayList<FileHolder> files = new ArrayList<FileHolder>();
	/**
	 * 0 copies, 1 moves.
	 */
	private int operation;

	public void copy(FileHolder file) {
		set(0, Collections.singletonList(file));
	}

	public void copy(ArrayList<FileHolder> files) {
		set(0, files);
	}

	public void cut(FileHolder file) {
		set(1, Collections.singletonList(file));
	}

	public void cut(ArrayList<FileHolder> files) {
		set(1, files);
	}

	private void set(int operation, List<FileHolder> files) {
		this.operation = operation;
		// Clearing first makes every copy or cut replace the earlier selection instead of adding
		// to it.
		this.files.clear();
		this.files.addAll(files);
	}

	public void clear() {
		files.clear();
	}

	public boolean canPaste() {
		return !files.isEmpty();
	}

	public int getOperation() {
		return operation;
	}

	public int getCount() {
		return files.size();
	}

	/**
	 * Copies or moves each entry into targetDir, then empties the clipboard. An entry whose name
	 * is taken there, or a folder pasted into itself, is left out.
	 */
	public void paste(Context context, File targetDir) {
		for (FileHolder file : files) {
			File source = file.getFile();
			File target = new File(targetDir, source.getName());
			// Example: pasting folder /a into /a/b gives direction 1, because /a/b lies below /a,
			// so it is skipped; pasting /a into /a itself is caught by the equals test.
			if (target.exists() || source.equals(targetDir)
					|| Utils.getDirection(source, targetDir) == 1) {
				continue;
			}
			try {
				if (operation == 0) {
					copy(source, target);
				} else if (!source.renameTo(target)) {
					throw new IOException("Cannot move " + source);
				}
			} catch (IOException e) {
				ErrorLogger.log(e);
				Toast.makeText(context, R.string.error_generic, Toast.LENGTH_LONG).show();
			}
		}
		clear();
	}

	/**
	 * Copies a tree depth first: each folder is created before its children, and a failed mkdir
	 * throws, ending that branch.
	 */
	private static void copy(File source, File target) throws IOException {
		if (source.isDirectory()) {
			if (!target.mkdir()) {
				throw new IOException("Cannot create " + target);
			}
			for (File child : source.listFiles()) {
				copy(child, new File(target, child.getName()));
			}
		} else {
			try (InputStream in = new FileInputStream(source);
					OutputStream out = new FileOutputStream(target)) {
				FileUtils.copy(in, out);
			}
		}
	}
}
