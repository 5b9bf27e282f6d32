/*
 * Stand-in for the browser's bookmark provider (content://browser/bookmarks), which belongs to
 * another program: a small provider over SQLite with the columns of Browser.BookmarkColumns. It
 * holds the rows that a run or test inserts and answers queries with their projection, selection
 * and sort order. Register it with Robolectric.setupContentProvider(BrowserBookmarkProvider.class,
 * "browser").
 */
package browser;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class BrowserBookmarkProvider extends ContentProvider {

	private static final String TABLE = "bookmarks";

	private SQLiteDatabase mDb;

	@Override
	public boolean onCreate() {
		mDb = SQLiteDatabase.create(null);
		mDb.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT,"
				+ " visits INTEGER, date INTEGER, created INTEGER, bookmark INTEGER DEFAULT 1, favicon BLOB)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Every URI under the authority queries the bookmarks table here; the platform's browser
		// provider kept searches in a separate table under its own URI.
		return mDb.query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return ContentUris.withAppendedId(uri, mDb.insert(TABLE, null, values));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return mDb.update(TABLE, values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mDb.delete(TABLE, selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
