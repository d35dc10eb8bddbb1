package com.dorleno.android.model;

import java.util.ArrayList;

/**
 * The ids of the chosen feedback entries of one kind.
 */
public class Strengths {
    public ArrayList<Integer> feedbackIds;
}
