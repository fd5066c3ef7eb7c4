package com.evroren.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.evroren.dailylogpro.AddPhotosActivity;
import com.evroren.dailylogpro.R;

import java.util.List;

/**
 * Shows the chosen photos three to a row, each scaled down from its file, with a delete button
 * that removes it from AddPhotosActivity's list.
 */
public class ImageGridAdapter extends BaseAdapter {
	Activity context;
	List<String> imagePaths;
	LayoutInflater inflater;
	// Same column width AddPhotosActivity gives the grid: (screen width - 30) / 3.
	int cellSize;

	public ImageGridAdapter(Activity context, List<String> imagePaths, int screenWidth) {
		this.context = context;
		this.imagePaths = imagePaths;
		this.cellSize = (screenWidth - 30) / 3;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return imagePaths.size();
	}

	public Object getItem(int position) {
		return imagePaths.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			view = inflater.inflate(R.layout.adapter_photos_grid_item, parent, false);
			holder = new ViewHolder();
			holder.image = (ImageView) view.findViewById(R.id.adapter_photos_grid_item_image);
			holder.delete = view.findViewById(R.id.adapter_photos_grid_item_delete);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		ViewGroup.LayoutParams params = holder.image.getLayoutParams();
		params.width = cellSize;
		params.height = cellSize;
		holder.image.setLayoutParams(params);
		holder.image.setImageBitmap(decodeScaled(imagePaths.get(position)));
		holder.delete.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				AddPhotosActivity.getAddPhotosActivity().updateImageListAndPopulate(position);
			}
		});
		return view;
	}

	/**
	 * Reads the image's size first, then decodes it at the largest power-of-two reduction that
	 * still covers the cell, so full camera pictures do not fill the memory.
	 */
	private Bitmap decodeScaled(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		while (cellSize > 0 && options.outWidth / (sampleSize * 2) >= cellSize && options.outHeight / (sampleSize * 2) >= cellSize) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	public class ViewHolder {
		public ImageView image;
		public View delete;
	}
}
