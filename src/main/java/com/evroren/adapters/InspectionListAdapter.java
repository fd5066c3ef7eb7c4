/*
 * Lists inspections by type. Each row has a checkbox that is shown only in edit mode and is
 * checked from the inspection's selected field. setEditMode and setSelectPosition store their
 * value and call notifyDataSetChanged to redraw visible rows. getView recycles rows through a
 * ViewHolder kept in the view tag, using an inflater obtained once in the constructor. The stored
 * selection index is returned by getSelectPosition but not used when drawing rows.
 */
package com.evroren.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.model.Inspection;

import java.util.ArrayList;
import java.util.List;

public class InspectionListAdapter extends BaseAdapter {
	Activity context;
	List<Inspection> inspectionArrayList = new ArrayList<Inspection>();
	public TextView InspectionnameTextView;
	boolean editmode = false;
	LayoutInflater inflater;
	public CheckBox checkImageButton;
	public LinearLayout linearlayout;
	/**
	 * Starts at -1, a value that matches no row.
	 */
	private int SelectPosition = -1 ; 


	public InspectionListAdapter(Activity context,
			List<Inspection> inspectionList) {
		this.context = context;
		inspectionArrayList = inspectionList;
		inflater = (LayoutInflater) context
		  		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * getView reads editmode for every row, so the list is refreshed as soon as the flag changes.
	 */
	public void setEditMode(boolean value) {
		editmode = value;
		notifyDataSetChanged();
	}

	public int getSelectPosition() {
		return SelectPosition;
	}

	public void setSelectPosition(int selectPosition) {
		SelectPosition = selectPosition;
		notifyDataSetChanged();
	}
	
	

	public int getCount() {
		return inspectionArrayList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	private ViewHolder holder;
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null){
			view = inflater.inflate(R.layout.adapter_inspection_list_row,
					null);
			holder = new ViewHolder();
			holder.linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
			holder.InspectionnameTextView = (TextView) view
					.findViewById(R.id.adapter_inspection_inspectionname);
			holder.checkImageButton = (CheckBox) view.findViewById(R.id.adapter_inspection_image);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// Both branches set visibility because a recycled row would otherwise keep the checkbox
		// state from its previous position.
		if(editmode)
	    {
			holder.checkImageButton.setVisibility(View.VISIBLE);
			// A non-focusable checkbox leaves focus and clicks to the list row itself.
			holder.checkImageButton.setFocusable(false);
	    }
	    else
	    {
	    	holder.checkImageButton.setVisibility(View.GONE);
	    }
		holder.InspectionnameTextView.setText(inspectionArrayList.get(position)
				.getInspectionType());
		holder.InspectionnameTextView.setTypeface(StaticConstants
				.getInstance(context).getTypeFace());
		// The check is restored from each Inspection's selected field on every draw, so toggles
		// that are not saved there are lost on redraw.
		holder.checkImageButton.setChecked(inspectionArrayList.get(position).selected);
		return view;
	}
	public class ViewHolder {
		public TextView InspectionnameTextView;
		public CheckBox checkImageButton;
		public LinearLayout linearlayout;
	}
}
