/*
 * Robolectric tests for the GPA calculator section, opened through drawer row 1 before each test.
 * Each test picks spinner positions for up to eight course rows, presses the calculate or clear
 * button, and checks the result view's text, text color and background color together through
 * assertResult. The expected GPA is the credit-weighted mean of grade points over the rows that
 * have both credits and a grade.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.thapasujan5.gpacalc.R;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    /**
     * Index i in both arrays names row i's spinners, so row() only accepts rows 0 to 7.
     */
    private static final int[] CREDITS = {R.id.ch1, R.id.ch2, R.id.ch3, R.id.ch4, R.id.ch5, R.id.ch6, R.id.ch7, R.id.ch8};
    private static final int[] GRADES = {R.id.go1, R.id.go2, R.id.go3, R.id.go4, R.id.go5, R.id.go6, R.id.go7, R.id.go8};

    private MainActivity activity;
    private TextView result;

    @Before
    public void openCalculator() {
        activity = MainScreen.launch();
        MainScreen.choose(activity, 1);
        result = (TextView) activity.findViewById(R.id.tvResult);
    }

    /** Chooses a row's credits and grade by their positions in the spinners (0 is Choose...). */
    private void row(int row, int credits, int grade) {
        ((Spinner) activity.findViewById(CREDITS[row])).setSelection(credits);
        ((Spinner) activity.findViewById(GRADES[row])).setSelection(grade);
    }

    private void press(int button) {
        activity.findViewById(button).performClick();
    }

    /**
     * Throws ClassCastException unless the result background is a ColorDrawable.
     */
    private void assertResult(String text, int color, int background) {
        assertEquals(text, result.getText().toString());
        assertEquals(color, result.getCurrentTextColor());
        assertEquals(background, ((ColorDrawable) result.getBackground()).getColor());
    }

    @Test
    public void threeCreditsOfAAndTwoOfBGiveAGpaOf360() {
        assertEquals("GPA Calculator", activity.getActionBar().getTitle().toString());
        Spinner credits = (Spinner) activity.findViewById(R.id.ch8);
        Spinner grades = (Spinner) activity.findViewById(R.id.go8);
        // Six credit positions: Choose... at 0, then 1 to 5 credits, with "5" at position 5.
        assertEquals(6, credits.getCount());
        assertEquals("5", credits.getItemAtPosition(5));
        // Twelve grade positions, with Choose... at 0 and D- last at 11.
        assertEquals(12, grades.getCount());
        assertEquals("D-", grades.getItemAtPosition(11));

        // Row 0 is 3 credits at position 1 (an A, 4.0) and row 1 is 2 credits at position 4 (a B,
        // 3.0): (3 × 4.0 + 2 × 3.0) / 5 = 3.60.
        row(0, 3, 1);
        row(1, 2, 4);
        press(R.id.btnCalcGPA);
        assertResult("Your GPA is 3.60", Color.WHITE, Color.BLUE);
    }

    @Test
    public void aRowWithOnlyCreditsOrOnlyAGradeIsInvalidUntilMended() {
        // Credits without a grade make the whole calculation invalid, shown white on red.
        row(0, 3, 0);
        press(R.id.btnCalcGPA);
        assertResult("Invalid Entries !", Color.WHITE, Color.RED);

        // With the grade added, row 0 alone gives 3 × 4.0 / 3 = 4.00.
        row(0, 3, 1);
        press(R.id.btnCalcGPA);
        assertResult("Your GPA is 4.00", Color.WHITE, Color.BLUE);

        // A grade without credits on row 2 makes the result invalid again, even though row 0 stays
        // valid.
        row(2, 0, 5);
        press(R.id.btnCalcGPA);
        assertResult("Invalid Entries !", Color.WHITE, Color.RED);
    }

    @Test
    public void nothingChosenAsksForInputAndClearResetsEveryRow() {
        press(R.id.btnCalcGPA);
        // With nothing chosen the prompt ends in a space and is blue, unlike the text Clear
        // restores below.
        assertEquals("Result Appears Here ", result.getText().toString());
        assertEquals(Color.BLUE, result.getCurrentTextColor());

        for (int i = 0; i < 8; i++) {
            row(i, 1, 1);
        }
        ((EditText) activity.findViewById(R.id.sub8)).setText("Physics");
        // Calculating first means Clear is tested on a filled-in form with a shown result, not an
        // untouched one.
        press(R.id.btnCalcGPA);
        press(R.id.btnClear);

        for (int i = 0; i < 8; i++) {
            assertEquals(0, ((Spinner) activity.findViewById(CREDITS[i])).getSelectedItemPosition());
            assertEquals(0, ((Spinner) activity.findViewById(GRADES[i])).getSelectedItemPosition());
        }
        assertEquals("", ((EditText) activity.findViewById(R.id.sub8)).getText().toString());
        // Clear also moves focus to the first subject field.
        assertTrue(activity.findViewById(R.id.sub1).isFocused());
        assertResult("Result Appears Here!", Color.BLACK, Color.TRANSPARENT);
    }

    @Test
    public void nothingChosenAsksForInputWhateverTheLanguage() {
        Locale locale = Locale.getDefault();
        // The old default locale is put back in finally, so later tests see it even if the press
        // throws.
        Locale.setDefault(new Locale("ru"));
        try {
            press(R.id.btnCalcGPA);
        } finally {
            Locale.setDefault(locale);
        }
        // The prompt is the same under a Russian default locale.
        assertEquals("Result Appears Here ", result.getText().toString());
    }
}
