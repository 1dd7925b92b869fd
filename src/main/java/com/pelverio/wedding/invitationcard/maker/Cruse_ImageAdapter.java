/*
 * Grid adapter for card images, built the same way as the frame grid but using the img_raw cell
 * layout. Each bind loads the image path with disk caching and shows a download icon for
 * unavailable items. Clicks report the cell's position to the host activity.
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

/**
 * Grid adapter for cards. The context must be a Cruse_TabActivity_1, or the cast in the click
 * handler throws.
 */
public class Cruse_ImageAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	ArrayList<Cruse_FrameModel> photoartList = new ArrayList<Cruse_FrameModel>();

	private Context mContext;
	int width, height;
	ImageLoader imgLoader;

	public Cruse_ImageAdapter(Context c, ArrayList<Cruse_FrameModel> photoartList1,ImageLoader imgLoader) {

		mInflater = LayoutInflater.from(c);
		// Only the element references are copied, so later edits to the caller's list don't appear
		// until notifyData.
		photoartList.addAll(photoartList1);
		mContext = c;

		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		int screen_width = displayMetrics.widthPixels;
		// Cells are a third of the screen wide; on a 720 px screen that gives 240x330.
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
			// Each new cell gets fixed AbsListView params, so cells keep this size whatever the
			// img_raw layout says.
			convertView = mInflater.inflate(R.layout.img_raw, null);
			convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));

			holder = new ViewHolder();
			holder.icon = convertView.findViewById(R.id.ivpip_tiny);
			holder.mylin = convertView.findViewById(R.id.mylin);
			holder.iv_download = convertView.findViewById(R.id.iv_download);
			convertView.setTag(holder);
		} else {
			// Reused cells keep the holder from their tag, avoiding repeated findViewById calls.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.icon.setAdjustViewBounds(true);
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);

		// bg1 covers an empty URI and a failed load. EXACTLY scales the image to the target size,
		// and RGB_565 drops alpha to halve memory per pixel.
		DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.bg1)
				.showImageOnFail(R.drawable.bg1).resetViewBeforeLoading(true)
				.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(1000, true, true, false))
				.build();

		imgLoader.displayImage(photoartList.get(position).FramePath,holder.icon,imageOptions);

		// IsAvailable is unboxed here, so a null flag throws NullPointerException.
		if (photoartList.get(position).IsAvailable) {
			holder.iv_download.setVisibility(View.GONE);

		}else{
			holder.iv_download.setVisibility(View.VISIBLE);
		}

		// The handler holds the final position from this bind, so a recycled cell reports its
		// latest position.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				((Cruse_TabActivity_1)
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
		// The contents are replaced wholesale and the grid is redrawn via notifyDataSetChanged.
		photoartList.clear();
		photoartList.addAll(updateframeList);
		this.notifyDataSetChanged();
	}
}
