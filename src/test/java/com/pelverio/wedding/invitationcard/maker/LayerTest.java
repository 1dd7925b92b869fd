/*
 * Robolectric tests of the editor's layers. They run the text editor and the sticker grid for
 * real, return their results to the editor, and then drive the new Cruse_FingerView with single
 * touch events. The editor reads each new bitmap from static fields of those activities, so
 * results are handed back with no data intent. Assertions go through the shared static lists of
 * Cruse_CardActivity, where index i of viewsList1 and of textList is one layer.
 */
package com.pelverio.wedding.invitationcard.maker;

import static com.pelverio.wedding.invitationcard.maker.CardEditorTest.click;
import static com.pelverio.wedding.invitationcard.maker.CardEditorTest.editorWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Text and sticker layers on the card: adding, dragging, resizing, deleting and editing them.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerTest {

	static Cruse_CardActivity cardEditor() {
		return editorWith(new Intent().putExtra("isCard", true).putExtra("position", 0));
	}

	/** Runs the text editor that the editor started, types the text, and hands Done's result back. */
	static Cruse_Add_Txt_Activity typeText(Cruse_CardActivity editor, String text) {
		// The editor's latest intent started for a result is the text editor's, whether Add Text
		// or a layer's edit control started it.
		Intent it = shadowOf(editor).getNextStartedActivityForResult().intent;
		Cruse_Add_Txt_Activity add = Robolectric.buildActivity(Cruse_Add_Txt_Activity.class, it).setup().get();
		typeInDialog(add, text);
		click(add.btn_done);
		assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
		// Null data is enough, because the editor takes the text bitmap from
		// Cruse_Add_Txt_Activity.bmp and not from the intent.
		shadowOf(editor).receiveResult(it, Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		return add;
	}

	static void typeInDialog(Cruse_Add_Txt_Activity add, String text) {
		// btn_add opens an AlertDialog with an edit1 field, and its positive button applies the
		// typed text.
		click(add.btn_add);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.edit1)).setText(text);
		click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
	}

	static void touch(View v, int action, int x, int y) {
		long t = SystemClock.uptimeMillis();
		// Sends a single event and does not idle the looper, so the assertions that follow see
		// only what the handlers did right away.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
	}

	static Bitmap layerBitmap(Cruse_FingerView layer) {
		// The layer's image is the background of mView, so a bitmap handed to the editor can be
		// checked by identity.
		return ((BitmapDrawable) layer.mView.getBackground()).getBitmap();
	}

	@Test
	public void addTextTypesColoursAndFontsIt() {
		Cruse_CardActivity editor = cardEditor();
		click(editor.findViewById(R.id.btn_text));
		Intent it = shadowOf(editor).getNextStartedActivityForResult().intent;
		// Add Text always opens the text editor on DEFAULT_TEXT.
		assertEquals(Cruse_CardActivity.DEFAULT_TEXT, it.getStringExtra("Text"));
		Cruse_Add_Txt_Activity add = Robolectric.buildActivity(Cruse_Add_Txt_Activity.class, it).setup().get();

		typeInDialog(add, "Anna & Ben");
		assertEquals("Anna & Ben", add.txt.getText().toString());
		// Empty text is refused with a toast, and the previous text is kept.
		typeInDialog(add, "");
		assertEquals("Please Wtite Text!", ShadowToast.getTextOfLatestToast());
		assertEquals("Anna & Ben", add.txt.getText().toString());

		click(add.btn_color);
		GridView colours = (GridView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
		// Cell 3 is Color.RED, the fourth colour of Cruse_ColorPicker.
		colours.performItemClick(null, 3, 3);
		assertEquals(Color.RED, add.txt.getCurrentTextColor());

		Typeface before = add.txt.getTypeface();
		click(add.font);
		add.list.performItemClick(null, 1, 1);
		// Picking font 1 changes the typeface and closes the font popup.
		assertNotSame(before, add.txt.getTypeface());
		assertFalse(add.pwindo.isShowing());

		click(add.btn_done);
		// The activity's own result code is passed on, and the editor then appends one layer
		// holding bmp, with its text at index 0.
		shadowOf(editor).receiveResult(it, shadowOf(add).getResultCode(), null);
		assertEquals(1, Cruse_CardActivity.viewsList1.size());
		Cruse_FingerView layer = Cruse_CardActivity.viewsList1.get(0);
		assertSame(editor.cardFrame, layer.getParent());
		assertSame(Cruse_Add_Txt_Activity.bmp, layerBitmap(layer));
		assertEquals("Anna & Ben", Cruse_CardActivity.textList.get(0));
	}

	@Test
	public void addStickerPutsTheTappedOneOnTheCard() {
		Cruse_CardActivity editor = cardEditor();
		click(editor.findViewById(R.id.btn_sticker));
		Intent it = shadowOf(editor).getNextStartedActivityForResult().intent;
		Cruse_Sticker_Activity stickers = Robolectric.buildActivity(Cruse_Sticker_Activity.class, it).setup().get();
		// Item 1 of the grid; the test expects bmp1 to be 128 px wide.
		stickers.gv.performItemClick(null, 1, 1);
		assertEquals(Activity.RESULT_OK, shadowOf(stickers).getResultCode());
		assertEquals(128, Cruse_Sticker_Activity.bmp1.getWidth());
		shadowOf(editor).receiveResult(it, Activity.RESULT_OK, null);
		assertSame(Cruse_Sticker_Activity.bmp1, layerBitmap(Cruse_CardActivity.viewsList1.get(0)));
		// The editor adds DEFAULT_TEXT for the sticker, so textList has one entry to match the one
		// layer.
		assertEquals(1, Cruse_CardActivity.textList.size());
	}

	@Test
	public void layersDragResizeDeleteAndEdit() {
		Cruse_CardActivity editor = cardEditor();
		click(editor.findViewById(R.id.btn_text));
		typeText(editor, "Anna & Ben");
		Cruse_FingerView layer = Cruse_CardActivity.viewsList1.get(0);

		// drag: the image and its controls move by the finger's travel
		FrameLayout.LayoutParams image = (FrameLayout.LayoutParams) layer.mView.getLayoutParams();
		FrameLayout.LayoutParams push = (FrameLayout.LayoutParams) layer.mPushView.getLayoutParams();
		FrameLayout.LayoutParams delete = (FrameLayout.LayoutParams) layer.mPushDelete.getLayoutParams();
		int left = image.leftMargin, top = image.topMargin, pushLeft = push.leftMargin, deleteTop = delete.topMargin;
		// A drag of 30,50 shifts the image, the resize handle and the delete control by the same
		// margins and leaves the controls shown.
		touch(layer.mView, MotionEvent.ACTION_DOWN, 100, 100);
		touch(layer.mView, MotionEvent.ACTION_MOVE, 130, 150);
		assertEquals(left + 30, image.leftMargin);
		assertEquals(top + 50, image.topMargin);
		assertEquals(pushLeft + 30, push.leftMargin);
		assertEquals(deleteTop + 50, delete.topMargin);
		assertEquals(View.VISIBLE, layer.mPushView.getVisibility());

		// the handle sits on the bottom-right corner: going out by half the image doubles it,
		// going left by the image's width turns it a quarter
		float halfW = image.width / 2f, halfH = image.height / 2f;
		// The handle listener works from travel since DOWN, so the MOVE coordinates are offsets:
		// halfW,halfH doubles the centre-to-handle distance and keeps its angle.
		touch(layer.mPushView, MotionEvent.ACTION_DOWN, 0, 0);
		touch(layer.mPushView, MotionEvent.ACTION_MOVE, (int) halfW, (int) halfH);
		assertEquals(2f, layer.mView.getScaleX(), 0.02f);
		assertEquals(0f, layer.mView.getRotation(), 0.5f);
		assertEquals(pushLeft + 30 + (int) halfW, push.leftMargin);
		// A travel of -2·halfW,0 puts the handle at -halfW,halfH from the centre, at the same
		// distance, so scale returns to 1 while the angle turns by 2·atan2(halfW, halfH), about
		// 127 degrees for a 200 by 100 image.
		touch(layer.mPushView, MotionEvent.ACTION_MOVE, -(int) (2 * halfW), 0);
		assertEquals(1f, layer.mView.getScaleX(), 0.02f);
		assertEquals(Math.toDegrees(2 * Math.atan2(halfW, halfH)), layer.mView.getRotation(), 0.5);

		// a touch elsewhere hides the controls
		layer.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// A DOWN handled by the layer itself, not by its image, sets the controls GONE.
		assertEquals(View.GONE, layer.mPushView.getVisibility());

		// edit: the text editor opens with the layer's text and its Done replaces the layer
		touch(layer.mView, MotionEvent.ACTION_DOWN, 100, 100);
		// The touch on mView just before selects the layer again; the edit control then hides the
		// layer and starts the text editor with its text, and peek leaves that intent in place for
		// typeText.
		touch(layer.mPushEdit, MotionEvent.ACTION_DOWN, 0, 0);
		assertEquals(View.INVISIBLE, layer.getVisibility());
		Intent edit = shadowOf(editor).peekNextStartedActivityForResult().intent;
		assertEquals("Anna & Ben", edit.getStringExtra("Text"));
		typeText(editor, "Anna and Ben");
		// Editing appends a second layer at index 1 rather than changing the first, which stays in
		// the list, invisible.
		assertEquals(2, Cruse_CardActivity.viewsList1.size());
		assertSame(Cruse_Add_Txt_Activity.bmp, layerBitmap(Cruse_CardActivity.viewsList1.get(1)));
		assertEquals("Anna and Ben", Cruse_CardActivity.textList.get(1));

		// delete hides the layer
		Cruse_FingerView edited = Cruse_CardActivity.viewsList1.get(1);
		// The delete control's DOWN makes the layer INVISIBLE; the test checks only its
		// visibility.
		touch(edited.mPushDelete, MotionEvent.ACTION_DOWN, 0, 0);
		assertEquals(View.INVISIBLE, edited.getVisibility());
	}
}
