/*
 * Adds nothing to SimpleFormFragment, so it behaves just like that form.
 */
package com.weldevel.workfields.lists;

public class NameAddressFormFragment extends SimpleFormFragment {
}
