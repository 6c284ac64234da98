package unnamed;

/** Modes for encoding data. */
public enum EncodingMode {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  AUTO,

  TEXT,

  BYTE,

  NUMERIC,
}
