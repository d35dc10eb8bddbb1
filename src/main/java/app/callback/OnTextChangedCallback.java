package app.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The text-changed listener the bindings hand to TextViewBindingAdapter.setTextWatcher; each
 * change goes to the binding's _internalCallbackOnTextChanged with this listener's source id.
 */
public final class OnTextChangedCallback implements TextViewBindingAdapter.OnTextChanged {
    final TextChangedCallback mListener;
    final int mSourceId;

    public OnTextChangedCallback(TextChangedCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        mListener._internalCallbackOnTextChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }

    public interface TextChangedCallback {
        void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3);
    }
}
