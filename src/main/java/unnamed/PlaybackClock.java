/*
 * Clock contract giving the playback position and rate, plus checks against start or stop
 * positions.
 */
package unnamed;

public interface PlaybackClock {
    long getPosition();

    boolean isAfter(long startPosition);

    boolean isBetween(long startPosition, long stopPosition);

    float getRate();
}
