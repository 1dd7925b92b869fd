/*
 * Drags a view with one finger while three companion views, the push, delete and edit views passed
 * to the constructor, move by the same offset. ACTION_DOWN records the raw touch point and every
 * starting margin, and each ACTION_MOVE sets each margin to its start value plus the finger's
 * displacement.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

class Cruse_ViewOnTouchListener implements View.OnTouchListener {

	private View mPushView,mPushDelete,mPushEdit;
	FrameLayout.LayoutParams pushBtnLP,pushDELETELP,pushEDITLP,viewLP;
	int lastPushEditLeft, lastPushEditTop,lastImgLeft,lastImgTop,lastPushBtnLeft,lastPushBtnTop,lastPushDeleteLeft,lastPushDeleteTop;
	Point pushPoint;
	Cruse_CardActivity ed;
	
	Cruse_ViewOnTouchListener(View v,View pDelete,View pEdit) {
		mPushView = v;
		mPushDelete=pDelete;
		mPushEdit=pEdit;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {

		case MotionEvent.ACTION_DOWN:

			// Calls hidePushView on every entry of viewsList1 before this item's three companions
			// are made visible.
			for (int i = 0; i < Cruse_CardActivity.viewsList1.size(); i++) 
			{
				Cruse_CardActivity.viewsList1.get(i).hidePushView();
			}
			
			// The touched view's grandparent tag must be a number string, or parseInt throws
			// NumberFormatException; the parsed value goes into the static selectedPos.
			Cruse_CardActivity.selectedPos=Integer.parseInt(""+((Cruse_FingerView)view.getParent().getParent()).getTag());
			mPushView.setVisibility(View.VISIBLE);
			mPushDelete.setVisibility(View.VISIBLE);
			mPushEdit.setVisibility(View.VISIBLE);
			// Layout params are fetched only once and then edited in place, so later touches reuse
			// the same objects.
			if(viewLP == null){
				viewLP = (FrameLayout.LayoutParams) view.getLayoutParams();
			}
			if(pushBtnLP == null){
				pushBtnLP = (FrameLayout.LayoutParams)mPushView.getLayoutParams();
				pushDELETELP = (FrameLayout.LayoutParams)mPushDelete.getLayoutParams();
				pushEDITLP = (FrameLayout.LayoutParams)mPushEdit.getLayoutParams();
			}

			pushPoint = getRawPoint(event);
			lastImgLeft = viewLP.leftMargin;
			lastImgTop = viewLP.topMargin;
			
			lastPushBtnLeft = pushBtnLP.leftMargin;
			lastPushBtnTop = pushBtnLP.topMargin;
			lastPushDeleteLeft = pushDELETELP.leftMargin;
			lastPushDeleteTop = pushDELETELP.topMargin;
			lastPushEditLeft = pushEDITLP.leftMargin;
			lastPushEditTop = pushEDITLP.topMargin;

			break;

		case MotionEvent.ACTION_MOVE:

			// Relies on pushPoint and the params set by an earlier ACTION_DOWN; raw screen
			// coordinates stay fixed while the view moves. Example: down at x 100 with leftMargin
			// 50, then move to x 130: moveX is 30 and leftMargin becomes 80.
			Point newPoint = getRawPoint(event);
			float moveX = newPoint.x - pushPoint.x;
			float moveY = newPoint.y - pushPoint.y;

			viewLP.leftMargin = (int) (lastImgLeft + moveX);
			viewLP.topMargin = (int) (lastImgTop + moveY);
			view.setLayoutParams(viewLP);
			
			pushBtnLP.leftMargin = (int) (lastPushBtnLeft + moveX);
			pushBtnLP.topMargin =  (int) (lastPushBtnTop + moveY);
			mPushView.setLayoutParams(pushBtnLP);
			
			pushDELETELP.leftMargin = (int) (lastPushDeleteLeft + moveX);
			pushDELETELP.topMargin =  (int) (lastPushDeleteTop + moveY);
			mPushDelete.setLayoutParams(pushDELETELP);
			pushEDITLP.leftMargin = (int) (lastPushEditLeft + moveX);
			pushEDITLP.topMargin =  (int) (lastPushEditTop + moveY);
			mPushEdit.setLayoutParams(pushEDITLP);
			break;

		case MotionEvent.ACTION_UP:
			break;
		}
		// Returning false leaves the event unconsumed, so the view's own touch handling still
		// runs.
		return false;
	}

	private Point getRawPoint(MotionEvent event) {
		return new Point((int) event.getRawX(),
				(int) event.getRawY());
	}

}
