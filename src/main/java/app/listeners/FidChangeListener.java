package app.listeners;

import androidx.annotation.NonNull;

/**
 * Callback invoked with the new FID whenever it changes.
 */
public interface FidChangeListener {
    /**
     * Only the new value is passed; the old one is not.
     */
    void onFidChanged(@NonNull String fid);
}
