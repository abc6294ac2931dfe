/*
 * Lists Worker records for an admin screen: each row shows the worker's full name and whether a
 * PIN, card and NFC value is set, with a button for each. The buttons only forward the bound
 * worker to the matching CredentialsListener method; the row shows new values only after it is
 * bound again through setItem. Set values are drawn in black, missing ones in red.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.sections.factory.FactoryWorkersAdminActivity;

import java.util.List;
import java.util.Map;

public class FactoryWorkerListAdapter extends RecyclerView.Adapter<FactoryWorkerListAdapter.ViewHolder> {

    public static String TAG = "FactoryWorkerListAdapter";

    private List<Worker> dataset;

    private Map<String, String> map;

    private FactoryWorkersAdminActivity.CredentialsListener listener;

    public FactoryWorkerListAdapter(List<Worker> myDataset, FactoryWorkersAdminActivity.CredentialsListener listener) {
        dataset = myDataset;
        this.listener = listener;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.factory_worker_row, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.setItem(dataset.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public TextView mTextView;
        public TextView mNfcView;
        public TextView mPinView;
        public TextView mRfidView;
        public View colorableView;

        public Button pinButton;
        public Button rfidButton;
        public Button nfcButton;

        /**
         * Worker bound by setItem; null before the first bind, so every button handler checks it.
         */
        public Worker worker;

        public Context context;

        public ViewHolder(View v) {
            super(v);

            mTextView = (TextView) v.findViewById(R.id.text_worker_name);

            mPinView = (TextView) v.findViewById(R.id.text_factory_pin);
            mRfidView = (TextView) v.findViewById(R.id.text_factory_rfid);
            mNfcView = (TextView) v.findViewById(R.id.text_factory_nfc);

            pinButton = (Button) v.findViewById(R.id.button_set_pin);
            // Each credential button forwards the bound worker to a different listener method:
            // setPin, setRfid or setNfc.
            pinButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(worker != null) {
                        listener.setPin(worker);
                    }
                }
            });

            rfidButton = (Button) v.findViewById(R.id.button_set_rfid);
            rfidButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(worker != null) {
                        listener.setRfid(worker);
                    }
                }
            });

            nfcButton = (Button) v.findViewById(R.id.button_set_nfc);
            nfcButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(worker != null) {
                        listener.setNfc(worker);
                    }
                }
            });

            context = v.getContext();
        }
        
        /**
         * The parameter shares its name with the field, so this.worker is needed to store it;
         * every later use of worker in this method reads the parameter.
         */
        public void setItem(Worker worker) {
            this.worker = worker;
            handleBackground();

            // Labels come from the application context rather than the holder's context field.
            Context ctx = WeldevelApp.getContext();

            // First and last name joined by one space; a null part prints as the text "null".
            mTextView.setText(worker.realmGet$firstname() + " " + worker.realmGet$lastname());

            // The PIN itself is never shown, only whether it is set
            if(worker.factory_pin != null) {
                mPinView.setText(ctx.getText(R.string.pin)+ ": ****");
                mPinView.setTextColor(Color.BLACK);
            } else {
                mPinView.setText(ctx.getText(R.string.pin_not_set));
                mPinView.setTextColor(Color.RED);
            }
            // Unlike the PIN, the card and NFC values are shown in full: the resource label, a
            // colon and the stored value.
            if(worker.factory_rfid != null) {
                mRfidView.setText(ctx.getText(R.string.card)+": " + worker.factory_rfid);
                mRfidView.setTextColor(Color.BLACK);
            } else {
                mRfidView.setText(ctx.getText(R.string.card_not_set));
                mRfidView.setTextColor(Color.RED);
            }
            // Each branch sets both the text and the color, so a recycled row never keeps the
            // previous worker's state.
            if(worker.factory_nfc != null) {
                mNfcView.setText(ctx.getText(R.string.nfc) + ": " + worker.factory_nfc);
                mNfcView.setTextColor(Color.BLACK);
            } else {
                mNfcView.setText(ctx.getText(R.string.nfc_not_set));
                mNfcView.setTextColor(Color.RED);
            }
        }

        /**
         * Consumes the long press without any other effect.
         */
        @Override
        public boolean onLongClick(View v) {
            return true;
        }

        @Override
        public void onClick(View v) {
        }

        public void handleBackground() {
        }
    }
}
