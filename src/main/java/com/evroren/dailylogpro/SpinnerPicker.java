package com.evroren.dailylogpro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evroren.adapters.SpinnerAdapter;
import com.evroren.dailylogpro.utils.StaticConstants;
import com.quateren.service.DatabaseHelper;

/**
 * Job picker shown as a dialog from NewjobActivity: "New Job" followed by every stored job. The
 * highlighted row's position and text (written by SpinnerAdapter) go back with Done as result 1.
 */
public class SpinnerPicker extends Activity implements View.OnClickListener {
	// Kept from the last pick, so reopening the picker highlights the job the form shows.
	public static int position = 0;
	public static String selectedString = "New Job";
	private SpinnerAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StaticConstants.getInstance(this).setOrientation(this);
		setContentView(R.layout.activity_spinner_picker);
		ListView listView = (ListView) findViewById(R.id.listView1);
		adapter = new SpinnerAdapter(this, new DatabaseHelper(this).getAllJobs());
		adapter.setSelectPosition(position);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				adapter.setSelectPosition(pos);
			}
		});
		findViewById(R.id.done).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.done:
			Intent intent = new Intent();
			intent.putExtra("ListItem", selectedString);
			intent.putExtra("ListPosition", position);
			setResult(1, intent);
			finish();
			break;
		case R.id.cancel:
			finish();
			break;
		}
	}
}
