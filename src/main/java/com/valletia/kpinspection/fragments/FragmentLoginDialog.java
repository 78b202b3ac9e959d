/*
 * Login dialog built from login_dialog_layout that reads an int "title" argument. When Cancel is
 * tapped, it dismisses itself and reports the tap to the shared static listener with code 2.
 */
package com.valletia.kpinspection.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.callback.DialogClickCallback;

import com.PITB.kpinspection.R;
import com.google.android.material.textfield.TextInputEditText;

public class FragmentLoginDialog extends DialogFragment implements View.OnClickListener {

    public int dialogTitle;

    public Button btnLogin;
    public Button btnCancel;

    /**
     * Static, so a single listener serves every instance. It must be set before Cancel is pressed,
     * or onClick throws a NullPointerException.
     */
    public static DialogClickCallback listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the Builder class for convenient dialog construction
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.login_dialog_layout, null);

        TextInputEditText etUserId = view.findViewById(R.id.etUserid);
        TextInputEditText etPassword = view.findViewById(R.id.etPassword);

        btnLogin = view.findViewById(R.id.btnLogin);
        btnCancel = view.findViewById(R.id.btnCancel);

        btnLogin.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Requires arguments to be set before the dialog is shown. Without a bundle,
        // getArguments() returns null and this line throws.
        dialogTitle = getArguments().getInt("title");

        // Customize dialog
        builder.setCancelable(true);
        builder.setView(view);

        // Create the AlertDialog object and return it
        return builder.create();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Only the Cancel id is handled; every other click, Login included, falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.btnCancel:
                dismiss();
                setCancelable(true);
                listener.onDialogNegativeButtonClick(2);
                break;
            default:
                break;
        }
    }

}
