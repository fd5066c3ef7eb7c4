/*
 * Supplies the rows of a job picker. Position 0 is a fixed "New Job" entry, and each later
 * position shows a job as project name, client name and zip joined by underscores. The row at
 * SelectPosition gets the selected background colour. Drawing that row also writes its position
 * and text into SpinnerPicker's static position and selectedString, so the choice is published as
 * a side effect of getView. setSelectPosition stores the index and calls notifyDataSetChanged to
 * trigger that drawing.
 */
package com.evroren.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.SpinnerPicker;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.model.Job;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter {
	Activity context;
	List<Job> jobArrayList = new ArrayList<Job>();
	private ViewHolder holder;
	/**
	 * -1 matches no row, so nothing is highlighted or written to SpinnerPicker until a real
	 * position is set.
	 */
	private int SelectPosition = -1 ; 
	
	public SpinnerAdapter(Activity context, List<Job> jobList) {
		this.context = context;
		jobArrayList = jobList;
	}

	// One extra row for the "New Job" entry at position 0
	public int getCount() {
		// Example: three jobs give a count of 4, with positions 1 to 3 mapping to list indexes 0
		// to 2.
		return jobArrayList.size() + 1;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public int getSelectPosition() {
		return SelectPosition;
	}

	public void setSelectPosition(int selectPosition) {
		SelectPosition = selectPosition;
		notifyDataSetChanged();
	}



	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.adapter_job_list_row, null);
			holder.jobnameTextView = (TextView) convertView
					.findViewById(R.id.adapter_job_jobname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(position == 0){
			holder.jobnameTextView.setText("New Job");
			holder.jobnameTextView.setTypeface(StaticConstants.getInstance(
					context).getTypeFace());
		}else{
			// position - 1 undoes the shift added by the New Job row. For example, position 2
			// shows jobArrayList.get(1) as project_client_zip.
			holder.jobnameTextView.setText(jobArrayList.get(position - 1).getProjectName()
					+"_"+jobArrayList.get(position - 1).getClientName()+"_"+jobArrayList.get(position - 1).getJobZip());
			holder.jobnameTextView.setTypeface(StaticConstants.getInstance(
					context).getTypeFace());
		}
		// Every row gets the selected-text colour, whether it is selected or not.
		holder.jobnameTextView.setTextColor(context.getResources().getColor(R.color.spinner_picker_list_row_text_selected));
		// The background is set in both branches so a recycled row drops an old highlight.
		// SpinnerPicker's fields change only when the selected row is actually drawn, not when
		// setSelectPosition is called.
		if (SelectPosition == position) {
			holder.jobnameTextView.setBackgroundColor(context.getResources()
					.getColor(R.color.spinner_picker_list_row_selected));
			SpinnerPicker.position = SelectPosition;
			SpinnerPicker.selectedString = holder.jobnameTextView.getText().toString();
		} else {
			holder.jobnameTextView
					.setBackgroundColor(Color.WHITE);
		}

		return convertView;
	}

	public class ViewHolder {
		public TextView jobnameTextView;
	}
}
