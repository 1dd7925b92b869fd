/*
 * Draggable date or time label on a card. A confirmed single tap asks the hosting
 * Cruse_CardActivity to open its date picker when the view's tag is the integer 0, and its time
 * picker otherwise, so a tap works only if the context is that activity. Events the tap detector
 * does not report as handled go to drag, which stores the view-to-finger offset on ACTION_DOWN and
 * applies it on each ACTION_MOVE. The class also holds an edit popup whose window and EditText
 * live in static fields shared by every instance.
 */
package com.pelverio.custom.textview;

import android.app.Activity;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelverio.wedding.invitationcard.maker.Cruse_CardActivity;
import com.pelverio.wedding.invitationcard.maker.R;

public class Cruse_CustomTextView extends TextView implements View.OnTouchListener {


    /**
     * Cast to Activity in the one-argument constructor and to Cruse_CardActivity on each tap, so
     * it must be that activity.
     */
    Context mContext;

    /**
     * Offset from the finger's raw position to the view's x, taken on ACTION_DOWN: a view at x 50
     * pressed at raw x 80 gives dX -30.
     */
    float dX;
    float dY;
    boolean isMoving;

    private GestureDetector gestureDetector;

    private Cruse_MoveGesture mMoveDetector;
    /**
     * Focus point, set to the screen centre by the one-argument constructor and moved by
     * MoveListener deltas.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    // this is for custom text popup
    InputMethodManager imm;
    /**
     * Static, so every instance sees the popup opened most recently.
     */
    public static PopupWindow popupEditText;
    public static EditText edText;
    Button btnDone;

    public Cruse_CustomTextView(Context context) {
        super(context);

        mContext = context;
        mMoveDetector = new Cruse_MoveGesture(mContext, new MoveListener());
        // Gesture detection
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());

        // Half the default display size gives the starting focus: 720 by 1280 gives 360, 640.
        Display display = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay();
        mFocusX = display.getWidth() / 2f;
        mFocusY = display.getHeight() / 2f;

        setOnTouchListener(this);
    }

    /**
     * The inflation constructors create only the tap detector; the move detector stays null.
     */
    public Cruse_CustomTextView(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        // Gesture detection
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);
    }

    public Cruse_CustomTextView(Context context, AttributeSet attr, int deStyle) {
        super(context, attr, deStyle);
        mContext = context;
        // Gesture detection
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);

    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Detect gesture
        if (!gestureDetector.onTouchEvent(event)) {
            drag(event, v);
        }

        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }


    /**
     * Path is relative to the app's assets folder.
     */
    public void setTextFont(String path) {

        Typeface font = Typeface.createFromAsset(mContext.getAssets(), path);
        setTypeface(font, Typeface.NORMAL);
    }


    // This is for pan gesture
    private class MoveListener extends
            Cruse_MoveGesture.SimpleOnMoveGestureListener {
        @Override
        public boolean onMove(Cruse_MoveGesture detector) {
            // Adds the focus movement reported since the last event.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            return true;
        }
    }

    // This is for tap gesture: tag 0 opens the date picker, anything else the time picker
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // equals(0) matches only a boxed Integer 0, so a Long or the string "0" opens the time
            // picker; a tag must be set before any tap, because getTag is dereferenced.
            if (getTag().equals(0)) {
                ((Cruse_CardActivity)mContext).datepick();
            } else {
                ((Cruse_CardActivity)mContext).timepick();
            }
            return true;
        }
    }

    // This is editing option of text
    private void ShowActionPopup() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new layout is inflated on each call, so the popup never reuses views.
        View viewAddtext = inflater.inflate(R.layout.popup_addtext, null);
        btnDone = viewAddtext.findViewById(R.id.btndone);
        edText = viewAddtext.findViewById(R.id.ed_text);
        edText.setText(getText());
        // Puts the cursor after the last character.
        edText.setSelection(edText.getText().length());

        // The height is a fixed 125 pixels, so its size on screen depends on display density.
        popupEditText = new PopupWindow(viewAddtext,
                ViewGroup.LayoutParams.MATCH_PARENT, 125, true);
        popupEditText.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A non-null background lets touches outside the popup dismiss it.
        Drawable dr = new BitmapDrawable();
        popupEditText.setBackgroundDrawable(dr);
        popupEditText.setContentView(viewAddtext);
        popupEditText.setOutsideTouchable(true);
        popupEditText.setFocusable(true);
        popupEditText.showAtLocation(this, Gravity.BOTTOM, 0, 0);

        try {
            edText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus shows the keyboard implicitly.
                    if (hasFocus) {
                        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                        inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                        // On losing focus, this branch still requests the keyboard, with
                        // SHOW_FORCED added.
                        inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT | InputMethodManager.SHOW_FORCED);
                    }
                }
            });
        } catch (Exception e) {
        }
        // The focus listener is already attached, so this request runs the keyboard branch.
        edText.requestFocus();
        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = edText.getText().toString();
                // Empty input leaves the current text unchanged.
                if (!text.equals("")) {
                    setText(text);
                }
                edText.clearFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromInputMethod(edText.getWindowToken(), 0);
                popupEditText.dismiss();
            }
        });


        // Reached only when showAtLocation did not leave the popup showing.
        if (!popupEditText.isShowing()) {
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromInputMethod(edText.getWindowToken(), 0);
        }
    }

    // this is for dragging the view
    public void drag(MotionEvent event, View view) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
                .getLayoutParams();
        // Unmasked actions, such as a second finger going down, fall to default and do not move
        // the view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoving = false;
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                // A duration of 0 jumps the view to finger plus offset: raw y 500 with dY -40 sets
                // y to 460.
                view.animate()
                        .x(event.getRawX() + dX)
                        .y(event.getRawY() + dY)
                        .setDuration(0)
                        .start();

                break;

            case MotionEvent.ACTION_UP:

                isMoving = false;
                break;

            default:

                break;
        }
    }

}
