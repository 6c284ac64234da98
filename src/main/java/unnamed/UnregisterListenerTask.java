/*
 * Unregister step keyed by a ListenerHolder.ListenerKey. When asked to unregister, it takes the
 * callback that RegistrationMethods.Builder.zab returns for the stored builder and calls accept on
 * it with the API client and the TaskCompletionSource.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class UnregisterListenerTask extends UnregisterListenerMethod {
    public final RegistrationMethods.Builder builder;

    public UnregisterListenerTask(RegistrationMethods.Builder builder, ListenerHolder.ListenerKey key) {
        super(key);
        this.builder = builder;
    }

    @Override
    public final void unregisterListener(Api.AnyClient api, TaskCompletionSource tcs) {
        RegistrationMethods.Builder.zab(builder).accept(api, tcs);
    }
}
