package app.maps;

import android.content.Context;
import android.os.RemoteException;

import app.common.api.ServicesException;
import app.common.base.Preconditions;
import app.maps.internal.CreatorHolder;
import app.maps.internal.ModuleLoader;
import app.maps.model.BitmapDescriptorFactory;
import app.maps.model.WrappedRemoteException;

import javax.annotation.concurrent.GuardedBy;

/**
 * Initializes the static state of the Maps API.
 */
public final class MapsSetup {

    @GuardedBy("MapsInitializer.class")
    public static boolean initialized = false;

    /**
     * Initialize the static Maps API state.
     * @param context the context used to load the maps module
     * @return 0 on success, otherwise the error code of the failed load
     */
    public static synchronized int initialize(Context context) {
        // A null context fails here, before the initialized flag is read, even when setup has
        // already succeeded.
        Preconditions.checkNotNull(context, "Context is null");
        // Later calls return 0 without loading the module again.
        if (initialized) {
            return 0;
        }
        CreatorHolder creator;
        try {
            creator = ModuleLoader.load(context);
        } catch (ServicesException exception) {
            // A failed load leaves initialized false, so a later call tries the load again.
            return exception.errorCode;
        }
        try {
            CityLocationHelper.set(creator.getCameraUpdateFactory());
            BitmapDescriptorFactory.set(creator.getBitmapDescriptorFactory());
        } catch (RemoteException e) {
            throw new WrappedRemoteException(e);
        }
        // Set only after both factories are installed; a RemoteException above leaves it false.
        initialized = true;
        return 0;
    }
}
