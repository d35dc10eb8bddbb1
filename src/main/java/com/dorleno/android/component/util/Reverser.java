/*
 * Mirrors a view tree horizontally. reverseParent walks the tree depth first and passes each
 * descendant of the root to reverseChild. reverseChild swaps left and right margins, parent
 * alignment, sibling anchors and gravity in the view's layout params. It also mirrors combined
 * text gravity on TextView instances and reverses child order in horizontal LinearLayout
 * containers. Only the params types and exact gravity values checked below are changed; anything
 * else keeps its value.
 */
package com.dorleno.android.component.util;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorleno.android.component.ui.AppButton;

import java.util.ArrayList;
import java.util.Collections;

public class Reverser {


    /**
     * Reverse parent layout
     *
     * @param view root layout (parent)
     */
    public static void reverseParent(View view) {
        // A null root is ignored. The root itself is only walked and never passed to reverseChild,
        // so its own params and child order stay as they are.
        if (view == null)
            return;

        /**
         * check whether the view is a ViewGroup
         * then make a recursive method for reverse all child view
         */
        if (view instanceof ViewGroup) {
            // The loop never changes this view's own children, because reverseChild reorders only
            // the children of subView, so the indexes stay valid.
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                View subView = ((ViewGroup) view).getChildAt(index);
                if (subView != null){
                    // Descendants are mirrored before subView itself. When reverseChild then
                    // reorders a horizontal LinearLayout's children, each of them has already been
                    // handled once, so the reorder causes no skip or repeat.
                    reverseParent(subView);
                    reverseChild(subView);}
            }
        }

    }

    /**
     * Reverse child view
     *
     * @param view child layout
     */
    public static void reverseChild(View view) {
        // A view without layout params is skipped entirely, including the TextView and
        // LinearLayout steps further down.
        if (view == null || view.getLayoutParams() == null)
            return;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        /**
         * check whether the layout is RelativeLayout
         * then reverse all layout params
         */
        if (layoutParams instanceof RelativeLayout.LayoutParams) {
            // Only one params branch runs, chosen by the first matching type in this order:
            // RelativeLayout, DrawerLayout, LinearLayout, Toolbar. Each branch edits the existing
            // params object, except the LEFT_OF case below.
            RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) layoutParams;
            // Margins are swapped by value, e.g. left 16 and right 0 become left 0 and right 16;
            // top and bottom are untouched.
            int leftMargin = relativeLayoutParams.leftMargin;
            int rightMargin = relativeLayoutParams.rightMargin;
            relativeLayoutParams.leftMargin = rightMargin;
            relativeLayoutParams.rightMargin = leftMargin;

            // getRules() is indexed by verb. TRUE marks a set alignment, addRule(verb, 0) clears
            // it and addRule(verb) sets it. Left is checked first, so a view aligned to both sides
            // ends up aligned only to the right.
            if (relativeLayoutParams.getRules()[RelativeLayout.ALIGN_PARENT_LEFT] == RelativeLayout.TRUE) {
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            } else if (relativeLayoutParams.getRules()[RelativeLayout.ALIGN_PARENT_RIGHT] == RelativeLayout.TRUE) {
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            }

            // These hold sibling ids, and 0 means unset. With LEFT_OF = a and RIGHT_OF = b, the
            // result is LEFT_OF = b and RIGHT_OF = a; with only LEFT_OF = a, it becomes RIGHT_OF =
            // a.
            int leftOfId = relativeLayoutParams.getRules()[RelativeLayout.LEFT_OF];
            int rightOfId = relativeLayoutParams.getRules()[RelativeLayout.RIGHT_OF];
            if (leftOfId > 0) {
                relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, rightOfId > 0 ? rightOfId : 0);
                relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, leftOfId);
                // the view gets a copy of these params, with both anchors already swapped
                update(view, relativeLayoutParams);
            } else if (rightOfId > 0) {
                // Only RIGHT_OF = b is set here, so it moves to LEFT_OF = b, and the params object
                // is kept rather than replaced.
                relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, 0);
                relativeLayoutParams.addRule(RelativeLayout.LEFT_OF, rightOfId);
            }

        }  else if (layoutParams instanceof DrawerLayout.LayoutParams) {
            DrawerLayout.LayoutParams drawerLayoutParams = (DrawerLayout.LayoutParams) layoutParams;

            // Only exact LEFT and RIGHT are swapped; START, END, combined values and margins stay
            // as they are.
            if (drawerLayoutParams.gravity == Gravity.LEFT) {
                drawerLayoutParams.gravity = Gravity.RIGHT;
            } else if (drawerLayoutParams.gravity == Gravity.RIGHT) {
                drawerLayoutParams.gravity = Gravity.LEFT;
            }
        } else if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;
            int leftMargin = linearLayoutParams.leftMargin;
            int rightMargin = linearLayoutParams.rightMargin;

            linearLayoutParams.leftMargin = rightMargin;
            linearLayoutParams.rightMargin = leftMargin;
            // Gravity is compared for exact equality, so TOP|LEFT becomes TOP|RIGHT and
            // CENTER_VERTICAL|RIGHT becomes CENTER_VERTICAL|LEFT, while CENTER, START, END and
            // other combinations stay unchanged.
            if (linearLayoutParams.gravity == Gravity.LEFT) {
                linearLayoutParams.gravity = Gravity.RIGHT;
            } else if (linearLayoutParams.gravity == Gravity.RIGHT) {
                linearLayoutParams.gravity = Gravity.LEFT;
            } else if (linearLayoutParams.gravity == (Gravity.TOP | Gravity.LEFT)) {
                linearLayoutParams.gravity = (Gravity.TOP | Gravity.RIGHT);
            } else if (linearLayoutParams.gravity == (Gravity.BOTTOM | Gravity.LEFT)) {
                linearLayoutParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
            } else if (linearLayoutParams.gravity == (Gravity.TOP | Gravity.RIGHT)) {
                linearLayoutParams.gravity = (Gravity.TOP | Gravity.LEFT);
            } else if (linearLayoutParams.gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
                linearLayoutParams.gravity = (Gravity.BOTTOM | Gravity.LEFT);
            } else if (linearLayoutParams.gravity == (Gravity.CENTER_VERTICAL | Gravity.RIGHT)) {
                linearLayoutParams.gravity = (Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (linearLayoutParams.gravity == (Gravity.CENTER_VERTICAL | Gravity.LEFT)) {
                linearLayoutParams.gravity = (Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (linearLayoutParams.gravity == Gravity.RIGHT) {
                linearLayoutParams.gravity = Gravity.LEFT;
            } else if (linearLayoutParams.gravity == Gravity.RIGHT) {
                linearLayoutParams.gravity = Gravity.LEFT;
            }
    } else if (layoutParams instanceof Toolbar.LayoutParams){
            // Handled like LinearLayout params above: the margins are swapped and the same exact
            // gravity pairs are mirrored.
            Toolbar.LayoutParams toolbarParams = (Toolbar.LayoutParams) layoutParams;
            int leftMargin = toolbarParams.leftMargin;
            int rightMargin = toolbarParams.rightMargin;

            toolbarParams.leftMargin = rightMargin;
            toolbarParams.rightMargin = leftMargin;
            if (toolbarParams.gravity == Gravity.LEFT) {
                toolbarParams.gravity = Gravity.RIGHT;
            } else if (toolbarParams.gravity == Gravity.RIGHT) {
                toolbarParams.gravity = Gravity.LEFT;
            } else if (toolbarParams.gravity == (Gravity.TOP | Gravity.LEFT)) {
                toolbarParams.gravity = (Gravity.TOP | Gravity.RIGHT);
            } else if (toolbarParams.gravity == (Gravity.BOTTOM | Gravity.LEFT)) {
                toolbarParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
            } else if (toolbarParams.gravity == (Gravity.TOP | Gravity.RIGHT)) {
                toolbarParams.gravity = (Gravity.TOP | Gravity.LEFT);
            } else if (toolbarParams.gravity == (Gravity.BOTTOM | Gravity.RIGHT)) {
                toolbarParams.gravity = (Gravity.BOTTOM | Gravity.LEFT);
            } else if (toolbarParams.gravity == (Gravity.CENTER_VERTICAL | Gravity.RIGHT)) {
                toolbarParams.gravity = (Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (toolbarParams.gravity == (Gravity.CENTER_VERTICAL | Gravity.LEFT)) {
                toolbarParams.gravity = (Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else if (toolbarParams.gravity == Gravity.RIGHT) {
                toolbarParams.gravity = Gravity.LEFT;
            } else if (toolbarParams.gravity == Gravity.RIGHT) {
                toolbarParams.gravity = Gravity.LEFT;
            }
        }


        // Tested before TextView so that an AppButton never reaches the text gravity step; its
        // params were already handled above.
        if (view instanceof AppButton) {

        } else if (view instanceof TextView) {

            TextView textView = (TextView) view;

            if (textView.getGravity() == Gravity.RIGHT) {
                textView.setGravity(Gravity.LEFT);
            } else if (textView.getGravity() == Gravity.LEFT) {
                textView.setGravity(Gravity.RIGHT);
            }

            // Each combined value flips once. TOP|LEFT becomes TOP|RIGHT here, and the later
            // BOTTOM, CENTER_VERTICAL and single-side checks compare exact values, so none of them
            // match it again.
            if (textView.getGravity() == (Gravity.TOP | Gravity.LEFT)) {
                textView.setGravity(Gravity.TOP | Gravity.RIGHT);
            } else if (textView.getGravity() == (Gravity.TOP | Gravity.RIGHT)) {
                textView.setGravity(Gravity.TOP | Gravity.LEFT);
            }

            if (textView.getGravity() == (Gravity.BOTTOM | Gravity.LEFT)) {
                textView.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
            } else if (textView.getGravity() == (Gravity.BOTTOM | Gravity.RIGHT)) {
                textView.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            }

            if (textView.getGravity() == (Gravity.CENTER_VERTICAL | Gravity.RIGHT)) {
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            } else if (textView.getGravity() == (Gravity.CENTER_VERTICAL | Gravity.LEFT)) {
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            }

            if (textView.getGravity() == Gravity.RIGHT) {
                textView.setGravity(Gravity.LEFT);
            } else if (textView.getGravity() == Gravity.LEFT) {
                textView.setGravity(Gravity.RIGHT);
            }

        } else if (view instanceof LinearLayout) {

            // Vertical containers keep their order. Horizontal children A, B, C end up as C, B, A,
            // and an empty container stays empty.
            if (((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {

                ArrayList<View> viewList = new ArrayList<>();
                for (int index = 0; index < ((LinearLayout) view).getChildCount(); index++) {
                    viewList.add(((LinearLayout) view).getChildAt(index));
                }
                Collections.reverse(viewList);

                ((LinearLayout) view).removeAllViews();
                for (View subView : viewList) {
                    ((LinearLayout) view).addView(subView);
                }
            }

        }
    }

    /**
     * Replace the view's layout params with a copy of the given ones
     *
     * @param view      view that receives the new params
     * @param oldParams params to copy
     * @return RelativeLayoutParams
     */
    private static RelativeLayout.LayoutParams update(View view, RelativeLayout.LayoutParams oldParams) {
        // Builds fresh params from the width and height of oldParams, then copies the four margins
        // and every rule index by index, zeros and TRUE flags included. The view therefore gets
        // the same placement in a new object; reverseChild ignores the returned value.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(oldParams.width, oldParams.height);
        layoutParams.setMargins(oldParams.leftMargin, oldParams.topMargin, oldParams.rightMargin, oldParams.bottomMargin);

        for (int index = 0; index < oldParams.getRules().length; index++) {
            layoutParams.addRule(index, oldParams.getRules()[index]);
        }

        view.setLayoutParams(layoutParams);

        return layoutParams;
    }

    /**
     * Does nothing.
     *
     * @param context  unused
     * @param rootView unused
     */
    public static void check(Context context, View rootView) {

    }
}
