package com.weldevel.workfields.classes.folder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.workfields.adapter.EditableFolderAdapter;

/**
 * Connects ItemTouchHelper to an adapter for vertical drag reordering of folder rows. Swiping is
 * switched off and long-press dragging is disabled, so a drag starts only when code calls
 * ItemTouchHelper.startDrag. While a row moves, onMove reports each position change to the
 * adapter. When a drag starts, onSelectedChanged notifies the adapter, and when it ends, clearView
 * notifies it again. Only EditableFolderAdapter.MyViewHolder rows are passed to onRowSelected and
 * onRowClear.
 */
public class ItemMoveCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperContract mAdapter;

    public ItemMoveCallback(ItemTouchHelperContract adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        // Allows dragging up and down only; the 0 swipe flags disable swiping in every direction.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // Forwards the current adapter positions of both rows; returning true tells
        // ItemTouchHelper that the move took place, so it keeps tracking from the target's
        // position.
        mAdapter.onRowMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder,
                         int direction) {
        // NO-OP
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state here is a drag, since swiping is disabled; the idle state at the end
        // of a drag is handled by clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof EditableFolderAdapter.MyViewHolder) {
                EditableFolderAdapter.MyViewHolder myViewHolder =
                        (EditableFolderAdapter.MyViewHolder) viewHolder;
                mAdapter.onRowSelected(myViewHolder);
            }

        }

        // The superclass still runs for every state and holder type, after the adapter has been
        // notified.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder viewHolder) {
        // Lets ItemTouchHelper reset the row's view first, then tells the adapter the drag has
        // finished.
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof EditableFolderAdapter.MyViewHolder) {
            EditableFolderAdapter.MyViewHolder myViewHolder =
                    (EditableFolderAdapter.MyViewHolder) viewHolder;
            mAdapter.onRowClear(myViewHolder);
        }
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // False, so a long press does not start a drag.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    public interface ItemTouchHelperContract {

        void onRowMoved(int fromPosition, int toPosition);

        void onRowSelected(EditableFolderAdapter.MyViewHolder myViewHolder);

        void onRowClear(EditableFolderAdapter.MyViewHolder myViewHolder);
    }
}
