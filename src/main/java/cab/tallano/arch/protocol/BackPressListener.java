package cab.tallano.arch.protocol;

/**
 * Told by the host activity when back is pressed at its root, instead of the activity handling it.
 */
public interface BackPressListener {
    void onApplicationRootBackPressed();
}
