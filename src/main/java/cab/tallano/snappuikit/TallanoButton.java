/*
 * Extends MaterialButton with busy indicators and corner badges. In fill mode an integer
 * ValueAnimator runs from 0 to the view width, and its update listener pushes each value into a
 * ProgressHandler built over fillRect. onDraw then paints that rect as a translucent rounded bar.
 * The icon modes save the icon, text, gravity and padding, swap in an animated vector drawable,
 * and stopAnimating puts them back. Badges pass through layoutBadge, layoutDrawables and
 * setBadgeDrawables into BadgeState, which drawBadge paints at the view's corners after everything
 * else.
 */
package cab.tallano.snappuikit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.text.TextUtilsCompat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.google.android.material.button.MaterialButton;

import java.util.Locale;

import app.badge.BadgeDrawable;
import app.badge.BadgeHost;
import app.badge.BadgeStyler;
import progress.CircularProgressHandler;
import progress.FillingListener;
import progress.ProgressHandler;
import progress.RectangularProgressHandler;
import app.ui.attrs.DrawableRes2;
import app.ui.attrs.StyleableRes2;

public class TallanoButton extends MaterialButton implements BadgeHost {

    /**
     * Progress modes read from the progressMode attribute, which defaults to PROGRESS_ANIMATE in
     * readAttributes. Only PROGRESS_FILL uses the fill animator; the other three swap in an
     * animated icon.
     */
    public static final int PROGRESS_FILL = 0;
    public static final int PROGRESS_ANIMATE = 1;
    public static final int PROGRESS_FAB = 2;
    public static final int PROGRESS_ANIMATE_SMALL = 3;

    /**
     * Fill directions: prepareFillAnimator builds a RectangularProgressHandler for LEFT_TO_RIGHT
     * and a CircularProgressHandler for RIGHT_TO_LEFT. Any other value leaves progressHandler as
     * it was.
     */
    public static final int LEFT_TO_RIGHT = 0;
    public static final int RIGHT_TO_LEFT = 1;

    /**
     * Holds the four corner badge drawables and their cached bound sizes. setBadgeDrawables writes
     * them and drawBadge reads them; drawableBounds is a scratch rect reused for copyBounds.
     */
    public static class BadgeState {
        public Drawable startDrawable;
        public Drawable endDrawable;
        public Drawable bottomStartDrawable;
        public Drawable bottomEndDrawable;
        public Rect drawableBounds = new Rect();
        public int padding = 0;
        public int startHeight = 0;
        public int startWidth = 0;
        public int endHeight = 0;
        public int endWidth = 0;
        public int bottomStartHeight = 0;
        public int bottomStartWidth = 0;
        public int bottomEndHeight = 0;
        public int bottomEndWidth = 0;

        public BadgeState() {
        }

        /**
         * Clears only the drawable references; setBadgeDrawables zeroes the cached sizes itself.
         */
        public void resetDrawables() {
            startDrawable = null;
            endDrawable = null;
            bottomStartDrawable = null;
            bottomEndDrawable = null;
        }
    }

    public int progressMode;
    public int fillingColor = Color.BLACK;
    /**
     * Paint alpha from 0 to 255; the default 64 gives a fill about a quarter opaque.
     */
    public int fillingAlpha = 64;
    /**
     * Length in milliseconds of the whole sweep from 0 to the view width.
     */
    public int fillingDuration = 1500;
    /**
     * Milliseconds of the sweep skipped at start; see startFillAnimator.
     */
    public int initialPassedDuration = 0;
    public int fillingDirection;
    /**
     * Built over fillRect and fillWidth in prepareFillAnimator; FillingUpdateListener feeds it
     * each animated distance.
     */
    public ProgressHandler progressHandler;
    public boolean fillingFinished;
    public FillingListener fillingListener;
    /**
     * Null until initFillPaint runs, which init does only in fill mode. setProgressMode relies on
     * that null to build it the first time fill mode is chosen.
     */
    public RectF fillRect;
    public Paint fillPaint;
    public int fillWidth = 0;
    public int fillHeight = 0;
    /**
     * Null until the posted prepareFillAnimator runs, and replaced after every initFillPaint.
     */
    public ValueAnimator fillAnimator;
    public float cornerRadius = 0;
    /**
     * Reported by isAnimationRunning in fill mode. Start, pause, resume, reset and the end
     * listener all set it.
     */
    public boolean animationRunning = false;
    public AnimatedVectorDrawableCompat animatedIcon;
    /**
     * Icon state captured by saveIconState before an animated icon replaces it, and restored by
     * stopAnimating. savedIconSize is kept current by the setIconSize override instead.
     */
    public int savedIconGravity;
    public int savedIconPadding;
    public CharSequence savedText;
    public Drawable savedIcon;
    public int savedIconSize;
    /**
     * When 1, onLayout rounds the corners into a pill shape.
     */
    public int type = 0;
    public final BadgeStyler badgeAttributes;
    public BadgeDrawable badge;
    public boolean badgeVisible;
    /**
     * One of 100, 200, 300 or 400, mapped to a corner by layoutBadge. Other values leave the badge
     * state untouched.
     */
    public int badgePosition;
    public BadgeState badgeState = new BadgeState();
    public int badgePadding = 0;

    /**
     * Runs through post from initFillPaint, so it runs later on the UI thread and reads the size
     * the view has by then. The bar keeps a 15 px inset at top and bottom: a 100 px tall button
     * gives fillRect.top 15 and bottom 85. The horizontal edges are left to the progress handler.
     * A zero corner radius falls back to 10, so the bar is still rounded.
     */
    private void prepareFillAnimator() {
        fillWidth = getWidth();
        fillHeight = getHeight() - 15;
        fillRect.top = 15;
        fillRect.bottom = fillHeight;
        cornerRadius = getCornerRadius();
        if (cornerRadius == 0)
            cornerRadius = 10;

        // The animated value is a pixel distance that runs linearly from 0 to fillWidth over
        // fillingDuration ms. With a width of 300 and 1500 ms it advances 20 px every 100 ms.
        fillAnimator = ValueAnimator.ofInt(0, fillWidth);
        fillAnimator.setDuration(fillingDuration);
        fillAnimator.setInterpolator(new LinearInterpolator());
        // Each new animator gets one lifecycle listener here; update listeners are added only when
        // a fill starts.
        fillAnimator.addListener(new FillingAnimatorListener(this));

        switch (fillingDirection) {
            case LEFT_TO_RIGHT:
                progressHandler = new RectangularProgressHandler(fillRect, fillWidth);
                break;
            case RIGHT_TO_LEFT:
                progressHandler = new CircularProgressHandler(fillRect, fillWidth);
                break;
        }
    }

    /**
     * Does nothing until prepareFillAnimator has run. startFill calls resetFill first, which
     * removes earlier update listeners, so a start through startFill leaves a single
     * FillingUpdateListener.
     */
    private void startFillAnimator() {
        if (fillAnimator == null)
            return;
        fillAnimator.addUpdateListener(new FillingUpdateListener(this));
        fillAnimator.start();
        animationRunning = true;
        // Seeking after start skips ahead. With duration 1500, initialPassedDuration 500 and width
        // 300, the first value is 100, a third of the way.
        fillAnimator.setCurrentPlayTime(initialPassedDuration);
    }

    /**
     * Hands the badge to the one layoutDrawables slot chosen by badgePosition. Through the slot
     * mapping there, in left-to-right locales 100 lands top-left, 200 top-right, 300 bottom-right
     * and 400 bottom-left, and right-to-left locales mirror each one. When badge is null, any
     * matching case clears all corners.
     */
    public final void layoutBadge() {
        if (badge != null) {
            badge.setBounds(0, 0, badge.getIntrinsicHeight(), badge.getIntrinsicHeight());
        }
        switch (badgePosition) {
            case 100:
                layoutDrawables(badge, null, null, null);
                break;
            case 200:
                layoutDrawables(null, badge, null, null);
                break;
            case 300:
                layoutDrawables(null, null, badge, null);
                break;
            case 400:
                layoutDrawables(null, null, null, badge);
                break;
        }
    }

    /**
     * Gives each non-null drawable bounds of its intrinsic size at the origin, because drawBadge
     * places it by translating the canvas. The parameters are slots, not corners. In a
     * left-to-right locale start, bottom, top and end fill the top-left, bottom-left, top-right
     * and bottom-right corners, and a right-to-left locale swaps left and right. The direction
     * comes from the default locale, not from the view's own layout direction.
     */
    public final void layoutDrawables(Drawable startDrawable, Drawable topDrawable, Drawable endDrawable, Drawable bottomDrawable) {
        if (startDrawable != null) {
            startDrawable.setBounds(0, 0, startDrawable.getIntrinsicWidth(), startDrawable.getIntrinsicHeight());
        }
        if (endDrawable != null) {
            endDrawable.setBounds(0, 0, endDrawable.getIntrinsicWidth(), endDrawable.getIntrinsicHeight());
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(), topDrawable.getIntrinsicHeight());
        }
        if (bottomDrawable != null) {
            bottomDrawable.setBounds(0, 0, bottomDrawable.getIntrinsicWidth(), bottomDrawable.getIntrinsicHeight());
        }
        switch (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())) {
            case View.LAYOUT_DIRECTION_LTR:
                setBadgeDrawables(startDrawable, bottomDrawable, topDrawable, endDrawable);
                break;
            case View.LAYOUT_DIRECTION_RTL:
                setBadgeDrawables(topDrawable, endDrawable, startDrawable, bottomDrawable);
                break;
        }
        // Badges are painted in onDraw, so a redraw is needed for the new layout to show.
        invalidate();
    }

    /**
     * Four nulls reach the empty branch of setBadgeDrawables, which drops every badge and zeroes
     * the cached sizes.
     */
    public final void clearBadgeDrawables() {
        layoutDrawables(null, null, null, null);
    }

    /**
     * Called from init so animated drawables set in XML start running. getCompoundDrawables
     * returns four entries, some possibly null, and the instanceof check skips those.
     */
    public final void startDrawableAnimations() {
        // start any animated drawable in compound drawables
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable d : drawables) {
            if (d instanceof Animatable) {
                ((Animatable) d).start();
            }
        }

        // start animated drawable if it's icon
        if (getIcon() != null && getIcon() instanceof Animatable) {
            ((Animatable) getIcon()).start();
        }
    }

    /**
     * Fill mode reports the animationRunning flag once the animator exists. The icon modes report
     * true while an animated icon is held, which stopAnimating clears. Any other mode value
     * reports false.
     */
    public boolean isAnimationRunning() {
        switch (progressMode) {
            case PROGRESS_FILL:
                if (fillAnimator != null)
                    return animationRunning;
                break;
            case PROGRESS_ANIMATE:
            case PROGRESS_FAB:
            case PROGRESS_ANIMATE_SMALL:
                if (animatedIcon != null)
                    return true;
                break;
        }
        return false;
    }

    /**
     * Shared tail of every constructor. Attributes are read first because the fill paint needs the
     * colour, alpha and mode. The icon state is saved last, recording what the button was inflated
     * with.
     */
    public final void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        readAttributes(attrs);
        if (progressMode == PROGRESS_FILL) {
            initFillPaint();
        }
        startDrawableAnimations();
        saveIconState();
    }

    /**
     * Draws each corner drawable by translating the canvas to that corner, inset by
     * badgeState.padding. It restores after each one so the translations do not add up. Adding the
     * scroll offsets keeps badges fixed to the view's frame. End corners subtract the badge width
     * from the view width: a 200 px wide view, a 40 px badge and 8 px padding put the top-right
     * badge at x 152.
     */
    public final void drawBadge(Canvas canvas) {
        if (badgeState == null) {
            return;
        }

        Drawable startDrawable = badgeState.startDrawable;
        if (startDrawable != null) {
            canvas.save();

            canvas.translate(getScrollX() + badgeState.padding, getScrollY() + badgeState.padding);
            startDrawable.draw(canvas);

            canvas.restore();
        }

        Drawable endDrawable = badgeState.endDrawable;
        if (endDrawable != null) {
            canvas.save();

            canvas.translate(getScrollX() + getRight() - getLeft() - badgeState.endWidth - badgeState.padding, getScrollY() + badgeState.padding);
            endDrawable.draw(canvas);

            canvas.restore();
        }
        Drawable bottomEndDrawable = badgeState.bottomEndDrawable;
        if (bottomEndDrawable != null) {
            canvas.save();

            // Vertical placement mirrors the horizontal: a 60 px tall view, a 20 px badge and 8 px
            // padding give y 32.
            canvas.translate(getScrollX() + getRight() - getLeft() - badgeState.bottomEndWidth - badgeState.padding, getScrollY() + getBottom() - getTop() - badgeState.bottomEndHeight - badgeState.padding);
            bottomEndDrawable.draw(canvas);

            canvas.restore();
        }

        Drawable bottomStartDrawable = badgeState.bottomStartDrawable;
        if (bottomStartDrawable != null) {
            canvas.save();

            canvas.translate(getScrollX() + badgeState.padding, getScrollY() + getBottom() - getTop() - badgeState.bottomStartHeight - badgeState.padding);
            bottomStartDrawable.draw(canvas);

            canvas.restore();
        }
    }

    /**
     * Captures what the icon modes overwrite; icon size is tracked separately by the setIconSize
     * override.
     */
    public final void saveIconState() {
        savedIconGravity = getIconGravity();
        savedIconPadding = getIconPadding();
        savedText = getText();
        savedIcon = getIcon();
    }

    /**
     * progressMode, fillingDirection, type and badgePadding fall back to fixed values. The fill
     * colour, alpha, duration and skip fall back to the fields' current values, which at
     * construction are their initialisers. The TypedArray is recycled before returning.
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, StyleableRes2.TallanoButton, 0, 0);
        progressMode = attributes.getInt(StyleableRes2.TallanoButton_progressMode, PROGRESS_ANIMATE);
        fillingColor = attributes.getColor(StyleableRes2.TallanoButton_fillingColor, fillingColor);
        fillingAlpha = attributes.getInt(StyleableRes2.TallanoButton_fillingAlpha, fillingAlpha);
        fillingDuration = attributes.getInt(StyleableRes2.TallanoButton_fillingDuration, fillingDuration);
        initialPassedDuration = attributes.getInt(StyleableRes2.TallanoButton_initialPassedDuration, initialPassedDuration);
        fillingDirection = attributes.getInt(StyleableRes2.TallanoButton_fillingDirection, LEFT_TO_RIGHT);
        type = attributes.getInt(StyleableRes2.TallanoButton_type, 0);
        badgePadding = attributes.getDimensionPixelSize(StyleableRes2.TallanoButton_badgePadding, 0);
        attributes.recycle();
    }

    /**
     * Creates a new rect and paint on each call, which drops any fill drawn earlier, and defers
     * building the animator through post. The alpha is set after the colour because setColor also
     * replaces the paint's alpha.
     */
    public final void initFillPaint() {
        fillRect = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fillingColor);
        fillPaint.setAlpha(fillingAlpha);
        post(this::prepareFillAnimator);
    }

    /**
     * The fill bar is drawn after the button's own content so it overlays it, and the badges come
     * last so they sit above both.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progressMode == PROGRESS_FILL) {
            if (canvas != null) {
                canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, fillPaint);
            }
        }
        drawBadge(canvas);
    }

    /**
     * Acts only in fill mode while the animator reports running, and returns whether it resumed.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean resumeAnimation() {
        if (progressMode != PROGRESS_FILL) {
            return false;
        }
        if (fillAnimator != null && fillAnimator.isRunning()) {
            fillAnimator.resume();
            animationRunning = true;
            return true;
        }
        return false;
    }

    /**
     * Clears animationRunning so isAnimationRunning reports false while the fill is paused.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void pauseAnimation() {
        if (progressMode != PROGRESS_FILL) {
            return;
        }
        if (fillAnimator != null && fillAnimator.isRunning()) {
            fillAnimator.pause();
            animationRunning = false;
        }

    }

    /**
     * Resets first so the bar starts empty and old update listeners are gone. The start is then
     * posted so it runs after any earlier queued prepareFillAnimator.
     */
    public final void startFill() {
        resetFill();
        post(this::startFillAnimator);
    }

    /**
     * FillingAnimatorListener sets this false when the fill animator starts and true when it ends.
     */
    public boolean isFillingFinished() {
        return fillingFinished;
    }

    public void switchProgressMode(int mode) {
        // The old mode is stopped before the new one is set, so startAnimating acts on the new mode.
        stopAnimating();
        setProgressMode(mode);
        startAnimating();

    }

    /**
     * Saves icon state only when nothing is running, so a repeated call does not record the
     * animated icon as the one to restore.
     */
    public void startAnimating() {
        if (!isAnimationRunning()) {
            saveIconState();
        }
        switch (progressMode) {
            case PROGRESS_ANIMATE:
            case PROGRESS_ANIMATE_SMALL:
                int animRes = progressMode == PROGRESS_ANIMATE ? DrawableRes2.avd_anim : DrawableRes2.avd_anim_small;
                animatedIcon = AnimatedVectorDrawableCompat.create(getContext(), animRes);
                // If the drawable cannot be created, the button keeps its current look, although
                // its icon state was already saved above.
                if (animatedIcon != null) {
                    setIconGravity(2);
                    setIconPadding(0);
                    setText("");
                    setIcon(animatedIcon);
                    animatedIcon.start();
                }
                break;
            case PROGRESS_FILL:
                // Needs a prepared animator; before the posted prepareFillAnimator has run, this
                // branch does nothing.
                if (fillAnimator != null && !fillAnimator.isRunning()) {
                    startFill();
                    // Set now rather than waiting for the posted start, so isAnimationRunning
                    // reports true at once; resetFill inside startFill had just cleared it.
                    animationRunning = true;
                }
                break;
            case PROGRESS_FAB:
                animatedIcon = AnimatedVectorDrawableCompat.create(getContext(), DrawableRes2.avd_anim_rec);
                if (animatedIcon != null) {
                    savedIconSize = getIconSize();
                    // bypass the override so the saved size survives for stopAnimating
                    super.setIconSize(0);
                    setIcon(animatedIcon);
                    animatedIcon.start();
                }
                break;
        }
    }

    /**
     * The icon modes restore the saved size, icon, gravity, padding and text even when no animated
     * icon was held. Fill mode resets only while the animator is running, so a fill that has
     * already ended stays drawn.
     */
    public void stopAnimating() {
        switch (progressMode) {
            case PROGRESS_ANIMATE:
            case PROGRESS_FAB:
            case PROGRESS_ANIMATE_SMALL:
                if (animatedIcon != null) {
                    animatedIcon.stop();
                    animatedIcon = null;
                }
                // This goes through the override, so savedIconSize keeps the value it is given.
                setIconSize(savedIconSize);
                setIcon(savedIcon);
                setIconGravity(savedIconGravity);
                setIconPadding(savedIconPadding);
                setText(savedText);
                break;
            case PROGRESS_FILL:
                if (fillAnimator != null && fillAnimator.isRunning()) {
                    resetFill();
                    animationRunning = false;
                }
                break;
        }

    }

    /**
     * Cancels the animator and detaches every update listener so values stop reaching the progress
     * handler, then resets the handler and redraws. The lifecycle listener stays attached. Either
     * field may still be null before prepareFillAnimator runs.
     */
    public final void resetFill() {
        animationRunning = false;
        if (fillAnimator != null) {
            fillAnimator.cancel();
            fillAnimator.removeAllUpdateListeners();
        }
        if (progressHandler != null) {
            progressHandler.reset();
        }
        invalidate();
    }

    public void setFillingListener(FillingListener fillingListener) {
        this.fillingListener = fillingListener;
    }

    public void setInitialPassedDuration(int initialPassedDuration) {
        this.initialPassedDuration = initialPassedDuration;
    }

    /**
     * Rejects values outside 0 to 255: for example, 256 throws and leaves the old alpha. Each fill
     * setter resets any running fill and rebuilds the paint and animator, so the change applies
     * from the next startFill.
     */
    public void setFillingAlpha(int fillingAlpha) {
        if (fillingAlpha < 0 || fillingAlpha > 255) {
            throw new IllegalArgumentException("Alpha must be between 0 and 255");
        }
        this.fillingAlpha = fillingAlpha;
        resetFill();
        initFillPaint();
    }

    /**
     * An ARGB colour whose alpha is replaced by fillingAlpha in initFillPaint.
     */
    public void setFillingColor(@ColorInt int fillingColor) {
        this.fillingColor = fillingColor;
        resetFill();
        initFillPaint();
    }

    /**
     * Takes LEFT_TO_RIGHT or RIGHT_TO_LEFT; the matching handler is built in the posted
     * prepareFillAnimator.
     */
    public void setFillingDirectionMode(int mode) {
        fillingDirection = mode;
        resetFill();
        initFillPaint();

    }

    /**
     * In milliseconds; read when the rebuilt animator is prepared.
     */
    public void setFillingDuration(int duration) {
        this.fillingDuration = duration;
        resetFill();
        initFillPaint();
    }

    /**
     * Assigns the mode, building the fill paint on first use of PROGRESS_FILL. Unlike
     * switchProgressMode, it neither stops nor starts anything.
     */
    public void setProgressMode(int mode) {
        progressMode = mode;
        if (mode == PROGRESS_FILL && fillRect == null) {
            initFillPaint();
        }
    }

    /**
     * Records every size set through this method so stopAnimating can restore it after
     * PROGRESS_FAB shrank the icon through super.setIconSize.
     */
    @Override
    public void setIconSize(int iconSize) {
        super.setIconSize(iconSize);
        savedIconSize = iconSize;
    }

    /**
     * For type 1 the radius is half the height inside the insets, which gives semicircular ends: a
     * 60 px measured height with 6 px insets top and bottom gives a radius of 24.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.type == 1) {
            int radius = (this.getMeasuredHeightAndState() - this.getInsetTop() - this.getInsetBottom()) / 2;

            this.setCornerRadius(radius);
        }
    }

    /**
     * Stores the four corner drawables and caches each one's current bound width and height for
     * drawBadge, with zero sizes for absent corners. When all four are null it clears the state
     * instead. Padding is refreshed from badgePadding either way. It does not invalidate;
     * layoutDrawables does that.
     */
    public final void setBadgeDrawables(Drawable startDrawable, Drawable bottomStartDrawable, Drawable endDrawable, Drawable bottomEndDrawable) {
        boolean hasAnyDrawable = startDrawable != null || bottomEndDrawable != null || endDrawable != null || bottomStartDrawable != null;

        if (!hasAnyDrawable) {
            if (badgeState != null) {
                badgeState.resetDrawables();
                badgeState.padding = badgePadding;
                badgeState.endHeight = badgeState.startHeight = badgeState.endWidth = badgeState.startWidth = 0;
                badgeState.bottomEndWidth = badgeState.bottomStartWidth = 0;
                badgeState.bottomEndHeight = badgeState.bottomStartHeight = 0;
            }
        } else {
            if (badgeState == null) {
                badgeState = new BadgeState();
            }
            badgeState.padding = badgePadding;
            badgeState.startDrawable = startDrawable;
            badgeState.bottomEndDrawable = bottomEndDrawable;
            badgeState.endDrawable = endDrawable;
            badgeState.bottomStartDrawable = bottomStartDrawable;

            // One scratch rect is reused for all four copyBounds calls.
            Rect drawableBounds = badgeState.drawableBounds;
            if (startDrawable != null) {
                startDrawable.copyBounds(drawableBounds);
                badgeState.startWidth = drawableBounds.width();
                badgeState.startHeight = drawableBounds.height();
            } else {
                badgeState.startHeight = 0;
                badgeState.startWidth = 0;
            }
            if (endDrawable != null) {
                endDrawable.copyBounds(drawableBounds);
                badgeState.endWidth = drawableBounds.width();
                badgeState.endHeight = drawableBounds.height();
            } else {
                badgeState.endHeight = badgeState.endWidth = 0;
            }
            if (bottomEndDrawable != null) {
                bottomEndDrawable.copyBounds(drawableBounds);
                badgeState.bottomEndHeight = drawableBounds.height();
                badgeState.bottomEndWidth = drawableBounds.width();
            } else {
                badgeState.bottomEndHeight = badgeState.bottomEndWidth = 0;
            }
            if (bottomStartDrawable != null) {
                bottomStartDrawable.copyBounds(drawableBounds);
                badgeState.bottomStartHeight = drawableBounds.height();
                badgeState.bottomStartWidth = drawableBounds.width();
            } else {
                badgeState.bottomStartHeight = badgeState.bottomStartWidth = 0;
            }
        }
    }

    /**
     * Acts only on a change: showing lays out the current badge and hiding clears every corner. A
     * repeated call with the same value does nothing.
     */
    @Override
    public void setBadgeVisible(boolean visible) {
        if (visible && !badgeVisible) {
            badgeVisible = true;
            layoutBadge();
        } else if (!visible && badgeVisible) {
            badgeVisible = false;
            clearBadgeDrawables();
        }
    }

    /**
     * Builds a fresh badge from the styler's attributes and the given text, then places it at the
     * corner for gravity. It is laid out even if a badge was already visible.
     */
    @Override
    public void setBadge(int gravity, @Nullable String badgeText) {
        final BadgeDrawable.BadgeDrawableBuilder badgeDrawableBuilder = new BadgeDrawable.BadgeDrawableBuilder();
        badgeAttributes.applyAttributes(badgeDrawableBuilder);
        this.badge = badgeDrawableBuilder.text(badgeText).build();
        this.badgePosition = gravity;
        badgeVisible = true;
        layoutBadge();
    }

    /**
     * The code-only constructor loads badge styling from the context, while the XML constructors
     * load it from the attribute set and default style. Each constructor ends in init.
     */
    public TallanoButton(Context context) {
        super(context);
        this.badgeAttributes = new BadgeStyler(this);
        this.badgeAttributes.loadFromContext(context);
        init(context, null);
    }

    public TallanoButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.badgeAttributes = new BadgeStyler(this);
        this.badgeAttributes.loadFromAttributes(attrs, 0);
        init(context, attrs);
    }

    public TallanoButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.badgeAttributes = new BadgeStyler(this);
        this.badgeAttributes.loadFromAttributes(attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Package-private accessors used by FillingAnimatorListener and FillingUpdateListener.
     */
    ProgressHandler getProgressHandler() {
        return progressHandler;
    }

    void setFillingFinished(boolean fillingFinished) {
        this.fillingFinished = fillingFinished;
    }

    void setAnimationRunning(boolean animationRunning) {
        this.animationRunning = animationRunning;
    }

    FillingListener getFillingListener() {
        return fillingListener;
    }
}
