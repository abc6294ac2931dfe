/*
 * Builds an about screen as a two-column table of label and value rows, under the navigation
 * drawer. onCreate adds one plain-text row for the app version and five rows whose values are HTML
 * anchors. addLinkableHtmlRow and the String form of addRow each style a bold 18dp TextView. Both
 * hand it to the TextView form of addRow, which alone builds the TableRow and its layout.
 */
package com.weldevel.workfields;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class AboutActivity extends DrawerAwareActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        //Init drawer
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        initDrawer(toolbar);

        TableLayout tableLayout = (TableLayout)findViewById(R.id.main_table_layout);
        addRow(tableLayout,getString(R.string.app_version)+":",BuildConfig.VERSION_NAME);
        addLinkableHtmlRow(tableLayout,getString(R.string.web_app_url)+":","<a href=\"https://app.company.example/\">https://app.company.example/</a>");
        addLinkableHtmlRow(tableLayout,getString(R.string.website)+":","<a href=\"https://www.company.example/\">https://www.company.example/</a>");
        addLinkableHtmlRow(tableLayout,getString(R.string.email)+":","<a href=\"mailto:info@company.example\">info@company.example</a>");
        // The last two rows pass an empty label, so the link text names the target and the label
        // column stays blank.
        addLinkableHtmlRow(tableLayout,"","<a href=\"https://www.company.example/en/terms-of-use/\">"+getString(R.string.terms_of_service)+"</a>");
        addLinkableHtmlRow(tableLayout,"","<a href=\"https://www.company.example/en/privacy-policy/\">"+getString(R.string.privacy_policy)+"</a>");
    }

    public void addLinkableHtmlRow(TableLayout tableLayout, String symbolicText, String htmlLinkableValue) {

        TextView textView = new TextView(this);
        // Html.fromHtml turns the anchor markup into link spans. The LinkMovementMethod set below
        // is what makes those spans react to taps; without it the links show but do nothing.
        textView.setText(Html.fromHtml(htmlLinkableValue));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setMovementMethod(LinkMovementMethod.getInstance());    //LINK
        addRow(tableLayout, symbolicText,textView);
    }

    public void addRow(TableLayout tableLayout, String symbolicText, TextView valueTextView) {

        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        TextView symbolicTextView = new TextView(this);
        symbolicTextView.setText(symbolicText);
        symbolicTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        symbolicTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        // Both cells are given width 0 with weights 2 and 4, so the row's width is shared by
        // weight. The label gets 2/6, one third, and the value gets 4/6, two thirds. Because
        // addView is given its own params here, they replace the params set on the line above.
        tableRow.addView(symbolicTextView, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 2f));

        valueTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        TableRow.LayoutParams valueTextViewLayoutParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 4f);
        // setMargins takes raw pixels, not dp, so these gaps look smaller on denser screens.
        valueTextViewLayoutParams.setMargins(0, 13, 17, 9);
        tableRow.addView(valueTextView, valueTextViewLayoutParams);
        tableLayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    public void addRow(TableLayout tableLayout, String symbolicText,  String valueText) {

        TextView valueTextView = new TextView(this);
        valueTextView.setText(valueText);
        valueTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        valueTextView.setTypeface(null, Typeface.BOLD);
        this.addRow(tableLayout,symbolicText,valueTextView);
    }
}
