/*
 * Runs the launcher activity under Robolectric as a JUnit test. It then prints the path bar's
 * folder and each row's name and kind. Native graphics mode lets drawing the window produce real
 * pixels for the PNG. Without -Ddir the folder is the working directory.
 */
package com.kk.file.manager.dir.android;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.kk.file.manager.dir.R;
import com.kk.file.manager.dir.android.ui.widget.PathView;
import com.kk.file.manager.dir.mvvm.model.FileHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start: `mvn -q test -Dtest=Start -Ddir=/some/folder [-Dpng=start.png]` opens the
 * launcher activity on the folder, prints the path bar's path and the rows, and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		File dir = new File(System.getProperty("dir", System.getProperty("user.dir")));
		// The start folder is given as the file: Uri of an ACTION_MAIN intent, as in
		// FileManagerTestBase.start. setup drives the activity through to resumed.
		FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class,
				new Intent(Intent.ACTION_MAIN, Uri.fromFile(dir.getAbsoluteFile()))).setup().get();
		System.out.println("Path: " + ((PathView) activity.findViewById(R.id.pathview))
				.getCurrentDirectory());
		// The ListView is looked up inside the filelist fragment's view.
		ListView list = activity.findViewById(R.id.filelist).findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			File file = ((FileHolder) list.getAdapter().getItem(i)).getFile();
			System.out.println((file.isDirectory() ? "[dir]  " : "[file] ") + file.getName());
		}
		View screen = activity.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size, so drawing into it captures the whole
		// window. The file defaults to start.png in the working directory.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "start.png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
