/*
 * Lists the NFC tags saved for the logged worker and reacts when a tag is scanned. onCreate
 * prepares the list and calls initOrReloadView, which shows either the tag list or an empty-state
 * card. onStart passes the launch intent to handleIntent. That method turns the tag UID into hex
 * and looks up a stored tag. A known tag runs its action type against WorkdoneManager to stop or
 * start work, then opens MainActivity. An unknown UID opens a dialog where the user picks an
 * action type, which is kept in actionType until saveNfc stores the new tag and reloads the list.
 */
package com.weldevel.workfields.sections.nfc;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.Message;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.MainActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelBaseActivity;
import com.weldevel.workfields.adapter.NfcTagAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.NfcTagRepository;
import com.weldevel.workfields.repository.RosteritenRepository;
import com.weldevel.workfields.repository.WorkdoneRepository;

import java.util.List;
import java.util.UUID;

/**
 * Implements GenericEntityActionListener so NfcTagAdapter can report row actions, such as
 * deletion, back to this screen.
 */
public class NfcActivity extends WeldevelBaseActivity implements GenericEntityActionListener {
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected CardView cardView;
    /**
     * Hex UID of the tag in the current intent; handleIntent resets it to null first, and it stays
     * null when the intent carries no handled tag action, which ends processing.
     */
    private String tagFound;


    /**
     * Action type for a tag about to be saved: -1 until openDialog sets it to 1, then kept in the
     * range 1 to 5 by the dialog's choice list.
     */
    protected int actionType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc);

        cardView = findViewById(R.id.card_view);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        initOrReloadView();

    }

    /**
     * Called on creation, after a delete and after a save. With no logged worker it returns and
     * leaves the views as they are. An empty tag list hides the list and shows the card; otherwise
     * it builds a new adapter over the fresh list.
     */
    public void initOrReloadView() {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        if (loggedWorker == null) {
            return;
        }

        NfcTagRepository repository = new NfcTagRepository(loggedWorker);
        List<NfcTag> nfcTagList = repository.getList();

        if (nfcTagList.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            return;
        }

        cardView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        mAdapter = new NfcTagAdapter(nfcTagList, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fireAction(Object object, int actionType) {
        if (object instanceof NfcTag) {
            Worker loggedWorker = SessionManager.getInstance().getActiveWorker();
            NfcTagRepository repository = new NfcTagRepository(loggedWorker);
            NfcTag nfcTag = (NfcTag) object;

            // 100 = delete action
            if (actionType == 100) {
                repository.setDeleted(nfcTag, true);
                initOrReloadView();
                return;
            }
        }
    }

    @Override
    public void fireAction(String obj, int action) {

    }

    @Override
    public void onStart() {
        super.onStart();

        Intent intent = getIntent();
        handleIntent(intent);
        // a scanned tag is handled once: a later onStart finds no tag to act on
        setIntent(new Intent(this, NfcActivity.class));
        setTitle(getString(R.string.menu_nfc));
    }


    /**
     * Maps the intent to a tag UID, then either asks how to register an unknown tag or runs the
     * stored tag's action. A plain intent, such as the one set at the end of onStart, has no
     * matching action, so tagFound stays null and nothing happens.
     */
    private void handleIntent(Intent intent) {
        String action = intent.getAction();
        tagFound = null;

        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(action)) {

        } else if (NfcAdapter.ACTION_TECH_DISCOVERED.equals(action)) {
            // In case we would still use the Tech Discovered Intent

            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            String[] techList = tag.getTechList();

            // The UID bytes become lowercase hex, the same form saveNfc stores and
            // getActiveByTagId is queried with.
            tagFound = byteArrayToHexString(tag.getId());


        } else if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(action)) {
            Tag tag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
            tagFound = byteArrayToHexString(tag.getId());

            byte[] bytesId = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
            String hexId = NfcActivity.byteArrayToHexString(bytesId);
        }

        if (tagFound == null) {
            return;
        }
        Worker loggedWorker = SessionManager.getInstance().getActiveWorker();
        NfcTagRepository nfcTagRepository = new NfcTagRepository(loggedWorker);
        NfcTag nfcTag = nfcTagRepository.getActiveByTagId(tagFound);

        // Unregistered tag: the user chooses its action in the dialog, and no workdone changes or
        // navigation happen for this scan.
        if (nfcTag == null) {
            openDialog(tagFound);
            return;
        }

        WorkdoneManager workdoneManager = WorkdoneManager.getInstance();
        Workdone ongoingWorkdone = workdoneManager.getOngoing();
        // Ongoing, last finished and currently scheduled items are all loaded up front so each
        // action branch below can pick from them.
        Workdone lastFinishedWorkdone = new WorkdoneRepository(loggedWorker).getLastFinishedWorkdone();
        Rosteritem currentlyScheduledRosteritem = new RosteritenRepository(loggedWorker).getCurrentlyScheduledRosteritem();

        if (nfcTag.realmGet$action_type() == 1) {

            // If toggle then we take into account an ongoing workdone
            // if present we close it - else start a new one
            if (ongoingWorkdone != null) {
                workdoneManager.stopWorkdone(ongoingWorkdone);
            } else {
                // start a new workdone
                if (currentlyScheduledRosteritem != null) {
                    // A scheduled roster item takes priority over repeating the last finished
                    // workdone; if neither exists, the toggle starts nothing.
                    workdoneManager.startWorkdone(loggedWorker, currentlyScheduledRosteritem);
                } else if (lastFinishedWorkdone != null) {
                    workdoneManager.startWorkdone(loggedWorker, lastFinishedWorkdone);
                }
            }
        } else if (nfcTag.realmGet$action_type() == 2) {
            // Only close ongoing workdone - if none is present we do nothing
            if (ongoingWorkdone != null) {
                workdoneManager.stopWorkdone(ongoingWorkdone);
            }
        } else if (nfcTag.realmGet$action_type() == 3) {
            // force starting a new workdone even if one is already running / close any running one

            if (ongoingWorkdone != null) {
                workdoneManager.stopWorkdone(ongoingWorkdone);
            }

            // start a new workdone
            if (lastFinishedWorkdone != null) {
                workdoneManager.startWorkdone(loggedWorker, lastFinishedWorkdone);
            }
        } else if (nfcTag.realmGet$action_type() == 4) {
            // Starts from the last finished workdone only when nothing is ongoing and a previous
            // workdone exists; a running workdone is left untouched.
            if (ongoingWorkdone == null&&lastFinishedWorkdone != null) {
                workdoneManager.startWorkdone(loggedWorker, lastFinishedWorkdone);
            }
        } else if (nfcTag.realmGet$action_type() == 5) {
            // Same condition as action type 4: start from the last finished workdone only when
            // idle.
            if (ongoingWorkdone == null&&lastFinishedWorkdone != null) {
                WorkdoneManager.getInstance().startWorkdone(loggedWorker, lastFinishedWorkdone);
            }
        }
        // Every known tag ends here, even when no branch changed anything, for example action 2
        // with nothing ongoing or an action type outside 1 to 5.
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Writes each byte as two lowercase hex digits, so the result is twice the array length; bytes
     * {0x04, (byte) 0xA1} give "04a1", since %x on a negative Byte prints its unsigned value. A
     * null array throws NullPointerException on bytes.length.
     */
    public static String byteArrayToHexString(byte[] bytes) {
        final StringBuilder builder = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }

    /**
     * Called from the dialog's save button. It creates a tag for the active worker with a random
     * UUID, the current timestamp and the chosen actionType, confirms it to the user, then reloads
     * the list so the new tag appears.
     */
    public void saveNfc(String nfcId) {
        Worker loggedWorker = SessionManager.getInstance().getActiveWorker();
        NfcTagRepository nfcTagRepository = new NfcTagRepository(loggedWorker);
        NfcTag nfcTag = new NfcTag();
        nfcTag.realmSet$uuid(UUID.randomUUID().toString());
        nfcTag.realmSet$action_type(actionType);
        nfcTag.realmSet$created_at_timestamp(TimeUtils.getCurrentTimestamp());
        nfcTag.realmSet$tag_id(nfcId);
        nfcTag.realmSet$worker(loggedWorker);
        nfcTagRepository.save(nfcTag);

        Message.success(this, getString(R.string.default_success_msg));

        initOrReloadView();

    }

    public void openDialog(String nfcId) {
        // Item 0 is preselected and its click callback never fires unless the user taps, so the
        // field must already hold type 1 for a save without a selection.
        actionType = 1;
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] actionTypeList = {
                getString(R.string.ntc_actiontype1),
                getString(R.string.ntc_actiontype2),
                getString(R.string.ntc_actiontype3),
                getString(R.string.ntc_actiontype4),
                getString(R.string.ntc_actiontype5),
        };

        builder.setTitle(R.string.nfc_what_to_do)
                .setSingleChoiceItems(actionTypeList, 0, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Turns the zero-based list index into the action type, for example the
                        // third item, index 2, becomes type 3.
                        actionType = which + 1;
                    }
                })
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        saveNfc(nfcId);
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    // The close button only lets the dialog dismiss; nothing is saved and
                    // actionType keeps its last value.
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }
}
