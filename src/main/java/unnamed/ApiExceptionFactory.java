/*
 * Builds an ApiException from a Status by passing it to ApiExceptionUtil.fromStatus, as the zaf
 * method of PendingResultUtil.zaa.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.PendingResultUtil;

/**
 * Class representing a factory used to create {@link ApiException}.
 */
public final class ApiExceptionFactory implements PendingResultUtil.zaa {
    @Override
    public final ApiException zaf(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }
}
