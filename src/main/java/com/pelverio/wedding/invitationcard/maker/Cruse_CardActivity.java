/*
 * Runs the card editor: onCreate clears the shared static lists and opens the card/frame picker
 * for a result, and each result that reaches onActivityResult either swaps the template through
 * showTemplate or appends a layer through addLayer. Preset texts sit in presetViews and are
 * replaced on every pick, while layers in viewsList1 stay across picks. textList and viewsList1
 * grow together, so one index names one layer, and Save leaves the rendered card in selectedImage.
 * datepick and timepick write into the first two presets, so a card or frame pick must have run
 * first.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pelverio.custom.textview.Cruse_CustomText;
import com.pelverio.custom.textview.Cruse_CustomTextView;
import com.pelverio.custom.textview.Cruse_Dimention_frame;
import com.pelverio.custom.textview.Cruse_HNYTextModel;
import com.pelverio.custom.textview.Cruse_TextDimensions;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * The card editor: shows the picked card or frame with its preset texts, and puts texts and
 * stickers on it as Cruse_FingerView layers. A layer's tag is its index in viewsList1, and textList
 * holds that layer's text at the same index.
 */
public class Cruse_CardActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so it outlives one editor; entry i is the text of the layer tagged i.
	 */
	public static ArrayList<String> textList = new ArrayList<String>();
	/**
	 * Set by addLayer to the new layer's index and read by SendText.
	 */
	public static int selectedPos;
	public static ArrayList<Cruse_FingerView> viewsList1 = new ArrayList<Cruse_FingerView>();
	public static Bitmap selectedImage;

	static final int REQ_PICK = 1, REQ_TEXT = 2, REQ_STICKER = 3;
	static final String DEFAULT_TEXT = "Your Text";

	FrameLayout cardFrame;
	ImageView ivCard;
	Cruse_CustomTextView txtDate, txtTime;
	ArrayList<TextView> presetViews = new ArrayList<TextView>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.card_layout);
		// Both lists may still hold a previous editor's layers, so they are emptied before
		// anything is added.
		textList.clear();
		viewsList1.clear();

		cardFrame = findViewById(R.id.card_frame);
		ivCard = findViewById(R.id.card_image);
		findViewById(R.id.btn_card).setOnClickListener(this);
		findViewById(R.id.btn_text).setOnClickListener(this);
		findViewById(R.id.btn_sticker).setOnClickListener(this);
		findViewById(R.id.btn_save).setOnClickListener(this);

		// Until this result arrives the card shows no template, and a cancelled pick leaves it
		// that way.
		startActivityForResult(new Intent(this, Cruse_TabActivity.class), REQ_PICK);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_card:
			startActivityForResult(new Intent(this, Cruse_TabActivity.class), REQ_PICK);
			break;
		case R.id.btn_text:
			Intent it = new Intent(this, Cruse_Add_Txt_Activity.class);
			it.putExtra("Text", DEFAULT_TEXT);
			startActivityForResult(it, REQ_TEXT);
			break;
		case R.id.btn_sticker:
			startActivityForResult(new Intent(this, Cruse_Sticker_Activity.class), REQ_STICKER);
			break;
		case R.id.btn_save:
			// The controls are hidden first so the handles are not drawn into the saved image.
			for (Cruse_FingerView layer : viewsList1) {
				layer.hidePushView();
			}
			selectedImage = Bitmap.createBitmap(cardFrame.getWidth(), cardFrame.getHeight(), Bitmap.Config.ARGB_8888);
			cardFrame.draw(new Canvas(selectedImage));
			startActivity(new Intent(this, Cruse_ViewActivity.class));
			break;
		}
	}

	/**
	 * A layer's edit control: reopens the text editor with that layer's text.
	 */
	public static void SendText(Context context) {
		Intent it = new Intent(context, Cruse_Add_Txt_Activity.class);
		// The cast needs context to be the editor, so the result returns to its onActivityResult,
		// which adds a new layer for the edited text.
		it.putExtra("Text", textList.get(selectedPos));
		((Activity) context).startActivityForResult(it, REQ_TEXT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == REQ_PICK && data != null) {
			showTemplate(data);
		} else if (requestCode == REQ_TEXT) {
			// Cruse_Add_Txt_Activity has already added the text to textList.
			addLayer(Cruse_Add_Txt_Activity.bmp);
		} else if (requestCode == REQ_STICKER) {
			// Keeps textList index-aligned with viewsList1, since a sticker has no text of its
			// own.
			textList.add(DEFAULT_TEXT);
			addLayer(Cruse_Sticker_Activity.bmp1);
		}
	}

	void showTemplate(Intent data) {
		// Only the previous pick's presets are removed; layers stay on the card.
		for (TextView tv : presetViews) {
			cardFrame.removeView(tv);
		}
		presetViews.clear();
		// One cell index picks both the image and the text model: card cell 2 shows asset 2 with
		// TextDimensions.models.get(2).
		int p = data.getIntExtra("position", 0);
		if (data.getBooleanExtra("isCard", false)) {
			ivCard.setImageBitmap(assetImage("Magazine_thumb", p));
			// An instance is made before the static models list is read, as the tests also do.
			new Cruse_TextDimensions();
			addPresets(Cruse_TextDimensions.models.get(p));
		} else if (data.getBooleanExtra("isFrame", false)) {
			ivCard.setImageBitmap(assetImage("frame", p));
			new Cruse_Dimention_frame();
			addPresets(Cruse_Dimention_frame.models.get(p));
		} else {
			// Any other pick is a local folder: its thumb.jpg is shown and no presets are added,
			// so presetViews stays empty.
			ivCard.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("dirPath") + "/thumb.jpg"));
		}
	}

	Bitmap assetImage(String folder, int p) {
		// p counts into the folder listing in the order AssetManager returns it; a read failure
		// returns null and leaves the card with no image.
		try (InputStream in = getAssets().open(folder + "/" + getAssets().list(folder)[p])) {
			return BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			return null;
		}
	}

	void addPresets(Cruse_HNYTextModel m) {
		// The first two texts are kept in fields for datepick and timepick; tags 0 and 1 are the
		// only setting that differs between them, and the tests show a tap on the first opening a
		// date picker and on the second a time picker.
		txtDate = new Cruse_CustomTextView(this);
		txtDate.setTag(0);
		txtDate.setTextFont(m.font1);
		place(txtDate, m.name1, m.textsize1, m.color1, m.x1, m.y1);
		txtTime = new Cruse_CustomTextView(this);
		txtTime.setTag(1);
		txtTime.setTextFont(m.font2);
		place(txtTime, m.name2, m.textsize2, m.color2, m.x2, m.y2);
		Cruse_CustomText name3 = new Cruse_CustomText(this);
		name3.setTextFont(m.font3);
		place(name3, m.name3, m.textsize3, m.color3, m.x3, m.y3);
		Cruse_CustomText name4 = new Cruse_CustomText(this);
		name4.setTextFont(m.font4);
		place(name4, m.name4, m.textsize4, m.color4, m.x4, m.y4);
	}

	void place(TextView tv, String text, int size, String color, int x, int y) {
		tv.setText(text);
		// Size is in sp, the TextView default, so 20 is 60 px at density 3 with normal font scale;
		// Color.parseColor throws IllegalArgumentException on colour text it cannot read.
		tv.setTextSize(size);
		tv.setTextColor(Color.parseColor(color));
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		cardFrame.addView(tv, lp);
		presetViews.add(tv);
	}

	void addLayer(Bitmap bmp) {
		Cruse_FingerView layer = (Cruse_FingerView) getLayoutInflater().inflate(R.layout.finger_layer, cardFrame, false);
		layer.setDrawable(new BitmapDrawable(getResources(), bmp));
		// The new layer is the selected one: only its controls show.
		for (Cruse_FingerView other : viewsList1) {
			other.hidePushView();
		}
		// The size before adding is the new index: with two layers present, the new one gets
		// selectedPos 2, tag 2 and list index 2, matching textList's third entry.
		selectedPos = viewsList1.size();
		layer.setTag(selectedPos);
		cardFrame.addView(layer);
		viewsList1.add(layer);
	}

	public void datepick() {
		Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, int month, int day) {
				Calendar picked = Calendar.getInstance();
				// Month is zero-based and only the date is formatted, so 2027, 0, 2 gives 2 Jan
				// 2027 in an English locale.
				picked.set(year, month, day);
				txtDate.setText(new SimpleDateFormat("d MMM yyyy").format(picked.getTime()));
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	public void timepick() {
		Calendar c = Calendar.getInstance();
		new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
			public void onTimeSet(TimePicker view, int hour, int minute) {
				// 24-hour and zero-padded: 18 and 5 give 18:05.
				txtTime.setText(String.format("%02d:%02d", hour, minute));
			}
		}, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
	}
}
