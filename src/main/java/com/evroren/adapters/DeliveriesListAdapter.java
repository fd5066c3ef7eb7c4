/*
 * Lists deliveries by name, one row per Deliveries entry, reusing the safety list's row layout and
 * view ids. getView inflates a row and tags it with a ViewHolder only when no recycled view is
 * supplied; otherwise it reads the holder from the tag. Either way it then sets the shared
 * typeface and the entry's delivery name. The count follows the list given to the constructor,
 * which is kept as passed.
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
import com.quateren.model.Deliveries;

import java.util.ArrayList;
import java.util.List;

public class DeliveriesListAdapter extends BaseAdapter {
	Activity context;
	List<Deliveries> deliveriesArrayList = new ArrayList<Deliveries>();
	private ViewHolder holder;

	public DeliveriesListAdapter(Activity context,
			List<Deliveries> deliveriesList) {
		this.context = context;
		deliveriesArrayList = deliveriesList;
	}

	public int getCount() {
		return deliveriesArrayList.size();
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
		if (convertView == null) {
			holder = new ViewHolder();
			// The safety row layout is shared here, so the name TextView is looked up under its
			// safety-named id.
			convertView = inflater.inflate(R.layout.adapter_safety_list_row,
					null);
			holder.linearlayout = (LinearLayout) convertView
					.findViewById(R.id.linearlayout);
			holder.deliveriesnameTextView = (TextView) convertView
					.findViewById(R.id.adapter_safety_safetyname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Set on every call, since a recycled row still holds the text of whatever delivery it
		// showed before.
		holder.deliveriesnameTextView.setTypeface(StaticConstants.getInstance(
				context).getTypeFace());
		holder.deliveriesnameTextView.setText(deliveriesArrayList.get(position)
				.getDeliveryName());
		return convertView;
	}

	public class ViewHolder {
		public TextView deliveriesnameTextView;
		public LinearLayout linearlayout;
	}

}
