package photoeditor.tienich.com.photofilter.collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.activity.GalleryActivityAll;
import photoeditor.tienich.com.photofilter.collage.a.CollageLayout;
import photoeditor.tienich.com.photofilter.collage.a.CollageLayoutBase;

/**
 * The collage screen: the layout of the CollageType chosen in the CollageFragment strip; a tapped
 * photo cell gets a photo picked through the gallery.
 */
public class CollageActivity extends AppCompatActivity implements CollageFragment.LayoutSelectListener,
        CollageLayoutBase.OnPhotoClickListener {
    private static final int REQUEST_PHOTO = 1;

    private FrameLayout collageContainer;
    private ImageView pendingCell;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.collage_activity);
        setSupportActionBar((Toolbar) findViewById(R.id.collage_toolbar));
        collageContainer = (FrameLayout) findViewById(R.id.collage_container);

        // After a restart the fragment manager brings the strip back; it needs the listener again.
        CollageFragment fragment = (CollageFragment) getSupportFragmentManager()
                .findFragmentById(R.id.collage_thumbnails);
        if (fragment == null) {
            fragment = new CollageFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.collage_thumbnails, fragment).commit();
        }
        fragment.setListener(this);
        onLayoutSelected(CollageType.ONEIMAGE);
    }

    /** Shows the layout of layoutType, its cells empty. */
    @Override
    public void onLayoutSelected(CollageType layoutType) {
        CollageLayout collage = CollageFactory.create(this, layoutType);
        collageContainer.removeAllViews();
        collageContainer.addView(collage.getLayout(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        collage.setOnPhotoClickListeners(collage.getLayout());
        collage.setClickListener(this);
    }

    /** Picks a photo for the tapped cell through the gallery. */
    @Override
    public void onPhotoClick(View view) {
        pendingCell = (ImageView) view;
        Intent intent = new Intent(this, GalleryActivityAll.class);
        intent.putExtra("START_FOR_RESULT", true);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && pendingCell != null) {
            pendingCell.setImageBitmap(decodeForCell(data.getStringExtra("IMAGE_PATH"), pendingCell));
        }
    }

    /** Decodes the image at path, halved while it stays at least as large as the cell. */
    private static Bitmap decodeForCell(String path, View cell) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = Math.max(1, cell.getWidth());
        int height = Math.max(1, cell.getHeight());
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width
                && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
