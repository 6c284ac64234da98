package unnamed;

/**
 * Up to ten int values, each with a presence bit and two flag bits.
 */
public final class SparseValues {
  public int presentBits;
  public int lowBits;
  public int highBits;
  public final int[] values = new int[10];

  // Returns the two flag bits stored for idx: bit 1 comes from highBits, bit 0 from lowBits.
  public int getFlags(int idx) {
    int flags = 0;
    int mask = 1 << idx;
    flags |= (highBits & mask) != 0 ? 2 : 0;
    flags |= (lowBits & mask) != 0 ? 1 : 0;
    return flags;
  }

  public void putAll(SparseValues other) {
    // Copies only present entries, overwriting this object's flags and values at those indices.
    for (int i = 0; i < values.length; ++i) {
      if (other.has(i)) {
        put(i, other.getFlags(i), other.values[i]);
      }
    }
  }

  public int getSecondValue() {
    // Value at index 1, or -1 when that index is absent.
    return ((presentBits & 2) != 0) ? values[1] : -1;
  }

  /**
   * Stores value at idx, marks it present and records bits 0 and 1 of flags.
   * An idx outside the value array is ignored.
   */
  public SparseValues put(int idx, int flags, int value) {
    if (idx >= values.length) {
      return this;
    }
    int mask = 1 << idx;

    presentBits |= mask;
    // Each flag bit is either set or cleared, so flags from an earlier put never linger.
    lowBits = (flags & 1) != 0 ? lowBits | mask : lowBits & ~mask;
    highBits = (flags & 2) != 0 ? highBits | mask : highBits & ~mask;

    values[idx] = value;
    return this;
  }

  public boolean has(int idx) {
    int mask = 1 << idx;
    return (presentBits & mask) != 0;
  }

  public int getValueOr(int defaultValue) {
    // Returns values[7] when index 7 is present; otherwise returns the argument itself.
    return (presentBits & 1 << 7) != 0 ? values[7] : defaultValue;
  }
}
