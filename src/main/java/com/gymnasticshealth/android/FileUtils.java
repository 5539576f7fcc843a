/*
 * Helpers that turn an entry into a view intent, a file URI, a MIME type or a bare name, plus a
 * buffered stream copy that the clipboard uses when pasting.
 */
package com.gymnasticshealth.android;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.webkit.MimeTypeMap;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class FileUtils {
	public static void openFile(FileHolder file, FragmentActivity activity) {
		Utils.startActivity(activity, getViewIntent(file), R.string.no_app);
	}

	/**
	 * An ACTION_VIEW intent for the file with its URI and MIME type.
	 */
	static Intent getViewIntent(FileHolder file) {
		return new Intent(Intent.ACTION_VIEW).setDataAndType(getUri(file),
				getMimeType(file.getFile()));
	}

	public static String getNameWithoutExtension(File file) {
		String name = file.getName();
		int dot = name.lastIndexOf('.');
		// dot > 0 keeps a leading dot, so .nomedia stays .nomedia, while photo.jpg gives photo; a
		// name with no dot is returned whole.
		return dot > 0 ? name.substring(0, dot) : name;
	}

	public static Uri getUri(FileHolder file) {
		return Uri.fromFile(file.getFile());
	}

	/**
	 * The MIME type that the file's extension names, or any type when it names none.
	 */
	public static String getMimeType(File file) {
		String name = file.getName();
		// With no dot, lastIndexOf gives -1, so the whole name, lowercased, is looked up as the
		// extension.
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
		return type != null ? type : "*/*";
	}

	/**
	 * Copies what is left of in to out and closes neither.
	 */
	public static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int count;
		// Writes each chunk of up to 8192 bytes as read and stops once read returns -1 at the end
		// of the stream.
		while ((count = in.read(buffer)) > 0) {
			out.write(buffer, 0, count);
		}
	}
}
