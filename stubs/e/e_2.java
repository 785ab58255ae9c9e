// Thin class over OkHttp 3's Call, under the obfuscated name e.e_2.
package e;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A prepared call; a(f_2) runs it in the background and reports to the callback.
 */
public class e_2 {
    private final Call call;

    e_2(Call call) {
        this.call = call;
    }

    /** Runs the call on OkHttp's threads (enqueue). */
    public void a(final f_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.a(e_2.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                callback.a(e_2.this, new ac(response));
            }
        });
    }
}
