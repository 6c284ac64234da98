/*
 * Runs its whole body while holding the lock returned by zax.zaa(owner), and releases it in a
 * finally block even if a step throws. When zax.zab(owner) returns false, it only notifies the
 * listener. Otherwise it builds per-API connection results from the task. On success every API in
 * zax.zam(owner) is recorded as RESULT_SUCCESS. On an AvailabilityException it records either each
 * API's own result, with some replaced by ConnectionResult(16), or the exception's map from zaj().
 * Any other failure is logged and gives an empty map. If the owner is then connected, the results
 * are copied into zax.zad(owner) and, when zax.zaf(owner) is null, zai and zaj run before every
 * waiter on zax.zal(owner) is signalled. The listener is notified in either branch, while the lock
 * is still held.
 */
package unnamed;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;
import com.google.android.gms.common.api.internal.SignInConnectionListener;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.common.api.internal.zaw;
import com.google.android.gms.common.api.internal.zax;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.Map;

/**
 * Completion listener for the availability {@link Task} of a {@link zax}: records the
 * connection result of each API and then notifies the {@link SignInConnectionListener}.
 */
public final class SignInCompleteListener implements OnCompleteListener<Map<zai<?>, String>> {

    public final zax owner;
    public SignInConnectionListener listener;

    public SignInCompleteListener(zax owner, SignInConnectionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<Map<zai<?>, String>> task) {
        // The lock is taken before the try, so the finally block unlocks only a lock this call
        // actually acquired.
        zax.zaa(owner).lock();
        try {
            if (!zax.zab(owner)) {
                listener.onComplete();
            } else {
                if (task.isSuccessful()) {
                    // A fresh map sized to the number of entries in zax.zam(owner) is passed to
                    // zax.zab. Results are then put through zax.zag(owner).
                    zax.zab(owner, new ArrayMap<>(zax.zam(owner).size()));
                    for (zaw<?> api : zax.zam(owner).values()) {
                        zax.zag(owner)
                                .put(api.zak(), ConnectionResult.RESULT_SUCCESS);
                    }
                } else if (task.getException() instanceof AvailabilityException) {

                    AvailabilityException availabilityException =
                            ((AvailabilityException) task.getException());

                    // Whether zax.zae(owner) returns true decides between recording each API's
                    // result individually and taking the exception's map as a whole.
                    if (zax.zae(owner)) {
                        zax.zab(owner, new ArrayMap<>(zax.zam(owner).size()));

                        for (zaw<?> api : zax.zam(owner).values()) {
                            zai<?> apiKey = api.zak();
                            ConnectionResult connectionResult =
                                    availabilityException.getConnectionResult(api);

                            // When zax.zaa(owner, api, connectionResult) returns true,
                            // ConnectionResult(16) is stored for that API in place of the result
                            // the exception reported.
                            if (zax.zaa(owner, api, connectionResult)) {
                                zax.zag(owner)
                                        .put(apiKey, new ConnectionResult(16));
                            } else {
                                zax.zag(owner).put(apiKey, connectionResult);
                            }
                        }
                    } else {
                        zax.zab(owner, availabilityException.zaj());
                    }
                } else {
                    // Any other failure is logged with its exception, and an empty map is used so
                    // no API gets a recorded result.
                    Log.e("ConnectionlessGAC", "Unexpected availability exception", task.getException());
                    zax.zab(owner, Collections.emptyMap());
                }

                // once connected, copy the collected results and wake the waiting threads
                if (owner.isConnected()) {
                    zax.zad(owner).putAll(zax.zag(owner));
                    // The follow-up calls and signalAll run only when zax.zaf(owner) is null.
                    // signalAll is called while the lock taken above is still held.
                    if (zax.zaf(owner) == null) {
                        zax.zai(owner);
                        zax.zaj(owner);
                        zax.zal(owner).signalAll();
                    }
                }

                // Runs after all results are stored and before the lock is released.
                listener.onComplete();
            }
        } finally {
            zax.zaa(owner).unlock();
        }
    }
}
