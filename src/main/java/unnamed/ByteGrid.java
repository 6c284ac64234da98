/*
 * Holds a rectangular grid of bytes addressed as (x, y) and stored row by row, so bytes[y][x] is
 * column x of row y; cells are set from an int or a boolean and can be printed as a text picture.
 */
package unnamed;

public final class ByteGrid {
  public final byte[][] bytes;
  public final int width;
  public final int height;

  public ByteGrid(int width, int height) {
    bytes = new byte[height][width];
    this.width = width;
    this.height = height;
  }

  public byte get(int x, int y) {
    return bytes[y][x];
  }

  public void set(int x, int y, int value)
  {
    // The int is narrowed to its low eight bits, so 257 is stored as 1.
    bytes[y][x] = (byte) value;
  }

  public void set(int x, int y, boolean value) {
    bytes[y][x] = (byte) (value ? 1 : 0);
  }

  @Override
  public String toString() {
    // The capacity allows two characters per cell plus two more, and each row's newline may still
    // make the builder grow.
    StringBuilder result = new StringBuilder(2 * width * height + 2);
    for (int y = 0; y < height; ++y) {
      byte[] bytesY = bytes[y];
      for (int x = 0; x < width; ++x) {
        // Only 0 and 1 print as digits; any other byte, such as 2, prints as two spaces.
        switch (bytesY[x]) {
          case 0:
            result.append(" 0");
            break;
          case 1:
            result.append(" 1");
            break;
          default:
            result.append("  ");
            break;
        }
      }
      result.append('\n');
    }
    return result.toString();
  }
}
