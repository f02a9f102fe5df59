/*
 * Pairs a label string with an icon drawable resource for one list row.
 */
package app.drawer;

public class IconLabel {
	public String label;
	public int iconRes;
	public IconLabel(String label, int iconRes) {
		this.label = label;
		this.iconRes = iconRes;
	}
}
