package com.pelverio.wedding.invitationcard.maker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Font list. cnam holds file names under assets/fonts_add and cn the shown labels. cn must be at
 * least as long as cnam.
 */
public class Cruse_ListDataBinder extends BaseAdapter {

	LayoutInflater inflater;
	private String cnam[] = null;
	private String cn[] = null;
	private Context mContext;
	ViewHolder holder;

	public Cruse_ListDataBinder(Context c, String[] cname2, String[] cnam2) {
		inflater = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		cnam = cname2;
		cn = cnam2;
		mContext = c;
	}

	public int getCount() {
		return cnam.length;
	}

	public Object getItem(int position) {
		// No item objects or ids; callers work by position.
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
		// A typeface is loaded on every bind. A missing font file makes createFromAsset throw.
		Typeface face = Typeface.createFromAsset(mContext.getAssets(),
				"fonts_add/" + cnam[position]);
		holder.tv.setTypeface(face);
		holder.tv.setText(cn[position]);

		return vi;
	}

	static class ViewHolder {
		TextView tv;
	}
}
