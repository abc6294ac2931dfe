/*
 * Shows generic listable entities in RecyclerView card rows from row_entity, with selection,
 * starring and a context menu on each row. Each holder wires a star button, an edit button that
 * opens the context menu, and row tap and long press. onBindViewHolder passes the item to setItem,
 * which shows the name, the star glyph, extra lines for a Workobject and a selection background.
 * Row gestures go to the selection listener; menu choices and the star button go to the action
 * listener, with the menu item id as the action code. The role info set through setRoleInfo
 * decides, each time the menu is built, whether the edit, archive and delete entries appear.
 */
package com.weldevel.workfields.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.RoleInfo;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.WeldevelEntityActionListener;
import com.weldevel.workfields.classes.WeldevelEntitySelectionListener;

import java.util.List;
import java.util.Map;

public class WeldevelListableEntityAdapter extends RecyclerView.Adapter<WeldevelListableEntityAdapter.ViewHolder> {

    @SuppressWarnings("WeakerAccess")
    public static String TAG = "ListableEntityAdapter";

    /**
     * The caller's list, read by reference on every bind and count.
     */
    private List<WeldevelListableEntity> dataset;
    private Map<String, String> map;
    /**
     * Null until setRoleInfo is called, and while it is null the admin menu entries are left out.
     * It is read each time a menu opens, so a later change affects the next menu without a rebind.
     */
    private RoleInfo roleInfo;
    /**
     * Package-private so the inner holder can call it. It receives the star and menu actions,
     * while the selection listener below receives row taps and selection toggles.
     */
    WeldevelEntityActionListener entityActionListener;
    WeldevelEntitySelectionListener entitySelectionListener;

    public RoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(RoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            View.OnLongClickListener, View.OnCreateContextMenuListener {
        public TextView mTextView;
        public TextView secondLineTextView;
        public Button editButton;
        public Button starButton;
        public View colorableView;
        public Button filesButton;
        public TextView toprightTextView;

        public WeldevelListableEntity listableEntity;
        public Context context;

        public CardView cardView;

        /**
         * Runs once per inflated row. The button and row listeners read listableEntity when an
         * event happens, so they always follow the entity the holder is bound to now.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.mTextView = (TextView)itemView.findViewById(R.id.entity_text);
            this.editButton = (Button)itemView.findViewById(R.id.edit_entity);
            this.starButton = (Button)itemView.findViewById(R.id.btn_star);
            this.toprightTextView = (TextView)itemView.findViewById(R.id.topright);
            this.secondLineTextView = (TextView)itemView.findViewById(R.id.second_line_text);
            this.editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From API 24 the menu opens at the button's top-left corner, in the button's
                    // own coordinates. That overload does not exist earlier, so older versions use
                    // the no-argument call.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.showContextMenu(0f, 0f);
                    } else {
                        view.showContextMenu();
                    }
                }
            });
            // With the holder set as the edit button's menu creator, onCreateContextMenu rebuilds
            // the entries each time the menu opens, from the current entity and role info.
            this.editButton.setOnCreateContextMenuListener(this);
            this.starButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The star button sends action 1, the same code as the star entry in the
                    // context menu, so both paths reach the listener the same way.
                    entityActionListener.onEntityAction(listableEntity, 1);
                }
            });
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            this.cardView = (CardView) itemView.findViewById(R.id.card_view);
            this.context = itemView.getContext();
        }

        /**
         * One listener per holder serves every menu entry. It switches on the item id set in
         * onCreateContextMenu and reads listableEntity at click time. Ids 1, 3, 4, 5, 10 and 28
         * pass straight through as action codes; id 2 is handled here as a selection toggle. Any
         * other id does nothing but still returns true, so the click counts as handled.
         */
        private final MenuItem.OnMenuItemClickListener menuItemClickListener =
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        LogHelper.d(TAG, "onMenuItemClick..." + menuItem.getItemId());
                        switch (menuItem.getItemId()) {
                            case 1:
                                entityActionListener.onEntityAction(listableEntity,
                                        1);
                                break;
                            case 2:
                                // Selection toggle: select if unselected, otherwise deselect
                                if(!listableEntity.getListableEntityData().isSelected()) {
                                    entitySelectionListener.onEntityClick(listableEntity);
                                } else {
                                    entitySelectionListener.onEntityLongClick(listableEntity);
                                }

                                break;
                            case 3:
                                entityActionListener.onEntityAction(listableEntity,
                                        3);
                                break;
                            case 4:
                                entityActionListener.onEntityAction(listableEntity,
                                        4);
                                break;
                            case 5:
                                entityActionListener.onEntityAction(listableEntity,
                                        5);
                                break;
                            case 10:
                                entityActionListener.onEntityAction(listableEntity,
                                        10);
                                break;
                            case 28:
                                entityActionListener.onEntityAction(listableEntity,
                                        28);
                                break;
                        }

                        return true;
                    }
                };

        @Override
        public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

            LogHelper.d(TAG, "onCreateContextMenu");
            if(this.listableEntity != null) {
                menu.setHeaderTitle(this.listableEntity.getDisplayName());
            }
            Context globalContext = WeldevelApp.getContext();

            String selTitle = "";
            // Each title follows the current state, so one entry reads select or deselect and
            // another reads star or unstar.
            if(this.listableEntity.getListableEntityData().isSelected()) {
                selTitle = globalContext.getString(R.string.mark_deselected);
            } else {
                selTitle = globalContext.getString(R.string.mark_selected);
            }
            String starTitle = "";
            if(this.listableEntity.getListableEntityData().isStarred()) {
                starTitle = globalContext.getString(R.string.mark_unstarred);
            } else {
                starTitle = globalContext.getString(R.string.mark_starred);
            }
            // In add(groupId, itemId, order, title), the item id is what menuItemClickListener
            // switches on, so the ids here and the cases there must stay matched. Group 1 entries
            // are shown to every user.
            MenuItem itemSel = menu.add(1, 2, 0, selTitle);
            itemSel.setOnMenuItemClickListener(menuItemClickListener);
            MenuItem itemStar = menu.add(1, 1, 0, starTitle);
            itemStar.setOnMenuItemClickListener(menuItemClickListener);

            // The map entry appears only for a Workobject whose latitude and longitude are both
            // non-zero; for example, latitude 0 with longitude 25 gives no entry.
            if(this.listableEntity instanceof Workobject
                    && ( ((Workobject)this.listableEntity).realmGet$pos_lat() != 0 && ((Workobject)this.listableEntity).realmGet$pos_lng() != 0 )
                    ) {
                MenuItem itemShowInMap = menu.add(1, 10, 0, globalContext.getString(R.string.show_in_map));
                itemShowInMap.setOnMenuItemClickListener(menuItemClickListener);
            }

            // Edit, archive and delete (ids 3, 4 and 5, group 2) appear only when role info is set
            // and its hasRole accepts the comma-joined role string.
            if(roleInfo != null && roleInfo.hasRole("ROLE_ADMIN,ROLE_POWERUSER")) {
                MenuItem itemEdit = menu.add(2, 3, 0, globalContext.getString(R.string.edit));
                itemEdit.setOnMenuItemClickListener(menuItemClickListener);
                MenuItem itemArchive = menu.add(2, 4, 0, globalContext.getString(R.string.archive));
                itemArchive.setOnMenuItemClickListener(menuItemClickListener);
                MenuItem itemDelete = menu.add(2, 5, 0, globalContext.getString(R.string.delete));
                itemDelete.setOnMenuItemClickListener(menuItemClickListener);
            }

            // A Facility gets an extra machine-faults entry, id 28, whatever the role.
            if(this.listableEntity instanceof Facility) {
                MenuItem itemFaults = menu.add(2, 28, 0, globalContext.getString(R.string.machine_faults));
                itemFaults.setOnMenuItemClickListener(menuItemClickListener);
            }
        }

        public void handleBackground() {
        }

        /**
         * Runs on every bind, including rebinds of recycled holders, so each branch sets text,
         * visibility and color instead of relying on defaults.
         */
        public void setItem(WeldevelListableEntity listableEntity) {
            this.listableEntity = listableEntity;

            if(listableEntity.getListableEntityData().isStarred()) {
                // The star text is one of two fixed glyphs, chosen by the starred flag.
                this.starButton.setText("\u2605");
            } else {
                this.starButton.setText("\u2606");
            }
            this.mTextView.setText(listableEntity.getDisplayName());

            if(this.listableEntity instanceof Workobject) {
                // Visibility is set back to VISIBLE first because a recycled holder may have
                // hidden these lines for an earlier entity. The null branches below hide them
                // again where needed.
                this.toprightTextView.setVisibility(View.VISIBLE);
                this.toprightTextView.setText(listableEntity.getListableEntityData().getDistanceDisplayStr());

                this.secondLineTextView.setVisibility(View.VISIBLE);
                Workobject workobject = (Workobject)this.listableEntity;
                // An agrifield shows its massive_number on the second line, and any other
                // Workobject shows its location address. A null value hides the line instead of
                // showing empty text.
                if(workobject.realmGet$is_agrifield()) {
                    String statusTagStr = workobject.realmGet$massive_number();
                    if(statusTagStr != null) {
                        this.secondLineTextView.setText(statusTagStr);
                    } else {
                        this.secondLineTextView.setVisibility(View.GONE);
                    }
                } else {

                    if(workobject.realmGet$location_address() != null) {
                        this.secondLineTextView.setText(workobject.realmGet$location_address());
                    } else {
                        this.secondLineTextView.setVisibility(View.GONE);
                    }
                }
            } else {
                this.toprightTextView.setVisibility(View.GONE);
                this.secondLineTextView.setVisibility(View.GONE);
            }

            if(listableEntity.getListableEntityData().isSelected()) {
                // A selected row gets a fixed tinted card color and any other row plain white. The
                // color is reapplied on every bind, so a rebind after a selection change updates
                // it.
                this.cardView.setCardBackgroundColor(Color.parseColor("#e3f1e2"));
            } else {
                this.cardView.setCardBackgroundColor(Color.WHITE);
            }
        }

        @Override
        public void onClick(View view) {
            if (listableEntity != null) {

                LogHelper.d(TAG, "onClick ..., entitySelectionListener=" + entitySelectionListener);
                // A short tap always goes to the selection listener's click callback once an
                // entity is bound; what that changes is up to the listener.
                entitySelectionListener.onEntityClick(listableEntity);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if(listableEntity != null ) {

                LogHelper.d(TAG, "onLongClick ...");
                // The long press works as a toggle: a selected entity goes to onEntityLongClick
                // and an unselected one to onEntityClick, the same split as menu id 2. Returning
                // true stops a short click from following.
                if(listableEntity.getListableEntityData().isSelected()) {
                    entitySelectionListener.onEntityLongClick(listableEntity);
                } else {
                    LogHelper.d(TAG, "onLongClick ... set selected if currently not");
                    entitySelectionListener.onEntityClick(listableEntity);
                }
            }
            return true;
        }
    }

    // Provide a suitable constructor (depends on the kind of dataset)
    public WeldevelListableEntityAdapter(List<WeldevelListableEntity> dataset, WeldevelEntityActionListener entityActionListener, WeldevelEntitySelectionListener entitySelectionListener) {
        // Both listeners are stored as given and later called without null checks. Role info stays
        // null until setRoleInfo is called.
        this.dataset = dataset;
        this.entityActionListener = entityActionListener;
        this.entitySelectionListener = entitySelectionListener;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public WeldevelListableEntityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                     int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_entity, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        final WeldevelListableEntity weldevelListableEntity = dataset.get(position);
        // Delegating to setItem keeps fresh and recycled rows on one code path, which resets the
        // star, lines and background.
        holder.setItem(weldevelListableEntity);
    }

    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return dataset.size();
    }
}
