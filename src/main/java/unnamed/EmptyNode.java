/*
 * Represents a node with no value and no children, shared through INSTANCE. Reads return null, an
 * empty string or zero, and removals and merges return the node itself. Writes build a fresh
 * BaseNode, so this node is never changed, and in ordering it comes before every non-empty
 * expression.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public class EmptyNode extends BaseNode implements Expression {

	public static final EmptyNode INSTANCE = new EmptyNode();

	@Override
	public int compareTo(Expression other) {
		// Compares equal to any other empty expression and below every non-empty one.
		return other.isEmpty() ? 0 : -1;
	}

	@Override
	public Expression getChild(Key key) {
		return null;
	}

	@Override
	public Object getAt(boolean indexable) {
		return null; 
	}


	@Override
	public String describe(Printer printer) {
		return "";
	}

	@Override
	public Iterator<Child> childIterator() {
		return Collections.<Child>emptyList().iterator();
	}

	@Override
	public Expression self() {
		return this;
	}

	@Override
	public Expression removeChild(Key key) {
		return this;
	}

	@Override
	public Expression put(Key key, Expression value) {
		// An empty value or a reserved key is ignored, so the result stays this empty node.
		if (value.isEmpty()) return this;
		if (key.isReserved()) return this;

		// The new node holds the one child, while this shared instance stays as it was.
		return new BaseNode().put(key, value);
	}

	@Override
	public Expression merge(Expression value) {
		return this;
	}

	@Override
	public Expression removePath(Path path) {
		return this;
	}

	@Override
	public Expression putPath(Path path, Expression value) {
		if (path.isEmpty()) return value;
		// The path is built from its end back to its front: for keys a/b, it first puts value
		// under b in an empty node, then puts that node under a.
		return put(path.getFront(), putPath(path.popFront(), value));
	}

	@Override
	public boolean containsKey(Key key) {
		return false;
	}
	
	@Override
	public String getName() {
		return "";
	}

	@Override
	public boolean hasValue() {
		return false;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof EmptyNode) {
			return true;
		} else if (obj instanceof Expression) {
			Expression nobj = (Expression) obj;
			// Another expression counts as equal only if it reports empty and its self() is an
			// EmptyNode or passes this same test.
			return nobj.isEmpty() && this.equals(nobj.self()); 
		}
		return false;
	}

	@Override
	public int getChildCount() {
		return 0;
	}


	@Override
	public Object getValue() {
		return null;
	}

	@Override
	public int hashCode() {
		// Returns a constant zero, which stays consistent with equals because every empty node
		// compares equal.
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return true;
	}

	@Override
	public Iterator<Child> iterator() {
		return Collections.<Child>emptyList().iterator();
	}

	@Override
	public String toString() {
		return "<Empty Node>";
	}
}
