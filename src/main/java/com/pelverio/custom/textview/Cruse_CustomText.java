/*
 * Draggable text label that edits its own text in a popup at the bottom of the window. Every touch
 * goes first to a tap detector. A confirmed single tap opens a popup whose EditText is prefilled
 * with the current text, and any event the detector does not report as handled moves the view
 * through drag. Drag records the offset between the view and the finger on ACTION_DOWN and
 * reapplies it on each ACTION_MOVE. The popup and its EditText sit in static fields, so they
 * always refer to the popup opened most recently by any instance.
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

import com.pelverio.wedding.invitationcard.maker.R;

public class Cruse_CustomText extends TextView implements View.OnTouchListener {


    /**
     * Used for system services, assets and the popup; the one-argument constructor casts it to
     * Activity, so that path needs an Activity context.
     */
    Context mContext;

    /**
     * Offset from the finger's raw screen position to the view's x, taken on ACTION_DOWN: a view
     * at x 100 pressed at raw x 160 gives dX -60.
     */
    float dX;
    float dY;
    boolean isMoving;

    private GestureDetector gestureDetector;

    private Cruse_MoveGesture mMoveDetector;
    /**
     * Focus point, set to the screen centre by the one-argument constructor and shifted by each
     * delta MoveListener receives; the other constructors leave it at 0, 0.
     */
    private float mFocusX = 0.f;
    private float mFocusY = 0.f;
    // this is for custom text popup
    InputMethodManager imm;
    /**
     * Static, so each new popup replaces the one other instances reach through this field.
     */
    public static PopupWindow popupEditText;
    public static EditText edText;
    Button btnDone;

    public Cruse_CustomText(Context context) {
        super(context);

        mContext = context;
        mMoveDetector = new Cruse_MoveGesture(mContext, new MoveListener());
        // Gesture detection
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());

        // Half the default display's width and height gives the starting focus: a 1080 by 1920
        // display gives 540, 960.
        Display display = ((Activity) mContext).getWindowManager()
                .getDefaultDisplay();
        mFocusX = display.getWidth() / 2f;
        mFocusY = display.getHeight() / 2f;

        setOnTouchListener(this);
    }

    /**
     * The inflation constructors set up only the tap detector; the move detector stays null here.
     */
    public Cruse_CustomText(Context context, AttributeSet attr) {
        super(context, attr);
        mContext = context;
        // Gesture detection
        gestureDetector = new GestureDetector(mContext, new SingleTapConfirm());
        setOnTouchListener(this);
    }

    public Cruse_CustomText(Context context, AttributeSet attr, int deStyle) {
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

        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }


    /**
     * Path is relative to the app's assets folder, in the same form as the font paths in the frame
     * models.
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
            // Adds the focus movement since the previous event to the stored focus point.
            PointF d = detector.getFocusDelta();
            mFocusX += d.x;
            mFocusY += d.y;

            return true;
        }
    }

    // This is for tap gesture
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            // Opens a new edit popup on each confirmed single tap; returning true makes onTouch
            // skip drag for that up event.
            ShowActionPopup();
            return true;
        }
    }

    // This is editing option of text
    private void ShowActionPopup() {
        // A fresh layout is inflated on each tap, so no view is shared with an earlier popup.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewAddtext = inflater.inflate(R.layout.popup_addtext, null);
        btnDone = viewAddtext.findViewById(R.id.btndone);
        edText = viewAddtext.findViewById(R.id.ed_text);
        edText.setText(getText());
        // Puts the cursor after the last character.
        edText.setSelection(edText.getText().length());

        // Converts the dp height to pixels: 100 at density 2.0 gives 200 px.
        int popupHeight = (int) (getResources().getInteger(R.integer.text_popup_height) * getResources().getDisplayMetrics().density);
        // Full width and text_popup_height dp high. Focusable, so the EditText can take keyboard input.
        popupEditText = new PopupWindow(viewAddtext,
                ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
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
                    // Shows the keyboard when the EditText gains focus and hides it when focus is
                    // lost.
                    if (hasFocus) {
                        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
                        inputMgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                    } else {
                        InputMethodManager inputMgr = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMgr.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                        inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
        } catch (Exception e) {
        }
        // The focus listener is set before this call, so gaining focus here raises the keyboard.
        edText.requestFocus();
        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String text = edText.getText().toString();
                // Empty input keeps the old text instead of blanking the label.
                if (!text.equals("")) {
                    setText(text);
                }
                // Clearing focus runs the hide branch of the focus listener before the popup is
                // dismissed.
                edText.clearFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
                popupEditText.dismiss();
            }
        });


        // Runs only if showAtLocation left the popup hidden; any keyboard tied to the EditText is
        // then hidden.
        if (!popupEditText.isShowing()) {
            imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromInputMethod(edText.getWindowToken(), 0);
        }
    }


    // this is for dragging the view
    public void drag(MotionEvent event, View view) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view
                .getLayoutParams();
        // The action is compared without masking, so multi-touch pointer actions fall to default
        // and leave the view where it is.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoving = false;
                dX = view.getX() - event.getRawX();
                dY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                isMoving = true;
                // A duration of 0 moves the view straight to finger plus offset: raw x 300 with dX
                // -60 sets x to 240.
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
