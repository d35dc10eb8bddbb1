package cab.tallano.arch.protocol;

import android.app.Dialog;

import androidx.annotation.Keep;
import androidx.viewbinding.ViewBinding;

/**
 * Dialog version of BaseViewWithBinding.
 * If you are developing a Bottom Sheet dialog viewController, extend this interface with a viewController
 * and its relative presenter.
 * Implement setupDialog to apply your logic on a dialog instance.
 *
 * @param <P> The specific type of viewController's presenter
 * @param <B> The specific type of viewController's ViewBinding.
 */
@Keep
public interface BaseDialogViewWithBinding<P extends BasePresenter, B extends ViewBinding> extends BaseViewWithBinding<P, B> {
    /**
     * Applies the view's logic to the given dialog.
     *
     * @param dialog the dialog instance
     * @param style  the style to apply
     */
    void setupDialog(Dialog dialog, int style);

    /**
     * Takes the concrete binding type B, so implementations reach its generated views without
     * casting.
     */
    @Override
    void bind(B binding);

    /**
     * Counterpart of bind for the same view.
     */
    @Override
    void unBind();
}
