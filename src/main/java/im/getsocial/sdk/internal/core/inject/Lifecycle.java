package im.getsocial.sdk.internal.core.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the lifecycle binding an injected field takes; the SDK binds none, so {@link Injector} leaves such a field as it is. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Lifecycle {
    /**
     * The binding's name. Injector checks only whether the annotation is present.
     */
    String name();
}
