// Replacement for Retrofit (g.m and its builder m.a_2): services declared with the obfuscated
// g.b annotations, which the real Retrofit cannot read, run through OkHttp and converter-gson.
package g;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Makes service interfaces whose methods carry g.b.f_2 (GET) or g.b.o (POST, a multipart form
 * of its g.b.q parts when marked g.b.l) and return b_2 calls. The real Retrofit it is built on
 * gives the base URL, the OkHttp client, the JSON converter and the callback executor (the main
 * thread on Android).
 */
public final class m {
    private final Retrofit retrofit;

    private m(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /** Creates an implementation of the service interface (create). */
    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> service) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                return call(method, args);
            }
        };
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, handler);
    }

    /** Builds the request the method's annotations describe and wraps it in a call. */
    private b_2<?> call(Method method, Object[] args) {
        Request.Builder request = new Request.Builder();
        g.b.f_2 get = method.getAnnotation(g.b.f_2.class);
        if (get != null) {
            request.url(retrofit.baseUrl().resolve(get.a())).get();
        } else {
            g.b.o post = method.getAnnotation(g.b.o.class);
            request.url(retrofit.baseUrl().resolve(post.a())).post(body(method, args));
        }
        Type bodyType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(bodyType, method.getAnnotations());
        return new b_2<>(retrofit.callFactory().newCall(request.build()), converter, retrofit.callbackExecutor());
    }

    /** A multipart form of the g.b.q parts for a g.b.l method, else an empty body. */
    private static RequestBody body(Method method, Object[] args) {
        if (method.getAnnotation(g.b.l.class) == null) {
            return RequestBody.create(null, new byte[0]);
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof g.b.q) {
                    form.addPart((MultipartBody.Part) args[i]);
                }
            }
        }
        return form.build();
    }

    /** Retrofit.Builder: a(String) sets the base URL, a(factory) adds the converter, a() builds. */
    public static final class a_2 {
        private final Retrofit.Builder builder = new Retrofit.Builder();

        /** Sets the base URL, which must end in "/" (baseUrl). */
        public a_2 a(String baseUrl) {
            builder.baseUrl(baseUrl);
            return this;
        }

        /** Adds the JSON converter (addConverterFactory). */
        public a_2 a(g.a.a.a_2 factory) {
            builder.addConverterFactory(factory.factory);
            return this;
        }

        /** Builds it (build). */
        public m a() {
            return new m(builder.build());
        }
    }
}
