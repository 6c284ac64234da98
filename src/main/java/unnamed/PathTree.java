package unnamed;

/**
 * A tree of values by path; a Visitor is handed each path and its value.
 */
public class PathTree {
    public interface Visitor {
        Object collect(Path path, Object value, Object accumulator);
    }
}
