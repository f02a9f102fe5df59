/*
 * Robolectric tests for the converter section, opened through drawer row 2. The convert panel
 * stays hidden until a direction radio button is clicked, and the result updates as soon as the
 * input text is set, since assertResult reads it right after setText with no button press. Each
 * direction checks its own range and shows a red message when the value falls outside it or does
 * not parse.
 */
package app;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.thapasujan5.gpacalc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {
    private MainActivity activity;
    private EditText input;
    private TextView result;

    @Before
    public void openConverter() {
        activity = MainScreen.launch();
        MainScreen.choose(activity, 2);
        input = (EditText) activity.findViewById(R.id.etInputValue);
        result = (TextView) activity.findViewById(R.id.tvResultValue);
    }

    private void assertResult(String typed, String text, int color) {
        input.setText(typed);
        assertEquals(text, result.getText().toString());
        assertEquals(color, result.getCurrentTextColor());
    }

    @Test
    public void aGpaOf32IsEightyPercent() {
        assertEquals("Converter", activity.getActionBar().getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rlConvertPanel).getVisibility());
        activity.findViewById(R.id.rbToPercent).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlConvertPanel).getVisibility());
        // 3.2 / 4 × 100 = 80.00, the same scale that turns .5 into 12.50% below.
        assertResult("3.2", "Percentage Equivalent = 80.00%", Color.MAGENTA);
    }

    @Test
    public void eachDirectionChecksItsRangeAndSwitchingResets() {
        activity.findViewById(R.id.rbToPercent).performClick();
        // 5 is outside the accepted GPA range.
        assertResult("5", "Invalid GPA", Color.RED);

        // Switching direction empties the input and restores the default result text in blue.
        activity.findViewById(R.id.rbToGPA).performClick();
        assertEquals("", input.getText().toString());
        assertEquals(activity.getString(R.string.tvResultText), result.getText().toString());
        assertEquals(Color.BLUE, result.getCurrentTextColor());
        // 80% maps to 3.00, not back to 3.2, so the two directions are not inverses of each other.
        assertResult("80", "GPA Equivalent = 3.00", Color.MAGENTA);
        assertResult("105", "Invalid Percentage Value ", Color.RED);
        // Emptying the input brings back the default text instead of an error.
        input.setText("");
        assertEquals(activity.getString(R.string.tvResultText), result.getText().toString());
    }

    @Test
    public void aLonePointOrMinusSignIsNoValueYet() {
        activity.findViewById(R.id.rbToPercent).performClick();
        // A lone point is rejected, but .5 reads as 0.5.
        assertResult(".", "Invalid GPA", Color.RED);
        assertResult(".5", "Percentage Equivalent = 12.50%", Color.MAGENTA);

        activity.findViewById(R.id.rbToGPA).performClick();
        // A lone minus sign is rejected as a percentage.
        assertResult("-", "Invalid Percentage Value ", Color.RED);
    }
}
