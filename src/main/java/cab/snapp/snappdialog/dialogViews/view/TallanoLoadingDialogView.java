/*
 * Shows a loading dialog body with an optional title above a loading widget. onFinishInflate finds
 * both views, setData casts the content to LoadingData and writes its title, and detaching from
 * the window stops the widget's animation. The title is written only when the text view exists and
 * the title is non-null and non-empty; otherwise the layout's own text remains.
 */
package cab.snapp.snappdialog.dialogViews.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatTextView;

import cab.snapp.snappdialog.widgets.SnappLoading;

import resources.IdResources;
import resources.LayoutResources;

import models.DialogContent;
import models.LoadingData;

import base.SnappDialogView;

/**
 * Loading View that extends Dialog View class
 */
public class TallanoLoadingDialogView extends SnappDialogView {

    //Text view
    public AppCompatTextView titleView;
    public SnappLoading loadingView;

    //Data
    public LoadingData data =null;

    public TallanoLoadingDialogView(Context context) {
        super(context);
    }

    public TallanoLoadingDialogView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TallanoLoadingDialogView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @RequiresApi(api = 21)
    public TallanoLoadingDialogView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    public void setData(DialogContent data) {
        // Any other DialogContent subtype throws ClassCastException here. The cast value is kept
        // in the field and also passed straight to bindData.
        this.data = (LoadingData) data;
        bindData((LoadingData) data);
    }

    public static int getLayout() {
        return LayoutResources.loading_content_type;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        titleView = findViewById(IdResources.loading_content_type_title_tv);
        loadingView = findViewById(IdResources.tallano_loading);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping on detach ends the animation once the dialog leaves the window. stopLoading
        // checks for a missing widget, so a layout without it causes no error here.
        stopLoading();
    }

    public final void bindData(LoadingData loadingData) {
        if (titleView == null) return;

        if (loadingData != null) {
            if (loadingData.getTitle() != null && !loadingData.getTitle().isEmpty()){
                titleView.setText(loadingData.getTitle());
            }
        }
    }

    public final void stopLoading() {
        if (loadingView != null)
            loadingView.stopAnimate();
    }
}
