/*
 * Reusable message bottom sheet with an icon, title, message and one or two buttons. Callers build
 * ButtonConfig objects and pass them to config before the sheet is shown. onCreate and
 * onViewCreated then copy the stored values into the style, the cancel flag and the data-binding
 * variables. The layout receives the sheet and its view model so it can call back into them.
 * showLoading and hideLoading toggle its loading state.
 */
package com.valdetia.passenger.bottomsheet.message

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.R
import com.valdetia.passenger.bottomsheet.BaseBottomSheet
import app.databinding.GeneralMessageBottomSheetBinding
import app.util.strRes

typealias DataBinding = GeneralMessageBottomSheetBinding
typealias ViewModel = GeneralMessageBottomSheetVM

open class GeneralMessageBottomSheet(
    val registerObservers: ((GeneralMessageBottomSheet) -> Unit)? = null
) : BaseBottomSheet<DataBinding, ViewModel>() {

    @LayoutRes override fun layout(): Int = R.layout.box_bottom_sheet_general_message

    /**
     * Filled by config and read once the view exists; they keep these defaults if config is never
     * called.
     */
    private var yesButton: ButtonConfig? = null
    private var noButton: ButtonConfig? = null
    private var title: String? = null
    private var message: String? = null
    @DrawableRes
    private var icon: Int = 0
    private var showCloseButton: Boolean? = false
    private var showCloseIcon: Boolean? = false
    private var cancelable: Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BoxRoundBottomSheet)
        // A null cancelable counts as false, so the sheet is not cancelable unless config passed
        // true.
        isCancelable = cancelable ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the config values into the layout's variables; later config calls do not reach a
        // view that is already bound.
        binding.run {
            vm = viewModel
            this.view = this@GeneralMessageBottomSheet
            yesBtn = this@GeneralMessageBottomSheet.yesButton
            noBtn = this@GeneralMessageBottomSheet.noButton
            title = this@GeneralMessageBottomSheet.title
            message = this@GeneralMessageBottomSheet.message
            @Suppress("UNNECESSARY_SAFE_CALL")
            icon = this@GeneralMessageBottomSheet.icon ?: 0
        }
    }

    /**
     * Holds the button's text, colors and click handler, resolved from resources once at
     * construction against the given context's theme.
     */
    class ButtonConfig {
        val text: String
        @ColorInt val textColor: Int
        @ColorInt var bgColor: Int = 0
        @DrawableRes var drawable: Int = 0
        val click: View.OnClickListener

        constructor(
            ctx: Context,
            @StringRes txtRes: Int,
            @ColorRes textColorRes: Int,
            @ColorRes bgColorRes: Int? = null,
            onClick: View.OnClickListener,
            @DrawableRes drawable: Int? = null
        ) {
            this.text = txtRes.strRes()
            this.textColor = ResourcesCompat.getColor(ctx.resources, textColorRes, ctx.theme)
            // A drawable takes precedence: when one is given, bgColor stays 0 even if a color was
            // passed.
            if (drawable == null && bgColorRes != null)
                this.bgColor = ResourcesCompat.getColor(ctx.resources, bgColorRes, ctx.theme)
            if (drawable != null)
                this.drawable = drawable
            click = onClick
        }

        /** The order list's form: [textColor1] has no use here. */
        constructor(
            context: Context,
            @StringRes text: Int,
            @ColorRes textColor: Int,
            @ColorRes textColor1: Int? = null,
            @DrawableRes background: Int? = null,
            onClickListener: View.OnClickListener
        ) : this(context, text, textColor, null, onClickListener, background)

        companion object {
            // Uses white text on a box_blue_100 background, with no drawable.
            fun defaultYes(ctx: Context, @StringRes txtRes: Int, click: View.OnClickListener): ButtonConfig {
                return ButtonConfig(ctx, txtRes, R.color.white, R.color.box_blue_100, click)
            }

            // Uses box_blue_100 text on a box_gray02 background.
            fun defaultNo(ctx: Context, @StringRes txtRes: Int, click: View.OnClickListener): ButtonConfig {
                return ButtonConfig(ctx, txtRes, R.color.box_blue_100, R.color.box_gray02, click)
            }
        }
    }

    @JvmOverloads
    fun config(
        @DrawableRes icon: Int,
        title: String?,
        message: String?,
        yesBtn: ButtonConfig,
        noBtn: ButtonConfig? = null,
        showCloseButton: Boolean? = false,
        cancelable: Boolean? = false
    ): GeneralMessageBottomSheet {
        this.yesButton = yesBtn
        this.noButton = noBtn
        this.title = title
        this.message = message
        this.icon = icon
        this.showCloseButton = showCloseButton
        this.cancelable = cancelable
        return this
    }

    /** The order list's form of [config]; [isYesNoDialog] has no use here. */
    fun config(
        @DrawableRes icon: Int,
        title: String?,
        description: String?,
        yesButtonConfig: ButtonConfig,
        noButtonConfig: ButtonConfig?,
        isYesNoDialog: Boolean,
        isCancelable: Boolean = false
    ) = config(icon, title, description, yesButtonConfig, noButtonConfig, cancelable = isCancelable)

    /**
     * Calls the constructor's lambda with this sheet, if one was given; otherwise no observers are
     * registered here.
     */
    override fun registerObservers() {
        registerObservers?.invoke(this)
    }

    /**
     * Turns on the layout's isLoading variable; hideLoading clears it.
     */
    fun showLoading() {
        binding.setIsLoading(true)
    }

    fun hideLoading() {
        binding.setIsLoading(false)
    }
}
