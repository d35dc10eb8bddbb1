// Stand-in for SpinKit (com.github.ybq:Android-SpinKit, not the real one; not served): a plain
// indeterminate ProgressBar showing a Sprite in the colour set on the view.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    private int color = Color.WHITE;
    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void setIndeterminateDrawable(Sprite sprite) {
        this.sprite = sprite;
        sprite.setColor(color);
        super.setIndeterminateDrawable(sprite);
    }

    public Sprite getIndeterminateSprite() {
        return sprite;
    }

    public void setColor(int color) {
        this.color = color;
        if (sprite != null) {
            sprite.setColor(color);
        }
    }

    public int getColor() {
        return color;
    }
}
