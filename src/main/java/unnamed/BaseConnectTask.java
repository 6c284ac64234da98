package unnamed;

import com.google.android.gms.common.api.internal.zaak;

/**
 * One step of connecting an API client: run() does connectAll.
 */
public abstract class BaseConnectTask implements Runnable {
    public BaseConnectTask(zaak owner, Object previous) {
    }

    @Override
    public void run() {
        // Subclasses do all the work in connectAll; run adds nothing around it.
        connectAll();
    }

    public abstract void connectAll();
}
