/*
 * Compresses and extracts zip archives on the IntentService worker thread. The static extract and
 * compress methods pack their arguments into an Intent through start, which launches the service.
 * onHandleIntent reads the "files" and "target" extras back out. It then either unzips the first
 * holder into the target folder or writes every holder into a new archive at the target path. The
 * outcome, success or an IOException, picks the string shown in a long toast, which is posted to
 * the main looper.
 */
package com.kk.file.manager.dir.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gymnasticshealth.android.ErrorLogger;
import com.gymnasticshealth.android.FileUtils;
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
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Writes and extracts zip archives off the main thread, and says with a toast when it is done.
 */
public class ZipService extends IntentService {
	/**
	 * onHandleIntent compares only against ACTION_EXTRACT, so any other action, this one included,
	 * runs compression.
	 */
	private static final String ACTION_EXTRACT = "extract";
	private static final String ACTION_COMPRESS = "compress";

	public ZipService() {
		super("ZipService");
	}

	/**
	 * Writes the archive's entries, subfolders included, into targetDir.
	 */
	public static void extract(Context context, FileHolder archive, File targetDir) {
		// The single archive goes out as a one-element list, so both jobs share the "files" extra.
		// onHandleIntent reads only index 0 of it.
		start(context, ACTION_EXTRACT, new ArrayList<FileHolder>(
				Collections.singletonList(archive)), targetDir);
	}

	/**
	 * Writes the entries, folders with their contents, into the archive under paths relative to
	 * the folder that holds them.
	 */
	public static void compress(Context context, ArrayList<FileHolder> files, File archive) {
		start(context, ACTION_COMPRESS, files, archive);
	}

	private static void start(Context context, String action, ArrayList<FileHolder> files,
			File target) {
		// The target travels as an absolute path string and the holders as Parcelables;
		// onHandleIntent rebuilds the File from the string.
		context.startService(new Intent(context, ZipService.class).setAction(action)
				.putParcelableArrayListExtra("files", files)
				.putExtra("target", target.getAbsolutePath()));
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		ArrayList<FileHolder> files = intent.getParcelableArrayListExtra("files");
		File target = new File(intent.getStringExtra("target"));
		boolean extract = ACTION_EXTRACT.equals(intent.getAction());
		// The success message is chosen up front and replaced only in the catch. Extraction
		// failures get error_zip, and compression failures get error_generic.
		int message = extract ? R.string.extract_done : R.string.compress_done;
		try {
			if (extract) {
				extract(files.get(0).getFile(), target);
			} else {
				// Closing the ZipOutputStream through try-with-resources finishes the archive, so
				// the archive is complete only after this block ends.
				try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(target))) {
					for (FileHolder file : files) {
						// Each top-level entry is named by its bare name. A selected folder /x/a
						// becomes entry "a/", with children such as "a/c.txt".
						add(zip, file.getFile(), file.getFile().getName());
					}
				}
			}
		} catch (IOException e) {
			ErrorLogger.log(e);
			message = extract ? R.string.error_zip : R.string.error_generic;
		}
		// The lambda needs an effectively final copy, because message may be reassigned in the
		// catch.
		final int text = message;
		new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(
				getApplicationContext(), text, Toast.LENGTH_LONG).show());
	}

	/**
	 * Recurses depth-first. A folder gets its own entry ending in "/", so it is stored even when
	 * empty. Each child's name is the parent's name, then "/", then the child's name, so a file
	 * c.txt inside b inside a becomes "a/b/c.txt".
	 */
	private static void add(ZipOutputStream zip, File file, String name) throws IOException {
		if (file.isDirectory()) {
			zip.putNextEntry(new ZipEntry(name + "/"));
			for (File child : file.listFiles()) {
				add(zip, child, name + "/" + child.getName());
			}
		} else {
			zip.putNextEntry(new ZipEntry(name));
			try (InputStream in = new FileInputStream(file)) {
				FileUtils.copy(in, zip);
			}
		}
	}

	private static void extract(File archive, File targetDir) throws IOException {
		try (ZipFile zip = new ZipFile(archive)) {
			// Entry names resolve against targetDir, so "a/b.txt" is written to targetDir/a/b.txt.
			for (ZipEntry entry : Collections.list(zip.entries())) {
				File file = new File(targetDir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// The parents are created here as well, because an archive may list a file before
				// its folder's entry, or with no folder entry at all.
				file.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(entry);
						OutputStream out = new FileOutputStream(file)) {
					FileUtils.copy(in, out);
				}
			}
		}
	}
}
