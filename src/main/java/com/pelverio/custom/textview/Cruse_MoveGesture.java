package com.pelverio.custom.textview;

import android.content.Context;
import android.graphics.PointF;

/**
 * Move (pan) detector of the draggable text views: tells its listener how far the focus point
 * travelled since the previous event.
 */
public class Cruse_MoveGesture {

    private final Context mContext;
    private final SimpleOnMoveGestureListener mListener;
    private final PointF mFocusDelta = new PointF();

    public Cruse_MoveGesture(Context context, SimpleOnMoveGestureListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Travel of the focus point since the previous event, in pixels.
     */
    public PointF getFocusDelta() {
        return mFocusDelta;
    }

    public static class SimpleOnMoveGestureListener {
        public boolean onMove(Cruse_MoveGesture detector) {
            return false;
        }
    }
}
