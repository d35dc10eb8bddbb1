package loading

import androidx.annotation.LayoutRes

/** A view that can cover itself, or its caption, with a loading layout. */
interface LoadingView {
    fun showLoading(@LayoutRes loadingView: Int)

    fun hideLoading()

    fun showCaptionLoading(@LayoutRes loadingView: Int)

    fun hideCaptionLoading()
}
