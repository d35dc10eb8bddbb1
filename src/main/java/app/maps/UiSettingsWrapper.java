/*
 * Exposes the map's on-screen controls and gesture switches through one internal settings
 * delegate. Every public method makes exactly one call on that delegate and keeps no state of its
 * own, so each getter reports whatever the delegate currently holds rather than a cached copy. A
 * RemoteException from any call is rethrown as the unchecked WrappedRemoteException.
 */
package app.maps;

import android.os.RemoteException;

import app.maps.internal.IUiSettingsDelegate;
import app.maps.model.WrappedRemoteException;

public final class UiSettingsWrapper {

    /**
     * Single backing object for every setting; it is stored as given with no null check, so a null
     * delegate fails only at the first setting call.
     */
    public final IUiSettingsDelegate delegate;

    public UiSettingsWrapper(IUiSettingsDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The change takes effect through the delegate alone; this wrapper does not remember the value
     * passed in.
     */
    public final void setZoomControlsEnabled(boolean enabled) {
        try {
            delegate.setZoomControlsEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * Queries the delegate on every call, so a value set elsewhere through the same delegate shows
     * up here.
     */
    public final boolean isZoomControlsEnabled() {
        try {
            return delegate.isZoomControlsEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * Zoom gestures are switched separately from the zoom control buttons; neither setter calls
     * the other.
     */
    public final void setZoomGesturesEnabled(boolean enabled) {
        try {
            delegate.setZoomGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isZoomGesturesEnabled() {
        try {
            return delegate.isZoomGesturesEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final void setScrollGesturesEnabled(boolean enabled) {
        try {
            delegate.setScrollGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isScrollGesturesEnabled() {
        try {
            return delegate.isScrollGesturesEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * Tilt, scroll, rotate and zoom gestures each have their own setter and getter pair with the
     * same pass-through and exception-wrapping pattern.
     */
    public final void setTiltGesturesEnabled(boolean enabled) {
        try {
            delegate.setTiltGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isTiltGesturesEnabled() {
        try {
            return delegate.isTiltGesturesEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final void setRotateGesturesEnabled(boolean enabled) {
        try {
            delegate.setRotateGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isRotateGesturesEnabled() {
        try {
            return delegate.isRotateGesturesEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * Sends one combined call to the delegate rather than invoking the four gesture setters; the
     * delegate decides which settings it affects, and there is no matching getter.
     */
    public final void setAllGesturesEnabled(boolean enabled) {
        try {
            delegate.setAllGesturesEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * The location button is separate from the gesture settings; setAllGesturesEnabled does not
     * call this method.
     */
    public final void setMyLocationButtonEnabled(boolean enabled) {
        try {
            delegate.setMyLocationButtonEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isMyLocationButtonEnabled() {
        try {
            return delegate.isMyLocationButtonEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * The indoor level picker, compass and map toolbar follow the same one-call pattern, and their
     * getters also go to the delegate every time.
     */
    public final void setIndoorLevelPickerEnabled(boolean enabled) {
        try {
            delegate.setIndoorLevelPickerEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isIndoorLevelPickerEnabled() {
        try {
            return delegate.isIndoorLevelPickerEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final void setCompassEnabled(boolean enabled) {
        try {
            delegate.setCompassEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isCompassEnabled() {
        try {
            return delegate.isCompassEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * If the remote call fails, the exception propagates at once; the wrapper neither retries nor
     * records the requested value.
     */
    public final void setMapToolbarEnabled(boolean enabled) {
        try {
            delegate.setMapToolbarEnabled(enabled);
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }

    public final boolean isMapToolbarEnabled() {
        try {
            return delegate.isMapToolbarEnabled();
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
    }
}
