package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.internal.base.zap;

public final class GacStateHandler extends zap {
    public final zabe manager;

    public GacStateHandler(zabe manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message message) {
        // Id 1 runs the ApiClientTask in obj against the manager. Id 2 rethrows obj on this
        // looper's thread. Any other id is logged and dropped.
        switch (message.what) {
            case 1:
                ((ApiClientTask) message.obj).execute(this.manager);
                return;
            case 2:
                throw ((RuntimeException) message.obj);
            default:
                Log.w("GACStateManager", "Unknown message id: " + message.what);
                return;
        }
    }
}
