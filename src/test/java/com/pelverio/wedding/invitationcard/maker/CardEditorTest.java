/*
 * Robolectric tests that drive the home screen, the picker host with its two tabs, and the editor
 * through real clicks and activity results. editorWith and pickInTab take the intent the editor
 * started for a result and feed the answer back to it. tap and click drain the main looper so
 * posted work has run before any assertion. The static layer lists and the static Cruse_CustomText
 * popup carry state between steps, so each test starts its own editor, whose onCreate clears the
 * lists.
 */
package com.pelverio.wedding.invitationcard.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.pelverio.custom.textview.Cruse_CustomText;
import com.pelverio.custom.textview.Cruse_CustomTextView;
import com.pelverio.custom.textview.Cruse_Dimention_frame;
import com.pelverio.custom.textview.Cruse_HNYTextModel;
import com.pelverio.custom.textview.Cruse_TextDimensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Home screen, the card/frame picker and the card editor.
 */
@RunWith(RobolectricTestRunner.class)
public class CardEditorTest {

	/** A new editor, as home's Create starts it, with the picker's result handed to it. */
	static Cruse_CardActivity editorWith(Intent pick) {
		Cruse_CardActivity editor = Robolectric.setupActivity(Cruse_CardActivity.class);
		// setupActivity has already run onCreate, which started the picker, and the result must
		// answer that same intent.
		ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
		shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, pick);
		// Idling runs anything posted while the result was handled, before the test reads the
		// views.
		shadowOf(Looper.getMainLooper()).idle();
		return editor;
	}

	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		// DOWN, then UP 50 ms later at 5,5, is a short press inside the view, so touch-based
		// handlers see a complete tap.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View v) {
		v.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void homeButtonsOpenTheEditorAndMyCreation() {
		Cruse_MainActivity home = Robolectric.setupActivity(Cruse_MainActivity.class);
		home.findViewById(R.id.btnCreate).performClick();
		// getNextStartedActivity takes intents in start order, so each click's intent is read
		// straight after that click.
		assertEquals(Cruse_CardActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.findViewById(R.id.btnMyCreation).performClick();
		assertEquals(Cruse_my_creation.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/** Taps a cell of the given tab of the picker host and hands the host's result to the editor. */
	static Intent pickInTab(Cruse_CardActivity editor, String tag, Class<? extends Activity> tabClass, int gridId, int cell) {
		Intent hostIntent = shadowOf(editor).getNextStartedActivityForResult().intent;
		assertEquals(Cruse_TabActivity.class.getName(), hostIntent.getComponent().getClassName());
		// The host is built from the editor's own started intent, so its result can be routed back
		// through receiveResult against that intent.
		Cruse_TabActivity host = Robolectric.buildActivity(Cruse_TabActivity.class, hostIntent).setup().get();
		// The tab's activity intent comes from the TabHost spec, as the framework would launch it.
		Intent tabIntent = shadowOf(shadowOf(host.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(tabClass, tabIntent);
		// With the parent set, the tab's getParent() is the host, where the tab puts its result.
		shadowOf(controller.get()).setParent(host);
		Activity tab = controller.setup().get();
		GridView grid = (GridView) tab.findViewById(gridId);
		// This clicks the view the adapter builds for the cell rather than sending an item click
		// through the grid.
		grid.getAdapter().getView(cell, null, grid).performClick();
		assertTrue(tab.isFinishing());
		// The framework finishes the host when a tab finishes; Robolectric's finish() does not.
		host.finishFromChild(tab);
		// The host's result code and intent, as the tab set them, are what the editor receives.
		shadowOf(editor).receiveResult(hostIntent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
		return shadowOf(host).getResultIntent();
	}

	@Test
	public void pickerHandsCardAndFramePositionsToTheEditor() {
		Cruse_CardActivity editor = Robolectric.setupActivity(Cruse_CardActivity.class);
		// Card cell 2 should give asset 2 and text model 2; presetViews index 2 is the third text,
		// whose left margin is x3.
		pickInTab(editor, "Card", Cruse_TabActivity_1.class, R.id.Grid, 2);
		new Cruse_TextDimensions();
		assertEquals(Cruse_TextDimensions.models.get(2).x3, ((FrameLayout.LayoutParams) editor.presetViews.get(2).getLayoutParams()).leftMargin);
		assertNotNull(editor.ivCard.getDrawable());

		// Reopening the picker queues a new started intent for the next pickInTab to answer.
		editor.findViewById(R.id.btn_card).performClick();
		pickInTab(editor, "Frame", Cruse_TabActivity_2.class, R.id.PipGrid, 2);
		new Cruse_Dimention_frame();
		// The frame pick replaced the card's four presets instead of adding to them.
		assertEquals(4, editor.presetViews.size());
		assertEquals(Cruse_Dimention_frame.models.get(2).y4, ((FrameLayout.LayoutParams) editor.presetViews.get(3).getLayoutParams()).topMargin);
		// The frame holds the four new presets and one other child; the first pick's presets are
		// gone from it.
		assertEquals(4 + 1, editor.cardFrame.getChildCount());
	}

	static File localTemplate(String folder) throws Exception {
		// A local template is a folder under filesDir that holds a thumb.jpg; a small 36 by 64
		// JPEG is enough to decode.
		File local = new File(RuntimeEnvironment.getApplication().getFilesDir(), folder + "/local");
		local.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(local, "thumb.jpg"))) {
			Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return local;
	}

	@Test
	public void aLocalTemplateIsPickedByItsFolderWithNoPresets() throws Exception {
		File local = localTemplate("magazine");
		Cruse_CardActivity editor = Robolectric.setupActivity(Cruse_CardActivity.class);
		// The test expects card cell 20, and frame cell 15 below, to be these local folders, with
		// the pick carrying the folder path as dirPath.
		Intent pick = pickInTab(editor, "Card", Cruse_TabActivity_1.class, R.id.Grid, 20);
		assertEquals(local.getAbsolutePath(), pick.getStringExtra("dirPath"));
		assertNotNull(editor.ivCard.getDrawable());
		// A local pick takes showTemplate's last branch, so no preset texts appear.
		assertEquals(0, editor.presetViews.size());

		File frame = localTemplate("photo_frames");
		editor.findViewById(R.id.btn_card).performClick();
		pick = pickInTab(editor, "Frame", Cruse_TabActivity_2.class, R.id.PipGrid, 15);
		assertEquals(frame.getAbsolutePath(), pick.getStringExtra("dirPath"));
	}

	@Test
	public void editorShowsPresetTextsThatDatesTimesAndPopupsChange() {
		// Handing the result straight in skips the picker; isCard with position 2 selects text
		// model 2.
		Cruse_CardActivity editor = editorWith(new Intent().putExtra("isCard", true).putExtra("position", 2));
		Cruse_HNYTextModel m = Cruse_TextDimensions.models.get(2);
		String[] texts = { m.name1, m.name2, m.name3, m.name4 };
		int[] sizes = { m.textsize1, m.textsize2, m.textsize3, m.textsize4 };
		String[] colours = { m.color1, m.color2, m.color3, m.color4 };
		int[] xs = { m.x1, m.x2, m.x3, m.x4 };
		for (int i = 0; i < 4; i++) {
			TextView tv = editor.presetViews.get(i);
			assertSame(editor.cardFrame, tv.getParent());
			assertEquals(texts[i], tv.getText().toString());
			// Sizes are set in sp, so the pixel size is the sp value converted with the display
			// metrics.
			assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[i], editor.getResources().getDisplayMetrics()), tv.getTextSize(), 0.01);
			assertEquals(Color.parseColor(colours[i]), tv.getCurrentTextColor());
			assertEquals(xs[i], ((FrameLayout.LayoutParams) tv.getLayoutParams()).leftMargin);
		}
		// The first preset is the date view, tagged 0; the last two are plain editable names.
		assertTrue(editor.presetViews.get(0) instanceof Cruse_CustomTextView);
		assertEquals(0, editor.presetViews.get(0).getTag());
		assertTrue(editor.presetViews.get(3) instanceof Cruse_CustomText);

		tap(editor.txtDate);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months are zero-based here too, so 0 is January, which datepick formats as 2 Jan 2027.
		date.updateDate(2027, 0, 2);
		click(date.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("2 Jan 2027", editor.txtDate.getText().toString());

		tap(editor.txtTime);
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// timepick writes this in 24-hour form, zero-padded, as 18:05.
		time.updateTime(18, 5);
		click(time.getButton(DialogInterface.BUTTON_POSITIVE));
		assertEquals("18:05", editor.txtTime.getText().toString());

		TextView name = editor.presetViews.get(2);
		tap(name);
		// The popup's EditText and window are static fields of Cruse_CustomText, so they belong to
		// the popup of the latest tap.
		Cruse_CustomText.edText.setText("Anna");
		click(Cruse_CustomText.popupEditText.getContentView().findViewById(R.id.btndone));
		assertEquals("Anna", name.getText().toString());
		tap(name);
		// Done with empty text must leave the name as it was.
		Cruse_CustomText.edText.setText("");
		click(Cruse_CustomText.popupEditText.getContentView().findViewById(R.id.btndone));
		assertEquals("Anna", name.getText().toString());
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void namePopupIsSizedForTheScreenAndDoneHidesTheKeyboard() {
		Cruse_CardActivity editor = editorWith(new Intent().putExtra("isCard", true).putExtra("position", 0));
		tap(editor.presetViews.get(2));
		// xxhdpi has density 3, so a popup 125 dp tall measures 375 px.
		assertEquals(125 * 3, Cruse_CustomText.popupEditText.getHeight());
		InputMethodManager keyboard = (InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Opening the popup shows the soft keyboard, and Done hides it again.
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		click(Cruse_CustomText.popupEditText.getContentView().findViewById(R.id.btndone));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void saveRendersTheCardAndOpensTheView() {
		Cruse_CardActivity editor = editorWith(new Intent().putExtra("isFrame", true).putExtra("position", 0));
		editor.findViewById(R.id.btn_save).performClick();
		// Save draws the frame into a bitmap of the frame's own width and hands it on through the
		// static selectedImage, and a plain startActivity, with no result expected, opens the view
		// screen.
		assertEquals(editor.cardFrame.getWidth(), Cruse_CardActivity.selectedImage.getWidth());
		assertEquals(Cruse_ViewActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
	}
}
