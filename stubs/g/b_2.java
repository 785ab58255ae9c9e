// Replacement for Retrofit's Call, under the obfuscated name g.b_2, made by g.m.
package g;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * One HTTP call of a g.m service; a(d_2) runs it through OkHttp, converts a successful body and
 * reports to the callback on Retrofit's callback executor.
 */
public final class b_2<T> {
    private final Call call;
    private final Converter<ResponseBody, T> converter;
    private final Executor callbackExecutor;

    b_2(Call call, Converter<ResponseBody, T> converter, Executor callbackExecutor) {
        this.call = call;
        this.converter = converter;
        this.callbackExecutor = callbackExecutor;
    }

    /** Runs the call in the background and reports its outcome (enqueue). */
    public void a(final d_2<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(() -> callback.a(b_2.this, e));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> response;
                try (ResponseBody body = raw.body()) {
                    if (raw.isSuccessful()) {
                        response = Response.success(converter.convert(body), raw);
                    } else {
                        response = Response.error(ResponseBody.create(body.contentType(), body.bytes()), raw);
                    }
                } catch (Exception e) {
                    deliver(() -> callback.a(b_2.this, e));
                    return;
                }
                deliver(() -> callback.a(b_2.this, new l<>(response)));
            }
        });
    }

    /** Runs the report on the callback executor. */
    private void deliver(Runnable report) {
        callbackExecutor.execute(report);
    }
}
