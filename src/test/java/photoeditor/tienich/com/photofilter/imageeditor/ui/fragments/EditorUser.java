package photoeditor.tienich.com.photofilter.imageeditor.ui.fragments;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import photoeditor.tienich.com.photofilter.R;
import photoeditor.tienich.com.photofilter.imageeditor.core.ImageEditorView;
import photoeditor.tienich.com.photofilter.imageeditor.ui.activities.EditorActivity;

/**
 * The editor started with a picture, driven as a user drives it: taps on the tool strip, on list
 * rows and buttons, slides, strokes on the picture, back.
 */
class EditorUser {
    final EditorActivity activity;

    EditorUser(Bitmap picture) throws Exception {
        ToolsFragmentTest.forgetFileProviderRoots();
        Context context = RuntimeEnvironment.getApplication();
        File photo = new File(context.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(context, EditorActivity.class)
                .putExtra("IMAGE_PATH", photo.getPath()).setData(Uri.fromFile(photo));
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        idle();
    }

    /** The screen in the fragment container: the strip or a tool. */
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame_layout_fragment_container);
    }

    ImageEditorView editor() {
        return activity.findViewById(R.id.image_editor_view);
    }

    Bitmap edited() {
        return editor().getEditedBitmap();
    }

    /** Scrolls the list of that id to the row whose text is the string title and taps it. */
    void tapTitled(int list, int title) {
        rowTitled(list, title).performClick();
        idle();
    }

    /** Scrolls the list of that id to the row whose text is the string title. */
    TextView rowTitled(int list, int title) {
        RecyclerView view = activity.findViewById(list);
        for (int i = 0; ; i++) {
            view.scrollToPosition(i);
            idle();
            TextView row = (TextView) view.findViewHolderForAdapterPosition(i).itemView;
            if (row.getText().toString().equals(activity.getString(title))) {
                return row;
            }
        }
    }

    /** Scrolls the list of that id to its row at position and taps it. */
    void tapRow(int list, int position) {
        tapRow(activity.getWindow(), list, position);
    }

    /** The same in another window (a dialog's). */
    void tapRow(Window window, int list, int position) {
        RecyclerView view = window.findViewById(list);
        view.scrollToPosition(position);
        idle();
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Taps the view of that id. */
    void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Touches the view of that id at the fraction of its width, half way down, and lifts. */
    void touchAt(int id, float fraction) {
        View view = activity.findViewById(id);
        float x = view.getWidth() * fraction;
        float y = view.getHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /** A finger drawn across the picture between two points of the editor view. */
    void stroke(float x1, float y1, float x2, float y2) {
        View view = editor();
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        for (int i = 1; i <= 10; i++) {
            touch(view, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
        }
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    void back() {
        activity.onBackPressed();
        idle();
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }
}
