/*
 * A base for dialogs that ask for one name: subclasses give the title, the starting text, the file
 * the name stands for and the action to run. On OK, an empty name or one that already exists shows
 * the name error, and a failed action shows the generic error; the dialog closes in every case.
 */
package com.kk.file.manager.dir.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Toast;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import java.io.File;

/**
 * Asks for a name and acts on it when it is not empty and names nothing that exists yet.
 */
abstract class NameDialog extends DialogFragment {
	abstract int getTitle();

	abstract String getInitialName();

	/**
	 * The file that the name stands for.
	 */
	abstract File getTarget(String name);

	/**
	 * @return false when it failed.
	 */
	abstract boolean apply(File target);

	FileHolder getFile() {
		return getArguments().getParcelable("org.openintents.extra.DIALOG_FILE");
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		final EditText name = new EditText(getActivity());
		name.setSingleLine();
		name.setText(getInitialName());
		return new AlertDialog.Builder(getActivity()).setTitle(getTitle()).setView(name)
				.setPositiveButton(android.R.string.ok, (dialog, which) -> {
					File target = getTarget(name.getText().toString());
					// The target is built before the empty test, so getTarget is also called with
					// an empty name.
					if (name.length() == 0 || target.exists()) {
						Toast.makeText(getActivity(), R.string.error_name, Toast.LENGTH_LONG)
								.show();
					} else if (!apply(target)) {
						Toast.makeText(getActivity(), R.string.error_generic,
								Toast.LENGTH_LONG).show();
					}
				}).setNegativeButton(android.R.string.cancel, null).create();
	}
}
