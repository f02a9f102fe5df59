/*
 * Binds a list of DrawerItem objects to row views inflated from the given layout, filling each
 * row's icon and name from the item at the same position.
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

public class DrawerItemAdapter extends ArrayAdapter<app.drawer.DrawerItem> {
	Context context;
	int layoutResource;
	ArrayList<app.drawer.DrawerItem> items = null;
	public DrawerItemAdapter(Context context, int layoutResource, ArrayList<app.drawer.DrawerItem> objects) {
		super(context, layoutResource, objects);
		this.layoutResource = layoutResource;
		this.context = context;
		this.items = objects;
	}

	/**
	 * Reuses convertView when the list supplies one and inflates a new row only otherwise; the row
	 * layout must hold an ImageView with id icon and a TextView with id name.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View listItem = convertView;
		if (listItem == null) {
			// The context passed at construction must be an Activity, since its layout inflater is
			// reached through this cast.
			Activity activity = (Activity) context;
			LayoutInflater inflater = activity.getLayoutInflater();
			listItem = inflater.inflate(layoutResource, parent, false);
		}
		app.drawer.DrawerItem item = items.get(position);
		ImageView ivIcon = (ImageView) listItem.findViewById(R.id.icon);
		ivIcon.setImageResource(item.iconRes);
		TextView tvName = (TextView) listItem.findViewById(R.id.name);
		tvName.setText(item.name);
		return listItem;
	}
}
