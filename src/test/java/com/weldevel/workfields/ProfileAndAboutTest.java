/*
 * Logs in as the admin, opens My profile and then About through the drawer, and checks what each
 * screen shows. The profile check matches one block of screen text, so the order of labels and the
 * newlines between them matter. The About check reads the version from the table's first row. It
 * then clicks every link span in the later rows and collects the data of each view intent that was
 * started.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.weldevel.workfields.sections.myprofile.MyProfileActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My profile (MyProfileActivity) and About (AboutActivity), reached from the drawer. */
public class ProfileAndAboutTest extends AppTest {

    @Test
    public void myProfileShowsTheWorkerAndAboutTheVersionAndLinksThatOpen() {
        MainActivity main = loginAs("admin", "admin123");
        drawer(main, R.id.nav_my_profile);
        MyProfileActivity profile = follow(MyProfileActivity.class);
        // The expected text joins resource labels and stored values, one per line, so a reordered
        // or added field breaks the match; the screen text is passed as the message so a failure
        // prints it.
        assertTrue(screenText(profile), screenText(profile).contains("Demo Farm\n" + profile.getString(R.string.label_first_name)
                + "\nAnna\n" + profile.getString(R.string.label_last_name) + "\nAdmin\n" + profile.getString(R.string.label_username)
                + "\nadmin\n" + profile.getString(R.string.label_roles) + "\nROLE_USER, ROLE_ADMIN, ROLE_POWERUSER, ROLE_SELF_PLANNER\n"));

        drawer(main, R.id.nav_about);
        AboutActivity about = follow(AboutActivity.class);
        TableLayout table = about.findViewById(R.id.main_table_layout);
        // Row 0 holds the version in its second cell; all later rows hold links.
        assertEquals("2.1.23", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(1)).getText().toString());
        List<String> opened = new ArrayList<>();
        // Starting at 1 skips the version row; every later row's second cell is cast to a
        // TextView, so a row of any other kind fails here.
        for (int row = 1; row < table.getChildCount(); row++) {
            TextView link = (TextView) ((TableRow) table.getChildAt(row)).getChildAt(1);
            for (URLSpan span : ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class)) {
                // Clicking a URLSpan starts a view intent; getNextStartedActivity takes it off
                // Robolectric's record, so each pass sees only this click's intent.
                span.onClick(link);
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, intent.getAction());
                opened.add(intent.getDataString());
            }
        }
        // The expected order is row order, then span order within a row, so moving a link in the
        // layout changes this list.
        assertEquals(Arrays.asList("https://app.company.example/", "https://www.company.example/", "mailto:info@company.example",
                "https://www.company.example/en/terms-of-use/", "https://www.company.example/en/privacy-policy/"), opened);
    }
}
