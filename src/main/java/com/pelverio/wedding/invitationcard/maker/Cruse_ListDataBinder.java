/*
 * Each row's label is drawn in its own font, loaded from assets on every bind. Row count follows
 * fontFiles.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font list. fontFiles holds file names under assets/fonts_add and fontNames the shown labels.
 * fontNames must be at least as long as fontFiles.
 */
public class Cruse_ListDataBinder extends BaseAdapter {

	LayoutInflater inflater;
	private String fontFiles[] = null;
	private String fontNames[] = null;
	private Context mContext;
	/**
	 * A shared field rewritten on each getView, not per-row state.
	 */
	ViewHolder holder;

	public Cruse_ListDataBinder(Context c, String[] fontFiles, String[] fontNames) {
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fontFiles = fontFiles;
		this.fontNames = fontNames;
		mContext = c;
	}

	public int getCount() {
		return fontFiles.length;
	}

	public Object getItem(int position) {
		// Rows map to no item object or id; callers must use the position.
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			vi = inflater.inflate(R.layout.list_row, null);
			holder = new ViewHolder();
			holder.tv = vi.findViewById(R.id.tvCategory);
			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}
		// The typeface is created again on every bind, recycled rows included; a missing asset
		// throws RuntimeException.
		Typeface face = Typeface.createFromAsset(mContext.getAssets(),
				"fonts_add/" + fontFiles[position]);
		holder.tv.setTypeface(face);
		holder.tv.setText(fontNames[position]);

		return vi;
	}

	static class ViewHolder {
		TextView tv;
	}
}
