/*
 * Renders work-tracking records as labelled plain-text summaries. Roster entries, plan items,
 * completed work and inspection cases each get a getFullSummary builder that appends one "Label:
 * value" line per populated field. Lines are joined by a caller-chosen delimiter, and the shortest
 * overloads default it to a newline. Labels come from translated string resources through a
 * Context stored once by init, so init must run before any getFullSummary call. Stored timestamps
 * are in seconds and are shown through a Calendar with the pattern dd.MM.yyyy HH:mm. The Workdone
 * builder also gates each line on a SigningSettings key, while getPameterSummary produces a
 * compact single-line list of parameter fields instead.
 */
package com.weldevel.core.helper;

import android.content.Context;
import android.text.format.DateFormat;

import com.weldevel.core.model.InspectionCase;
import com.weldevel.core.model.InspectionCaseItem;
import com.weldevel.core.model.MaterialPlannedUsage;
import com.weldevel.core.model.MaterialUsage;
import com.weldevel.core.model.ParameterSource;
import com.weldevel.core.model.Planitem;
import com.weldevel.core.model.Rosteritem;
import com.weldevel.core.model.Workdone;
import com.weldevel.translation.R;


import java.util.Calendar;
import java.util.Locale;

/**
 * All members are static, and the only state kept between calls is the shared context.
 */
public class SummaryBuilder
{
    /**
     * Shared by every getFullSummary builder for label lookups; while it is null, those builders
     * throw on their first context.getString call.
     */
    private static Context context;

    /**
     * Stores the Context used for resource lookups; a later call replaces it for all subsequent
     * summaries.
     */
    public static void init(Context givenContext)
    {
        context = givenContext;
    }

    //ROSTERITEM
    public static String getFullSummary(Rosteritem rosteritem)
    {
        return getFullSummary(rosteritem, "\n");
    }

    //PLANITEM
    public static String getFullSummary(Planitem plan)
    {
        return getFullSummary(plan, "\n");
    }
    //INSPECTION
    public static String getFullSummary(InspectionCase ic)
    {
        return getFullSummary(ic, "\n");
    }


    //ROSTER ITEM

    public static String getFullSummary(Rosteritem rosteritem, String delimiter)
    {
        StringBuilder result = new StringBuilder();

        result.append("### ").append(context.getString(R.string.roster).toUpperCase()).append(" ###").append(delimiter);

        // Both the worker and its full name must be non-null, so a worker without a name produces
        // no line.
        if(rosteritem.realmGet$worker() != null && rosteritem.realmGet$worker().getFullname() != null)
        {
            result.append(context.getString(R.string.worker)).append(": ").append(rosteritem.realmGet$worker().getFullname()).append(delimiter);
        }

        // One Calendar is reused: it is set to the start time and formatted, then reset to the
        // stop time before the second format call.
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // Timestamps are in seconds; the long literal 1000L makes the product long-valued, so
        // large second counts cannot wrap around as int multiplication would (3600 becomes
        // 3,600,000 ms).
        calendar.setTimeInMillis(rosteritem.realmGet$from_timestamp() * 1000L);

        result.append(context.getString(R.string.start)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(delimiter);
        calendar.setTimeInMillis(rosteritem.realmGet$to_timestamp() * 1000L);
        result.append(context.getString(R.string.stop)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(delimiter);
        // Passes 0 as the third argument, where the Workdone builder passes the recorded pause
        // total.
        result.append(context.getString(R.string.duration)).append(": ").append(DurationSnippet.getHourMinuteSecondString(rosteritem.realmGet$from_timestamp(), rosteritem.realmGet$to_timestamp(), 0)).append(delimiter);

        if(rosteritem.realmGet$description() != null)
        {
            result.append(context.getString(R.string.additional_info)).append(": ").append(rosteritem.realmGet$description()).append(delimiter);
        }

        if(rosteritem.getWorktytpe() != null)
        {
            result.append(context.getString(R.string.worktype)).append(": ").append(rosteritem.getWorktytpe().getDisplayName()).append(delimiter);
        }

        if(rosteritem.getMainFacility() != null)
        {
            result.append(context.getString(R.string.main_facility)).append(": ").append(rosteritem.getMainFacility().getDisplayName()).append(delimiter);
        }

        if(rosteritem.getSecondaryFacility() != null)
        {
            result.append(context.getString(R.string.secondary_facility)).append(": ").append(rosteritem.getSecondaryFacility().getDisplayName()).append(delimiter);
        }

        if(rosteritem.getWorkobject() != null)
        {
            result.append(context.getString(R.string.workobject)).append(": ").append(rosteritem.getWorkobject().getDisplayName()).append(delimiter);
        }

        if(rosteritem.getCustomer() != null)
        {
            result.append(context.getString(R.string.customer)).append(": ").append(rosteritem.getCustomer().getDisplayName()).append(delimiter);
        }

        if(rosteritem.getProject() != null)
        {
            result.append(context.getString(R.string.project)).append(": ").append(rosteritem.getProject().getDisplayName()).append(delimiter);
        }

        if(rosteritem.getCostAccount() != null)
        {
            result.append(context.getString(R.string.costaccount)).append(": ").append(rosteritem.getCostAccount().getDisplayName()).append(delimiter);
        }
        // The address is optional and is placed after a comma, so the delimiter is appended
        // separately once that optional part is done.
        if(rosteritem.getMaintenanceUnit() != null)
        {
            result.append(context.getString(R.string.maintenance_unit)).append(": ").append(rosteritem.getMaintenanceUnit().getDisplayName());
            if(rosteritem.getMaintenanceUnit().realmGet$location_address() != null)
            {
                result.append(", ").append(rosteritem.getMaintenanceUnit().realmGet$location_address());
            }
            result.append(delimiter);
        }

        return result.toString();
    }


    //PLANITEM
    public static String getFullSummary(Planitem plan, String delimiter)
    {
        StringBuilder result = new StringBuilder();


        if(plan.realmGet$outer_id() != null)
        {
            result.append("ID2").append(": ").append(plan.realmGet$outer_id()).append("").append(delimiter);
        }

        if(plan.realmGet$worker() != null && plan.realmGet$worker().getFullname() != null)
        {
            result.append(context.getString(R.string.worker)).append(": ").append(plan.realmGet$worker().getFullname()).append(delimiter);
        }

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        calendar.setTimeInMillis(plan.realmGet$planned_start_timestamp() * 1000L);

        result.append(context.getString(R.string.start)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(delimiter);
        calendar.setTimeInMillis(plan.realmGet$planned_stop_timestamp() * 1000L);
        result.append(context.getString(R.string.stop)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(delimiter);
        result.append(context.getString(R.string.duration)).append(": ").append(DurationSnippet.getHourMinuteSecondString(plan.realmGet$planned_start_timestamp(), plan.realmGet$planned_stop_timestamp(), 0)).append(delimiter);

        // Cost is shown only when present and strictly positive, with a literal EUR suffix; a zero
        // cost is omitted rather than printed.
        if(plan.realmGet$cost() != null && plan.realmGet$cost() > 0)
        {
            result.append(context.getString(R.string.cost)).append(": ").append(plan.realmGet$cost().toString() + " EUR").append(delimiter);
        }

        if(plan.realmGet$description() != null)
        {
            result.append(context.getString(R.string.additional_info)).append(": ").append(plan.realmGet$description()).append(delimiter);
        }

        // Embeds the inspection case's getFullDescription text, not the checklist layout that
        // getFullSummary(InspectionCase) produces.
        if(plan.realmGet$inspection_case() != null)
        {
            result.append(context.getString(R.string.inspection)).append(": ").append(plan.realmGet$inspection_case().getFullDescription()).append(delimiter);
        }

        if(plan.getWorktytpe() != null)
        {
            result.append(context.getString(R.string.worktype)).append(": ").append(plan.getWorktytpe().getDisplayName()).append(delimiter);
        }

        if(plan.getMainFacility() != null)
        {
            result.append(context.getString(R.string.main_facility)).append(": ").append(plan.getMainFacility().getDisplayName()).append(delimiter);
        }

        if(plan.getSecondaryFacility() != null)
        {
            result.append(context.getString(R.string.secondary_facility)).append(": ").append(plan.getSecondaryFacility().getDisplayName()).append(delimiter);
        }

        if(plan.getWorkobject() != null)
        {
            result.append(context.getString(R.string.workobject)).append(": ").append(plan.getWorkobject().getDisplayName()).append(delimiter);
        }

        if(plan.getCustomer() != null)
        {
            result.append(context.getString(R.string.customer)).append(": ").append(plan.getCustomer().getDisplayName()).append(delimiter);
        }

        // Shows the display name and, when a phone is present, appends it in parentheses, giving
        // "Name (phone)".
        if(plan.realmGet$customer_person() != null)
        {
            result.append(context.getString(R.string.customer_person)).append(": ").append(plan.realmGet$customer_person().getDisplayName());
            if(plan.realmGet$customer_person().realmGet$phone() != null)
            {
                result.append(" (").append(plan.realmGet$customer_person().realmGet$phone()).append(")");
            }
            result.append(delimiter);
        }

        if(plan.getProject() != null)
        {
            result.append(context.getString(R.string.project)).append(": ").append(plan.getProject().getDisplayName()).append(delimiter);
        }

        if(plan.getCostAccount() != null)
        {
            result.append(context.getString(R.string.costaccount)).append(": ").append(plan.getCostAccount().getDisplayName()).append(delimiter);
        }
        if(plan.getMaintenanceUnit() != null)
        {
            result.append(context.getString(R.string.maintenance_unit)).append(": ").append(plan.getMaintenanceUnit().getDisplayName());
            if(plan.getMaintenanceUnit().realmGet$location_address() != null)
            {
                result.append(", ").append(plan.getMaintenanceUnit().realmGet$location_address());
            }
            result.append(delimiter);
        }

        // The section appears only for a non-null, non-empty list; the leading delimiter leaves an
        // empty line before the section header when the delimiter is a newline.
        if(plan.realmGet$material_planned_usages() != null && plan.realmGet$material_planned_usages().size() > 0)
        {
            result.append(delimiter).append("# ").append(context.getString(R.string.planned_material_usage)).append(" #").append(delimiter);
            for(MaterialPlannedUsage usage : plan.realmGet$material_planned_usages())
            {
                // Null amount or ratio count as 0, so the comparisons below work on primitives.
                double amount = 0;
                double ratioPerHectar = 0;
                if(usage.realmGet$amount() != null) {amount = usage.realmGet$amount();}
                if(usage.realmGet$ratio_per_hectare() != null) {ratioPerHectar = usage.realmGet$ratio_per_hectare();}

                // Without an explicit amount, derive it from the field size and the ratio per hectare
                String addition = null;
                // Derivation requires a non-positive amount, a positive field size on the work
                // object and a positive ratio; an explicit positive amount always takes
                // precedence.
                if(!(amount > 0) && plan.realmGet$workobject() != null && plan.realmGet$workobject().realmGet$field_size() != null && plan.realmGet$workobject().realmGet$field_size() > 0 && ratioPerHectar > 0)
                {
                    // Rounds to two decimals: field size 2.5 and ratio 1.333 give 3.3325, times
                    // 100 is 333.25, Math.round gives 333, and dividing by 100.0 gives 3.33.
                    amount = Math.round(plan.realmGet$workobject().realmGet$field_size() * ratioPerHectar * 100) / 100.0;
                    // Records the inputs so the line shows how the amount was obtained, for
                    // example "2.5ha * 1.333".
                    addition = plan.realmGet$workobject().realmGet$field_size() + "ha * " + ratioPerHectar;
                }

                // Line format is "name: amount unit (addition)"; with neither an explicit nor a
                // derived amount the value prints as 0.0.
                result.append(usage.realmGet$material().realmGet$name()).append(": ").append(amount).append(" ");
                if(usage.realmGet$material().realmGet$amount_category() != null)
                {
                    result.append(usage.realmGet$material().realmGet$amount_category().realmGet$shortname());
                }

                if(addition != null)
                {
                    result.append(" (").append(addition).append(")");
                }

                result.append(delimiter);
            }
        }

        return result.toString();
    }


    //WORKDONE
    public static String getFullSummary(Workdone workdone)
    {
        return getFullSummary(workdone, "\n");
    }

    /**
     * Builds SigningSettings from null; which lines that shows is decided inside
     * SigningSettings.isDisplayable.
     */
    public static String getFullSummary(Workdone workdone, String delimiter)
    {
        return getFullSummary(workdone, delimiter, new SigningSettings(null));
    }

    /**
     * Each optional line is gated by a signing_settings_* key passed to isDisplayable, so one
     * record can yield shorter or longer summaries depending on the settings, while the header and
     * the order of lines stay fixed.
     */
    public static String getFullSummary(Workdone workdone, String delimiter, SigningSettings signingSettings)
    {
        StringBuilder result = new StringBuilder();


        // The header names the linked plan item's outer id when one exists, giving "### TASK 42
        // ###" for id 42; otherwise it falls back to the upper-cased translated work label.
        if(workdone.realmGet$planitem() != null && workdone.realmGet$planitem().realmGet$outer_id() != null)
        {
            result.append("### ").append("TASK " + workdone.realmGet$planitem().realmGet$outer_id()).append(" ###").append(delimiter);
        }
        else
        {
            result.append("### ").append(context.getString(R.string.work).toUpperCase()).append(" ###").append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_worker"))
        {
            result.append(context.getString(R.string.worker)).append(": ").append(workdone.realmGet$worker().getFullname()).append(delimiter);
        }

        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        // The calendar holds the start time before the setting is checked, so it is ready even
        // when the start line is hidden.
        calendar.setTimeInMillis(workdone.realmGet$start_timestamp() * 1000L);

        if(signingSettings.isDisplayable("signing_settings_start_stop_time"))
        {
            result.append(context.getString(R.string.start)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(delimiter);
        }


        // A stop timestamp of 0 or less counts as not yet stopped: neither the stop line nor the
        // duration line is written, only the start.
        if(workdone.realmGet$stop_timestamp() > 0)
        {
            calendar.setTimeInMillis(workdone.realmGet$stop_timestamp() * 1000L);
            if(signingSettings.isDisplayable("signing_settings_start_stop_time"))
            {
                result.append(context.getString(R.string.stop)).append(": ").append(DateFormat.format("dd.MM.yyyy HH:mm", calendar).toString()).append(delimiter);
            }

            if(signingSettings.isDisplayable("signing_settings_duration"))
            {
                result.append(context.getString(R.string.duration)).append(": ").append(DurationSnippet.getHourMinuteSecondString(workdone.realmGet$start_timestamp(), workdone.realmGet$stop_timestamp(), workdone.realmGet$pause_total_duration())).append(delimiter);
            }
        }

        // Needs both the setting and a positive cost; zero or missing cost prints nothing.
        if(signingSettings.isDisplayable("signing_settings_cost") && workdone.realmGet$cost() != null && workdone.realmGet$cost() > 0)
        {
            result.append(context.getString(R.string.cost)).append(": ").append(workdone.realmGet$cost().toString() + " EUR").append(delimiter);
        }

        // Unlike cost, this line is written whenever the setting allows it; the value passes
        // through ConversionHelper.zeroAndNullToEmpty and the km unit is appended regardless.
        if(signingSettings.isDisplayable("signing_settings_distance_reported"))
        {
            result.append(context.getString(R.string.kilometers_traveled)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$distance_reported())).append(" km").append(delimiter);
        }

        // Odometer and engine-hour lines depend on realmGet$main_facility being set, which is
        // checked separately from the getMainFacility display line further down.
        if(workdone.realmGet$main_facility() != null)
        {
            if(signingSettings.isDisplayable("signing_settings_odometer"))
            {
                result.append(context.getString(R.string.odometer_start)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$kilometer_start())).append(delimiter);
                result.append(context.getString(R.string.odometer_stop)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$kilometer_stop())).append(delimiter);

                // The difference is shown only when both readings exist, are positive and
                // increase; start 1200.5 and stop 1250 give 49.5, while a reversed or missing
                // reading yields no total line.
                if(workdone.realmGet$kilometer_start() != null && workdone.realmGet$kilometer_stop() != null && workdone.realmGet$kilometer_start() > 0 && workdone.realmGet$kilometer_stop() > 0 && workdone.realmGet$kilometer_start() < workdone.realmGet$kilometer_stop())
                {
                    double kilometer = workdone.realmGet$kilometer_stop() - workdone.realmGet$kilometer_start();
                    result.append(context.getString(R.string.kilometers_traveled)).append(": ").append(kilometer).append(delimiter);
                }
            }


            if(signingSettings.isDisplayable("signing_settings_enginehours"))
            {
                // Any exception thrown while building the engine-hour lines is caught and ignored;
                // lines appended before it stay in the result and the rest of the summary
                // continues.
                try
                {
                    if(workdone.realmGet$main_facility_start_hour() != null && workdone.realmGet$main_facility_start_hour() > 0)
                    {
                        result.append(context.getString(R.string.start_enginehours)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$main_facility_start_hour())).append(delimiter);
                    }

                    if(workdone.realmGet$main_facility_stop_hour() != null && workdone.realmGet$main_facility_stop_hour() > 0)
                    {
                        result.append(context.getString(R.string.end_enginehours)).append(": ").append(ConversionHelper.zeroAndNullToEmpty(workdone.realmGet$main_facility_stop_hour())).append(delimiter);
                    }

                    // Same rule as the odometer total: stop 812.0 minus start 804.5 gives 7.5, and
                    // equal readings produce no total line.
                    if(workdone.realmGet$main_facility_start_hour() != null && workdone.realmGet$main_facility_stop_hour() != null && workdone.realmGet$main_facility_stop_hour() > 0 && workdone.realmGet$main_facility_start_hour() > 0 && workdone.realmGet$main_facility_start_hour() < workdone.realmGet$main_facility_stop_hour())
                    {
                        double enginehours = workdone.realmGet$main_facility_stop_hour() - workdone.realmGet$main_facility_start_hour();
                        result.append(context.getString(R.string.enginehours_total)).append(": ").append(enginehours).append(delimiter);
                    }
                }
                catch (Exception e){}
            }
        }

        // The line appears if either description field exists; when only the extended one does,
        // the text after the colon starts with a space.
        if(signingSettings.isDisplayable("signing_settings_additional_info") && (workdone.realmGet$description() != null || workdone.realmGet$description_extended() != null))
        {
            result.append(context.getString(R.string.additional_info)).append(": ");
            if(workdone.realmGet$description() != null)
            {
                result.append(workdone.realmGet$description());
            }
            if(workdone.realmGet$description_extended() != null)
            {
                result.append(" ").append(workdone.realmGet$description_extended());
            }
            result.append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_worktype") && workdone.getWorktytpe() != null)
        {
            result.append(context.getString(R.string.worktype)).append(": ").append(workdone.getWorktytpe().getDisplayName()).append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_main_facility") && workdone.getMainFacility() != null)
        {
            result.append(context.getString(R.string.main_facility)).append(": ").append(workdone.getMainFacility().getDisplayName()).append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_secondary_facility") && workdone.getSecondaryFacility() != null)
        {
            result.append(context.getString(R.string.secondary_facility)).append(": ").append(workdone.getSecondaryFacility().getDisplayName()).append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_workobject") && workdone.getWorkobject() != null)
        {
            result.append(context.getString(R.string.workobject)).append(": ").append(workdone.getWorkobject().getDisplayName()).append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_customer") && workdone.getCustomer() != null)
        {
            result.append(context.getString(R.string.customer)).append(": ").append(workdone.getCustomer().getDisplayName()).append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_project") && workdone.getProject() != null)
        {
            result.append(context.getString(R.string.project)).append(": ").append(workdone.getProject().getDisplayName()).append(delimiter);
        }

        if(signingSettings.isDisplayable("signing_settings_cost_account") && workdone.getCostAccount() != null)
        {
            result.append(context.getString(R.string.costaccount)).append(": ").append(workdone.getCostAccount().getDisplayName()).append(delimiter);
        }

        // Only the display name is written here, without the location address that the roster and
        // plan builders add.
        if(signingSettings.isDisplayable("signing_settings_maintenance_unit") && workdone.getMaintenanceUnit() != null)
        {
            result.append(context.getString(R.string.maintenance_unit)).append(": ").append(workdone.getMaintenanceUnit().getDisplayName()).append(delimiter);
        }

        // Material usages are split by direction over one list: entries with is_inbound false go
        // here, and inbound ones go under production below. The section header is written only
        // when hasMaterialOutbountRecords returns true.
        if(signingSettings.isDisplayable("signing_settings_material_usage") && workdone.hasMaterialOutbountRecords())
        {
            result.append(delimiter).append("# ").append(context.getString(R.string.materials_used)).append(" #").append(delimiter);
            for(MaterialUsage usage : workdone.realmGet$material_usages())
            {
                if(!usage.realmGet$is_inbound())
                {
                    // The amount is appended as stored, followed by a space and then the unit
                    // shortname when the material has an amount category.
                    result.append(usage.realmGet$material().realmGet$name()).append(": ").append(usage.realmGet$amount()).append(" ");
                    if(usage.realmGet$material().realmGet$amount_category() != null)
                    {
                        result.append(usage.realmGet$material().realmGet$amount_category().realmGet$shortname());
                    }
                    result.append(delimiter);
                }
            }
        }

        // Second pass over the same usage list, keeping only inbound entries.
        if(signingSettings.isDisplayable("signing_settings_production") && workdone.hasMaterialInbountRecords())
        {
            result.append(delimiter).append("# ").append(context.getString(R.string.production)).append(" #").append(delimiter);
            for(MaterialUsage usage : workdone.realmGet$material_usages())
            {
                if(usage.realmGet$is_inbound())
                {
                    result.append(usage.realmGet$material().realmGet$name()).append(": ").append(usage.realmGet$amount()).append(" ");
                    if(usage.realmGet$material().realmGet$amount_category() != null)
                    {
                        result.append(usage.realmGet$material().realmGet$amount_category().realmGet$shortname());
                    }
                    result.append(delimiter);
                }
            }
        }

        return result.toString();
    }

    /**
     * Defaults the prefix to a bullet and a space.
     */
    public static String getPameterSummary(ParameterSource ps)
    {
        return getPameterSummary(ps, "• ");
    }

    /**
     * Concatenates each present parameter as prefix, display name and a space on one line, for
     * example "• Tractor • Field 7 " with its trailing space. Returns an empty string when none is
     * set, and reads no context, so it does not depend on init.
     */
    public static String getPameterSummary(ParameterSource ps, String prefix)
    {
        StringBuilder result = new StringBuilder();

        if(ps.getMainFacility() != null)
        {
            result.append(prefix).append(ps.getMainFacility().getDisplayName()).append(" ");
        }

        if(ps.getSecondaryFacility() != null)
        {
            result.append(prefix).append(ps.getSecondaryFacility().getDisplayName()).append(" ");
        }

        if(ps.getWorkobject() != null)
        {
            result.append(prefix).append(ps.getWorkobject().getDisplayName()).append(" ");
        }

        if(ps.getCustomer() != null)
        {
            result.append(prefix).append(ps.getCustomer().getDisplayName()).append(" ");
        }

        if(ps.getProject() != null)
        {
            result.append(prefix).append(ps.getProject().getDisplayName()).append(" ");
        }

        if(ps.getCostAccount() != null)
        {
            result.append(prefix).append(ps.getCostAccount().getDisplayName()).append(" ");
        }

        if(ps.getMaintenanceUnit() != null)
        {
            result.append(prefix).append(ps.getMaintenanceUnit().getDisplayName()).append(" ");
        }

        return result.toString();
    }


    //INSPECTION
    public static String getFullSummary(InspectionCase ic, String delimiter)
    {
        StringBuilder result = new StringBuilder();

        result.append("### ").append(context.getString(R.string.inspection).toUpperCase()).append(" ###").append(delimiter);

        if(ic.realmGet$facility() != null)
        {
            result.append(context.getString(R.string.facility)).append(": ").append(ic.realmGet$facility().getDisplayName()).append(delimiter);
        }

        if(ic.realmGet$inspection_template() != null)
        {
            result.append(context.getString(R.string.inspection)).append(": ").append(ic.realmGet$inspection_template().realmGet$name()).append(delimiter);
        }

        // The preceding delimiter separates the checklist header from the header fields above it.
        result.append(delimiter).append("# ").append(context.getString(R.string.checklist).toUpperCase()).append(delimiter);
        // Items whose inspection_task is null are skipped entirely, so an empty list leaves only
        // the checklist header.
        for(InspectionCaseItem item : ic.realmGet$inspection_case_items())
        {
            if(item.realmGet$inspection_task() != null)
            {
                // Each item renders as "*) short / long / action / status", dropping the short and
                // action parts when they are null.
                result.append("*) ");
                if(item.realmGet$inspection_task().realmGet$short_desc() != null)
                {
                    result.append(item.realmGet$inspection_task().realmGet$short_desc()).append(" / ");
                }
                result.append(item.realmGet$inspection_task().realmGet$long_desc()).append(" / ");
                if(item.realmGet$inspection_task().realmGet$action_desc() != null)
                {
                    result.append(item.realmGet$inspection_task().realmGet$action_desc()).append(" / ");
                }

                // Status has three outcomes: unhandled items report uncontrolled regardless of
                // is_in_order, and handled items report ok or not ok from is_in_order.
                if(item.realmGet$is_handled())
                {
                    if(item.realmGet$is_in_order())
                    {
                        result.append(context.getString(R.string.check_status_ok));
                    }
                    else
                    {
                        result.append(context.getString(R.string.check_status_notok));
                    }
                }
                else
                {
                    result.append(context.getString(R.string.check_status_uncontrolled));
                }

                result.append(delimiter);
            }
        }

        return result.toString();
    }
}
