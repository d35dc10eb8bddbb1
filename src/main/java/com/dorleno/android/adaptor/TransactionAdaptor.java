/*
 * Feeds a RecyclerView with one card per transaction, taken from a list owned by
 * TransactionActivity. onCreateViewHolder builds each card in code through createView and gives
 * its child views fixed ids. Holder looks those ids up once, so onBindViewHolder can fill the
 * views without searching again. Binding turns each TransactionList entry into three styled
 * strings (signed amount, compiled date and comment) and picks an up or down icon from the sign.
 * getItemViewType marks only position 0 as type 0, so the first card gets a larger top margin.
 */
package com.dorleno.android.adaptor;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dorleno.android.R;
import com.dorleno.android.activity.TransactionActivity;
import com.dorleno.android.component.model.Date;
import com.dorleno.android.component.params.FrameParams;
import com.dorleno.android.component.params.LinearParams;
import com.dorleno.android.component.params.RelativeParams;
import com.dorleno.android.component.ui.text.AppText;
import com.dorleno.android.model.TransactionList;

import java.util.ArrayList;

public class TransactionAdaptor extends RecyclerView.Adapter<TransactionAdaptor.Holder> {


    /**
     * Host activity; it supplies pixel conversion, the shared margin sizes and the number
     * formatter used during binding.
     */
    private TransactionActivity context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's current list
     * contents.
     */
    private ArrayList<TransactionList> list;
    /**
     * View ids for the card's children; the RelativeLayout rules in the builders and the lookups
     * in Holder both rely on these values matching.
     */
    private static final int ICON=851472;
    private static final int DATA=3543454;
    private static final int DETAIL=85551;
    private static final int COMMENT=3593454;
    /**
     * Card height in pixels: 90dp, converted once in the constructor.
     */
    private int size;
    public TransactionAdaptor(TransactionActivity context, ArrayList<TransactionList> list) {
        this.size=context.toPx(90);
        this.context=context;
        this.list=list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(createView(viewType));
    }

    /**
     * type comes from getItemViewType. Type 0 gives the card a top margin of medium plus big and a
     * small bottom margin; any other value uses medium on both sides.
     */
    private View createView(int type) {
        CardView card = new CardView(context);
        card.setRadius(context.toPx(4));
        card.setCardElevation(3f);
        card.setCardBackgroundColor(Color.WHITE);
        // the first card gets extra spacing on top
        if (type==0)
            card.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, size
                , new int[]{context.margin, context.medium + context.big, context.margin, context.small}));
        else
            card.setLayoutParams(LinearParams.get(ViewGroup.LayoutParams.MATCH_PARENT, size
                    , new int[]{context.margin,context.medium ,context.margin ,context.medium}));
        // All children share one RelativeLayout, because the later text and comment views are
        // positioned against the ICON and DETAIL ids of their siblings.
        RelativeLayout parent=new RelativeLayout(context);
        parent.setLayoutParams(FrameParams.get(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(icon());
        parent.addView(text(true));
        parent.addView(text(false));
        parent.addView(textRial());
        parent.addView(textComment());
        card.addView(parent);
        return card;
    }

    private View icon(){
        int size=this.size;
        View text=new View(context);
        text.setId(ICON);
        // A fixed 64 by 64 box at the left edge; onBindViewHolder later sets its background to the
        // up or down icon.
        text.setLayoutParams(RelativeParams.get(64,64
                ,new int[]{context.small,context.margin,0,0}, new long[]{RelativeLayout.ALIGN_PARENT_LEFT}));
        return text;
    }
    /**
     * bool true builds the DATA view: up to two lines, placed right of the icon and centred over
     * the full card height. false builds the single-line DETAIL view, pinned top right with
     * right-aligned text.
     */
    private View text(boolean bool){
        AppText text=new AppText(context);
        text.setTextColor(Color.DKGRAY);
        text.setMaxLines(1);
        text.setEllipsize(TextUtils.TruncateAt.END);
        if (bool) {
            text.setTextSize(1, 14);
            text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            text.setMaxLines(2);
            text.setId(DATA);
            text.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT
            ,new int[]{context.small,0,0,0},new long[]{RelativeLayout.RIGHT_OF, ICON}));
        }else{
            text.setTextSize(1, 14);
            text.setId(DETAIL);
            text.setGravity(Gravity.RIGHT);
            text.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.MATCH_PARENT
                    ,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]{0,context.margin,context.medium,0},
                    new long[]{RelativeLayout.ALIGN_PARENT_RIGHT}));
        }
        return text;
    }

    /**
     * Fixed label placed below the icon; it has no id, so Holder never looks it up and binding
     * never changes it.
     */
    private View textRial(){
        AppText text=new AppText(context);
        text.setTextColor(Color.LTGRAY);
        text.setMaxLines(1);
        text.setText("\u0631\u06cc\u0627\u0644");
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTextSize(1, 12);
        text.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,new int[]
                {context.medium , 0, 0}, new long[]{RelativeLayout.BELOW, ICON}));
        return text;
    }
    private View textComment(){
        AppText text=new AppText(context);
        text.setTextColor(Color.LTGRAY);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTextSize(1,12);
        text.setId(COMMENT);
        // Pinned to the right edge and stacked under DETAIL, so the DETAIL view must be added to
        // the same parent.
        text.setLayoutParams(RelativeParams.get(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT
                ,new int[]{0, 0,context.medium, 0},
                new long[]{RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.BELOW,DETAIL}));
        return text;
    }
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Builds three strings that each end in a newline; for type "-" and amount 1500, data
        // becomes "- 1,500\n".
        String data="";
        TransactionList temp=list.get(position);
        String type= temp.getTypeSymbol();
            data+=type+" "+context.format(temp.getAmount())+"\n";
            String r= Date.compile(temp.getCreatedAt(),false)+"\n";
            String m= temp.getComment()+"\n";

            SpannableString detail=new SpannableString(data);

            SpannableString result=new SpannableString(r);
            SpannableString message=new SpannableString(m);

            // Each span runs from the first newline to the end of its string, so in "- 1,500\n" it
            // covers index 7 to 8. A comment that contains line breaks gets every line after its
            // first set to 12dip and grey.
            result.setSpan(new AbsoluteSizeSpan(12,true), r.indexOf("\n"), result.length(),0);
            detail.setSpan(new AbsoluteSizeSpan(12,true), data.indexOf("\n"), data.length(),0);
            message.setSpan(new AbsoluteSizeSpan(12,true), m.indexOf("\n"), m.length(),0);

            result.setSpan(new ForegroundColorSpan(Color.LTGRAY),r.indexOf("\n"), result.length(),0);
            detail.setSpan(new ForegroundColorSpan(Color.LTGRAY),data.indexOf("\n"), data.length(),0);
            message.setSpan(new ForegroundColorSpan(Color.LTGRAY),m.indexOf("\n"), m.length(),0);
        // Only the "-" symbol selects the down icon, and every other symbol shows the up icon.
        // getTypeSymbol must not return null, because a switch on a null String throws
        // NullPointerException.
        switch (type) {
            case "-":
                holder.b.setBackgroundResource(R.mipmap.down);
                break;
            default:
                holder.b.setBackgroundResource(R.mipmap.up);
                break;
        }
            // Holder's d is the DETAIL view at the top right, so the date lands there, while c,
            // the DATA view beside the icon, shows the signed amount.
            holder.d.setText(result);
            holder.c.setText(detail);
            holder.e.setText(message);
    }

    /**
     * Only position 0 returns 0, so RecyclerView pools the first card apart from the rest and
     * never reuses its extra top margin at another position.
     */
    @Override
    public int getItemViewType(int position) {
        if (position==0)
            return 0;
        return 1;
    }

    /**
     * Caches the card's child views by id when the card is created, so binding avoids repeated
     * findViewById calls: b is the icon, c is DATA, d is DETAIL and e is COMMENT.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        View a,b;

        AppText c,e,d;
        public Holder(View itemView) {
            super(itemView);
            this.a=itemView;
            b=itemView.findViewById(851472);
            c=itemView.findViewById(DATA);
            e=itemView.findViewById(COMMENT);
            d=itemView.findViewById(DETAIL);
        }
    }

}
