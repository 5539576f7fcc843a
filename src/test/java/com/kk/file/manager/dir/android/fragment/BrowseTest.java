/*
 * Tests browsing in the launcher activity. It covers list order, the empty view, opening folders
 * and files, the path bar's buttons and edit mode, back, the rating prompt at the root, scroll
 * position after going up, and the delete and home keys.
 */
package com.kk.file.manager.dir.android.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.gp.GpScoreDialog;
import com.kk.file.manager.dir.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowInstrumentation;

import java.io.File;
import java.util.Arrays;

public class BrowseTest extends FileManagerTestBase {
	@Test
	public void startShowsFoldersFirstThenFilesByName() throws Exception {
		file("b.txt", "b");
		file("a.txt", "a");
		folder("Zoo");
		folder("music");
		start(root());
		// Folders come before files, and names sort without regard to case, so "music" precedes
		// "Zoo".
		assertEquals(Arrays.asList("music", "Zoo", "a.txt", "b.txt"), rows());
		assertEquals(root(), pathView().getCurrentDirectory());
		// Child 2 is the first file, after the two folders.
		View row = list().getChildAt(2);
		assertEquals("a.txt", ((TextView) row.findViewById(R.id.name)).getText().toString());
		assertNotNull(((android.widget.ImageView) row.findViewById(R.id.icon)).getDrawable());
		assertEquals(View.GONE, activity.findViewById(R.id.empty_img).getVisibility());
	}

	@Test
	public void emptyFolderShowsTheEmptyView() {
		start(folder("empty"));
		assertEquals(0, rows().size());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_img).getVisibility());
	}

	@Test
	public void tappingAFolderOpensItAndAnimates() throws Exception {
		file("sub/inner.txt", "x");
		start(root());
		// Child 0 is "sub", the only folder.
		list().performItemClick(list().getChildAt(0), 0, 0);
		// The folder is read on the next turn of the main loop, which starts the animation.
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertNotNull(activity.findViewById(R.id.zoomview).getAnimation());
		idle();
		assertEquals(Arrays.asList("inner.txt"), rows());
		assertEquals(new File(root(), "sub"), pathView().getCurrentDirectory());
	}

	@Test
	public void tappingAFileViewsItByType() throws Exception {
		File text = file("a.txt", "a");
		file("b.unknownext", "b");
		start(root());
		tapRow("a.txt");
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(text), view.getData());
		assertEquals("text/plain", view.getType());
		tapRow("b.unknownext");
		assertEquals("*/*", shadowOf(activity).getNextStartedActivity().getType());
		assertEquals(root(), pathView().getCurrentDirectory());

		// With checkActivities on, an unresolvable startActivity fails, and the app must answer
		// with the no_app toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		tapRow("a.txt");
		assertEquals(activity.getString(R.string.no_app), toast());
	}

	@Test
	public void pathBarOpensFoldersByButtonAndByEditing() throws Exception {
		File deep = folder("a/b");
		start(deep);
		// Child 0 of the path bar is the scroller, and its child is the button row. For root/a/b,
		// the last button is "b" and the one before it is "a".
		LinearLayout buttons = (LinearLayout) ((android.view.ViewGroup) pathView().getChildAt(0))
				.getChildAt(0);
		assertEquals("b", ((TextView) buttons.getChildAt(buttons.getChildCount() - 1)).getText());
		buttons.getChildAt(buttons.getChildCount() - 2).performClick();
		idle();
		assertEquals(Arrays.asList("b"), rows());

		// Children follow PathView's add order: 0 scroller, 1 edit field, 2 edit button.
		pathView().getChildAt(2).performClick();
		assertEquals(1, pathView().getMode());
		EditText edit = (EditText) pathView().getChildAt(1);
		edit.setText(new File(root(), "nothing").getPath());
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals(activity.getString(R.string.error_path), toast());
		// A path that does not exist leaves the folder at "a".
		assertEquals(new File(root(), "a"), pathView().getCurrentDirectory());
		edit.setText(deep.getPath());
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
		idle();
		assertEquals(deep, pathView().getCurrentDirectory());
		assertEquals(0, pathView().getMode());

		// Edit mode must survive recreating the activity.
		pathView().switchToEditMode();
		controller.recreate();
		activity = controller.get();
		idle();
		assertEquals(1, pathView().getMode());
		activity.onBackPressed();
		assertEquals(0, pathView().getMode());
		assertEquals(deep, pathView().getCurrentDirectory());
	}

	@Test
	public void backOpensTheParentAndAtTheRootAsksForARating() {
		start(folder("a/b"));
		activity.onBackPressed();
		idle();
		assertEquals(new File(root(), "a"), pathView().getCurrentDirectory());
		assertEquals(Arrays.asList("b"), rows());

		// At "/" back cannot go up. The activity finishes and starts GpScoreDialog.
		start(new File("/"));
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		Intent prompt = shadowOf(activity).getNextStartedActivity();
		assertEquals(GpScoreDialog.class.getName(), prompt.getComponent().getClassName());

		GpScoreDialog dialog = Robolectric.buildActivity(GpScoreDialog.class, prompt).setup().get();
		// "rate" starts a view of the app's store listing and finishes; "later" only finishes.
		dialog.findViewById(R.id.rate).performClick();
		assertEquals(Uri.parse("market://details?id=com.kk.file.manager.dir"),
				shadowOf(dialog).getNextStartedActivity().getData());
		assertTrue(dialog.isFinishing());
		dialog = Robolectric.buildActivity(GpScoreDialog.class, prompt).setup().get();
		dialog.findViewById(R.id.later).performClick();
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void backShowsTheFolderAboveFromItsTop() throws Exception {
		// This creates 40 folders, d10 to d49, with d10 holding 40 files, so both lists are long
		// enough to scroll.
		for (int i = 10; i < 50; i++) {
			file("d10/f" + i, "f");
			folder("d" + i);
		}
		start(root());
		tapRow("d10");
		list().setSelection(30);
		idle();
		assertEquals(30, list().getFirstVisiblePosition());
		activity.onBackPressed();
		idle();
		assertEquals(root(), pathView().getCurrentDirectory());
		// The parent opens at its top, not at the position scrolled to in d10.
		assertEquals(0, list().getFirstVisiblePosition());
	}

	@Test
	public void deleteKeyGoesUpAndHomeReturnsToTheStart() {
		File start = folder("a");
		folder("a/b/c/d");
		start(start);
		tapRow("b");
		tapRow("c");
		// A key press leaves touch mode, so the list can take focus.
		ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
		list().requestFocus();
		// DEL goes up one level, from c to b.
		list().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
		list().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
		idle();
		assertEquals(new File(start, "b"), pathView().getCurrentDirectory());
		assertEquals(Arrays.asList("c"), rows());
		// Home returns to the start folder "a", not to the parent of b.
		menu(android.R.id.home);
		assertEquals(start, pathView().getCurrentDirectory());
		assertEquals(Arrays.asList("b"), rows());
	}
}
