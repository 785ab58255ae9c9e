/*
 * Serves MediaStore's image table in tests. install registers a new provider under MediaStore's
 * authority. addImage writes a small one-colour PNG and inserts a row naming it through the
 * ContentResolver. Rows live in an SQLite database that onCreate creates in memory, so each
 * install starts empty. query answers the collection Uri with the caller's filter, and any other
 * Uri with the row whose _id is its last segment. openFile serves the file named in that row's
 * _data column, and update and delete throw.
 */
package photoeditor.tienich.com.photofilter.activity;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * MediaStore's images for tests: rows in SQLite with the columns the app reads, inserted and
 * queried through the ContentResolver, and the image files they name.
 */
public class TestMediaProvider extends ContentProvider {
    /**
     * In-memory database holding the images table; it lives only as long as this provider
     * instance.
     */
    private SQLiteDatabase db;

    /** Serves MediaStore's authority from a new, empty provider. */
    public static void install() {
        Robolectric.setupContentProvider(TestMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Writes a 40x30 PNG of one colour and adds it to album bucket; returns its content Uri. */
    public static Uri addImage(Context context, String bucket, String name, int color) throws IOException {
        // dateAdded defaults to the current time in seconds, the unit MediaStore uses for
        // DATE_ADDED.
        return addImage(context, bucket, name, color, System.currentTimeMillis() / 1000);
    }

    /** The same, added at the time dateAdded (in seconds). */
    public static Uri addImage(Context context, String bucket, String name, int color, long dateAdded)
            throws IOException {
        // The file goes into the app's external files dir; adding the same name again overwrites
        // the earlier file.
        File file = new File(context.getExternalFilesDir(null), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        // The bucket id is the album name's hashCode as a string, so images with the same album
        // name share an id, e.g. every "Camera" image.
        values.put(MediaStore.Images.Media.BUCKET_ID, String.valueOf(bucket.hashCode()));
        values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, bucket);
        values.put(MediaStore.Images.Media.DATE_ADDED, dateAdded);
        // insert below returns the collection Uri with the new row's id appended.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public boolean onCreate() {
        // create(null) opens a database held in memory, not on disk.
        db = SQLiteDatabase.create(null);
        // The columns match the MediaStore keys addImage puts; addImage never sets orientation, so
        // those rows read 0.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT,"
                + " bucket_id TEXT, bucket_display_name TEXT, date_added INTEGER,"
                + " orientation INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Any Uri other than the collection is read as one item: for …/media/3 the query becomes
        // _id = '3', replacing the caller's selection.
        if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
            selection = "_id = ?";
            selectionArgs = new String[]{uri.getLastPathSegment()};
        }
        // No grouping or having; projection and sortOrder pass through as the caller gave them.
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The appended id is the one SQLite returns for the new row, so querying the returned Uri
        // finds that row.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // openFileHelper queries this provider for the Uri's _data column and opens the file path
        // it holds.
        return openFileHelper(uri, mode);
    }

    @Override
    public String getType(Uri uri) {
        // Every image addImage writes is a PNG.
        return "image/png";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
