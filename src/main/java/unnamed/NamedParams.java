/*
 * Holder that pairs a name with a parameter map, both set once in the constructor.
 */
package unnamed;

import java.util.Map;

public class NamedParams {
    public final String name;
    public final Map<String, Object> params;

    public NamedParams(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }
}
