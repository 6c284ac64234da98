// Stand-in for Google Play services' PendingResultUtil: the type that turns a status into an exception.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class PendingResultUtil {
    public interface zaa {
        ApiException zaf(Status status);
    }
}
