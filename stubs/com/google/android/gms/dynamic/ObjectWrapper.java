// Stand-in for Google Play services' ObjectWrapper: an object handed to a remote service.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {
    public final T wrapped;

    private ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> ObjectWrapper<T> wrap(T object) {
        return new ObjectWrapper<>(object);
    }
}
