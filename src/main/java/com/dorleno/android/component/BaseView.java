/*
 * Base RelativeLayout for screens hosted by a ViewManager. It copies the host's spacing sizes,
 * toolbar size and isMaterial flag into fields so that subclasses can read them directly. It also
 * computes a standard button size and offers helpers that build styled buttons, status and
 * navigation bar overlays and weighted spacers. Pixel, ripple, background and typeface lookups are
 * handed to the host.
 */
package com.dorleno.android.component;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.component.activity.UtilityManager;
import com.dorleno.android.component.activity.ViewManager;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.AppSpace;

public class BaseView<T extends ViewManager>  extends RelativeLayout implements ViewManager.BackPressed {

    public int toolbar_size;
    public boolean isMaterial;
    public int margin,medium;
    public float[] dimen;
    public int small,tiny,line;
    public int big,large;
    public T context;
    public int functionWidth,functionHeight;
    /**
     * Fixed ids for the overlay views, so siblings in a RelativeLayout can be positioned against
     * them.
     */
    public static final int NAVIGATION=45334355,STATUS=45334353;
    /**
     * The host's int sizes are copied once here, so later changes on the host are not seen; dimen,
     * by contrast, refers to the same array object as the host's.
     */
    public BaseView(final T context) {
        super(context);
        this.toolbar_size=context.toolbar_size;
        this.isMaterial=context.isMaterial;
        this.margin=context.margin;
        this.medium=context.medium;
        this.dimen=context.dimen;
        this.small=context.small;
        this.tiny=context.tiny;
        this.line=context.line;
        this.big=context.big;
        this.large=context.large;
        this.context=context;
        functionHeight=toPx(45);
        // Width is dimen[0] minus a margin on each side, capped at 350dp. With dimen[0] 1080,
        // margin 48 and toPx(350) 1050, it stays at 984.
        functionWidth= (int) (dimen[0]-margin*2);
        if (functionWidth > toPx(350))
            functionWidth=toPx(350);
    }
    /**
     * Returns false by default; subclasses override it to give a different answer.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    public Button baseFunction() {
        return baseFunction(context);
    }
    public final int toPx(float size){
        return context.toPx(size);
    }

    public final int color(@ColorRes int color){
        return getResources().getColor(color);
    }

    public final String string(@StringRes int res){
        return context.getResources().getString(res);
    }

    public final Drawable ripple(){
        return context.getRipple();
    }

    public final Drawable wideRipple(){
        return context.getWideRipple();
    }

    public final int background(){
        return context.getBackground();
    }

    public final Typeface typeface(UtilityManager.TypeFaceOption typeFace){
        return  context.getTypeface(typeFace);
    }
    public final Typeface typeface(){
        return  context.getTypeface();
    }

    public final View fadeOnNavigation() {
        return fadeOnNavigation(0);
    }

    /**
     * A resource of 0 means no custom background and falls back to R.color.dark. The view spans
     * the full width at the navigation bar's height along the parent's bottom, and gets elevation
     * only when isMaterial is true.
     */
    public final View fadeOnNavigation(int resource) {
        View subview=new View(context);
        subview.setId(NAVIGATION);
        if (isMaterial)
            subview.setElevation(2);
        subview.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT,context.getNavigationBarSize()
                , new long[]{RelativeLayout.ALIGN_PARENT_BOTTOM}));
        if (resource==0)
            subview.setBackgroundResource(R.color.dark);
        else
            subview.setBackgroundResource(resource);
        return subview;
    }

    public final View fadeOnStatus(){
        return fadeOnStatus(0);
    }

    public final View fadeOnStatus(int resource) {
        View subview=new View(context);
        subview.setId(STATUS);
        if (isMaterial)
            subview.setElevation(2f);
        subview.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT,context.getStatusBarSize()
                , new long[]{RelativeLayout.ALIGN_PARENT_TOP}));
        // From Android M onward, a resource of 0 leaves the overlay without a background; on older
        // versions it defaults to R.color.fade.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (resource!=0)
                subview.setBackgroundResource(resource);
        } else {
            if (resource == 0)
                subview.setBackgroundResource(R.color.fade);
            else
                subview.setBackgroundResource(resource);
        }
        return subview;
    }

    /**
     * The spaceH variants pass false and the spaceV variants pass true to AppSpace, with a weight
     * of 1 unless one is given.
     */
    public final View spaceH(){
        return new AppSpace(context, 1, false);
    }

    public final View spaceH(float weight){
        return new AppSpace(context, weight, false);
    }

    public final View spaceV(){
        return new AppSpace(context,1,true);
    }

    public final View spaceV(float weight){
        return new AppSpace(context,weight,true);
    }

    /**
     * Static, so code without a BaseView can build the same button. Its width and height are
     * worked out the same way as functionWidth and functionHeight, from the host's dimen and
     * margin.
     */
    public static Button baseFunction(ViewManager context) {
        final int height=context.toPx(45);
        int width= (int) (context.dimen[0]-context.margin*2);
        if (width > context.toPx(350))
            width=context.toPx(350);
        final Button button= new Button(context);
        button.setTypeface(BaseActivity.getTypeface(context));
        button.setLayoutParams(LinearParams.get(width,height, 1));
        button.setGravity(Gravity.CENTER);
        button.setTextColor(context.getResources().getColor(R.color.white));
        button.setAllCaps(false);
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        button.setBackgroundResource(R.drawable.button_accent);
        return button;
    }
}
