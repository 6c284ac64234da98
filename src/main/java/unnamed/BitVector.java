package unnamed;

import java.util.Arrays;

/**
 * Simple, fast array of bits, represented compactly by an array of ints internally.
 */
public final class BitVector implements Cloneable {

  public int[] words;
  public int size;

  public BitVector() {
    size = 0;
    words = new int[1];
  }
 
  public int byteSize() {
    // Rounds up to whole bytes, so 9 bits need 2 bytes.
    return (size + 7) / 8;
  }

  public BitVector(int[] words, int size) {
    this.words = words;
    this.size = size;
  }

  public void appendBit(boolean bit) {
    ensureCapacity(size + 1);
    // Only set bits are written; clear bits rely on new storage starting at zero.
    if (bit) {
      // Bit i is stored in word i/32 at position i%32, low bit first; bit 33 is bit 1 of word 1.
      words[size / 32] |= 1 << (size & 0x1F);
    }
    size++;
  }

  /**
   * Appends the least-significant bits, from value, in order from most-significant to
   * least-significant. For example, appending 6 bits from 0x000001E will append the bits
   * 0, 1, 1, 1, 1, 0 in that order.
   *
   * @param value {@code int} containing bits to append
   * @param numBits bits from value to append
   */
  public void appendBits(int value, int numBits) {
    // Zero bits is allowed and appends nothing.
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    // Reserving room once avoids growing the array bit by bit.
    ensureCapacity(size + numBits);
    for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
      appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
    }
  }

  public void append(BitVector other) {
    int otherSize = other.size;
    ensureCapacity(size + otherSize);
    for (int i = 0; i < otherSize; i++) {
      appendBit(other.get(i));
    }
  }

 

  public boolean get(int i) {
    return (words[i / 32] & (1 << (i & 0x1F))) != 0;
  }

  @Override
  public Object clone() {
    // Copies the word array so the clone does not share storage.
    return new BitVector(words.clone(), size);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector other = (BitVector) o;
    return size == other.size && Arrays.equals(words, other.words);
  }

  @Override
  public int hashCode() {
    return 31 * size + Arrays.hashCode(words);
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + (size / 8) + 1);
    for (int i = 0; i < size; i++) {
      // A space starts each group of eight, so nine bits print as " X......X X".
      if ((i & 0x07) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }


  public final void ensureCapacity(int size) {
    // words.length << 5 is the capacity in bits; growing to 40 bits allocates (40+31)/32 = 2
    // words.
    if (size > words.length << 5) {
      int[] newWords = new int[(size + 31) / 32];
      System.arraycopy(words, 0, newWords, 0, words.length);
      words = newWords;
    }
  }
}
