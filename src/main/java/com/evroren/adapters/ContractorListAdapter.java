/*
 * Shows contractors in a list. Each row holds a name, a checkbox and a background tinted by
 * whether the contractor is in AppConstants.contractorHashMap with work set. setEditMode and
 * setSelectPosition store their value and call notifyDataSetChanged so visible rows are redrawn.
 * getView reads editmode to show or hide the checkbox and reads each contractor's selected field
 * to set its check. Rows are recycled through a ViewHolder kept in the view tag, using an inflater
 * fetched once in the constructor.
 */
package com.evroren.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.constants.AppConstants;
import com.quateren.model.Contractor;

import java.util.ArrayList;
import java.util.List;

public class ContractorListAdapter extends BaseAdapter {
	Activity context;
	List<Contractor> contractorArrayList = new ArrayList<Contractor>();
	public TextView ContractornameTextView;
	boolean editmode = false;
	LayoutInflater inflater;
	public CheckBox checkImageButton;
	public LinearLayout linearlayout;
	/**
	 * Starts at -1, which matches no row position. It is only stored and returned here, never read
	 * while drawing rows.
	 */
	private int SelectPosition = -1 ; 


	public ContractorListAdapter(Activity context,
			List<Contractor> contractorList) {
		this.context = context;
		contractorArrayList = contractorList;
		inflater = (LayoutInflater) context
		  		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Every row's checkbox visibility depends on editmode, so the list is refreshed right after
	 * the flag changes.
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
		return contractorArrayList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null){
			view = inflater.inflate(R.layout.adapter_contractor_list_row,
					null);
			holder = new ViewHolder();
			holder.linearlayout = (LinearLayout) view.findViewById(R.id.linearlayout);
			holder.ContractornameTextView = (TextView) view
					.findViewById(R.id.adapter_contractor_contractorname);
			holder.checkImageButton = (CheckBox) view.findViewById(R.id.adapter_contractor_image);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		// Visibility is set in both branches because a recycled row keeps whatever state it had at
		// its previous position.
		if(editmode)
	    {
			holder.checkImageButton.setVisibility(View.VISIBLE);
			// A focusable checkbox inside a list row would take focus from the row, so it is made
			// non-focusable and the row stays clickable.
			holder.checkImageButton.setFocusable(false);
	    }
	    else
	    {
	    	holder.checkImageButton.setVisibility(View.GONE);
	    }
		
		holder.ContractornameTextView.setText(contractorArrayList.get(position)
				.getContractorName());
		holder.ContractornameTextView.setTypeface(StaticConstants
				.getInstance(context).getTypeFace());
		
		// Rows stay white only for contractors already in the map that have work set; others are dimmed
		if (AppConstants.contractorHashMap.size() > 0) {
			 // Example: a contractor whose id is a key in the map but whose getContractorWork() is
			 // null still gets the dimmed tint. The colour is set on every path, so a recycled row
			 // never keeps an earlier tint.
			 if(AppConstants.contractorHashMap.containsKey(contractorArrayList.get(position).getContratorId())){
				 if(contractorArrayList.get(position).getContractorWork() != null){
					 holder.linearlayout.setBackgroundColor(Color.WHITE);
				 }else{
				 	holder.linearlayout.setBackgroundColor(Color.parseColor("#44000000"));
				 }
			 }else{
				 holder.linearlayout.setBackgroundColor(Color.parseColor("#44000000"));
			 }
		}else{
			holder.linearlayout.setBackgroundColor(Color.parseColor("#44000000"));
		}
		// The check state is reapplied from each Contractor's selected field. A check not stored
		// there is lost when the row is redrawn or recycled.
		holder.checkImageButton.setChecked(contractorArrayList.get(position).selected);
		return view;
	}
	public class ViewHolder {
		public TextView ContractornameTextView;
		public CheckBox checkImageButton;
		public LinearLayout linearlayout;
	}
}
