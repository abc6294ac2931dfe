package com.weldevel.workfields.classes.folder;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {

    /**
     * Called when a view is requesting a start of a drag.
     *
     * @param viewHolder The holder of the view to drag.
     */
    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
