/*
 * Shows the images of one album, taken from the shared album list, in a grid and hands the tapped
 * image to the next step. The launching intent chooses that step: by default it opens the effects
 * screen, with START_EDIT it opens the editor, and with START_FOR_RESULT it returns the image path
 * and URI to the caller and closes. A banner ad is loaded when the screen is created and destroyed
 * along with it.
 */
package photoeditor.tienich.com.photofilter.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.adapter.FolderAdapter;
import photoeditor.tienich.com.photofilter.extra_effect.EffectsFilterActivity;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;
import photoeditor.tienich.com.photofilter.utils.MoPubAdManager;

public class PhotosActivity extends AppCompatActivity {
    private GridView gridView;
    private FolderAdapter folderAdapter;
    /**
     * Index into GalleryActivityAll.albums; it defaults to 0 and must point at a loaded album
     * before the adapter is built.
     */
    int folderIndex;
    Intent intent;
    private boolean startEdit;
    private boolean startForResult;

    private MoPubAdManager bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_activity_main);

        bannerAd = new MoPubAdManager(this);
        bannerAd.loadBannerAd(R.id.adview_banner);

        Toolbar toolbar = (Toolbar) findViewById(R.id.gallery_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        intent = getIntent();
        startEdit = intent.getBooleanExtra("START_EDIT", false);
        startForResult = intent.getBooleanExtra("START_FOR_RESULT", false);
        gridView = (GridView) findViewById(R.id.gv_folder);
        folderIndex = getIntent().getIntExtra("value", 0);
        setTitle(getIntent().getStringExtra("FolderName"));
        // The adapter reads the same shared list and index that the click handler uses, so grid
        // positions match list positions.
        folderAdapter = new FolderAdapter(this, GalleryActivityAll.albums, folderIndex);
        gridView.setAdapter(folderAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // START_FOR_RESULT is checked first, so it wins when both flags are set.
                if (!startForResult) {
                    // This local intent shadows the field, which still holds the launching intent.
                    Intent intent;
                    if(!startEdit) {
                        intent = new Intent(getApplicationContext(), EffectsFilterActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), EditorActivity.class);
                    }
                    // Uses the same position in both the path list and the URI list, so the two
                    // lists must stay parallel.
                    intent.putExtra("IMAGE_PATH", GalleryActivityAll.albums.get(folderIndex).getImagePaths().get(position));
                    intent.putExtra("IMAGE_URI", GalleryActivityAll.albums.get(folderIndex).getImageUris().get(position));
                    // The URI string is also parsed into the intent's data, so receivers can read
                    // it either as an extra or as data.
                    intent.setData(Uri.parse(GalleryActivityAll.albums.get(folderIndex).getImageUris().get(position)));

                    startActivity(intent);
                } else {
                    Intent intent = new Intent();

                    intent.putExtra("IMAGE_PATH", GalleryActivityAll.albums.get(folderIndex).getImagePaths().get(position));
                    intent.putExtra("IMAGE_URI", GalleryActivityAll.albums.get(folderIndex).getImageUris().get(position));
                    intent.setData(Uri.parse(GalleryActivityAll.albums.get(folderIndex).getImageUris().get(position)));
                    // Sends back the same extras and data that the forward branch sends.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /** The up arrow closes the album, as Back does. */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any other item goes to the superclass handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the banner created in onCreate.
        bannerAd.destroyAds();
    }
}
