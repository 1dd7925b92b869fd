/*
 * Turns a drag on the handle into scale and rotation of the image view. On DOWN it records the
 * image centre, the handle centre and the finger's raw position, and each MOVE works from the
 * finger's total travel since DOWN, not from the last step. Scale changes by the ratio of the new
 * handle distance to the starting one, and rotation by the change in angle. Both build on what the
 * image had at DOWN, so successive drags add up.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Resize handle of a Cruse_FingerView. Dragging it scales and rotates the image about its centre,
 * by the change in the handle's distance and angle from that centre, and the handle follows the
 * finger.
 */
class Cruse_PushBtnTouchListener implements View.OnTouchListener {

	private View mImage;
	private float centerX, centerY, handleX, handleY, downRawX, downRawY;
	private float startDistance, startAngle, startScale, startRotation;
	private int lastPushLeft, lastPushTop;

	Cruse_PushBtnTouchListener(View image) {
		mImage = image;
	}

	@Override
	public boolean onTouch(View pushView, MotionEvent event) {
		FrameLayout.LayoutParams pushLP = (FrameLayout.LayoutParams) pushView.getLayoutParams();
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:
			FrameLayout.LayoutParams imageLP = (FrameLayout.LayoutParams) mImage.getLayoutParams();
			// Centres are margins plus half the layout size: an image at 0,0 measuring 200 by 100
			// has its centre at 100,50.
			centerX = imageLP.leftMargin + imageLP.width / 2f;
			centerY = imageLP.topMargin + imageLP.height / 2f;
			handleX = pushLP.leftMargin + pushLP.width / 2f;
			handleY = pushLP.topMargin + pushLP.height / 2f;
			downRawX = event.getRawX();
			downRawY = event.getRawY();
			startDistance = (float) Math.hypot(handleX - centerX, handleY - centerY);
			startAngle = (float) Math.atan2(handleY - centerY, handleX - centerX);
			startScale = mImage.getScaleX();
			startRotation = mImage.getRotation();
			lastPushLeft = pushLP.leftMargin;
			lastPushTop = pushLP.topMargin;
			break;

		case MotionEvent.ACTION_MOVE:
			float moveX = event.getRawX() - downRawX;
			float moveY = event.getRawY() - downRawY;
			float x = handleX + moveX - centerX;
			float y = handleY + moveY - centerY;
			// With the centre at 100,50 and the handle at 200,100, a travel of 100,50 doubles the
			// distance, so scale doubles and the angle is unchanged; a travel of -200,0 keeps the
			// distance and turns the image about 127 degrees.
			float scale = startScale * (float) Math.hypot(x, y) / startDistance;
			mImage.setScaleX(scale);
			mImage.setScaleY(scale);
			mImage.setRotation(startRotation + (float) Math.toDegrees(Math.atan2(y, x) - startAngle));

			// The handle moves by the same travel from where it sat at DOWN, so it stays under the
			// finger.
			pushLP.leftMargin = (int) (lastPushLeft + moveX);
			pushLP.topMargin = (int) (lastPushTop + moveY);
			pushView.setLayoutParams(pushLP);
			break;
		}
		// DOWN is consumed so that MOVE arrives.
		return true;
	}
}
