/*
 * Builds a readable device name from the build's manufacturer and model strings.
 */
package app.util;

import android.text.TextUtils;

public class DeviceInfo {



    /*
     * Returns Current Android Device Name
     * */
    public static String getDeviceName() {
        String manufacturer = android.os.Build.MANUFACTURER;
        String model = android.os.Build.MODEL;
        // The match is case-sensitive: manufacturer maker with model maker one gives Maker One,
        // while model x1 gives Maker x1, with the model left as is.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter of each whitespace-separated word; non-letters before it keep
     * the flag set, so 1st gen becomes 1St Gen. Null or empty input comes back unchanged.
     */
    private static String capitalizeWords(String string) {
        if (!TextUtils.isEmpty(string)) {
            char[] characters = string.toCharArray();
            String capitalizedString = "";
            boolean capitalizeNext = true;
            for (char character : characters) {
                if (capitalizeNext && Character.isLetter(character)) {
                    capitalizedString += Character.toUpperCase(character);
                    capitalizeNext = false;
                    continue;
                } else if (Character.isWhitespace(character)) {
                    capitalizeNext = true;
                }
                capitalizedString += character;
            }
            return capitalizedString;
        }
        return string;
    }

}
