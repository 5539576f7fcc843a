/*
 * Shows a rating prompt as an activity of its own whose buttons call rate or later; rate opens the
 * app's store page, found by its package name, and both buttons close the prompt.
 */
package com.common.gp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.gymnasticshealth.android.ErrorLogger;
import com.kk.file.manager.dir.R;

/**
 * Asks the user to rate the app in the store. It is an activity of its own, so that it stays up
 * when the activity that shows it finishes.
 */
public class GpScoreDialog extends Activity {
	public static void show(Activity activity) {
		activity.startActivity(new Intent(activity, GpScoreDialog.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_score);
	}

	public void rate(View view) {
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					+ getPackageName())));
		} catch (ActivityNotFoundException e) {
			// When no installed app handles market: links, the error is only logged and the prompt
			// still closes below.
			ErrorLogger.log(e);
		}
		finish();
	}

	public void later(View view) {
		finish();
	}
}
