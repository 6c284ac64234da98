// Stand-in for Google Play services' Task: the outcome of asynchronous work.
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    public abstract Exception getException();
}
