package clock;

/**
 * Source of the current time.
 */
public interface Clock {
    long currentTimeMillis();
}
