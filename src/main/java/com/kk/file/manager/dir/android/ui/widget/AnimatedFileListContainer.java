/*
 * Animates the file list container. prepareAnimation stores a vertical pivot that both zoom
 * methods read, so it must run before playForwardAnimation or playBackwardAnimation; otherwise
 * they reuse the previous pivot, which starts at 0. The fade ignores the pivot, and direction is
 * not read here.
 */
package com.kk.file.manager.dir.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

/**
 * Holds the file list and animates it when a folder is shown: it zooms in going deeper, out going
 * up, and fades in otherwise.
 */
public class AnimatedFileListContainer extends FrameLayout {
	private float pivotY;

	public AnimatedFileListContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The next zoom centres on the anchor's row, or on the middle without one.
	 */
	public void prepareAnimation(int direction, View anchor) {
		// With an anchor whose top is 200 and height 60, the pivot is 230, the middle of that row.
		pivotY = anchor != null ? anchor.getTop() + anchor.getHeight() / 2f : getHeight() / 2f;
	}

	public void playForwardAnimation() {
		// Forward grows from half size to full size. Backward shrinks from 1.5 times size to full
		// size.
		play(new ScaleAnimation(0.5f, 1, 0.5f, 1, getWidth() / 2f, pivotY));
	}

	public void playBackwardAnimation() {
		play(new ScaleAnimation(1.5f, 1, 1.5f, 1, getWidth() / 2f, pivotY));
	}

	public void playDefaultAnimation() {
		play(new AlphaAnimation(0, 1));
	}

	private void play(Animation animation) {
		// All three animations run for 250 ms.
		animation.setDuration(250);
		startAnimation(animation);
	}
}
