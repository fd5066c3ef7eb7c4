/*
 * Backs a list view with one row per Changes entry, each showing the entry's change name in the
 * shared typeface. getCount follows the list passed to the constructor, and getView either
 * inflates a new row and stores a ViewHolder in its tag, or reads that holder back from a recycled
 * row. The list is kept as given, not copied.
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
import com.quateren.model.Changes;

import java.util.ArrayList;
import java.util.List;

public class ChangesListAdapter extends BaseAdapter {
	Activity context;
	List<Changes> changeArrayList = new ArrayList<Changes>();
	private ViewHolder holder;

	public ChangesListAdapter(Activity context, List<Changes> changesList) {
		this.context = context;
		// The caller's list replaces the empty one made at the field, so rows show its contents as
		// they are whenever getView runs.
		changeArrayList = changesList;
	}

	public int getCount() {
		return changeArrayList.size();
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
		// Inflation and the findViewById lookups run only for a fresh row. A recycled row already
		// carries its holder in the tag set below, so the else branch just casts it back.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_safety_list_row,
					null);
			holder.linearlayout = (LinearLayout) convertView
					.findViewById(R.id.linearlayout);
			holder.changesnameTextView = (TextView) convertView
					.findViewById(R.id.adapter_safety_safetyname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Typeface and text are set on every call, because a recycled row still shows the name of
		// the position it last displayed.
		holder.changesnameTextView.setTypeface(StaticConstants
				.getInstance(context).getTypeFace());
		holder.changesnameTextView.setText(changeArrayList.get(position)
				.getChangeName());
		return convertView;
	}

	public class ViewHolder {
		public TextView changesnameTextView;
		public LinearLayout linearlayout;
	}

}
