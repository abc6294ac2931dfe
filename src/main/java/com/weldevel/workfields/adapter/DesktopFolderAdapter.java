/*
 * A RecyclerView adapter that draws desktop folder tiles for a list of WeldevelFolder objects.
 * Each tile's title and content come from a DesktopFolderContentProvider, and the title turns grey
 * when there is no content and green otherwise. The folderSize given at construction picks, for
 * all holders, between a large action button and a small one. A tap on the tile, the small button
 * or the large button, and a long tap on the tile, all go to the FolderClickListener with the
 * bound folder.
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
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.folder.DesktopFolderContentProvider;
import com.weldevel.workfields.classes.folder.FolderClickListener;
import com.weldevel.workfields.classes.folder.WeldevelFolder;

import java.util.List;

public class DesktopFolderAdapter extends RecyclerView.Adapter<DesktopFolderAdapter.ViewHolder> {
    public static String TAG = "MainFolderAdapter";

    private List<WeldevelFolder> dataset;
    private DesktopFolderContentProvider desktopFolderContentProvider;
    FolderClickListener folderClickListener;
    /**
     * Only the value 1 is treated specially, showing the small button; any other value shows the
     * large one. It is read when each holder is created, so changing it later does not affect
     * existing holders.
     */
    int folderSize = 0;

    // Provide a suitable constructor (depends on the kind of dataset)
    public DesktopFolderAdapter(
            List<WeldevelFolder> myDataset,
            DesktopFolderContentProvider desktopFolderContentProvider,
            FolderClickListener folderClickListener,
            int folderSize
    ) {
        dataset = myDataset;
        this.desktopFolderContentProvider = desktopFolderContentProvider;
        this.folderClickListener = folderClickListener;
        this.folderSize = folderSize;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public DesktopFolderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.folder_item, parent, false);

        return new ViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WeldevelFolder object = dataset.get(position);
        holder.setItem(object);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        public TextView folderTitleTextView;
        public TextView folderContentTextView;
        public TextView mTextView;
        public WeldevelFolder weldevelFolder;
        public Context context;
        public View colorableView;
        public Button folderButton;
        public Button folderButtonSmall;

        public ViewHolder(View v) {
            super(v);
            folderTitleTextView = v.findViewById(R.id.folder_title);
            folderContentTextView = v.findViewById(R.id.folder_content);
            folderButton = v.findViewById(R.id.btn_plus);
            folderButtonSmall = v.findViewById(R.id.folder_button_small);
            v.setOnClickListener(this);
            v.setOnLongClickListener(this);
            // The small button uses the holder as its listener, and the large button forwards to
            // the same onClick. All three tap targets therefore report the same folder.
            folderButtonSmall.setOnClickListener(this);
            folderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewHolder.this.onClick(v);
                }
            });


            if(folderSize == 1) {
                folderButton.setVisibility(View.GONE);
                folderButtonSmall.setVisibility(View.VISIBLE);
            }else {
                folderButton.setVisibility(View.VISIBLE);
                folderButtonSmall.setVisibility(View.GONE);
            }
            context = v.getContext();
        }

        public void setItem(WeldevelFolder folder) {

            weldevelFolder = folder;

            // The provider is queried on every bind, so the text follows the provider's current
            // state each time a tile is drawn.
            String folderTitle = desktopFolderContentProvider.getFolderTitle(weldevelFolder);
            String folderContent = desktopFolderContentProvider.getFolderContent(weldevelFolder);

            // A null content means the folder is still empty, shown with a grey title bar; any
            // non-null content, even empty text, turns it green.
            if(folderContent == null) {
                folderTitleTextView.setBackgroundColor(Color.parseColor("#999999"));
            }else {
                folderTitleTextView.setBackgroundColor(Color.parseColor("#43a047"));
            }
            folderTitleTextView.setText(folderTitle);


            folderContentTextView.setText(folderContent);
            // The label is set only when the large button is in use. The three material and
            // additional folder types read "+ add", and every other type reads "✓ select".
            if(folderButton.getVisibility() == View.VISIBLE) {
                if(weldevelFolder.getFolderTypeName().equals("ADDITIONAL")
                    || weldevelFolder.getFolderTypeName().equals("AGRI_MATERIAL_USAGE")
                    || weldevelFolder.getFolderTypeName().equals("DEFAULT_MATERIAL_USAGE")) {
                    folderButton.setText("+ " + WeldevelApp.getContext().getText(R.string.add));
                }else {
                    folderButton.setText("\u2713 " + WeldevelApp.getContext().getText(R.string.select));
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Guards against taps before the first bind, when no folder is attached.
            if (weldevelFolder != null) {
                LogHelper.d(TAG, "onClick ...");
                folderClickListener.onFolderClick(weldevelFolder);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            if(weldevelFolder != null) {
                LogHelper.d(TAG, "onLongClick ...");
                folderClickListener.onFolderLongClick(weldevelFolder);
            }
            // Returning true consumes the long press, so onClick does not fire after it.
            return true;
        }

        public void handleBackground() {
        }
    }
}
