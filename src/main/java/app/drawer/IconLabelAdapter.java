/*
 * Binds IconLabel objects to rows inflated from the given layout, filling the icon from iconRes
 * and the text from the item's label field.
 */
package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.thapasujan5.gpacalc.R;

import java.util.ArrayList;

public class IconLabelAdapter extends ArrayAdapter<IconLabel> {
	Context context;
	int layoutResource;
	ArrayList<IconLabel> items = null;
	public IconLabelAdapter(Context context, int layoutResource, ArrayList<IconLabel> ItemsArray) {
		super(context, layoutResource, ItemsArray);
		this.layoutResource = layoutResource;
		this.context = context;
		IconLabelAdapter.this.items = ItemsArray;
	}

	/**
	 * Recycles convertView when present; each row layout must contain an ImageView with id icon
	 * and a TextView with id name.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listItem = convertView;
		if (listItem == null) {
			Activity activity = (Activity) context;
			LayoutInflater inflater = activity.getLayoutInflater();
			// Passing parent with attachToRoot false lets the row take its layout parameters from
			// the list without being added to it here.
			listItem = inflater.inflate(layoutResource, parent, false);
		}
		app.drawer.IconLabel item = items.get(position);
		ImageView ivIcon = (ImageView) listItem.findViewById(R.id.icon);
		ivIcon.setImageResource(item.iconRes);
		TextView tvName = (TextView) listItem.findViewById(R.id.name);
		tvName.setText(item.label);
		return listItem;
	}
}
