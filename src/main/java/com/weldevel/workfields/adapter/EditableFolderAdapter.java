/*
 * Lists FolderType entries for editing: each row shows a numbered, translated title and an info
 * text, is colored by selection state, and offers plus and minus buttons. The folder's position
 * number and selection state live in the FolderToggleVisibilityListener; the holder only asks for
 * them during setItem and reports taps back through toggleFolder, increasePosition and
 * decreasePosition. Titles and info texts come from the TranslationMapping instance taken at
 * construction.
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

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.FolderType;
import com.weldevel.workfields.R;
import com.weldevel.workfields.classes.folder.FolderToggleVisibilityListener;
import com.weldevel.workfields.classes.folder.TranslationMapping;

import java.util.List;

public class EditableFolderAdapter extends RecyclerView.Adapter<EditableFolderAdapter.MyViewHolder> {

    public static String TAG = "EditableFolderAdapter";

    private List<FolderType> dataset;

    private FolderToggleVisibilityListener folderToggleVisibilityListener;

    /**
     * Fetched once in the constructor through getInstance and shared by all holders for title and
     * info lookups.
     */
    protected TranslationMapping translationMapping;

    public EditableFolderAdapter(List<FolderType> myDataset, FolderToggleVisibilityListener listener) {
        dataset = myDataset;
        this.folderToggleVisibilityListener = listener;

        translationMapping = TranslationMapping.getInstance();

    }

    // Create new views (invoked by the layout manager)
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_editable_item, parent, false);

        return new MyViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.setItem(dataset.get(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }



    /**
     * Only tells RecyclerView about the move; dataset is not reordered here, so the list must
     * already match the new order.
     */
    public void onRowMoved(int fromPosition, int toPosition) {
        LogHelper.d(TAG, "onRowMoved");
        notifyItemMoved(fromPosition, toPosition);
    }

    public void onRowSelected(MyViewHolder myViewHolder) {
        LogHelper.d(TAG, "onRowSelected");

    }

    public void onRowClear(MyViewHolder myViewHolder) {
        LogHelper.d(TAG, "onRowClear");
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, View.OnLongClickListener {
        public TextView mTextView;
        public View colorableView;

        public Context context;

        public TextView folderTitleTextView;
        public TextView folderContentTextView;

        public Button plusButton;
        public Button minusButton;

        /**
         * Folder bound by the last setItem; null before that, which is why every button and click
         * handler checks it.
         */
        public FolderType folderType;
        public MyViewHolder(View v) {
            super(v);

            folderTitleTextView = (TextView) v.findViewById(R.id.folder_title);
            folderContentTextView = (TextView) v.findViewById(R.id.folder_content);

            plusButton = (Button) v.findViewById(R.id.btn_plus);
            minusButton = (Button) v.findViewById(R.id.btn_minus);

            v.setOnClickListener(this);
            v.setOnLongClickListener(this);

            // Plus and minus hand the bound folder to the listener; the row's number is read only
            // in setItem, so it changes on screen after the row is rebound.
            plusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(folderType != null) {
                        folderToggleVisibilityListener.increasePosition(folderType);
                    }
                }
            });
            minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(folderType != null) {
                        folderToggleVisibilityListener.decreasePosition(folderType);
                    }
                }
            });

            context = v.getContext();
        }

        public void handleBackground() {
        }

        public void setItem(FolderType ft) {

            folderType = ft;

            ft.realmGet$name();

            // Position comes from the listener; a value of 0 or less means no number, e.g. 3 puts
            // "3. " before the translated title while 0 adds nothing.
            int pos = folderToggleVisibilityListener.getFolderPosition(folderType);
            String positionString = "";
            if(pos > 0) {
                positionString = pos + ". ";
            }
            String folderTitle = positionString + translationMapping.getTranslationForKey(folderType.realmGet$translation_key());
            folderTitleTextView.setText(folderTitle);

            // The info text is looked up under the folder's translation key with "_info" appended,
            // e.g. key k reads k_info.
            String content = translationMapping.getTranslationForKey(folderType.realmGet$translation_key() + "_info");
            folderContentTextView.setText(content);

            // Selected folders get one title background and all others a grey one; both branches
            // set it, so a recycled row never keeps the previous folder's color.
            if(folderToggleVisibilityListener.isSelected(folderType) == true) {
                folderTitleTextView.setBackgroundColor(Color.parseColor("#43a047"));
            } else {
                folderTitleTextView.setBackgroundColor(Color.parseColor("#999999"));
            }

        }

        /**
         * Tapping anywhere on the row passes the bound folder to toggleFolder; the color follows
         * only when setItem runs again.
         */
        @Override
        public void onClick(View view) {
            if(folderType != null) {
                folderToggleVisibilityListener.toggleFolder(folderType);
            }
        }

        /**
         * The long press is consumed and only logged.
         */
        @Override
        public boolean onLongClick(View view) {
            if (folderType != null) {
                LogHelper.d(TAG,"onLongClick ...");
            }
            return true;
        }



    }
}
