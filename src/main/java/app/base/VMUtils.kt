/*
 * Builds a view's ViewModel from the ViewModel class that findGenericWithType finds on the view's
 * class, through ViewModelProviders for activities and fragments or by reflection for plain Views.
 */
package app.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import app.util.findGenericWithType

fun <VM : ViewModel> FragmentActivity.buildVMFromGenericView(): VM {
	val vmClass = findGenericWithType(javaClass, ViewModel::class.java)
		?: throw AssertionError("view is not activity")
	return ViewModelProviders.of(this).get(vmClass) as VM
}

@JvmName("buildVMFromFragment")
fun <VM : ViewModel> buildVMFromGenericView(fragment: Fragment, vmSore: TargetScope): VM = fragment.buildVMFromGenericView(vmSore)

/**
 * vmSore picks the owner: Self keeps the instance to this fragment, Parent shares it with siblings
 * under the same parent fragment, Activity with every fragment of the activity.
 */
fun <VM : ViewModel> Fragment.buildVMFromGenericView(vmSore: TargetScope): VM {
	val vmClass = findGenericWithType(javaClass, ViewModel::class.java)
		?: throw AssertionError("view is not fragment")
	val model: ViewModel = when (vmSore) {
		TargetScope.Self -> ViewModelProviders.of(this).get(vmClass)
		// parentFragment!! throws for a top-level fragment, and activity!! below throws when the
		// fragment is not attached.
		TargetScope.Parent -> ViewModelProviders.of(parentFragment!!).get(vmClass)
		TargetScope.Activity -> ViewModelProviders.of(activity!!).get(vmClass)
	}
	return model as VM
}

// Instantiates the view's generic ViewModel through its first public constructor, passing the view to every parameter
fun <VM : ViewModel> buildVMFromGenericView(view: View): VM {
	findGenericWithType(view.javaClass, ViewModel::class.java)?.let {
		val constructors = it.constructors
		if (constructors.isNotEmpty()) {
			// Only the first public constructor is tried; reflection does not define the order of
			// constructors.
			val con = constructors[0]
			try {
				val params = Array<Any>(con.parameterTypes.size) { view }
				return if (con.parameterTypes.isEmpty()) {
					con.newInstance() as VM
				} else {
					con.newInstance(*params) as VM
				}
			} catch (e: Throwable) {
				throw RuntimeException("VMUtils: could not build viewModel please check if VM(View) constructor available for "
						+ view.javaClass.name + " and Generic Parameters are set correctly! error message: "
						+ e.message)
			}
		}
	}
	// Reached when no ViewModel class is found or that class has no public constructors.
	throw AssertionError("view is not correct")
}
