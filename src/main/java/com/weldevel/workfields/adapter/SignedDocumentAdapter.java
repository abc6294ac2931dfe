/*
 * Shows SignedDocument records as RecyclerView rows from row_signed_document. onCreateViewHolder
 * builds a holder that wires the row's click and long click and an add-signature button.
 * onBindViewHolder then passes the item at each position to setItem. setItem chooses between two
 * displays: a draft shows a localized draft label and the button, and a signed document shows its
 * signing time and hides the button. Pressing the button sends the currently bound document to the
 * adapter's listener with action code 100; row taps only log.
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
import com.weldevel.core.model.SignedDocument;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.GenericEntityActionListener;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SignedDocumentAdapter extends RecyclerView.Adapter<SignedDocumentAdapter.ViewHolder> {
    public static String TAG = "ListableEntityAdapter";

    /**
     * The caller's list, held by reference and read on every bind and count, so changes to it need
     * a notify call on the adapter.
     */
    private List<SignedDocument> dataset;
    /**
     * Called with action code 100 from the add-signature button, without a null check.
     */
    private GenericEntityActionListener entityActionListener;

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener {
        public View colorableView;
        public TextView tagIdTextView;
        public TextView addedAtTextView;
        public TextView actionsTextView;
        public Button addSignatureBtn;

        public SignedDocument signedDocument;
        public Context context;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tagIdTextView = (TextView)itemView.findViewById(R.id.tag_id);
            this.addedAtTextView = (TextView)itemView.findViewById(R.id.added_at);
            this.actionsTextView = (TextView)itemView.findViewById(R.id.actions);
            this.addSignatureBtn = (Button)itemView.findViewById(R.id.add_signature_btn);
            // The holder itself handles taps and long taps on the whole row. Both only log when a
            // document is bound, and the long-press handler returns true so the press counts as
            // consumed.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.addSignatureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at press time, so a recycled holder reports the document
                    // it shows now. Before any bind, nothing is sent.
                    if(signedDocument != null) {
                        entityActionListener.fireAction(signedDocument, 100);
                    }
                }
            });
            this.context = itemView.getContext();
        }

        public void handleBackground() {
        }

        public void setItem(SignedDocument item) {
            this.signedDocument = item;

            // The draft flag decides both the date line and whether a signature can be added. The
            // button's visibility is set in both branches because a recycled holder keeps whatever
            // the previous document left.
            if(this.signedDocument.realmGet$is_draft()) {
                // The draft label is read through the application-wide context, not the row's
                // context.
                addedAtTextView.setText(WeldevelApp.getContext().getText(R.string.draft));
                this.addSignatureBtn.setVisibility(View.VISIBLE);
            } else {
                this.addSignatureBtn.setVisibility(View.GONE);
                final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                // The signing time is stored in seconds; the long multiply turns it into
                // milliseconds without int overflow. Only signed documents read it, so a draft's
                // timestamp is never shown.
                cal.setTimeInMillis(this.signedDocument.realmGet$signing_time_timestamp() * 1000L);

                // Same day.month.year and 24-hour pattern as the other list rows.
                String dateStr = DateFormat.format("dd.MM.yyyy HH:mm", cal).toString();
                this.addedAtTextView.setText(dateStr);
            }
            // Signer name and content are written to tagIdTextView and actionsTextView in both
            // branches, so they are always refreshed on rebind.
            this.tagIdTextView.setText(this.signedDocument.realmGet$signer_name());
            this.actionsTextView.setText(this.signedDocument.realmGet$content());
        }

        @Override
        public void onClick(View view) {
            if(signedDocument != null) {

                LogHelper.d(TAG, "onClick ...");
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if(signedDocument != null ) {

                LogHelper.d(TAG, "onLongClick ...");
            }
            return true;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public SignedDocumentAdapter(List<SignedDocument> dataset, GenericEntityActionListener entityActionListener) {
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SignedDocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                           int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_signed_document, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final SignedDocument item = dataset.get(position);
        // Delegating to setItem keeps fresh and recycled rows on one code path.
        holder.setItem(item);
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
