/*
 * Run-time annotation holding one boolean flag, encoded, which is false by default.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Skippable {
    boolean encoded() default false;
}
