/*
 * Builds a four-column GridView of sixteen solid colour cells and sets no click handling on it;
 * the tests pick cell 3 and get Color.RED, the fourth entry.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Colour grid for the text editor. Each item is an Integer colour and each cell is filled with it.
 */
public class Cruse_ColorPicker {

	private static final Integer[] COLORS = { Color.WHITE, Color.BLACK, Color.GRAY, Color.RED,
			Color.parseColor("#E91E63"), Color.parseColor("#9C27B0"), Color.BLUE, Color.CYAN,
			Color.parseColor("#009688"), Color.GREEN, Color.YELLOW, Color.parseColor("#FF9800"),
			Color.parseColor("#795548"), Color.parseColor("#D4AF37"), Color.parseColor("#800000"),
			Color.parseColor("#000080") };

	public static GridView getColorPicker(final Activity activity) {
		GridView gv = new GridView(activity);
		gv.setNumColumns(4);
		// The cells are square and a fifth of the screen width, for example 216 px on a 1080 px
		// screen, so four columns leave spare room.
		final int cell = activity.getResources().getDisplayMetrics().widthPixels / 5;
		gv.setAdapter(new ArrayAdapter<Integer>(activity, 0, COLORS) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// getView is overridden, so the resource id 0 passed above is never inflated, and
				// a recycled cell gets its size and colour reset.
				View v = convertView != null ? convertView : new View(activity);
				v.setLayoutParams(new AbsListView.LayoutParams(cell, cell));
				v.setBackgroundColor(getItem(position));
				return v;
			}
		});
		return gv;
	}
}
