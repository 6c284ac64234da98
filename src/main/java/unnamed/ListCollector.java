/*
 * Tree visitor that appends each visited value, in visit order, to the list passed at
 * construction. It ignores the path and the accumulator, and always returns null.
 */
package unnamed;

import java.util.ArrayList;

public class ListCollector implements PathTree.Visitor {
    public final ArrayList results;

    public ListCollector(PathTree tree, ArrayList arrayList) {
        this.results = arrayList;
    }

    @Override
    public Object collect(Path path, Object value, Object acc) {
        this.results.add(value);
        return null;
    }
}
