/*
 * Holds the label text and icon drawable resource for one navigation drawer row.
 */
package app.drawer;

public class DrawerItem {
	public String name;
	public int iconRes;
	public DrawerItem(String name, int iconRes) {
		this.name = name;
		this.iconRes = iconRes;
	}
}
