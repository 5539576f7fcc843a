/*
 * Wraps a File so it can cross Bundles and Intents as a Parcelable. Only the absolute path is
 * written, and CREATOR builds a new File from that string, so the holder read back is a separate
 * object with the same absolute path.
 */
package com.kk.file.manager.dir.mvvm.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One entry of a file list: a file or folder, passed to dialogs and services in Bundles.
 */
public class FileHolder implements Parcelable {
	public static final Parcelable.Creator<FileHolder> CREATOR = new Parcelable.Creator<FileHolder>() {
		@Override
		public FileHolder createFromParcel(Parcel in) {
			// Reads exactly the one string that writeToParcel writes. The two must stay in the
			// same order.
			return new FileHolder(new File(in.readString()));
		}

		@Override
		public FileHolder[] newArray(int size) {
			return new FileHolder[size];
		}
	};

	private final File file;

	public FileHolder(File file) {
		this.file = file;
	}

	public File getFile() {
		return file;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(file.getAbsolutePath());
	}
}
