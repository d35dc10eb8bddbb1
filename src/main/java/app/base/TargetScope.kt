/*
 * Names which owner a fragment's ViewModel is fetched from.
 */
package app.base

enum class TargetScope {
  Self, Parent, Activity
}
