package unnamed;

/**
 * One step of an encoded path, linked to the step before it; appendTo writes its bits.
 */
public abstract class Token {
    /**
     * Start of a chain: it has no previous step and a value of zero bits.
     */
    public static final Token EMPTY = new ValueToken(null, 0, 0);
    public final Token previous;

    public Token(Token previous) {
        this.previous = previous;
    }

    public abstract void appendTo(BitVector bits, byte[] input);

    /**
     * Tokens never change. add and addByteRun return a new step linked to this one, so one chain
     * can branch into several.
     */
    public Token add(int value, int bitCount) {
        return new ValueToken(this, value, bitCount);
    }

    public Token addByteRun(int start, int count) {
        return new ByteRunToken(this, start, count);
    }

    /**
     * count raw bytes of the input from start, each group led by the byte-run code (31) and its
     * length: 5 bits for up to 31 bytes (two groups up to 62), else 16 bits of count - 31.
     */
    public static final class ByteRunToken extends Token {
        public final int start;
        public final int count;

        public ByteRunToken(Token previous, int start, int count) {
            super(previous);
            this.start = start;
            this.count = count;
        }

        @Override
        public void appendTo(BitVector bits, byte[] input) {
            for (int i = 0; i < count; i++) {
                // With count 40: at i = 0 it writes 31 and 31, then bytes 0..30; at i = 31 it
                // writes 31 and 9, then bytes 31..39. With count 70 there is one header, 31 then
                // 39 in 16 bits. A count of 0 writes nothing.
                if (i == 0 || (i == 31 && count <= 62)) {
                    bits.appendBits(31, 5);
                    if (count > 62) {
                        bits.appendBits(count - 31, 16);
                    } else {
                        bits.appendBits(i == 0 ? Math.min(count, 31) : count - 31, 5);
                    }
                }
                bits.appendBits(input[start + i], 8);
            }
        }
    }
}
