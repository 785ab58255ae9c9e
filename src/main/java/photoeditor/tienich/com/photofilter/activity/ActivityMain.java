package photoeditor.tienich.com.photofilter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.collage.CollageActivity;

/**
 * The launcher: opens the gallery to edit a photo, the gallery to apply effects to one, or the
 * collage screen.
 */
public class ActivityMain extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.main_toolbar));

        findViewById(R.id.btn_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(true);
            }
        });
        findViewById(R.id.btn_effects).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery(false);
            }
        });
        findViewById(R.id.btn_collage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityMain.this, CollageActivity.class));
            }
        });
    }

    /** Opens the gallery; a chosen photo goes to the editor if startEdit, else to the effects. */
    private void openGallery(boolean startEdit) {
        Intent intent = new Intent(this, GalleryActivityAll.class);
        intent.putExtra("START_EDIT", startEdit);
        startActivity(intent);
    }
}
