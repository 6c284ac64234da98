// Stand-in for Google Play services' AvailabilityException: the result of each API that was asked.
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zai;
import com.google.android.gms.common.api.internal.zaw;

import java.util.Map;

public class AvailabilityException extends Exception {
    public final Map<zai<?>, ConnectionResult> results;

    public AvailabilityException(Map<zai<?>, ConnectionResult> results) {
        this.results = results;
    }

    public ConnectionResult getConnectionResult(zaw<?> api) {
        // An API not asked about gives null here; Play services throws.
        return results.get(api.zak());
    }

    public Map<zai<?>, ConnectionResult> zaj() {
        return results;
    }
}
