// Replacement for Retrofit's @Part, under the obfuscated name g.b.q, read by g.m.
package g.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a parameter holding one part (OkHttp's MultipartBody.Part) of a multipart request.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface q {
}
