/*
 * Declares a bus-section activity that adds nothing to DrawerAwareActivity.
 */
package com.weldevel.workfields.sections.bus;

import com.weldevel.workfields.DrawerAwareActivity;

public class BaseBusActivity extends DrawerAwareActivity {
}
