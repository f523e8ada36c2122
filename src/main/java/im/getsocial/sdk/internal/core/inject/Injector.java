/*
 * Keeps one instance per type in a concurrent map. bind and bindModule put instances directly,
 * while bindClass maps a type to the class to construct. get returns the stored instance or builds
 * one through create under a lock; create fetches its constructor arguments with get, so
 * dependencies are built recursively. inject fills a target's @Inject fields, other than
 * @Lifecycle ones, from get; UseCase calls it in its constructor.
 */
package im.getsocial.sdk.internal.core.inject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's singletons. A type is bound to an instance or to its implementation class; an unbound concrete class is
 * created once, through its {@link Inject} constructor or its no-argument one, and kept.
 */
public final class Injector {
    /**
     * ConcurrentHashMap rejects null keys and values, so a bound instance or a module field's
     * value must not be null.
     */
    private static final Map<Class<?>, Object> INSTANCES = new ConcurrentHashMap<>();
    /**
     * Not cleared by reset, so an implementation mapping stays across resets.
     */
    private static final Map<Class<?>, Class<?>> IMPLEMENTATIONS = new ConcurrentHashMap<>();

    private Injector() {
    }

    /** Starts a new SDK process state: every singleton is created anew from here on. */
    public static void reset() {
        INSTANCES.clear();
    }

    public static <T> void bind(final Class<T> type, final T instance) {
        INSTANCES.put(type, instance);
    }

    public static <T> void bindClass(final Class<T> type, final Class<? extends T> implementation) {
        IMPLEMENTATIONS.put(type, implementation);
    }

    /** Binds the value of each field of a module object to the field's type. */
    public static void bindModule(final Object module) {
        // Only the module class's own declared fields are read, not inherited ones, and each is
        // keyed by its declared type, so a field typed as an interface binds that interface.
        for (final Field field : module.getClass().getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                try {
                    // Overwrites any earlier binding for the same type.
                    INSTANCES.put(field.getType(), field.get(module));
                } catch (final IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public static <T> T get(final Class<T> type) {
        final Object instance = INSTANCES.get(type);
        // A fast path without locking for types already created or bound.
        if (instance != null) {
            return type.cast(instance);
        }
        synchronized (Injector.class) {
            // Rechecked under the class lock, so two threads asking for the same unbound type
            // create it once; monitors are reentrant, so create's nested get calls can enter
            // again.
            if (!INSTANCES.containsKey(type)) {
                // For example, after bindClass(UrlLauncher.class, UrlOpener.class),
                // get(UrlLauncher.class) builds a UrlOpener and stores it under UrlLauncher; an
                // unbound interface has no constructors and fails in create.
                INSTANCES.put(type, create(IMPLEMENTATIONS.getOrDefault(type, type)));
            }
            return type.cast(INSTANCES.get(type));
        }
    }

    public static void inject(final Object target) {
        // Walks up the superclasses, so fields declared in a base class are filled as well as the
        // target's own.
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (final Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class) && !field.isAnnotationPresent(Lifecycle.class)) {
                    field.setAccessible(true);
                    try {
                        field.set(target, get(field.getType()));
                    } catch (final IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    private static Object create(final Class<?> type) {
        try {
            Constructor<?> chosen = null;
            for (final Constructor<?> constructor : type.getDeclaredConstructors()) {
                // An @Inject constructor replaces any earlier choice, while a no-argument one is
                // taken only if nothing is chosen yet; with two @Inject constructors, the last one
                // listed wins.
                if (constructor.isAnnotationPresent(Inject.class) || (chosen == null && constructor.getParameterCount() == 0)) {
                    chosen = constructor;
                }
            }
            if (chosen == null) {
                throw new IllegalStateException("Nothing is bound to " + type.getName());
            }
            final Class<?>[] parameterTypes = chosen.getParameterTypes();
            final Object[] arguments = new Object[parameterTypes.length];
            for (int i = 0; i < arguments.length; i++) {
                // Each argument is a singleton from get, so constructing one type may construct
                // its dependencies first.
                arguments[i] = get(parameterTypes[i]);
            }
            // Allows private constructors.
            chosen.setAccessible(true);
            return chosen.newInstance(arguments);
        } catch (final ReflectiveOperationException e) {
            // Wraps reflection failures in an unchecked exception, including an exception thrown
            // by the constructor itself.
            throw new IllegalStateException("Can not create " + type.getName(), e);
        }
    }
}
