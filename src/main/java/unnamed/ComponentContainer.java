package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The one container of the app's components, set up by the Application before anything else.
 */
public class ComponentContainer {
    public static ComponentContainer instance;
    public final Context context;
    public final ComponentOptions options;
    public final Components components = new Components();

    public ComponentContainer(Context context, ComponentOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * Called once per process, by the Application's onCreate.
     */
    public static synchronized ComponentContainer initialize(Context context, ComponentOptions options) {
        // A second call replaces the instance and drops the components registered in the old one.
        instance = new ComponentContainer(context.getApplicationContext(), options);
        return instance;
    }

    public static synchronized ComponentContainer getInstance() {
        if (instance == null) {
            // This is thrown when getInstance runs before initialize(Context, ComponentOptions).
            throw new IllegalStateException("ComponentContainer is not initialized");
        }
        return instance;
    }

    /**
     * Registers the components once; later calls keep the ones already made.
     */
    public synchronized void initialize() {
        // The map is keyed by class, so at most one RemoteConfigComponent is ever kept.
        if (!components.map.containsKey(RemoteConfigComponent.class)) {
            components.map.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
        }
    }

    public static class Components {
        public final Map<Class<?>, Object> map = new HashMap<>();

        public <T> T get(Class<T> type) {
            // A missing type gives null. A stored value that is not a T throws ClassCastException.
            return type.cast(map.get(type));
        }
    }
}
