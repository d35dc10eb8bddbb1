/*
 * Supplies a fragment's arguments Bundle, failing with IllegalStateException when none were set.
 */
package com.valdetia.passenger.fragments.map

import android.os.Bundle
import androidx.fragment.app.Fragment

private class FragmentArgumentsProvider(
	private val fragment: Fragment
) : () -> Bundle {

	override fun invoke(): Bundle {
		// Read on each invoke, so arguments set after construction are still found.
		val arguments = this.fragment.arguments
		if (arguments == null) {
			throw IllegalStateException("Fragment ${this.fragment} has null arguments")
		} else {
			return arguments
		}
	}
}
