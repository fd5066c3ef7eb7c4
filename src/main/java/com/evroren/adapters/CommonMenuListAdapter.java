/*
 * Fills a menu list with rows that pair each given label with the icon at the same index in a
 * fixed array of four drawables. Every getView call inflates a fresh row without reusing
 * convertView, then sets the row's text, the shared typeface and its icon. The count follows the
 * label array, so labels and icons line up by position.
 */
package com.evroren.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evroren.dailylogpro.R;
import com.evroren.dailylogpro.utils.StaticConstants;

public class CommonMenuListAdapter extends BaseAdapter {

	Activity context;
	String[] menulistdata;
	int[] menulistimagedata;
	TextView menuTextView;
	ImageView menuImageView;

	public CommonMenuListAdapter(Activity context, String[] menulistdata) {

		this.context = context;
		this.menulistdata = menulistdata;

		// Icons are matched to labels by index. With a label array longer than four entries,
		// getView would index past this array and throw.
		this.menulistimagedata = new int[] { R.drawable.common_menu_plus_icon,R.drawable.common_menu_exclamation_mark,R.drawable.common_menu_question_mark,
				R.drawable.common_menu_user_icon };
	}

	public int getCount() {
		return menulistdata.length;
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
		View view = inflater.inflate(R.layout.adapter_common_menu_list_row,
				null);
		// menuTextView and menuImageView are fields overwritten on each call, so after drawing
		// they point only at the last row built.
		menuTextView = (TextView) view
				.findViewById(R.id.adapter_common_menu_list_text);
		menuImageView = (ImageView) view
				.findViewById(R.id.adapter_common_menu_list_image);

		menuTextView.setTypeface(StaticConstants.getInstance(context)
				.getTypeFace());
		menuTextView.setText(menulistdata[position].toString());

		menuImageView.setImageResource(menulistimagedata[position]);

		return view;

	}
}
