/*
 * Run-time annotation with a mandatory string value and an encoded flag that is false by default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Required {
    boolean encoded() default false;

    String value();
}
