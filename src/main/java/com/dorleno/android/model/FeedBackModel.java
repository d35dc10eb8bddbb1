/*
 * Pairs two lists of FeedsModel entries, strengths and weaknesses; both are null until set, and
 * the getters return the stored lists themselves, so edits to them show here.
 */
package com.dorleno.android.model;

import java.util.ArrayList;

public class FeedBackModel {

    private ArrayList<FeedsModel> strengths;

    private ArrayList<FeedsModel> weaknesses;

    public ArrayList<FeedsModel> getStrengths() {
        return strengths;
    }

    public void setStrengths(ArrayList<FeedsModel> strengths) {
        this.strengths = strengths;
    }

    public ArrayList<FeedsModel> getWeaknesses() {
        return weaknesses;
    }

    public void setWeaknesses(ArrayList<FeedsModel> weaknesses) {
        this.weaknesses = weaknesses;
    }
}
