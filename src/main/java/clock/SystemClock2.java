package clock;

/**
 * Implementation of a {@link Clock} that uses {@link System#currentTimeMillis()}.
 */
public class SystemClock2 implements Clock {
    public static SystemClock2 instance;

    /**
     * Created on the first call and reused afterwards. The field is public, so callers can also
     * read or replace it directly.
     */
    public static SystemClock2 getInstance(){
        if(instance == null){
            instance = new SystemClock2();
        }
        return instance;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
