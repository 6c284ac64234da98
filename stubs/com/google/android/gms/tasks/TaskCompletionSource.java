// Stand-in for Google Play services' TaskCompletionSource: the side that completes a task.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
}
