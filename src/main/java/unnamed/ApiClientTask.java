package unnamed;

import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.common.api.internal.zabe;

/**
 * Work for an API client that runs only while the client is still in the state it was made for.
 */
public abstract class ApiClientTask {
    public final zabd holder;

    public ApiClientTask(zabd holder) {
        this.holder = holder;
    }

    public final void execute(zabe manager) {
        // The state is compared by identity, so a task made for an earlier state does nothing once
        // the state has changed.
        if (manager.state == holder) {
            runTask();
        }
    }

    public abstract void runTask();
}
