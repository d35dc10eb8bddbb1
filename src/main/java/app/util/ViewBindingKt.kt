/*
 * Passes a view or view model to a binding's setView or setVm setter through reflection, first
 * looking the setter up by the argument's exact runtime class.
 */
package app.util

import androidx.viewbinding.ViewBinding
import org.apache.commons.lang3.reflect.MethodUtils

fun ViewBinding.setView(view: Any) {
  try {
    javaClass.getMethod("setView", view.javaClass).invoke(this, view)
  } catch (e: Exception) {
    try {
      // Falls back to a compatible setter, such as one declared for a supertype. If no setter
      // exists, the call silently does nothing.
      MethodUtils.getMatchingAccessibleMethod(javaClass, "setView", view.javaClass)
        .invoke(this, view)
    } catch (e: Exception) {
      //do nothing
    }
  }
}

fun ViewBinding.setVm(vm: Any) {
  try {
    javaClass.getMethod("setVm", vm.javaClass).invoke(this, vm)
  } catch (e: Exception) {
    try {
      MethodUtils.getMatchingAccessibleMethod(javaClass, "setVm", vm.javaClass)
        .invoke(this, vm)
    } catch (e: Exception) {
      //do nothing
    }
  }
}
