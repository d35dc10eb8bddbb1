/*
 * Issues a wrapping sequence of ints from one shared static counter; the first call returns 10001.
 */
package app.common;

public final class SequenceGenerator {

    public static final SequenceGenerator INSTANCE = new SequenceGenerator();

    public static int value = 10000;

    // Cycles through the values 10000 to 64998.
    public final int invoke() {
        // Once the value reaches 64998, (54998 + 1) % 54999 = 0, so the next value wraps back to
        // 10000.
        value = (value - 10000 + 1) % 54999 + 10000;
        return value;
    }
}
