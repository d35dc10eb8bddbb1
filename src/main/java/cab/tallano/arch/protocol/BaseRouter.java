package cab.tallano.arch.protocol;

/** A part of a screen's controller, as the controller protocol names it. */
public interface BaseRouter {
}
