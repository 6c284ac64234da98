package unnamed;

import com.google.android.gms.internal.base.zal;

import java.util.List;

/**
 * The logger used when none is set: logcat, INFO and up.
 */
public class DefaultLogger extends AndroidLogger implements zal {
    /**
     * The level is fixed at INFO; only the tags differ per caller.
     */
    public DefaultLogger(List<String> tags) {
        super(Level.INFO, tags);
    }
}
