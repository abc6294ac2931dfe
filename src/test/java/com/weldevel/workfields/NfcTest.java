/*
 * Tests the NFC tag flow by giving NfcActivity the intent the NFC service would send, built from a
 * mock Tag with a random 7-byte id. touch delivers that intent, follows the app to MainActivity,
 * keeps that activity in the static main field for later drawer use, and returns the work running
 * afterwards. The first test registers an unknown tag through the activity's dialog, toggles work
 * with it, and deletes it from the tag list, checking the server rows along the way. The second
 * saves tags with action types 1 to 5 directly and checks, from the running work, how each type
 * starts, keeps, restarts or stops work.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.MutationRequest;
import com.weldevel.core.model.NfcTag;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.core.model.Worktype;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.manager.WorkdoneManager;
import com.weldevel.workfields.repository.NfcTagRepository;
import com.weldevel.workfields.repository.WorkdoneRepository;
import com.weldevel.workfields.sections.nfc.NfcActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;
import java.util.UUID;

import io.realm.Realm;

/** NFC tag actions (NfcActivity): the NFC hardware hands the app a tag. */
public class NfcTest extends AppTest {

    @Test
    public void anUnknownTagIsSavedWithItsActionAKnownTagTogglesTheWorkAndADeletedTagReachesTheServer() {
        loginAs("worker", "worker123");
        stopRunningWork();
        byte[] id = newTagId();
        NfcActivity nfc = deliver(NfcActivity.class, tagIntent(id));
        // For an unknown tag, the first item of the list dialog is picked and confirmed, which
        // saves the tag with action type 1.
        tapListItem(0);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The tag list shows the id as hex with an "ID:" prefix.
        waitFor("the saved tag", () -> screenText(nfc).contains("ID:" + NfcActivity.byteArrayToHexString(id)));
        NfcTag tag = realm().where(NfcTag.class).equalTo("tag_id", NfcActivity.byteArrayToHexString(id)).findFirst();
        assertEquals(1, tag.realmGet$action_type());
        assertEquals("worker", tag.realmGet$worker().realmGet$username());
        assertEquals(nfc.getString(R.string.default_success_msg), ShadowToast.getTextOfLatestToast());
        // No NfcTag mutation is queued, so the saved tag is not sent to the server.
        assertNull("a new tag stays on the device", realm().where(MutationRequest.class).equalTo("target_entity_name", "NfcTag").findFirst());

        // Touching the saved tag with nothing running starts work.
        Workdone started = touch(id);
        assertNotNull(started);
        back();   // back on the tag's screen, which does not act on the tag again
        assertNotNull(WorkdoneManager.getInstance().getOngoing());
        waitFor("the started work on the server", () -> serverRow("Workdone", started.realmGet$uuid()) != null);
        // A second touch of the same tag stops that work, leaving nothing running.
        assertNull(touch(id));
        // optInt gives 0 while the server row has no stop time, so this waits until a positive
        // stop_timestamp has synced.
        waitFor("the stopped work on the server", () -> serverRow("Workdone", started.realmGet$uuid()).optInt("stop_timestamp") > 0);

        // main is the MainActivity that the last touch followed.
        drawer(main, R.id.nav_nfc);
        NfcActivity list = follow(NfcActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the tag list", () -> rows.getChildCount() > 0);
        // Pressing this button on the first row marks the tag deleted.
        rows.getChildAt(0).findViewById(R.id.add_signature_btn).performClick();
        assertTrue(tag.realmGet$is_deleted());
        // The null check comes first, because serverRow returns null until the deleted tag has
        // synced.
        waitFor("the deleted tag on the server", () -> serverRow("NfcTag", tag.realmGet$uuid()) != null
                && serverRow("NfcTag", tag.realmGet$uuid()).optBoolean("is_deleted"));
        assertTrue(screenText(list).contains(list.getString(R.string.label_no_nfc_tags)));
    }

    @Test
    public void eachActionStartsOrStopsWorkAsItSaysAndADeletedTagIsUnknownAgain() {
        loginAs("worker", "worker123");
        stopRunningWork();
        Worker worker = SessionManager.getInstance().getLoggedWorker();
        Workdone last = new WorkdoneRepository(worker).getLastFinishedWorkdone();
        realm().beginTransaction();
        last.realmSet$worktype(realm().where(Worktype.class).findFirst());   // the last work, whatever the tests before left, has a work type to tell
        realm().commitTransaction();
        // Index 0 stays unused, so tags[action] holds the id of the tag with that action type, for
        // types 1 to 5.
        byte[][] tags = new byte[6][];
        for (int action = 1; action <= 5; action++) {
            tags[action] = newTagId();
            NfcTag tag = new NfcTag();
            tag.realmSet$uuid(UUID.randomUUID().toString());
            tag.realmSet$tag_id(NfcActivity.byteArrayToHexString(tags[action]));
            tag.realmSet$action_type(action);
            tag.realmSet$worker(worker);
            // The tags are saved through the repository, so none of them goes through the
            // unknown-tag dialog.
            new NfcTagRepository(worker).save(tag);
        }
        // A type-2 touch with nothing running leaves no work.
        assertNull("stop with nothing running", touch(tags[2]));
        // A type-4 touch starts work with the last finished work's worktype.
        Workdone fromLast = touch(tags[4]);
        assertEquals("started from the last work", last.realmGet$worktype().realmGet$uuid(), fromLast.realmGet$worktype().realmGet$uuid());
        // A type-5 touch while work runs keeps the same work.
        assertEquals("start only when idle", fromLast.realmGet$uuid(), touch(tags[5]).realmGet$uuid());
        // A type-3 touch stops the running work and starts a new one.
        Workdone restarted = touch(tags[3]);
        assertNotEquals(fromLast.realmGet$uuid(), restarted.realmGet$uuid());
        assertTrue(fromLast.realmGet$stop_timestamp() > 0);
        // A type-2 touch stops the running work.
        assertNull(touch(tags[2]));

        Realm realm = realm();
        realm.beginTransaction();
        Rosteritem shift = realm.createObject(Rosteritem.class, UUID.randomUUID().toString());
        shift.realmSet$worker(worker);
        // The shift runs from 60 before to 3600 after the current timestamp, so the touch below
        // falls inside it.
        shift.realmSet$from_timestamp(TimeUtils.getCurrentTimestamp() - 60);
        shift.realmSet$to_timestamp(TimeUtils.getCurrentTimestamp() + 3600);
        realm.commitTransaction();
        // A type-1 touch with a current shift starts work linked to that shift through
        // started_from_uuid.
        assertEquals("toggle starts the scheduled shift first", shift.realmGet$uuid(), touch(tags[1]).realmGet$started_from_uuid());
        stopRunningWork();

        // Once marked deleted, the tag is treated as unknown: delivering it shows the dialog again
        // instead of acting.
        new NfcTagRepository(worker).setDeleted(realm.where(NfcTag.class).equalTo("tag_id", NfcActivity.byteArrayToHexString(tags[1])).findFirst(), true);
        deliver(NfcActivity.class, tagIntent(tags[1]));
        assertTrue("a deleted tag asks again", ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * This field is null until the first touch and is overwritten by each later touch.
     */
    private static MainActivity main;

    /** Hands the tag to NfcActivity, which goes on to the main screen; the running work after it. */
    static Workdone touch(byte[] id) {
        deliver(NfcActivity.class, tagIntent(id));
        main = follow(MainActivity.class);
        // Reads the running work only after MainActivity has been followed, so the tag's action
        // has already been applied.
        return WorkdoneManager.getInstance().getOngoing();
    }

    static byte[] newTagId() {
        // The id is seven random bytes. That makes a clash with an existing tag unlikely, though
        // not impossible.
        byte[] id = new byte[7];
        new Random().nextBytes(id);
        return id;
    }

    static Realm realm() {
        return WeldevelApp.getRealm();
    }

    /** The intent the NFC service hands the app for a tag with this id. */
    static Intent tagIntent(byte[] id) {
        try {
            // Tag.createMockTag is reached by reflection. The arguments are the id, a single tech
            // entry with the value 1, one empty extras Bundle, and a handle of 0.
            Tag tag = (Tag) Tag.class.getMethod("createMockTag", byte[].class, int[].class, Bundle[].class, long.class)
                    .invoke(null, id, new int[]{1}, new Bundle[]{new Bundle()}, 0L);
            // The intent carries both the Tag and its raw id bytes under the standard NfcAdapter
            // extras, as a discovered-tag intent does.
            Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED);
            intent.putExtra(NfcAdapter.EXTRA_TAG, tag);
            intent.putExtra(NfcAdapter.EXTRA_ID, id);
            return intent;
        } catch (ReflectiveOperationException e) {
            // Reflection failures are rethrown unchecked, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
