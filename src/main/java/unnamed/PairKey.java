/*
 * Two keys are equal only when they have the same class and both their first and their second
 * paths are equal.
 */
package unnamed;

public class PairKey {

	public Path first;
	public Path second;

	@Override
	public boolean equals(Object o) {
		if (this == o) { return true; }
		if (o == null || PairKey.class != o.getClass()) { return false; }
		PairKey pairKey = (PairKey) o;
		if (!first.equals(pairKey.first)) {
			return false;
		}
		return second.equals(pairKey.second);
	}
}
