/*
 * Lets the user type a comment that lives in a view model scoped to the hosting activity rather
 * than to this fragment, so the text outlasts this screen. onViewCreated puts any stored comment
 * back into the field and then raises the keyboard, and onTextChanged copies every edit back into
 * the shared model as a String.
 */
package com.valdetia.passenger.fragments.rateComment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.valdetia.passenger.fragments.BaseFragment
import app.solvavio.RatingAndCommentSharedVM
import app.solvavio.SharedVMDelegate
import app.databinding.RatingCommentFragmentBinding
import rating.RatingCommentViewModel
import app.resources.LayoutIds
import app.util.showKeyboard
import kotlin.reflect.KProperty

internal class RatingCommentFragment : BaseFragment<RatingCommentFragmentBinding, RatingCommentViewModel>() {

    val sharedVM: RatingAndCommentSharedVM by SharedVmDelegate(this)

    fun onTextChanged(text: CharSequence) {
        sharedVM.comment.value = text.toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.sharedVM = sharedVM

        // A null comment skips this block. An empty stored string still runs it but leaves isEdit
        // false. The cursor is placed after the last character.
        sharedVM.comment.value?.also {
            binding.isEdit = it.isNotEmpty()
            binding.comment.setText(it)
            binding.comment.setSelection(it.length)
        }

        // Posted with a 10 ms delay on the main looper, so the call runs only after onViewCreated
        // has returned.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.comment.showKeyboard()
        }, 10)
    }

    override fun registerObservers() {
    }

    override fun layout(): Int = LayoutIds.box_fragment_rating_comment

    // Resolves the view model shared with the hosting activity.
    private class SharedVmDelegate(private val fragment: Fragment) : SharedVMDelegate<RatingAndCommentSharedVM>() {
        /**
         * Runs on every read of sharedVM. ViewModelProvider keyed on the activity returns the same
         * instance for as long as that activity lives, and a fragment with no activity throws.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): RatingAndCommentSharedVM {
            return fragment.activity?.run {
                ViewModelProvider(this).get(RatingAndCommentSharedVM::class.java)
            } ?: throw Exception("Invalid Activity")
        }
    }
}
