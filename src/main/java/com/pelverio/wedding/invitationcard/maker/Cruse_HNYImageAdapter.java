/*
 * Grid adapter that shows each frame's image through Universal Image Loader and marks unavailable
 * frames with a download icon. Tapping a cell passes its position to the host
 * Cruse_TabActivity_2's itemClickOnGrid. The list is copied, so changes to the caller's list show
 * only after notifyData.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;

public class Cruse_HNYImageAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	ArrayList<Cruse_FrameModel> photoartList = new ArrayList<Cruse_FrameModel>();

	private Context mContext;
	int width, height;
	ImageLoader imgLoader;

	public Cruse_HNYImageAdapter(Context c, ArrayList<Cruse_FrameModel> photoartList1,ImageLoader imgLoader) {

		mInflater = LayoutInflater.from(c);
		// Copies the element references into its own list; the list passed in is not kept.
		photoartList.addAll(photoartList1);
		mContext = c;

		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		int screen_width = displayMetrics.widthPixels;
		// A 1080 px screen gives 360x450 cells; the extra 90 is pixels, not dp.
		width = screen_width / 3;
		height = width + 90;
		this.imgLoader = imgLoader;
	}

	public int getCount() {
		return photoartList.size();
	}

	public Object getItem(int position) {
		return photoartList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.img_grid_raw, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));

			holder = new ViewHolder();
			holder.icon = convertView.findViewById(R.id.ivpip_tiny);
			holder.mylin = convertView.findViewById(R.id.mylin);
			holder.iv_download = convertView.findViewById(R.id.iv_download);
			convertView.setTag(holder);
		} else {
			// Recycled cells reuse the holder stored in their tag, so every field must be reset
			// below.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.setAdjustViewBounds(true);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

		// Empty or failed URIs show bg1. resetViewBeforeLoading clears a recycled cell's old image
		// while the new one loads.
		DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg1)
				.showImageOnFail(R.drawable.bg1).resetViewBeforeLoading(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(1000, true, true, false))
				.build();

		imgLoader.displayImage(photoartList.get(position).FramePath,holder.icon,imageOptions);

		// Both branches set visibility because a recycled cell may still show the previous item's
		// state.
		if (photoartList.get(position).IsAvailable) {
			holder.iv_download.setVisibility(View.GONE);

		}else{
			holder.iv_download.setVisibility(View.VISIBLE);
		}

		// A new listener is attached at each bind, holding this position; a context other than
		// Cruse_TabActivity_2 throws ClassCastException on tap.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				((Cruse_TabActivity_2)
						mContext).itemClickOnGrid(position);
			}

		});

		return convertView;
	}

	class ViewHolder {
		LinearLayout mylin;
		ImageView icon;
		TextView title;
		ImageView iv_download;
	}

	public void notifyData(ArrayList<Cruse_FrameModel> updateframeList) {
		// The list is cleared before copying, so passing this adapter's own list leaves it empty.
		photoartList.clear();
		photoartList.addAll(updateframeList);
		this.notifyDataSetChanged();
	}
}
