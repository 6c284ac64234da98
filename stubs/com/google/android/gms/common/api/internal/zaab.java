// Stand-in for Google Play services' tracker of pending results (zaab).
package com.google.android.gms.common.api.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class zaab {
    public final Set<BasePendingResult> pending = Collections.synchronizedSet(new HashSet<>());

    public static Set<BasePendingResult> zaa(zaab tracker) {
        return tracker.pending;
    }
}
