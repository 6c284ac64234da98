package unnamed;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Immutable state of one encoding path: the chain of tokens written so far,
 * the current mode, the length of the still open byte run and the total cost.
 */
public final class EncoderState {
    /**
     * Starting path: mode 0, no open run, zero cost.
     */
    public static final EncoderState EMPTY = new EncoderState(Token.EMPTY, 0, 0, 0);

    // Last token of the chain written so far
    public final Token node;

    // The current mode of the path
    public final int state;

    // Number of bytes in the run that is still open
    public final int matchLength;

    // Total number of bits this path costs
    public final int cost;

    /**
     * Fields are set only here, so every step returns a new state and paths can share one token
     * chain.
     */
    public EncoderState(Token node, int state, int matchLength, int cost) {
        this.node = node;
        this.state = state;
        this.matchLength = matchLength;
        this.cost = cost;
    }

    public int getCost() {
        return cost;
    }

    /**
     * input must be the whole input, since the open run is taken to end at its last byte. This
     * state keeps its open run.
     */
    public BitVector encodeBytes(byte[] input) {
        Deque<Token> encoders = new LinkedList<>();
        // The open run is closed at the input end first. Walking previous links runs backward, so
        // addFirst restores writing order.
        for (Token encoder = closeRun(input.length).node; encoder != null; encoder = encoder.previous) {
            encoders.addFirst(encoder);
        }

        BitVector result = new BitVector();
        for (Token encoder : encoders) {
            encoder.appendTo(result, input);
        }
        return result;
    }

    /**
     * Latches to mode if needed, then writes value costing 4 bits in mode 2 and 5
     * otherwise.
     */
    public EncoderState latchAndAppend(int mode, int value) {
        int newCost = cost;
        Token newNode = node;
        int valueCost = 5;

        if (mode != state) {
            // Table entries hold the bit count in the high half and the code in the low half
            int transitionCostAndEndIndex = ModeTables.LATCH_TABLE[state][mode];
            // For example, an entry of (7 << 16) | 3 gives a cost of 7 and a code of 3.
            int transitionCost = transitionCostAndEndIndex >> 16;
            int endIndex = transitionCostAndEndIndex & 0xffff;
            // The latch token must come before the value token, as tokens are written in chain
            // order.
            newNode = newNode.add(endIndex, transitionCost);
            newCost += transitionCost;
        }

        if (mode == 2) {
            valueCost = 4;
        }
        newNode = newNode.add(value, valueCost);

        // The run length goes back to 0 without closing the run, so any open run must be closed
        // before this call.
        return new EncoderState(newNode, mode, 0, newCost + valueCost);
    }

    /**
     * idx is the index of the byte being added, so the run covers bytes up to idx.
     */
    public EncoderState addRunByte(int idx) {
        int newCost = cost;
        Token newNode = node;
        int newState = state;

        // Modes 4 and 2 latch to mode 0 before a byte is added to the run.
        if (state == 4 || state == 2) {
            int transitionCostAndEndIndex = ModeTables.LATCH_TABLE[state][0];
            int transitionCost = transitionCostAndEndIndex >> 16;
            int nextStateEndIndex = transitionCostAndEndIndex & 0xffff;
            newNode = newNode.add(nextStateEndIndex, transitionCost);
            newCost += transitionCost;
            newState = 0;
        }

        int noMatchCost;
        int newMatchCount = matchLength + 1;
        // A byte costs 18 bits at run lengths 0 and 31, 9 at 62, and 8 otherwise.
        if (matchLength == 0 || matchLength == 31) {
            noMatchCost = 18;
        } else if (matchLength == 62) {
            noMatchCost = 9;
        } else {
            noMatchCost = 8;
        }

        // A 32-byte run costs 18 + 30 × 8 + 18 = 276 bits.
        EncoderState r = new EncoderState(newNode, newState, matchLength + 1, newCost + noMatchCost);
        // A run reaching 2078 bytes is closed at once. For idx 3000 it covers bytes 923 to 3000.
        if (newMatchCount == 2078) {
            return r.closeRun(idx + 1);
        }
        return r;
    }

    public EncoderState shiftAndAppend(int mode, int value) {
        int newCost = cost;
        // The shift entry is used whole as the code. Its cost depends on the current mode, as set
        // below.
        int newStateIndex = ModeTables.SHIFT_TABLE[state][mode];
        Token newNode = node;
        // The shift costs 4 bits in mode 2 and 5 otherwise, plus 5 for the value. The mode is
        // unchanged.
        int normalMatchCost = state == 2 ? 4 : 5;
        newNode = newNode.add(newStateIndex, normalMatchCost);
        newNode = new ValueToken(newNode, value, 5);

        // Any open run is dropped to 0 here too, so it must be closed first.
        return new EncoderState(newNode, state, 0, newCost + normalMatchCost + 5);
    }

    public boolean isCheaperThan(EncoderState other) {
        // Adds the cost of latching into the other path's mode. A tie counts as cheaper.
        int adjustedCost = cost + (ModeTables.LATCH_TABLE[state][other.state] >> 16);

        // Extra cost when the other path has an open run that is shorter than this one's
        if (other.matchLength > 0 && (matchLength == 0 || matchLength > other.matchLength)) {
            adjustedCost += 10;
        }

        // For cost 100, a latch of 5 and the extra 10, this path wins against any cost of 115 or
        // more.
        return adjustedCost <= other.cost;
    }


    /**
     * Closes the open run so it ends before idx. For matchLength 3 and idx 10 it covers bytes 7 to
     * 9.
     */
    public EncoderState closeRun(int idx) {
        // With no open run, the same instance is returned.
        if (matchLength == 0) {
            return this;
        }

        Token newNode = node.addByteRun(idx - matchLength, matchLength);
        return new EncoderState(newNode, state, 0, cost);
    }

    @Override
    public String toString() {
        // MODE_NAMES is indexed by state, so every mode needs an entry there.
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[state], cost, matchLength);
    }
}
