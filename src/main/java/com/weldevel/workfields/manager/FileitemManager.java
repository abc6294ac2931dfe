/*
 * Turns photo files into Fileitem records and attaches them to workdones or faultitems. Each
 * worker has a draft Fileitem that holds the path of the latest photo. saveAndBroadcast copies a
 * fileitem into the application Realm, links it through a new picture record, and broadcasts diffs
 * of the fileitem and its owner. After that, addGPS requests a position fix, stamps the fileitem
 * with it and broadcasts that change as well. All writes go through WeldevelApp.getRealm().
 */
package com.weldevel.workfields.manager;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.DeviceLocation;
import com.weldevel.core.model.Faultitem;
import com.weldevel.core.model.FaultitemPicture;
import com.weldevel.core.model.Fileitem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.WorkdonePicture;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.WeldevelApp;
import com.weldevel.workfields.classes.JsonDiff;
import com.weldevel.workfields.classes.OnDeviceLocationAction;
import com.weldevel.workfields.repository.FileitemRepository;

import io.realm.Realm;

import java.io.File;
import java.util.UUID;

public class FileitemManager {
    private static FileitemManager instance;
    public static final String TAG = "FileitemManager";

    private FileitemManager() {
    }

    public static FileitemManager getInstance() {
        if (instance == null) {
            instance = new FileitemManager();
        }
        return instance;
    }

    public Fileitem getDraft(Worker worker) {
        LogHelper.d(TAG, "photoFile ... accessing getDraft ");
        Realm realm = WeldevelApp.getRealm();
        // Returns the first draft owned by this worker, or null when the worker has none.
        Fileitem fileitem = realm.where(Fileitem.class)
                .equalTo("worker.uuid", worker.getUuid())
                .equalTo("is_draft", true)
                .findFirst();
        LogHelper.d(TAG, "photoFile ... accessing getDraft, fileitem= "+fileitem);
        return fileitem;
    }

    public Fileitem createDraft(File photoFile, Worker worker) {
        LogHelper.d(TAG, "photoFile ... accessing createDraft ");
        Realm realm = WeldevelApp.getRealm();
        Fileitem fileitem = WeldevelApp.getRealm().where(Fileitem.class)
          .equalTo("worker.uuid", worker.getUuid())
          .equalTo("is_draft", true)
          .findFirst();
        // An existing draft is reused, so each worker keeps a single draft record. A new draft
        // takes a random UUID key and the worker's company.
        if (fileitem == null) {
            realm.beginTransaction();
            fileitem = realm.createObject(Fileitem.class, UUID.randomUUID().toString());
            fileitem.setWorker(worker);
            fileitem.setCompany(worker.getCompany());
            fileitem.setIsDraft(true);
            realm.commitTransaction();
        }

        // update path to photoFile
        realm.beginTransaction();
        fileitem.setIsDraft(true);
        fileitem.setDeviceAbsolutePath(photoFile.getAbsolutePath());
        realm.commitTransaction();
        return fileitem;
    }

    public void saveAndBroadcast(Fileitem tempFileitem, Workdone workdone) {
        // Built before the transaction so the workdone's state before the new picture is captured.
        JsonDiff workdoneDiff = new JsonDiff(workdone, "Workdone");
        Realm realm = WeldevelApp.getRealm();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        realm.beginTransaction();
        // Inserts the fileitem, or overwrites the stored one with the same primary key, and
        // returns the managed copy used from here on.
        Fileitem fileitem = realm.copyToRealmOrUpdate(tempFileitem);
        // No before state is given, so the fileitem is broadcast as its full after state.
        JsonDiff fileitemDiff = new JsonDiff("Fileitem");

        // The picture record stores the workdone's uuid and the fileitem, and takes its company
        // from the fileitem.
        WorkdonePicture workdonePicture = realm.createObject(WorkdonePicture.class, UUID.randomUUID().toString());
        workdonePicture.realmSet$workdone_uuid(workdone.getUuid());
        workdonePicture.setFileitem(fileitem);
        workdonePicture.setCompany(fileitem.getCompany());
        // Appending inside the same transaction means the commit stores the picture and the
        // workdone link together.
        workdone.getWorkdonePictures().add(workdonePicture);
        realm.commitTransaction();

        fileitemDiff.setObjectAfter(fileitem);
        workdoneDiff.setObjectAfter(workdone);

        MutationRequestManager mutationRequestManager = MutationRequestManager.getInstance();
        // The fileitem diff is sent before the workdone diff that refers to it through the new
        // picture.
        mutationRequestManager.createAndBroadcastMutationRequest(fileitemDiff, worker);
        mutationRequestManager.createAndBroadcastMutationRequest(workdoneDiff, worker);

        // The location is attached later by addGPS, only when a position fix succeeds.
        addGPS(fileitem.getUuid(), worker);
    }

    public void saveAndBroadcast(Fileitem tempFileitem, Faultitem faultitem) {
        // Mirrors the workdone overload. The faultitem's before state is captured first, and a
        // FaultitemPicture links the managed fileitem to it.
        JsonDiff faultitemDiff = new JsonDiff(faultitem, "Faultitem");
        Realm realm = WeldevelApp.getRealm();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        realm.beginTransaction();
        Fileitem fileitem = realm.copyToRealmOrUpdate(tempFileitem);
        JsonDiff fileitemDiff = new JsonDiff("Fileitem");

        FaultitemPicture faultitemPicture = realm.createObject(FaultitemPicture.class, UUID.randomUUID().toString());
        faultitemPicture.realmSet$faultitem_uuid(faultitem.getUuid());
        faultitemPicture.setFileitem(fileitem);
        faultitemPicture.setCompany(fileitem.getCompany());
        faultitem.getFaultitemPictures().add(faultitemPicture);
        realm.commitTransaction();

        fileitemDiff.setObjectAfter(fileitem);
        faultitemDiff.setObjectAfter(faultitem);

        MutationRequestManager mutationRequestManager = MutationRequestManager.getInstance();
        mutationRequestManager.createAndBroadcastMutationRequest(fileitemDiff, worker);
        mutationRequestManager.createAndBroadcastMutationRequest(faultitemDiff, worker);

        // As in the workdone overload, the location is added later by the GPS callback.
        addGPS(fileitem.getUuid(), worker);
    }

    public void addGPS(final String fileitemUuid, final Worker worker) {
        LogHelper.d(TAG,"here1..");
        // The callback keeps only the uuid and worker, so it reads the fileitem again whenever the
        // fix arrives.
        OnDeviceLocationAction onDeviceLocationAction =  new OnDeviceLocationAction() {
            @Override
            public void success(DeviceLocation location) {
                LogHelper.d(TAG,"success at fileitem device location ");
                FileitemRepository fileitemRepository = new FileitemRepository(worker);
                Fileitem fileitem = fileitemRepository.getByUuid(fileitemUuid);
                // If the fileitem cannot be found by then, nothing is written or broadcast.
                if (fileitem != null) {
                    JsonDiff jsonDiff = new JsonDiff(fileitem, "Fileitem");
                    Realm realm = WeldevelApp.getRealm();
                    realm.beginTransaction();
                    fileitem.setCreatedAtLocation(location);
                    realm.commitTransaction();
                    jsonDiff.setObjectAfter(fileitem);
                    MutationRequestManager mutationRequestManager = MutationRequestManager.getInstance();
                    // The mutation is attributed to the fileitem's own worker, not to the worker
                    // passed in.
                    mutationRequestManager.createAndBroadcastMutationRequest(jsonDiff, fileitem.getWorker());
                }
            }

            @Override
            public void failure() {
                // A failed fix only logs, so the fileitem keeps no location.
                LogHelper.d(TAG,"failure at fileitem device location ");
            }
        };
        LogHelper.d(TAG,"here2..");
        // The request goes to BackgroundGeolocationManager, not to the class that returns null and
        // does nothing.
        BackgroundGeolocationManager.getInstance().updateLastPosition(onDeviceLocationAction);


    }


}
