/*
 * Base for the list builders. A subclass supplies the Realm query and its attribute type, and
 * getList turns the query result into the list shown to the worker. getList filters by the
 * worker's list relations and the search query, attaches usage stats and star and selection flags,
 * then runs a chain of sorts. Collections.sort is stable, so each later sort only regroups and
 * keeps the earlier order within each group. The last sort therefore wins: own main facility
 * first, then selected, then starred, then customSort, then last-used or most-used, then the
 * query's own order.
 */
package com.weldevel.workfields.classes.listbuilder;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Facility;
import com.weldevel.core.model.ListableEntityData;
import com.weldevel.core.model.StarredEntity;
import com.weldevel.core.model.WeldevelListableEntity;
import com.weldevel.core.model.Worker;
import com.weldevel.core.model.WorkerProperties;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.SessionManager;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class EntityListBuilder {

    public static final String TAG = "EntityListBuilder";

    /**
     * The base getEntityAttributeType returns ATTRIBUTE_NONE without reading this field.
     * Subclasses choose their type by overriding that method.
     */
    protected int attributeType = EntityAttributeStats.ATTRIBUTE_NONE;
    protected Worker worker;
    private SelectionDataProvider selectionDataProvider;
    /**
     * Null means no search filter. Any non-null value filters entities by display name.
     */
    private String searchQuery;

    public EntityListBuilder() {
    }

    public EntityListBuilder(Worker worker) {
        this.worker = worker;
    }

    /**
     * Every element must be a WeldevelListableEntity, because getList casts each one.
     */
    protected abstract RealmResults getRealmCollection();



    /**
     * Requeries Realm and recomputes usage stats on every call, so the result reflects current
     * data. Needs a logged worker and worker properties from SessionManager.
     */
    public List<WeldevelListableEntity> getList() {

        List<WeldevelListableEntity> list = new ArrayList<WeldevelListableEntity>();
        RealmResults collection = getRealmCollection();
        // Built from all the worker's records for this type. Entities without stats keep their
        // default usage values.
        EntityAttributeStats entityAttributeStats = new EntityAttributeStats(worker, getEntityAttributeType());
        WorkerProperties workerProperties = SessionManager.getInstance().getLoggedWorkerProperties();
        // Empty by default, which turns off relation filtering even when the worker has
        // use_list_relations set.
        List showIds = getRelationsIdList();
        LogHelper.d(TAG,"showIds = " + showIds.size());
        for (Object o : collection
                ) {
            WeldevelListableEntity entity = (WeldevelListableEntity) o;
            // Facilities are matched by their facility type id and other entities by their own id.
            // A facility with no type always passes.
            if(workerProperties.realmGet$use_list_relations() && showIds.size() > 0) {
                if(entity instanceof Facility) {
                LogHelper.d(TAG,"showIds .. Facility");
                    Facility f = (Facility) entity;
                    if(f.realmGet$facility_type() != null) {
                        if (!showIds.contains(f.realmGet$facility_type().realmGet$id())) {
                            continue;
                        } else {
                            LogHelper.d(TAG,"showIds .. Facilitytype id="+f.realmGet$facility_type().realmGet$id());
                        }
                    }
                } else {
                    if (!showIds.contains(entity.getId())) {
                        continue;
                    }
                }
            }
            // Stats and stars are attached before the search check, so entities the search drops
            // also get their data set.
            StatsItem statsItem = entityAttributeStats.getStatsItem(entity.getUuid());
            ListableEntityData ledata = entity.getListableEntityData();
            if (statsItem != null) {
                LogHelper.d(TAG, " statsItem != null ");
                ledata.setLastUsedTimestamp(statsItem.getLastUsedTimestamp());
                ledata.setTimesUsed(statsItem.getTimesUsed());
            } else {
                LogHelper.d(TAG, " statsItem == null ");
            }
            // Runs one StarredEntity query per entity that passed the relation filter.
            ledata.setStarred(isStarred(entity.getUuid()));
            if (searchQuery != null) {
                if (entity.getDisplayName() != null) {
                    // Case-insensitive substring match: the query "fie" keeps "North Field". While
                    // searching, entities with a null display name are dropped.
                    if (entity.getDisplayName().toUpperCase().indexOf(searchQuery.toUpperCase()) > -1) {
                        list.add(entity);
                    }
                }
            } else {
                list.add(entity);
            }
        }
        // Selection comes from a provider built for this attribute type and is applied only to
        // entities kept after filtering.
        SelectionDataProvider provider = new RunningWorkBasedSelectionDataProvider(getEntityAttributeType());
        for(WeldevelListableEntity entity: list){
            entity.getListableEntityData().setSelected(provider.isSelected(entity.getUuid()));
        }

        // Any value other than 1 or 2 leaves the query's order, such as name order, in place for
        // the later sorts.
        int sortOrder = workerProperties.getListSortOrderForAttributeType(getEntityAttributeType());
        LogHelper.d(TAG, " workerProperties.list_sort_order = " + workerProperties.realmGet$list_sort_order());
        LogHelper.d(TAG, " workerProperties.getListSortOrderForAttributeType(...)= " + sortOrder);
        // 1 = last used first, 2 = most used first
        if (sortOrder == 1) {
            LogHelper.d(TAG,"workerProperties.list_sort_order == Constants.LIST_SORT_ORDER_LAST_USED");
            // Descending timestamp: an entry last used at 300 comes before one at 200. Equal
            // timestamps keep their name order.
            Collections.sort(list, new Comparator<WeldevelListableEntity>() {
                @Override
                public int compare(WeldevelListableEntity lhs, WeldevelListableEntity rhs) {
                    LogHelper.d(TAG,"lhs.getListableEntityData().getLastUsedTimestamp() ="+lhs.getListableEntityData().getLastUsedTimestamp());
                    if (lhs.getListableEntityData().getLastUsedTimestamp() == rhs.getListableEntityData().getLastUsedTimestamp()) {
                        return 0;
                    } else if (lhs.getListableEntityData().getLastUsedTimestamp() > rhs.getListableEntityData().getLastUsedTimestamp()) {
                        return -1;
                    } else {
                        return 1;
                    }

                }
            });
        } else if (sortOrder == 2) {
            // Descending use count: 5 uses before 2. Ties keep the earlier order.
            Collections.sort(list, new Comparator<WeldevelListableEntity>() {
                @Override
                public int compare(WeldevelListableEntity lhs, WeldevelListableEntity rhs) {
                    if (lhs.getListableEntityData().getTimesUsed() == rhs.getListableEntityData().getTimesUsed()) {
                        return 0;
                    } else if (lhs.getListableEntityData().getTimesUsed() > rhs.getListableEntityData().getTimesUsed()) {
                        return -1;
                    } else {
                        return 1;
                    }

                }
            });
        }

        // Hook for subclasses. The return value is ignored, so an override must reorder the given
        // list in place.
        customSort(list);

        // Moves starred entries ahead and keeps the usage and custom order inside both groups.
        Collections.sort(list, new Comparator<WeldevelListableEntity>() {
            @Override
            public int compare(WeldevelListableEntity lhs, WeldevelListableEntity rhs) {
                if (lhs.getListableEntityData().isStarred() && !rhs.getListableEntityData().isStarred()) {
                    return -1;
                } else if (!lhs.getListableEntityData().isStarred() && rhs.getListableEntityData().isStarred()) {
                    return 1;
                } else {
                    // equal
                    return 0;
                }

            }
        });

        // Runs after the star sort, so selection outranks stars: a selected unstarred entry comes
        // before a starred unselected one.
        Collections.sort(list, new Comparator<WeldevelListableEntity>() {
            @Override
            public int compare(WeldevelListableEntity lhs, WeldevelListableEntity rhs) {
                if (lhs.getListableEntityData().isSelected() && !rhs.getListableEntityData().isSelected()) {
                    return -1;
                } else if (!lhs.getListableEntityData().isSelected() && rhs.getListableEntityData().isSelected()) {
                    return 1;
                } else {
                    // equal
                    return 0;
                }

            }
        });



        // Move the logged worker's own facility to the top
        if (getEntityAttributeType() == EntityAttributeStats.ATTRIBUTE_MAIN_FACILITY) {
            // The logged worker's main facility, if any, is lifted above everything, including
            // selected entries.
            Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
            final Facility myMainFacility = loggedWorker.realmGet$facility();
            if (myMainFacility != null) {
                final String myFacilityUuid = myMainFacility.realmGet$uuid();
                Collections.sort(list, new Comparator<WeldevelListableEntity>() {
                    @Override
                    public int compare(WeldevelListableEntity lhs, WeldevelListableEntity rhs) {
                        // Entity uuids must be non-null here, since equals is called on them.
                        boolean lhsMine = lhs.getUuid().equals(myFacilityUuid);
                        boolean rhsMine = rhs.getUuid().equals(myFacilityUuid);
                        if (lhsMine && !rhsMine) {
                            return -1;
                        } else if (!lhsMine && rhsMine) {
                            return 1;
                        } else {
                            return 0;

                        }

                    }
                });
            }
        }
        return list;
    }

    public int getEntityAttributeType() {
        return EntityAttributeStats.ATTRIBUTE_NONE;
    }

    /**
     * Subclasses override this to return the entity ids, or facility type ids for facilities, to
     * show. An empty list means no restriction.
     */
    public List<Integer> getRelationsIdList() {
        List<Integer> list = new ArrayList<>();

        return list;
    }

    /**
     * True when any StarredEntity has this uuid as its target. The match is on uuid alone, not on
     * worker or type.
     */
    public boolean isStarred(String entityUuid) {
        StarredEntity starredEntity = WeldevelApp.getRealm().where(StarredEntity.class)
                .equalTo("target_entity_uuid", entityUuid)
                .findFirst();
        if(starredEntity == null) {
            LogHelper.d(TAG, "starredEntity == null");
        } else {
            LogHelper.d(TAG, "starredEntity != null");
        }
        return (starredEntity==null)?false:true;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public void setSearchQuery(String s) {
        searchQuery = s;
    }

    public SelectionDataProvider getSelectionDataProvider() {
        return selectionDataProvider;
    }

    public void setSelectionDataProvider(SelectionDataProvider selectionDataProvider) {
        this.selectionDataProvider = selectionDataProvider;
    }



    /**
     * Leaves the order unchanged by default.
     */
    public List<WeldevelListableEntity> customSort(List<WeldevelListableEntity> list) {
        //custom sort in extended class
        return list;
    }

}
