/*
 * Run-time annotation where method must be given, while path defaults to empty and hasBody to
 * false.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Endpoint {
    boolean hasBody() default false;

    String method();

    String path() default "";
}
