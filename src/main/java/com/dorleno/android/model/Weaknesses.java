package com.dorleno.android.model;

import java.util.ArrayList;

/**
 * The ids of the chosen feedback entries of one kind.
 */
public class Weaknesses {
    public ArrayList<Integer> feedbackIds;
}
