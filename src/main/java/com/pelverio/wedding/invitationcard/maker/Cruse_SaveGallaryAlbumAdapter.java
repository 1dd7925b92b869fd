/*
 * Feeds a grid of saved images: each path in the list, stored as passed, becomes a square cell
 * whose ImageView the Universal Image Loader fills from a file URI.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * Grid adapter of My Creation: one cell per saved image path, shown through the given loader.
 */
public class Cruse_SaveGallaryAlbumAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<String> paths;
	private ImageLoader imgLoader;
	private int width;

	public Cruse_SaveGallaryAlbumAdapter(Activity activity, ArrayList<String> paths, ImageLoader imgLoader) {
		this.activity = activity;
		this.paths = paths;
		this.imgLoader = imgLoader;
		// Three cells to a row.
		width = activity.getResources().getDisplayMetrics().widthPixels / 3;
	}

	public int getCount() {
		return paths.size();
	}

	public Object getItem(int position) {
		return paths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.grid_single, null);
			// Only new cells get their size, a third of the screen width, for example 360 px on a
			// 1080 px screen; recycled cells keep theirs.
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, width));
		}
		ImageView iv = convertView.findViewById(R.id.ivpip_tiny);
		imgLoader.displayImage("file://" + paths.get(position), iv);
		return convertView;
	}
}
