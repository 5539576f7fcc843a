/*
 * Stores bookmarks in a local SQLite database and serves them as a content provider. Every call
 * works on the one table whatever the URI, passing selection, arguments and sort order straight to
 * SQLite. insert answers with the content URI plus the new row id.
 */
package com.kk.file.manager.dir.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The bookmarks: a SQLite table of _id, name and path.
 */
public class BookmarkProvider extends ContentProvider {
	public static final Uri CONTENT_URI = Uri
			.parse("content://com.kk.file.manager.dir.bookmarks/bookmarks");
	private static final String TABLE = "bookmarks";

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		// The database file is opened on the first query or write; version 1 creates the table,
		// and onUpgrade does nothing.
		helper = new SQLiteOpenHelper(getContext(), "bookmarks.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE " + TABLE
						+ " (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, path TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// A null projection returns all three columns, which is how SideNavFragment gets both name
		// and path.
		return helper.getReadableDatabase().query(TABLE, projection, selection,
				selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// SQLiteDatabase.insert returns -1 when the row is not added, and that value then becomes
		// the id at the end of the URI.
		return ContentUris.withAppendedId(CONTENT_URI,
				helper.getWritableDatabase().insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
