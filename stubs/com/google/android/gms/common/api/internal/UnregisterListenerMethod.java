// Stand-in for Google Play services' UnregisterListenerMethod.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class UnregisterListenerMethod {
    public final ListenerHolder.ListenerKey key;

    public UnregisterListenerMethod(ListenerHolder.ListenerKey key) {
        this.key = key;
    }

    public abstract void unregisterListener(Api.AnyClient client, TaskCompletionSource source);
}
