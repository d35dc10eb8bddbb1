/*
 * Lists feedback entries from an inflated layout. Each entry's frame and text are colored from its
 * Status combined with the state flag given at construction, and taps are forwarded to the
 * RateActivity. MyViewHolder is an inner class so its click listener can read the adapter's list,
 * activity and state.
 */
package com.dorleno.android.adaptor;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorleno.android.R;
import com.dorleno.android.activity.RateActivity;
import com.dorleno.android.model.FeedsModel;

import java.util.ArrayList;

public class FeedBackAdapter extends RecyclerView.Adapter<FeedBackAdapter.MyViewHolder> {

    private ArrayList<FeedsModel> list;

    private RateActivity activity;
    private FeedsModel model;
    /**
     * Fixed for the adapter's lifetime, this flag decides whether an entry with Status true shows
     * the green scheme (true) or the red one (false). It is also passed back to the activity on
     * each click.
     */
    private boolean state;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvFeedback;
        public LinearLayout lyBack;

        public MyViewHolder(View view) {

            super(view);

            tvFeedback = (TextView) view.findViewById(R.id.tv_feedback);
            lyBack = (LinearLayout) view.findViewById(R.id.ly_back);

            // The listener is attached once per holder, but getAdapterPosition is read at click
            // time, so a recycled holder reports the entry it currently shows.
            lyBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    activity.setOnItemsOfListClick(list.get(getAdapterPosition()), state);

                }
            });

        }

    }

    public FeedBackAdapter(ArrayList<FeedsModel> list, RateActivity activity, boolean state) {

        this.list = list;
        this.activity = activity;
        this.state = state;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_items_feedback, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        //Initial Model
        model = list.get(position);

        //Initial holder
        holder.tvFeedback.setText(model.feedback);
        // The two if chains together cover all four Status/state pairs, so every bind sets a
        // background and text color, and recycled rows lose the previous entry's look. True/true
        // is green with the link color, and true/false is red. Any entry with Status false is gray
        // with the fade color, whatever the state.
        if(model.Status && state) {

            holder.lyBack.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.feedback_green_strock));
            holder.tvFeedback.setTextColor(activity.getResources().getColor(R.color.link_button));

        } else if(!model.Status && state) {

            holder.lyBack.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.feedback_gray_strock));
            holder.tvFeedback.setTextColor(activity.getResources().getColor(R.color.fade));

        }

        if(model.Status && !state) {

            holder.lyBack.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.feedback_red_strock));
            holder.tvFeedback.setTextColor(activity.getResources().getColor(R.color.red));

        } else if(!model.Status && !state){

            holder.lyBack.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.feedback_gray_strock));
            holder.tvFeedback.setTextColor(activity.getResources().getColor(R.color.fade));

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
