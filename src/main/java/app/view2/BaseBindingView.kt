package app.view2

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.util.setView

// B is the ViewDataBinding type of the inflated layout
abstract class BaseBindingView<B : ViewDataBinding> : RelativeLayout {
    /*-----------------------------------------------------------------*/
    /* Properties */
    /*-----------------------------------------------------------------*/

    lateinit var binding: B

    /*-----------------------------------------------------------------*/
    /* Constructors */
    /*-----------------------------------------------------------------*/

    constructor(context: Context?) : super(context) {
        // Every constructor calls initView. Subclass overrides therefore run before the subclass's
        // own property initializers and constructor body.
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /*-----------------------------------------------------------------*/
    /* Protected methods */
    /*-----------------------------------------------------------------*/

    /**
     * This method should return the complete layout xml file that should be used to inflate this view.
     */
    @LayoutRes
    abstract fun layout(): Int

    /**
     * Will be called once the view is ready and properties that are set in the .xml file are applied.
     */
    @CallSuper
    open fun initView(attrs: AttributeSet?) {
        // Add global layout listener
        getListenerFlags().let {
            // Registered before inflation, so the first layout pass after the children are added
            // is also reported.
            if (it.first) viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(it.second, this))
        }

        // Create view from the layout
        LayoutInflater.from(context).also { inflater ->
            if (isInEditMode) {
                // Edit-mode preview skips data binding, so binding stays uninitialized there and
                // reading it throws.
                inflater.inflate(layout(), this, true)
            } else {
                DataBindingUtil.inflate<B>(inflater, layout(), this, true).also {
                    binding = it
                    binding.setView(this)
                }
            }
        }

        // Initialize ui component
        initUiComponent()
    }

    /**
     * You can override these two flags to define the behavior of the [layout listener][LayoutListener]:
     * - first (enable): If set to true, the [ViewTreeObserver.OnGlobalLayoutListener] will be added to this view, otherwise will be ignored.
     * - second (keepListening): Default is false, which means after receiving the layout event, the
     * listener will be removed from view and [onLayoutReady] method will be called.
     * In the case that this flag is set to true, next layout events will be reported to [onLayoutReady] method.
     */
    open fun getListenerFlags(): Pair<Boolean, Boolean> {
        // Disabled by default, so onLayoutReady is never called unless a subclass enables the
        // listener.
        return false to false
    }

    /**
     * Will be called once all changes are applied to the view and the layout for this view is ready.
     */
    open fun onLayoutReady() {}

    /**
     * Normally inherited class should not override the layout xml file and instead use this method
     * to initialize their own components.
     */
    open fun initUiComponent() {}

    /*-----------------------------------------------------------------*/
    /* Accessible Classes */
    /*-----------------------------------------------------------------*/

    class LayoutListener(private val keepListening: Boolean, private val view: BaseBindingView<*>) :
        ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * When keepListening is false, the listener is removed before the callback. A layout
         * triggered inside onLayoutReady then doesn't report again.
         */
        override fun onGlobalLayout() {
            try {

                // Remove the listener
                if (!keepListening) view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Call the call back
                view.onLayoutReady()
            } catch (ex: Exception) {
                // Layout callbacks failures are logged
                Log.e("BaseBindingView", "onLayoutReady failed", ex)
            }
        }
    }
}
