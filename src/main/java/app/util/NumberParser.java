/*
 * Parses a number from text, returning 0.0 whenever parsing fails.
 */
package app.util;

import android.util.Log;

import java.text.DecimalFormat;

public class NumberParser {

    public static double parseDouble(String strDoubleVal) {
        double doubleVal = 0.0d;
        try {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // parse reads from the start and stops at the first unusable character, so "3" gives
            // 3.0 while "Choose..." throws and yields 0.0; separators follow the default locale.
            Number num = decimalFormat.parse(strDoubleVal);
            doubleVal = num.doubleValue();
        } catch (Exception e) {
            Log.d("Error", "Double Calculation Error ");
        }

        return doubleVal;
    }
}
