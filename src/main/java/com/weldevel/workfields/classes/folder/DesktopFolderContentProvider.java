package com.weldevel.workfields.classes.folder;

import android.text.format.DateFormat;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.ActiveParametersBundle;
import com.weldevel.core.model.JourneyForm;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.Notification;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.core.realm.RealmForWeldevel;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.manager.DeviceAndSystemManager;
import com.weldevel.workfields.manager.JourneyManager;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Calendar;
import java.util.Locale;

public class DesktopFolderContentProvider {
    public static final String TAG = "WeldevelFolderContentProvider";
    private Worker worker;
    private Workdone ongoing;
    private ActiveParametersBundle activeParametersBundle;
    private JourneyForm activeJourneyForm;
    private int deviceUsagePattern = 0;
    private Realm realm;

    public DesktopFolderContentProvider(Worker worker) {
        this.worker = worker;
        init();
    }

    private void init() {
        this.ongoing = WorkdoneManager.getInstance().getOngoing(worker);
        this.activeParametersBundle = SessionManager.getInstance().getActiveParametersbundle();
        deviceUsagePattern = DeviceAndSystemManager.getInstance().getDeviceUsagePattern();
        LogHelper.d(TAG, "deviceUsagePattern=" + deviceUsagePattern);
        if (deviceUsagePattern == 3) {
            activeJourneyForm = JourneyManager.getInstance().getActiveJourneyForm();
        }
    }

    public Realm getRealm() {
        if (realm == null) {
            realm = RealmForWeldevel.getRealmNewInstance();
        }
        return realm;
    }

    public String getFolderContent(WeldevelFolder weldevelFolder) {
        String content = null;

        if (weldevelFolder.getFolderTypeName().equals("JOURNEY_FORM")) {
            if (activeJourneyForm != null) {
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.setTimeInMillis(activeJourneyForm.realmGet$start_timestamp() * 1000L);
                content = activeJourneyForm.realmGet$sheet_number() + " / ";
                content += DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString();
            }
        } else if (weldevelFolder.getFolderTypeName().equals("FAULT_INFO")) {
            if (activeJourneyForm != null && activeJourneyForm.realmGet$facility() != null) {
                content = activeJourneyForm.realmGet$facility().realmGet$reg_number();
            }
        } else if (weldevelFolder.getFolderTypeName().equals("MESSAGES")) {
            RealmResults<Notification> unreadMessages = getRealm().where(Notification.class)
                    .equalTo("to_worker.uuid", worker.realmGet$uuid())
                    .equalTo("opened_at_timestamp", 0)
                    .equalTo("is_deleted", false)
                    .equalTo("is_archived", false)
                    .findAll();
            if (unreadMessages.size() > 0) {
                String unread = WeldevelApp.getContext().getString(R.string.unread);
                content = String.valueOf(unreadMessages.size()) + " " + WeldevelApp.getContext().getString(R.string.unread);
            } else {
                content = WeldevelApp.getContext().getString(R.string.no_unread_messages);
            }
        } else if (weldevelFolder.getFolderTypeName().equals("FUEL_FILLING")) {
            if (activeJourneyForm != null && activeJourneyForm.realmGet$facility() != null) {
                content = activeJourneyForm.realmGet$facility().realmGet$reg_number();
            }
        } else if (weldevelFolder.getFolderTypeName().equals("TECHNICAL_INFO")) {
            if (activeJourneyForm != null && activeJourneyForm.realmGet$facility() != null) {
                content = activeJourneyForm.realmGet$facility().realmGet$reg_number();
            }
        }

        if (ongoing != null) {

            if (weldevelFolder.getFolderTypeName().equals("WORKTYPE")) {
                if (ongoing.realmGet$worktype() != null) {
                    content = ongoing.realmGet$worktype().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("PROJECT")) {
                if (ongoing.realmGet$project() != null) {
                    content = ongoing.realmGet$project().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAIN_FACILITY")) {
                if (ongoing.realmGet$main_facility() != null) {
                    content = ongoing.realmGet$main_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("FACILITIES")) {
                if (ongoing.realmGet$main_facility() != null) {
                    content = ongoing.realmGet$main_facility().getDisplayName();
                }
                if (ongoing.realmGet$secondary_facility() != null) {
                    content += "; ";
                    content += ongoing.realmGet$secondary_facility().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("SECONDARY_FACILITY")) {
                if (ongoing.realmGet$secondary_facility() != null) {
                    content = ongoing.realmGet$secondary_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("CUSTOMER")) {
                if (ongoing.realmGet$customer() != null) {
                    content = ongoing.realmGet$customer().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAINTENANCE_UNIT")) {
                if (ongoing.realmGet$maintenance_unit() != null) {
                    content = ongoing.realmGet$maintenance_unit().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("COSTACCOUNT")) {
                if (ongoing.realmGet$cost_account() != null) {
                    content = ongoing.realmGet$cost_account().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("DEFAULT_MATERIAL_USAGE")
                    || weldevelFolder.getFolderTypeName().equals("AGRI_MATERIAL_USAGE")) {

                if (ongoing != null && ongoing.realmGet$material_usages() != null) {
                    content = "";
                    for (MaterialUsage materialUsage : ongoing
                            .realmGet$material_usages()) {
                        if (!materialUsage.realmGet$is_inbound()) {
                            content += materialUsage.realmGet$material().realmGet$name() + " " + materialUsage.realmGet$amount() + ";";
                        }
                    }
                }
            } else if (weldevelFolder.getFolderTypeName().equals("PRODUCTION")) {
                if (ongoing != null && ongoing.realmGet$material_usages() != null) {
                    content = "";
                    for (MaterialUsage materialUsage : ongoing
                            .realmGet$material_usages()) {
                        if (materialUsage.realmGet$is_inbound()) {
                            content += materialUsage.realmGet$material().realmGet$name() + " " + materialUsage.realmGet$amount() + ";";
                        }
                    }
                }
            } else if (weldevelFolder.getFolderTypeName().equals("ADDITIONAL")) {
                content = ongoing.realmGet$description();
            } else if (weldevelFolder.getFolderTypeName().equals("BRIGADE")) {
                content = "- TAP TO VIEW -";
            } else if (weldevelFolder.getFolderTypeName().equals("DEFAULT_WORKOBJECT")) {
                if (ongoing.realmGet$workobject() != null) {
                    content = ongoing.realmGet$workobject().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("AGRIFIELD_WORKOBJECT")) {
                if (ongoing.realmGet$workobject() != null) {
                    content = ongoing.realmGet$workobject().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("INSPECTION")) {
                if (ongoing != null && ongoing.realmGet$planitem() != null && ongoing.realmGet$planitem().realmGet$inspection_case() != null) {
                    content = String.valueOf(ongoing.realmGet$planitem().realmGet$inspection_case().getHandledItemCount()) + "/" + String.valueOf(ongoing.realmGet$planitem().realmGet$inspection_case().getTotalItemCount());
                }
            }

        } else if (activeParametersBundle != null) {
            if (weldevelFolder.getFolderTypeName().equals("WORKTYPE")) {
                if (activeParametersBundle.realmGet$worktype() != null) {
                    content = activeParametersBundle.realmGet$worktype().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("PROJECT")) {
                if (activeParametersBundle.realmGet$project() != null) {
                    content = activeParametersBundle.realmGet$project().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAIN_FACILITY")) {
                if (activeParametersBundle.realmGet$main_facility() != null) {
                    content = activeParametersBundle.realmGet$main_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("SECONDARY_FACILITY")) {
                if (activeParametersBundle.realmGet$secondary_facility() != null) {
                    content = activeParametersBundle.realmGet$secondary_facility().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("FACILITIES")) {
                if (activeParametersBundle.realmGet$main_facility() != null) {
                    content = activeParametersBundle.realmGet$main_facility().getDisplayName();
                }
                if (activeParametersBundle.realmGet$secondary_facility() != null) {
                    content += "; ";
                    content += activeParametersBundle.realmGet$secondary_facility().getDisplayName();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("CUSTOMER")) {
                if (activeParametersBundle.realmGet$customer() != null) {
                    content = activeParametersBundle.realmGet$customer().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("MAINTENANCE_UNIT")) {
                if (activeParametersBundle.realmGet$maintenance_unit() != null) {
                    content = activeParametersBundle.realmGet$maintenance_unit().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("COSTACCOUNT")) {
                if (activeParametersBundle.realmGet$cost_account() != null) {
                    content = activeParametersBundle.realmGet$cost_account().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("DEFAULT_WORKOBJECT")) {
                if (activeParametersBundle.realmGet$workobject() != null) {
                    content = activeParametersBundle.realmGet$workobject().realmGet$name();
                }
            } else if (weldevelFolder.getFolderTypeName().equals("AGRIFIELD_WORKOBJECT")) {
                if (activeParametersBundle.realmGet$workobject() != null) {
                    content = activeParametersBundle.realmGet$workobject().realmGet$name();
                }
            }

        }

        return content;
    }

    public String getFolderTitle(WeldevelFolder weldevelFolder) {
        String translationKey = weldevelFolder.getFolderTypeTranslationKey();
        String translation = TranslationMapping.getInstance().getTranslationForKey(translationKey);
        if (translation != null) {
            return translation;
        }
        return weldevelFolder.getFolderTypeName();
    }
}
