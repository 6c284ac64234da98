// Stand-in for Google Play services' Continuation: what runs after a task.
package com.google.android.gms.tasks;

public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
