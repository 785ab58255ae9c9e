/*
 * Reads the device's images from MediaStore into the static albums list, grouped by bucket, and
 * shows that list in a grid through an AlbumAdapter that holds the same list object. Loading runs
 * only once read permission is granted: either straight away in onCreate or later from the
 * permission callback. It refills the list in place and then notifies the adapter. PhotosActivity
 * gets the tapped album as an index into the same static list, so that index is valid only until
 * the next reload.
 */
package photoeditor.tienich.com.photofilter.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.adapter.AlbumAdapter;

/**
 * The device's images by album (MediaStore buckets, newest first). Tapping an album opens
 * PhotosActivity on it, passing START_EDIT and START_FOR_RESULT on; started for a result, this
 * screen hands PhotosActivity's result back to its caller.
 */
public class GalleryActivityAll extends AppCompatActivity {
    /** The albums last read from MediaStore; PhotosActivity reads the one at its "value". */
    public static ArrayList<Album> albums = new ArrayList<>();

    /**
     * Tags the permission request so the callback can be told apart from others, although the
     * callback here does not check it.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Request code for PhotosActivity when this screen was itself started for a result;
     * onActivityResult forwards only this one.
     */
    private static final int REQUEST_PHOTO = 2;
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Read from the starting intent and passed unchanged to PhotosActivity; this screen never
     * reads it otherwise.
     */
    private boolean startEdit;
    private boolean startForResult;
    private AlbumAdapter albumAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.gallery_toolbar));
        setTitle(R.string.albums);
        startEdit = getIntent().getBooleanExtra("START_EDIT", false);
        startForResult = getIntent().getBooleanExtra("START_FOR_RESULT", false);

        // The adapter gets the static list itself, not a copy, which is why loadAlbums must clear
        // and refill that list rather than assign a new one.
        albumAdapter = new AlbumAdapter(this, albums);
        GridView gridView = (GridView) findViewById(R.id.gv_folder);
        gridView.setAdapter(albumAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openAlbum(position);
            }
        });

        // Only the read permission is checked here, but both are requested; holding read access
        // alone is enough to load straight away.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, and it belongs to READ_EXTERNAL_STORAGE because that
        // permission comes first in PERMISSIONS. If it is denied, nothing loads and the grid keeps
        // whatever the static list already holds.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadAlbums();
        }
    }

    /** Reads every image from MediaStore into albums, one album per bucket. */
    private void loadAlbums() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Sorted newest first, so the images within each album run newest to oldest, and the
        // albums appear in the order of their newest image.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A LinkedHashMap keeps buckets in first-seen order: rows A1, B1, A2 give the albums [A,
        // B], with A holding A1 then A2.
        Map<String, Album> byBucket = new LinkedHashMap<>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Grouping uses the bucket id, not the display name, so two folders that share a
                // name stay separate albums.
                String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                Album album = byBucket.get(bucketId);
                if (album == null) {
                    album = new Album(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)));
                    byBucket.put(bucketId, album);
                }
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                album.addImage(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)),
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString());
            }
            cursor.close();
        }
        // Clearing happens after the query, so a null cursor leaves the grid empty.
        albums.clear();
        albums.addAll(byBucket.values());
        albumAdapter.notifyDataSetChanged();
    }

    /** Opens PhotosActivity on the album at position. */
    private void openAlbum(int position) {
        Intent intent = new Intent(this, PhotosActivity.class);
        // Passes an index into the static list, not the album itself, so PhotosActivity reads the
        // list as it stands at that moment.
        intent.putExtra("value", position);
        intent.putExtra("FolderName", albums.get(position).getName());
        intent.putExtra("START_EDIT", startEdit);
        intent.putExtra("START_FOR_RESULT", startForResult);
        if (startForResult) {
            startActivityForResult(intent, REQUEST_PHOTO);
        } else {
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful photo pick is forwarded and closes this screen; after a cancel the
        // user stays on the album grid.
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
