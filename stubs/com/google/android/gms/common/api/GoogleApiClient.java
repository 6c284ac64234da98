// Stand-in for Google Play services' GoogleApiClient: the transforms of results it still waits on.
package com.google.android.gms.common.api;

import com.google.android.gms.common.api.internal.zacm;

import java.util.HashSet;
import java.util.Set;

public abstract class GoogleApiClient {
    public final Set<zacm> transforms = new HashSet<>();

    /**
     * The transform is done.
     */
    public void zab(zacm transform) {
        transforms.remove(transform);
    }
}
