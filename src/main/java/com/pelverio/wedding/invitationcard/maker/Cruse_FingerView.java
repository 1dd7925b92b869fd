/*
 * A movable sticker widget: it inflates a layout holding an image view and three buttons, sizes
 * and places them around the image, and wires their touch handling. Sizes and drawables come from
 * XML attributes or setDrawable, and setViewToAttr copies them into each child's FrameLayout
 * params. That placement runs once at the first measure that has layout params, and again on every
 * setDrawable call. Image touches go to Cruse_ViewOnTouchListener, which is given all three
 * buttons. A down touch that reaches the widget itself hides the buttons, and delete or edit hides
 * the whole widget.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * View.setAlpha, used by setStickerAlpha, needs API 11.
 */
@TargetApi(11)
public class Cruse_FingerView extends LinearLayout {

    /**
     * The sticker image; the three buttons below are placed relative to its margins and size.
     */
    public ImageView mView;
    /**
     * Handle placed centred on the image's bottom-right corner.
     */
    public ImageView mPushView;

    //删除
    public ImageView mPushDelete;
    public ImageView mPushEdit;

    /**
     * Image size in pixels, set from XML dimensions or as twice the drawable's intrinsic size in
     * setDrawable.
     */
    private float mImageWidth;
    private float mImageHeight;

    /**
     * Button size in pixels, shared by all three buttons; it stays 0 unless the XML sets it.
     */
    private float mPushImageWidth;
    private float mPushImageHeight;

    private Drawable mImageDrawable;
    private Drawable mPushImageDrawable;

    //删除
    private Drawable mPushDeleteDrawable;
    private Drawable mPushEditDrawable;

    // 居中显示，默认是居中显示的，如果手动设置上left,top,则会按照top,left的指定位置进行显示
    private boolean mCenterInParent = true;
    // 左间距
    private int mLeft = 0;
    // 上间距
    private int mTop = 0;

    // 是否往当前的LayoutParams设置了参数,由于onMeasure方法要多次调用，这里只需要设置一次即可
    private boolean hasSetParamsForView = false;
    /**
     * Pixels per dp on this display, for example 3.0 at density 3; used to scale the XML defaults.
     */
    private float _1dp;

    public Cruse_FingerView(Context context) {
        this(context, null);
    }

    /**
     * Must run after construction, since setViewToAttr writes to mView. A 100x80 drawable becomes
     * 200x160 px, laid out in a fixed 1000x1000 box, so when centred left = 500 - 100 = 400 and
     * top = 500 - 80 = 420. If this runs before the first measure, that measure places the views
     * again using the real size.
     */
    public void setDrawable(Drawable bitmapDrawable) {
        mImageDrawable = bitmapDrawable;
        mImageWidth = 2 * mImageDrawable.getIntrinsicWidth();
        mImageHeight = 2 * mImageDrawable.getIntrinsicHeight();
        setViewToAttr(1000, 1000);
    }

    /**
     * Only the image fades; the buttons keep their own alpha. Values run from 0, transparent, to
     * 1, opaque.
     */
    public void setStickerAlpha(float intensity) {
        mView.setAlpha(intensity);
    }

    public Cruse_FingerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public Cruse_FingerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Computed before parseAttr because that method's default dimensions are multiplied by it.
        _1dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());

        // 设置属性
        parseAttr(context, attrs);

        // 初始化视图
        View mRoot = View.inflate(context, R.layout.test_image, null);
        // setViewToAttr casts the children's params to FrameLayout.LayoutParams, so their parent
        // in test_image must be a FrameLayout.
        addView(mRoot, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // These lookups run after the inflate, and setViewToAttr and the listeners rely on them
        // being non-null.
        mPushView = mRoot.findViewById(R.id.push_view);
        mPushDelete = mRoot.findViewById(R.id.push_delete);
        mPushEdit = mRoot.findViewById(R.id.push_edit);
        mView = mRoot.findViewById(R.id.view);
        // The push handle's listener is given the image view, not the handle, as its target.
        mPushView.setOnTouchListener(new Cruse_PushBtnTouchListener(mView));

        mPushDelete.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    // INVISIBLE keeps the widget's space in its parent; it is hidden, not removed.
                    setVisibility(View.INVISIBLE);
                }
                // Returning true consumes the gesture, so this widget's onTouchEvent never sees
                // it.
                return true;
            }
        });

        mPushEdit.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    // Requires Cruse_CardActivity.selectedPos to be a valid index into textList,
                    // or get throws.
                    Log.d("INFO", "Size : " + Cruse_CardActivity.textList.get(Cruse_CardActivity.selectedPos));
                    setVisibility(View.INVISIBLE);
                    // The widget is hidden before SendText runs, so the edit flow starts with it
                    // already invisible.
                    Cruse_CardActivity.SendText(getContext());

                }
                return true;
            }
        });
        mView.setOnTouchListener(new Cruse_ViewOnTouchListener(mPushView, mPushDelete, mPushEdit));
    }

    @SuppressLint("Recycle")
    private void parseAttr(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SingleFingerView);
            if (a != null) {
                int n = a.getIndexCount();
                // attr is an index into R.styleable.SingleFingerView
                for (int i = 0; i < n; i++) {
                    int attr = a.getIndex(i);
                    // getIndex only yields attributes present in XML. Absent ones keep the field
                    // defaults: sizes 0, centring on.
                    if (attr == R.styleable.SingleFingerView_centerInParent) {
                        mCenterInParent = a.getBoolean(attr, true);
                    } else if (attr == R.styleable.SingleFingerView_image) {
                        // XML drawables are only stored here and applied to the views by
                        // setViewToAttr at the first measure.
                        mImageDrawable = a.getDrawable(attr);
                    } else if (attr == R.styleable.SingleFingerView_image_height) {
                        mImageHeight = a.getDimension(attr, 200 * _1dp);
                    } else if (attr == R.styleable.SingleFingerView_image_width) {
                        mImageWidth = a.getDimension(attr, 200 * _1dp);
                    } else if (attr == R.styleable.SingleFingerView_push_image) {
                        mPushImageDrawable = a.getDrawable(attr);
                    }
                    // 删除和编辑
                    else if (attr == R.styleable.SingleFingerView_delete_image) {
                        mPushDeleteDrawable = a.getDrawable(attr);
                    } else if (attr == R.styleable.SingleFingerView_edit_image) {
                        mPushEditDrawable = a.getDrawable(attr);
                    }

                    else if (attr == R.styleable.SingleFingerView_push_image_width) {
                        mPushImageWidth = a.getDimension(attr, 50 * _1dp);
                    } else if (attr == R.styleable.SingleFingerView_push_image_height) {
                        mPushImageHeight = a.getDimension(attr, 50 * _1dp);
                    } else if (attr == R.styleable.SingleFingerView_left) {
                        // getDimension returns pixels as a float, truncated here to int.
                        mLeft = (int) a.getDimension(attr, 0 * _1dp);
                    } else if (attr == R.styleable.SingleFingerView_top) {
                        mTop = (int) a.getDimension(attr, 0 * _1dp);
                    }
                }
            }
        }
    }

    /**
     * 设置View的参数
     */
    private void setViewToAttr(int pWidth, int pHeight) {
        // Each drawable is applied only when set, so a view otherwise keeps the background from
        // the layout.
        if (mImageDrawable != null) {
            mView.setBackgroundDrawable(mImageDrawable);
        }

        if (mPushEditDrawable != null) {
            mPushEdit.setBackgroundDrawable(mPushEditDrawable);
        }
        if (mPushDeleteDrawable != null) {
            mPushDelete.setBackgroundDrawable(mPushDeleteDrawable);
        }

        if (mPushImageDrawable != null) {
            mPushView.setBackgroundDrawable(mPushImageDrawable);
        }
        // 设置图片视图的显示位置
        int left = 0;
        int top = 0;
        // Changing these params and calling setLayoutParams requests a new layout, which picks up
        // the new sizes and margins.
        FrameLayout.LayoutParams viewLP = (FrameLayout.LayoutParams) mView.getLayoutParams();
        viewLP.width = (int) mImageWidth;
        viewLP.height = (int) mImageHeight;

        if (mCenterInParent) {
            // Example: a 1080x1600 box with a 400x300 image gives left = 540 - 200 = 340 and top =
            // 800 - 150 = 650.
            left = pWidth / 2 - viewLP.width / 2;
            top = pHeight / 2 - viewLP.height / 2;
        } else {
            // Zero or negative offsets are skipped, leaving that margin at 0.
            if (mLeft > 0) {
                left = mLeft;
            }
            if (mTop > 0) {
                top = mTop;
            }
        }
        viewLP.leftMargin = left;
        viewLP.topMargin = top;
        mView.setLayoutParams(viewLP);

        // 设置按钮的显示位置
        FrameLayout.LayoutParams pushViewLP = (FrameLayout.LayoutParams) mPushView.getLayoutParams();
        pushViewLP.width = (int) mPushImageWidth;
        pushViewLP.height = (int) mPushImageHeight;
        // Centred on the image's bottom-right corner: with left 340, width 400 and a 50 px button,
        // 340 + 400 - 25 = 715.
        pushViewLP.leftMargin = (int) (viewLP.leftMargin + mImageWidth - mPushImageWidth / 2);
        pushViewLP.topMargin = (int) (viewLP.topMargin + mImageHeight - mPushImageHeight / 2);
        mPushView.setLayoutParams(pushViewLP);

        FrameLayout.LayoutParams pushDeleteViewLP = (FrameLayout.LayoutParams) mPushDelete.getLayoutParams();
        pushDeleteViewLP.width = (int) mPushImageWidth;
        pushDeleteViewLP.height = (int) mPushImageHeight;
        // Centred horizontally on the right edge, but its top sits half a button below the image's
        // top: a top of 650 with a 50 px button gives 675.
        pushDeleteViewLP.leftMargin = (int) (viewLP.leftMargin + viewLP.width - mPushImageWidth / 2);
        pushDeleteViewLP.topMargin = (int) (viewLP.topMargin + mPushImageHeight / 2);
        mPushDelete.setLayoutParams(pushDeleteViewLP);

        FrameLayout.LayoutParams pushEditViewLP = (FrameLayout.LayoutParams) mPushEdit.getLayoutParams();
        pushEditViewLP.width = (int) mPushImageWidth;
        pushEditViewLP.height = (int) mPushImageHeight;
        // Mirrors the delete button on the left edge: 340 - 25 = 315, at the same height.
        pushEditViewLP.leftMargin = (int) (viewLP.leftMargin - mPushImageWidth / 2);
        pushEditViewLP.topMargin = (int) (viewLP.topMargin + mPushImageHeight / 2);
        mPushEdit.setLayoutParams(pushEditViewLP);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Placement runs after super.onMeasure, and the new params take effect in the layout pass
        // that setLayoutParams requests.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setParamsForView(widthMeasureSpec, heightMeasureSpec);
    }

    private void setParamsForView(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The flag is set only once params exist, so a measure before the widget is attached is
        // retried on the next pass.
        if (layoutParams != null && !hasSetParamsForView) {
            hasSetParamsForView = true;
            int width = 0;
            if (getLayoutParams().width == LayoutParams.MATCH_PARENT) {
                width = MeasureSpec.getSize(widthMeasureSpec);
            } else {
                // Any value other than MATCH_PARENT is used as is, including WRAP_CONTENT's
                // negative constant.
                width = getLayoutParams().width;
            }
            int height = 0;
            if (getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                height = MeasureSpec.getSize(heightMeasureSpec);
            } else {
                height = getLayoutParams().height;
            }
            setViewToAttr(width, height);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Only down touches that reach the widget itself hide the buttons; touches consumed by
            // the delete and edit listeners never arrive here.
            case MotionEvent.ACTION_DOWN:
                hidePushView();
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void hidePushView() {
        // GONE takes the buttons out of layout; showPushView brings all three back together.
        mPushView.setVisibility(View.GONE);
        // Edit and Delete
        mPushDelete.setVisibility(View.GONE);
        mPushEdit.setVisibility(View.GONE);
    }

    public void showPushView() {
        mPushView.setVisibility(View.VISIBLE);
        mPushDelete.setVisibility(View.VISIBLE);
        mPushEdit.setVisibility(View.VISIBLE);
    }

}
