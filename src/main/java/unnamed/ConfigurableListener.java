package unnamed;

import java.util.Map;

public class ConfigurableListener implements ResultCallbackHost.ResultListener {
    public final ResultCallbackHost delegate;
    public final Map values;

    public ConfigurableListener(ResultCallbackHost resultListener, Map map) {
        delegate = resultListener;
        values = map;
    }

    /**
     * Forwards each entry to the delegate after running the value through resolveDeferredValues
     * with the held map.
     */
    @Override
    public void visit(Path request, Expression value) {
        delegate.put(request, AdManager.resolveDeferredValues(value, values));
    }
}
