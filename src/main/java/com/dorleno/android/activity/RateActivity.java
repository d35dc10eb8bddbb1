/*
 * Lets the user rate a finished delivery and return the updated order to the caller. onCreate
 * reads the order from the "order" JSON extra and fills in the courier's name, photo, category and
 * plate. It also asks the server for strength and weakness feedback options, which resultInterface
 * stores in the two lists. Moving the rating bar for the first time opens one of the two tabs, and
 * tapping items toggles their Status and the counter badges. setRate gathers the rating, the
 * optional comment from showDialogFeedBack and the ids of the toggled items, then posts them. On
 * success it finishes with the rated order as the result.
 */
package com.dorleno.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.snackbar.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dorleno.android.R;
import com.dorleno.android.adaptor.FeedBackAdapter;
import com.dorleno.android.adaptor.HistoryAdaptor;
import com.dorleno.android.component.BaseActivity;
import com.dorleno.android.component.oracle.ResultInterface;
import com.dorleno.android.instance.OrderInstance;
import com.dorleno.android.model.Allotment;
import com.dorleno.android.model.FeedBackModel;
import com.dorleno.android.model.FeedsModel;
import com.dorleno.android.model.OrderItem;
import com.dorleno.android.model.RateModel;
import com.dorleno.android.model.Strengths;
import com.dorleno.android.model.Weaknesses;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RateActivity extends BaseActivity {

    /**
     * Courier photo, loaded by Picasso with a default image as the placeholder and on error.
     */
    public ImageView ivAvatar;
    /**
     * Becomes true after the first rating change, so only that first change opens a tab on its
     * own.
     */
    public boolean firstClick = false;
    public TextView name, tvSetRate, strengths, weaknesses, tvAddMoreDes, tvStrengthsCount, tvWeaknessesCount;
    public RatingBar raitingBar;
    public TextView deliveryCategory, plaqueTop, plaqueBottom;
    public RecyclerView rvFeedBack;
    /**
     * Both lists are replaced by the server response in resultInterface. The same list object is
     * handed to FeedBackAdapter, so toggling Status here changes what the adapter shows.
     */
    public ArrayList<FeedsModel> strengthsList  = new ArrayList<>();
    public ArrayList<FeedsModel> weaknessesList  = new ArrayList<>();
    /**
     * Counts of toggled-on items, one per tab, shown in the badges. setOnItemsOfListClick resets
     * them to 0 if they go negative.
     */
    public int strengthsCount = 0;
    public int weaknessesCount = 0;
    /**
     * Star count rounded from the rating bar. It stays 0 until the bar changes, and while it is 0
     * tvSetRate refuses to submit.
     */
    public int rate;
    public ArrayList<Integer> strengthsIds = new ArrayList<>();
    public ArrayList<Integer> weaknessesIds = new ArrayList<>();

    /**
     * Free-text comment. It stays null unless the feedback dialog is confirmed.
     */
    public String comment;
    public RelativeLayout relStrengthsCount, relWeaknessesCount;

    public LinearLayout relWeaknesses, relstrengths, lyFeedBack, lyButtons;

    public OrderItem orderItem;
    public FeedBackAdapter adapter;
    private HistoryAdaptor.CallBack callBack;
    public CoordinatorLayout coordinator;
    @Override
    public View createViewObject() {
        return null;
    }

    @Override
     public void onCreate() {
        setContentView(R.layout.activity_rate);
        name = (TextView) findViewById(R.id.tv_biker_name);
        tvSetRate = (TextView) findViewById(R.id.tv_set_rate);
        deliveryCategory = (TextView) findViewById(R.id.tv_category);
        plaqueBottom = (TextView) findViewById(R.id.tv_plaque_bottom);
        plaqueTop = (TextView) findViewById(R.id.tv_plaque_top);
        rvFeedBack = (RecyclerView) findViewById(R.id.rv_feedback);
        raitingBar = (RatingBar)findViewById(R.id.ratingBar);
        weaknesses = (TextView)findViewById(R.id.weaknesses);
        tvAddMoreDes = (TextView)findViewById(R.id.tv_add_more_des);
        strengths = (TextView)findViewById(R.id.strengths);
        relstrengths = (LinearLayout)findViewById(R.id.rel_strengths);
        relWeaknesses = (LinearLayout)findViewById(R.id.rel_weaknesses);
        lyFeedBack = (LinearLayout)findViewById(R.id.ly_feedBack);
        lyButtons = (LinearLayout)findViewById(R.id.ly_buttons);

        relStrengthsCount = (RelativeLayout)findViewById(R.id.rel_strengths_count);
        relWeaknessesCount = (RelativeLayout)findViewById(R.id.rel_weaknesses_count);
        tvStrengthsCount = (TextView)findViewById(R.id.tv_strengths_count);
        tvWeaknessesCount = (TextView)findViewById(R.id.tv_weaknesses_count);
        ivAvatar = (ImageView) findViewById(R.id.iv_avatar);
        coordinator = (CoordinatorLayout) findViewById(R.id.coordinator);
        // Two columns of feedback chips.
        rvFeedBack.setLayoutManager(new GridLayoutManager(this, 2));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final String orderItemStr = bundle.getString("order");
            // Without the order JSON there is nothing to rate, so the screen closes.
            if (orderItemStr == null) {
                finish();
            } else {
                orderItem = new Gson().fromJson(orderItemStr, OrderItem.class);
                // Starts the async fetch of feedback options for this order's delivery category.
                // The lists stay empty until it answers.
                getFeedbackList();
                // Shows the service title looked up by the category key, not the raw key.
                deliveryCategory.setText(OrderInstance.getInstance().getService(orderItem.getDeliveryCategory()).getTitle());
                Allotment allotment = orderItem.getAllotments()[0];
                if (allotment != null) {
                    // Any Throwable from Picasso falls back to the default courier image, so a
                    // load failure never leaves the avatar blank.
                    try {
                        Picasso.get()
                                .load(orderItem.getAllotments()[0].getBikerImageUrl())
                                .placeholder(R.mipmap.default_biker)
                                .error(R.mipmap.default_biker)
                                .fit()
                                .centerCrop()
                                .into(ivAvatar);
                    } catch (Throwable t) {
                        ivAvatar.setImageResource(R.mipmap.default_biker);
                        t.printStackTrace();
                    }
                    name.setText(allotment.getBikerName());
                    String numberPlate = allotment.getVehiclePlateNumber();
                    // Van and carbox plates use one line. The first four dash-separated parts are
                    // joined in reverse order with double spaces, e.g. "11-22-33-44" shows "44  33
                    // 22  11" on the top line.
                    if ("van".equals(orderItem.getDeliveryCategory()) || "carbox".equals(orderItem.getDeliveryCategory())) {
                        plaqueBottom.setVisibility(View.GONE);
                        if(numberPlate != null){
                            String[] plate = numberPlate.split("-");
                            numberPlate = plate[0] + "-" + plate[1] + "-" + plate[2] + "-" + plate[3];
                            plate = numberPlate.split("-");
                            numberPlate = plate[3]  + "  " + plate[2] + "  " + plate[1] + "  " + plate[0];
                            plaqueTop.setText(numberPlate);
                        }

                    } else if ("bike".equals(orderItem.getDeliveryCategory()) || "bike-without-box".equals(orderItem.getDeliveryCategory())) {
                        if(numberPlate != null){
                            String[] plate = numberPlate.split("-");
                            numberPlate = plate[0] + "-" + plate[1];
                            plate = numberPlate.split("-");
                            plaqueTop.setText(plate[0]);
                            plaqueBottom.setVisibility(View.VISIBLE);
                            plaqueBottom.setText(plate[1]);
                        }
                    }
                }
            }
        }
        strengths.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strengths();
            }
        });
        weaknesses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weaknesses();
            }
        });
        tvAddMoreDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogFeedBack();
            }
        });

        tvSetRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero rating, either never set or rounded down from below 0.5, only shows a
                // prompt and sends nothing.
                if(rate == 0){
                    showSnackBar("لطفا تعداد ستاره ها را مشخص نمایید");
                }
                else{
                    setRate();
                }



            }
        });

        raitingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // Math.round turns half stars into whole ones, e.g. 2.5 becomes 3 and 2.4 becomes
                // 2.
                rate = Math.round(v);
                // Only on the first change, a rating of 3 or more opens strengths and anything
                // lower opens weaknesses. A tab opens only if that list has already loaded.
                if(!firstClick && rate >= 3){
                    if(strengthsList != null && strengthsList.size() > 0){
                        strengths();
                    }

                }
                else if(!firstClick && rate < 3){
                    if(weaknessesList != null && weaknessesList.size() > 0){
                        weaknesses();
                    }
                }
                firstClick = true;
                // The submit buttons stay hidden until the user has rated at least once.
                lyButtons.setVisibility(View.VISIBLE);
            }
        });

    }

    public void getFeedbackList(){
        // Results arrive in resultInterface. A connection retry calls this method again.
        oracle().getFeedbackList(resultInterface, orderItem.getDeliveryCategory());
    }

    /**
     * Builds a new FeedBackAdapter on the chosen list each time, so the adapter always matches the
     * visible tab. setOnItemsOfListClick relies on this field being set.
     */
    public void refreshList(boolean strength){
        ArrayList<FeedsModel> list = new ArrayList<>();
        if(strength){
            list = strengthsList;
        }
        else{
            list = weaknessesList;
        }
        adapter = new FeedBackAdapter(list, RateActivity.this, strength);
        rvFeedBack.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Marks the strengths tab active with the blue header and white text, greys out the weaknesses
     * tab, and shows the strengths list.
     */
    public void strengths(){
        lyFeedBack.setVisibility(View.VISIBLE);
        relstrengths.setBackgroundDrawable( ContextCompat.getDrawable(this, R.drawable.rate_blue_left_header));
        relWeaknesses.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rate_gray_right_header));
        strengths.setTextColor(getResources().getColor(R.color.white));
        weaknesses.setTextColor(getResources().getColor(R.color.light_gray));
        refreshList(true);

    }

    /**
     * Mirror of strengths(): red header on the weaknesses tab, grey on the strengths tab, then
     * shows the weaknesses list.
     */
    public void weaknesses(){
        lyFeedBack.setVisibility(View.VISIBLE);
        relWeaknesses.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rate_red_right_header));
        relstrengths.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rate_gray_left_header));
        weaknesses.setTextColor(getResources().getColor(R.color.white));
        strengths.setTextColor(getResources().getColor(R.color.light_gray));
       refreshList(false);

    }


    /**
     * Toggles Status on every item in the chosen list whose id equals the clicked item's id, and
     * adjusts that tab's count by one per toggle. It then refreshes both badges and the adapter.
     */
    public void setOnItemsOfListClick(FeedsModel feedsModel, boolean isStrengths){

        if(isStrengths){
            for (int i = 0; i < strengthsList.size(); i++){
                if(feedsModel.id.equals( strengthsList.get(i).id)){

                    if(strengthsList.get(i).Status){
                        strengthsList.get(i).Status = false;
                        strengthsCount--;
                    }
                    else{
                        strengthsList.get(i).Status = true;
                        strengthsCount++;
                    }
                }
            }
        }
        else{
            for (int i = 0; i < weaknessesList.size(); i++){
                if(feedsModel.id.equals(weaknessesList.get(i).id)){

                    if(weaknessesList.get(i).Status){
                        weaknessesList.get(i).Status = false;
                        weaknessesCount--;
                    }
                    else{
                        weaknessesList.get(i).Status = true;
                        weaknessesCount++;
                    }
                }
            }
        }

        tvStrengthsCount.setText(String.valueOf(strengthsCount));
        tvWeaknessesCount.setText(String.valueOf(weaknessesCount));
        // A badge is hidden when its count is zero or less, and a negative count is reset to 0 for
        // the next toggle.
        if(strengthsCount <= 0){
            strengthsCount = 0;
            relStrengthsCount.setVisibility(View.GONE);

        }
        else{
            relStrengthsCount.setVisibility(View.VISIBLE);
        }



        if(weaknessesCount <= 0){
            weaknessesCount = 0;
            relWeaknessesCount.setVisibility(View.GONE);

        }
        else{
            relWeaknessesCount.setVisibility(View.VISIBLE);
        }

        // adapter must already exist, which holds once a tab has been opened through strengths()
        // or weaknesses().
        adapter.notifyDataSetChanged();


    }

    public ResultInterface resultInterface = new ResultInterface() {
        @Override
        public void onBefore() {

        }

        @Override
        public void onResult(String string) {
            // Replaces both lists wholesale, so any Status toggles made on earlier lists are not
            // carried over.
            FeedBackModel res = new Gson().fromJson(string, FeedBackModel.class);
            strengthsList = res.getStrengths();
            weaknessesList = res.getWeaknesses();

        }

        @Override
        public void onError(String message) {

        }

        @Override
        public void onConnection() {

        }

        @Override
        public void onRetry() {
            getFeedbackList();
        }
    };


    /**
     * Builds a RateModel with the rating, the comment, the customer and order ids, and the ids of
     * all items whose Status is true. It then posts the model through oracle().rate.
     */
    public void setRate(){
        RateModel rateModel = new RateModel();
        rateModel.comments = comment;
        rateModel.customerId = String.valueOf(orderItem.getCustomerId());
        rateModel.feedbackChannel = "FEEDBACK";
        rateModel.orderId = orderItem.getId();
        rateModel.rating = rate;
        rateModel.type = "order";
        // start from empty lists so a retry does not send the ids twice
        strengthsIds.clear();
        weaknessesIds.clear();
        // Each selected id is parsed as an int, so a non-numeric id makes parseInt throw
        // NumberFormatException.
        for (int i = 0; i < strengthsList.size(); i++){
            if(strengthsList.get(i).Status){
                strengthsIds.add(Integer.parseInt(strengthsList.get(i).id));
            }
        }
        for (int i = 0; i < weaknessesList.size(); i++){
            if(weaknessesList.get(i).Status){
                weaknessesIds.add(Integer.parseInt(weaknessesList.get(i).id));
            }
        }
        Weaknesses weaknesses = new Weaknesses();
        weaknesses.feedbackIds = weaknessesIds;
        Strengths strengths = new Strengths();

        strengths.feedbackIds = strengthsIds;
        rateModel.weaknesses = weaknesses;
        rateModel.strengths = strengths;

        ResultInterface resultInterface = new ResultInterface() {
            @Override
            public void onBefore() {
                showWait();
            }

            @Override
            public void onResult(String string) {
                hideDialog();
                showSnackBar("امتیاز شما با موفقیت ثبت شد");
                // Stores the new rating on the local order so the caller receives it in the
                // "order_item" JSON extra with RESULT_OK.
                orderItem.setRating(rate);
                Intent intent = new Intent();
                intent.putExtra("order_item", new Gson().toJson(orderItem));
                setResult(RESULT_OK, intent);
                finish();



            }

            @Override
            public void onError(String message) {
                showError(this, message);
            }

            @Override
            public void onConnection() {
                showConnection(this);
            }

            @Override
            public void onRetry() {
                // The retry rebuilds the whole model from the current state, so changes made since
                // the first attempt are included.
                setRate();
            }
        };

        oracle().rate(resultInterface, rateModel);
    }


    /**
     * Opens a full-width, untitled and cancelable dialog for a comment. Only Confirm copies the
     * text into comment, so Cancel, tapping outside or Back keeps the previous value.
     */
    public void showDialogFeedBack(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_feedback);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvCancle = (TextView) dialog.findViewById(R.id.cancle);
        TextView tvConfirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        final EditText edComment = (EditText)dialog.findViewById(R.id.edit_comment);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment = edComment.getText().toString();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Shows a short snackbar on the coordinator layout with a white background and light grey
     * text. The text view is found through its snackbar_text id.
     */
    public void showSnackBar(String msg) {
        Snackbar snackbar = Snackbar.make(coordinator, msg, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(getResources().getColor(R.color.white));
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.light_gray));
        snackbar.show();

    }



    @Override
    public void onBackPressed() {
        // Back also returns RESULT_OK with the order JSON, so the caller gets the same extra
        // whether or not a rating was sent.
        Intent intent = new Intent();
        intent.putExtra("order_item", new Gson().toJson(orderItem));
        setResult(RESULT_OK, intent);

        super.onBackPressed();

    }
}
