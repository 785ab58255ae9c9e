// Thin class over Retrofit's GsonConverterFactory, under the obfuscated name g.a.a.a_2.
package g.a.a;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converts JSON bodies with the given Gson.
 */
public final class a_2 {
    public final GsonConverterFactory factory;

    private a_2(GsonConverterFactory factory) {
        this.factory = factory;
    }

    /** A converter factory on the given Gson (create). */
    public static a_2 a(Gson gson) {
        return new a_2(GsonConverterFactory.create(gson));
    }
}
