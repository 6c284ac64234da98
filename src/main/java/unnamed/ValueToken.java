/*
 * A fixed-width token: appendTo writes value as bitCount bits and uses none of the input bytes.
 */
package unnamed;

/**
 * A value of bitCount bits.
 */
public final class ValueToken extends Token {
    public final int value;
    public final int bitCount;

    public ValueToken(Token previous, int value, int bitCount) {
        super(previous);
        this.value = value;
        this.bitCount = bitCount;
    }

    @Override
    public void appendTo(BitVector bits, byte[] input) {
        bits.appendBits(value, bitCount);
    }
}
