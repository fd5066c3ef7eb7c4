/*
 * Lists safety items by name, one row per Safety entry. getView inflates a row and stores a
 * ViewHolder in its tag only when no recycled view is passed in; otherwise it reuses the holder
 * from the tag. It then sets the shared typeface and the entry's safety name. The list given to
 * the constructor is kept by reference and its size is the row count.
 */
package com.evroren.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.model.Safety;

import java.util.ArrayList;
import java.util.List;

public class SafetyListAdapter extends BaseAdapter {
	Activity context;
	List<Safety> safetyArrayList = new ArrayList<Safety>();
	private ViewHolder holder;

	public SafetyListAdapter(Activity context, List<Safety> safetyList) {
		this.context = context;
		safetyArrayList = safetyList;
	}

	public int getCount() {
		return safetyArrayList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Only a fresh row pays for inflation and the view lookups. A recycled row brings its
		// holder in the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_safety_list_row,
					null);
			holder.linearlayout = (LinearLayout) convertView
					.findViewById(R.id.linearlayout);
			holder.SafetynameTextView = (TextView) convertView
					.findViewById(R.id.adapter_safety_safetyname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Typeface and text are reapplied each time, because a recycled row still shows its
		// previous item's name.
		holder.SafetynameTextView.setTypeface(StaticConstants.getInstance(
				context).getTypeFace());
		holder.SafetynameTextView.setText(safetyArrayList.get(position)
				.getSafetyName());
		return convertView;
	}

	public class ViewHolder {
		public TextView SafetynameTextView;
		public LinearLayout linearlayout;
	}

}
