/*
 * Edits one text label that starts from the "Text" intent extra. The user can replace the text
 * through a dialog, choose a colour from a grid dialog and choose a typeface from a popup list of
 * the files in the fonts_add asset folder. onCreate fills fontFiles and fontNames, and both the
 * popup adapter and onItemClick index into them. The done button adds the final text to
 * Cruse_CardActivity.textList, stores a bitmap of the label in the static bmp and finishes with
 * RESULT_OK.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

public class Cruse_Add_Txt_Activity extends Activity implements
		OnItemClickListener {
	RelativeLayout rl;
	TextView txt;
	String Text;
	LayoutInflater inflater;
	Button share1;
	ImageButton btn_add, btn_back;
	View.OnTouchListener listener;
	ImageButton btn_done, font;
	String[] fontFiles, fontNames;
	private boolean isFinalized;
	private Typeface typeFace;
	/**
	 * Starts as white and is overwritten by each colour pick. It is only applied to the label, and
	 * it is not reset between picks.
	 */
	private int mPickedColor = Color.WHITE;

	/**
	 * Static, so the snapshot stays reachable after this activity finishes, until the next done
	 * press replaces it.
	 */
	public static Bitmap bmp;
	ListView list;

	PopupWindow pwindo;
	private Context mContext;
	ImageButton btn_color;

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.addtxt_layout);

		// The application context is kept for getScreenSize, which needs the window service but
		// not this activity.
		mContext = getApplicationContext();

		AssetManager assetManager = getAssets();
		try {
			fontFiles = assetManager.list("fonts_add");
			// The folder is listed twice to get two arrays. fontNames is turned into display names
			// while fontFiles keeps the file names used to load the typeface.
			fontNames = assetManager.list("fonts_add");
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		for (int i = 0; i < fontFiles.length; i++) {

			// Strips the extension for display, e.g. "abc.ttf" becomes "abc"; fontFiles[i] keeps
			// "abc.ttf".
			fontNames[i] = fontNames[i].replaceAll(".ttf", "");

		}

		Text = getIntent().getStringExtra("Text");

		txt = findViewById(R.id.txt);
		txt.setText(Text);

		rl = findViewById(R.id.r1);

		btn_color = findViewById(R.id.btn_color);
		btn_done = findViewById(R.id.btn_done);
		font = findViewById(R.id.font);
		btn_back = findViewById(R.id.btnBack);
		btn_add = findViewById(R.id.btn_add);

		btn_add.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				showEnterTextDialog();
			}
		});

		btn_back.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				onBackPressed();

			}
		});

		btn_color.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				final GridView gv = Cruse_ColorPicker
						.getColorPicker(Cruse_Add_Txt_Activity.this);
				AlertDialog.Builder builder = new AlertDialog.Builder(
						Cruse_Add_Txt_Activity.this);
				builder.setView(gv);
				final AlertDialog alert = builder.create();
				alert.show();
				// The size is set after show(), so it applies to the window the dialog has
				// created. For example, on a 1080x1920 screen with a 63 px status bar and 20 px of
				// rl padding on every side, the dialog is 1040 wide and 1920-63-40 = 1817 high.
				alert.getWindow().setLayout(
						getScreenSize().x - rl.getPaddingLeft()
								- rl.getPaddingRight(),
						(getScreenSize().y - getStatusBarHeight())
								- rl.getPaddingTop() - rl.getPaddingBottom());

				gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// The grid's items are colour ints boxed as Integer, so the clicked
						// position gives the colour directly.
						mPickedColor = (Integer) parent
								.getItemAtPosition(position);
						txt.setTextColor(mPickedColor);

						alert.dismiss();

					}
				});
			}
		});

		btn_done.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {

				// The text is recorded before the snapshot is taken. Each press adds an entry, so
				// pressing done again would add a duplicate.
				Cruse_CardActivity.textList.add(txt.getText().toString());

					txt.setDrawingCacheEnabled(true);
					// The drawing cache has to be enabled before getDrawingCache is read.
					// createBitmap builds a separate bitmap from that cached image.
					bmp = Bitmap.createBitmap(txt.getDrawingCache());

					setResult(RESULT_OK);
					finish();

			}
		});

		font.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				showFontPopup();
			}
		});

	}

	/**
	 * Puts the entered text on the label. Empty input only shows a toast and leaves the current
	 * text as it is.
	 */
	public void showEnterTextDialog() {
		final android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(
				this);
		final LayoutInflater inflater = this.getLayoutInflater();
		final View dialogView = inflater.inflate(R.layout.custom_dialog, null);
		dialogBuilder.setView(dialogView);
		final EditText edt = dialogView.findViewById(R.id.edit1);
		dialogBuilder.setMessage("Enter text below");
		dialogBuilder.setPositiveButton("Done",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						String Quote = edt.getText().toString();

						if (Quote.equalsIgnoreCase("")) {
							Toast.makeText(Cruse_Add_Txt_Activity.this,
									"Please Wtite Text!", 2000).show();
						} else {
							txt.setText(Quote);
						}

					}
				});

		android.app.AlertDialog b = dialogBuilder.create();
		b.show();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// When isFinalized is true, menu.getItem(1) needs the menu to hold at least two items.
		if (isFinalized) {
			menu.getItem(1).setVisible(false);
		}

		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The popup's adapter is built from fontFiles in the same order, so the clicked position
		// maps straight to a font file name.
		String item = fontFiles[position];

		// Each choice loads a new typeface from "fonts_add/" plus the raw file name, with the .ttf
		// extension kept.
		typeFace = Typeface.createFromAsset(getAssets(), "fonts_add/" +item);

		txt.setTypeface(typeFace);

		// pwindo is set by showFontPopup, so this handler depends on the popup having been opened
		// first.
		pwindo.dismiss();
	}


    @SuppressLint("NewApi")
    private Point getScreenSize() {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. If it is not found, the
        // result stays 0 and the full screen height is used.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;

    }


	@Override
	protected void onResume() {
		super.onResume();
	}

	/**************** font list popup ***************/

	protected void showFontPopup() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		View viewPip = inflater.inflate(R.layout.list_popup, null);

		android.view.animation.Animation anim = AnimationUtils.loadAnimation(
				this, R.anim.downright_corner_animation);
		viewPip.setAnimation(anim);

		// A new focusable full-screen popup is built on every call. The old one is not reused.
		pwindo = new PopupWindow(viewPip, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT, true);
		pwindo.setContentView(viewPip);
		pwindo.setBackgroundDrawable(new ColorDrawable(0));
		pwindo.setOutsideTouchable(true);

		pwindo.showAtLocation(rl, Gravity.CENTER, 0, 0);

		list = viewPip.findViewById(R.id.list);

		list.setAdapter(new Cruse_ListDataBinder(Cruse_Add_Txt_Activity.this, fontFiles,
				fontNames));
		// The activity itself is the click listener, so a selection goes to onItemClick, which
		// then closes this popup.
		list.setOnItemClickListener(Cruse_Add_Txt_Activity.this);

		ColorDrawable sage = new ColorDrawable(getResources().getColor(
				R.color.sage));
		list.setDivider(sage);
		// The divider height is in pixels, not dp.
		list.setDividerHeight(20);

	}

}
