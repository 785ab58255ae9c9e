package photoeditor.tienich.com.photofilter.imageeditor.core.face;

import android.content.Context;

import java.util.List;

public class FaceDetector extends BaseTask<List<com.google.firebase.d.b.d.a_2>> {
    private final com.google.firebase.d.b.d.b_2 detector;
    private Context context;

    public FaceDetector(Context context) {
        this.context = context;
        com.google.firebase.d.b.d.c_2 options = new com.google.firebase.d.b.d.c_2.a_2()
                .b(2)
                .a(2)
                .a(true)
                .a();
        // Built once per instance from the options above, and the final field is never reassigned.
        detector = com.google.firebase.d.b.a_2.a().a(options);
    }
}
