package cab.tallano.arch.protocol;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * An activity that hosts the app's screens in one NavHostFragment.
 */
public abstract class ActivityHost extends AppCompatActivity {

    /** The id of the NavHostFragment in the activity's layout. */
    @IdRes
    public abstract int getNavHostId();

    /** The host's NavController, or null while the NavHostFragment is not there. */
    @Nullable
    public NavController getNavigationController() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getNavHostId());
        return fragment instanceof NavHostFragment ? ((NavHostFragment) fragment).getNavController() : null;
    }
}
