/*
 * Visitor that passes each visited value through AdManager.resolveDeferredValues with the stored
 * map, then puts the result under the same path in the delegate PathValues.
 */
package unnamed;

import java.util.Map;

public class ConfigurableListener implements PathValues.Visitor {
    public final PathValues delegate;
    public final Map values;

    public ConfigurableListener(PathValues host, Map map) {
        delegate = host;
        values = map;
    }

    @Override
    public void visit(Path path, Expression value) {
        delegate.put(path, AdManager.resolveDeferredValues(value, values));
    }
}
