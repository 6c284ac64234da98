// Stand-in for Google Play services' RegistrationMethods: its builder holds the call that
// unregisters a listener.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public class RegistrationMethods {
    public static class Builder {
        public BiConsumer<Api.AnyClient, TaskCompletionSource> unregister;

        public static BiConsumer<Api.AnyClient, TaskCompletionSource> zab(Builder builder) {
            return builder.unregister;
        }
    }
}
