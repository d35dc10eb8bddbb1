package app.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController

/**
 * Null unless the current destination is a fragment destination. Class.forName throws if the class
 * name cannot be loaded.
 */
inline val NavController.currentDestinationClass: Class<*>?
    get() = (currentDestination as? FragmentNavigator.Destination)
        ?.className
        ?.let { Class.forName(it) }

inline val NavController.currentDestinationGraph: NavGraph?
    get() = currentDestination?.parent

/**
 * Reads the intent NavController stores in the entry's arguments under this key. Null when that
 * argument is absent.
 */
val NavController.topMostBackStackDeepLink: Uri?
    get() = topMostBackStackEntry?.arguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")?.data

/**
 * getBackStackEntry throws if no back stack entry matches the id.
 */
val NavController.topMostBackStackEntry: NavBackStackEntry?
    get() = currentDestination?.let { currentDestination ->
        getBackStackEntry(currentDestination.id)
    }

fun Fragment.navigate(@IdRes id: Int, args: Bundle?, navOptions: NavOptions?, navExtras: Navigator.Extras?) =
    findNavController().safeNavigate(id, args, navOptions, navExtras)

/**
 * Navigates only when id resolves to an action or a graph node, and skips destinations that are
 * already current. When nothing matches, it does nothing and does not throw.
 */
fun NavController.safeNavigate(
    @IdRes id: Int,
    args: Bundle?,
    navOptions: NavOptions?,
    navExtras: Navigator.Extras?
) {

    val navGraph = graph.findNode(id) as? NavGraph
    //when the target is a graph, look for the action of its start destination first
    var startDestinationAction = navGraph?.getAction(navGraph.startDestination)

    // Falls back from the target graph's start action to the current destination, then to the root
    // graph.
    if (navGraph == null || startDestinationAction == null) {
        //we need to get it from current destination if possible
        startDestinationAction = currentDestination?.getAction(id)

        //if it failed then we try from the global graph
        if (startDestinationAction == null)
            startDestinationAction = graph.getAction(id)
    }


    // An action whose destination is already current does not navigate here and falls through to
    // the checks below.
    if (startDestinationAction != null && currentDestination?.id != startDestinationAction.destinationId) {

        navigate(id, args, navOptions, navExtras)
    } else {

        //navigate when the id is found inside the target graph
        val currentDestinationId = navGraph?.findNode(id)?.id
        if (currentDestinationId != null) {

            navigate(id, args, navOptions, navExtras)
        } else {
            //otherwise only navigate when the destination differs from the current one
            val deeplinkDest = graph.findNode(id)
            // A bare destination id is navigated to only if it differs from the current
            // destination.
            if (deeplinkDest != null && deeplinkDest.id != currentDestination?.id) {

                navigate(id, args, navOptions, navExtras)
            }
        }
    }
}


fun Fragment.navigate(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    navigate(directions.actionId, directions.arguments, navOptions, navigatorExtras)
}

fun Fragment.navigate(
    directions: NavDirections,
    initialOptionBuilder: NavOptions.Builder = NavOptions.Builder(),
    navOptionBuilder: (NavOptions.Builder.() -> Unit)
) {
    navOptionBuilder.invoke(initialOptionBuilder)
    navigate(
        directions,
        initialOptionBuilder.build()
    )
}

fun Fragment.navigate(
    directions: NavDirections,
    navOptionBuilder: (NavOptions.Builder.() -> Unit)
) {
    navigate(
        directions,
        NavOptions.Builder(),
        navOptionBuilder = navOptionBuilder
    )
}

/** Navigates to the deep link when the graph has a destination for it; false when it has none. */
fun NavController.safeNav(uri: Uri): Boolean {
    if (!graph.hasDeepLink(uri)) return false
    navigate(uri)
    return true
}
