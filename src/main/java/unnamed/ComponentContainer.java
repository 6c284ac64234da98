package unnamed;

import android.content.Context;

/**
 * The one container of the app's components, set up by the Application before anything else.
 */
public class ComponentContainer {
    public static ComponentContainer instance;
    public final Context context;
    public final ComponentOptions options;

    public ComponentContainer(Context context, ComponentOptions options) {
        this.context = context;
        this.options = options;
    }

    public static synchronized ComponentContainer initialize(Context context, ComponentOptions options) {
        if (instance == null) {
            instance = new ComponentContainer(context.getApplicationContext(), options);
        }
        return instance;
    }

    public static synchronized ComponentContainer getInstance() {
        if (instance == null) {
            throw new IllegalStateException("ComponentContainer is not initialized");
        }
        return instance;
    }
}
