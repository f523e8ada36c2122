/*
 * Marks a field that Injector.inject fills with a singleton, or the constructor Injector.create
 * prefers over a no-argument one.
 */
package im.getsocial.sdk.internal.core.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface Inject {
}
