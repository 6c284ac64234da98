// Stand-in for Google Play services' BasePendingResult: zadn is set while a result is delivered
// on the current thread.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.PendingResult;

public abstract class BasePendingResult extends PendingResult {
    public static final ThreadLocal<Boolean> zadn = new ThreadLocal<>();
}
