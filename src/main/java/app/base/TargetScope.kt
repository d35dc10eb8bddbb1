package app.base

/**
 * Picks whose ViewModel store is used: this fragment, its parent fragment, or the host activity.
 */
enum class TargetScope {
  Self, Parent, Activity
}
