/*
 * Lists NFC tags in a RecyclerView, one row per tag, showing when the tag was added, its tag id
 * and the name of its action type. Each holder keeps the tag it shows. Its delete button passes
 * that tag to the shared GenericEntityActionListener with action code 100, while taps and long
 * presses on the row only log.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.NfcTag;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class NfcTagAdapter extends RecyclerView.Adapter<NfcTagAdapter.ViewHolder> {
    public static String TAG = "ListableEntityAdapter";
    /**
     * Held by reference exactly as passed; this adapter never copies or modifies it.
     */
    private List<NfcTag> dataset;
    /**
     * Receives action 100 from every row's delete button and is used without a null check.
     */
    private GenericEntityActionListener entityActionListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public Context context;

        /**
         * Set by setItem and null until the first bind, which is why the button and click handlers
         * check it before acting.
         */
        public NfcTag nfcTag;

        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public TextView actionsTextView;
        public Button deleteTagBtn;
        public View colorableView;

        public ViewHolder(View view) {
            super(view);

            tagIdTextView = (TextView) view.findViewById(R.id.tag_id);
            addedAtTextView = (TextView) view.findViewById(R.id.added_at);
            actionsTextView = (TextView) view.findViewById(R.id.actions);
            // The button stored as deleteTagBtn is looked up under R.id.add_signature_btn in
            // row_nfc_tag, so the layout must keep that id.
            deleteTagBtn = (Button) view.findViewById(R.id.add_signature_btn);

            view.setOnClickListener(this);
            view.setOnLongClickListener(this);

            deleteTagBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(nfcTag != null) {
                        entityActionListener.fireAction(nfcTag, 100);
                    }
                }
            });

            context = view.getContext();
        }

        public void setItem(NfcTag nfcTag) {
            this.nfcTag = nfcTag;

            // created_at_timestamp is in seconds and is multiplied by 1000L to give milliseconds
            // as a long; the result is shown as day, month, year, hours and minutes.
            final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
            cal.setTimeInMillis(this.nfcTag.realmGet$created_at_timestamp() * 1000L);
            String dataString = DateFormat.format("dd.MM.yyyy HH:mm", cal).toString();

            addedAtTextView.setText(dataString);

            tagIdTextView.setText("ID:" + nfcTag.realmGet$tag_id());

            // Action types 1 to 5 each map to their own string resource, and any other value,
            // including 0, shows "---". The checks are separate ifs, but at most one of them can
            // match.
            Context c = WeldevelApp.getContext();
            String actionName = "---";
            if(this.nfcTag.realmGet$action_type() == 1){
                actionName = c.getString(R.string.ntc_actiontype1);
            }
            if(this.nfcTag.realmGet$action_type() == 2){
                actionName = c.getString(R.string.ntc_actiontype2);
            }
            if(this.nfcTag.realmGet$action_type() == 3){
                actionName = c.getString(R.string.ntc_actiontype3);
            }
            if(this.nfcTag.realmGet$action_type() == 4){
                actionName = c.getString(R.string.ntc_actiontype4);
            }
            if(this.nfcTag.realmGet$action_type() == 5){
                actionName = c.getString(R.string.ntc_actiontype5);
            }

            actionsTextView.setText(actionName);
        }

        /**
         * A tap on a bound row only logs; it fires no action.
         */
        @Override
        public void onClick(View view) {
            if(nfcTag != null){
                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if(nfcTag != null){
                LogHelper.d(TAG, "onLongClick ...");
            }
            return true;
        }


        public void handleBackground() {
        }

    }

    public NfcTagAdapter(List<NfcTag> entities, GenericEntityActionListener genericEntityActionListener) {
        dataset = entities;
        entityActionListener = genericEntityActionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public NfcTagAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                      int viewType) {
        // create a new view
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_nfc_tag, parent, false);
        // Inflated against the parent but not attached, because RecyclerView adds the row itself.
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind replaces all three texts, so a recycled row never keeps the previous tag's
        // values.
        final NfcTag obj = dataset.get(position);
        holder.setItem(obj);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
