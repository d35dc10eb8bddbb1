package cab.tallano.arch.protocol;

import androidx.viewbinding.ViewBinding;

/**
 * A screen view driven by its presenter P through the view binding B.
 */
public interface BaseViewWithBinding<P extends BasePresenter, B extends ViewBinding> extends BaseView {
    void bind(B binding);

    void unBind();
}
