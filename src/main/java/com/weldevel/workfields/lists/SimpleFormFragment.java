/*
 * Shows a small form with a name field, an optional address field and a save button, and hands the
 * entered text to an OnSaveListener. Callers set prefill values, the form type and the listener
 * before the view is built. onCreateView reads these once, and each save click builds a fresh map
 * of the current field text.
 */
package com.weldevel.workfields.lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.weldevel.workfields.R;

import java.util.HashMap;
import java.util.Map;

public class SimpleFormFragment extends Fragment {

    private EditText nameEditText;
    private EditText addressEditText;

    private Button saveButton;

    /**
     * Prefill values are read only in onCreateView, so setting them later does not update a view
     * that is already shown.
     */
    private String nameValue;
    private String addressValue;
    // 1 = name only, 2 = name and address
    private int formType = 1;

    private OnSaveListener onSaveListener;

    public SimpleFormFragment() {
    }

    public String getNameValue() {
        return nameValue;
    }

    public void setNameValue(String nameValue) {
        this.nameValue = nameValue;
    }

    public String getAddressValue() {
        return addressValue;
    }

    public void setAddressValue(String addressValue) {
        this.addressValue = addressValue;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public OnSaveListener getOnSaveListener() {
        return onSaveListener;
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_simple_form, container, false);

        nameEditText = view.findViewById(R.id.name);
        addressEditText = view.findViewById(R.id.address);

        if (nameValue != null) nameEditText.setText(nameValue);
        if (addressValue != null) addressEditText.setText(addressValue);
        // Only 2 makes the address field visible; any other value leaves it as the layout defines
        // it.
        if (formType == 2) {
            addressEditText.setVisibility(View.VISIBLE);
        }

        saveButton = view.findViewById(R.id.btn_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing.
                if (onSaveListener != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("name", nameEditText.getText().toString());
                    // Keys follow the field's visibility, not formType: "name" is always present,
                    // and "address" only when the field is shown.
                    if (addressEditText.getVisibility() == View.VISIBLE) {
                        map.put("address", addressEditText.getText().toString());
                    }
                    onSaveListener.onSave(map);
                }
            }
        });

        return view;
    }

    /**
     * Package-private, so only classes in this package can implement it; the map passed in has
     * String keys and values.
     */
    interface OnSaveListener {
        void onSave(Map map);
    }
}
