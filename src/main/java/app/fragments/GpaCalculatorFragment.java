/*
 * Shows a form of eight course rows, each with a text field, a credit spinner and a grade spinner,
 * and computes a credit-weighted GPA when the calculate button is pressed. onCreateView wires it
 * up in order: banner ad, spinner adapters, the grade-point table, then the calculate and clear
 * listeners. calculateGpa multiplies each row's grade point by its credits and divides the total
 * by the summed credits, writing the outcome to the result TextView. The share menu item captures
 * the window as a PNG on external storage and offers it through a send chooser.
 */
package app.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.MainActivity;
import app.ads.AdBannerLoader;
import app.util.PermissionUtils;
import app.util.ScreenCapture;

import com.thapasujan5.gpacalc.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class GpaCalculatorFragment extends Fragment {

    /**
     * Index 0 of both option arrays is the unselected placeholder; calculateGpa compares spinner
     * positions with 0 to tell an empty row from a filled one.
     */
    public String[] creditOptions = {"Choose...", "1", "2", "3", "4", "5"};
    public String[] gradeOptions = {"Choose...", "A", "A-", "B+", "B", "B-", "C+", "C", "C-", "D+", "D", "D-",};
    /**
     * The three id arrays are parallel: index i names the credit spinner, grade spinner and
     * subject field of row i, and every loop runs over exactly eight rows.
     */
    public int[] creditSpinnerIds = {R.id.ch1, R.id.ch2, R.id.ch3, R.id.ch4, R.id.ch5, R.id.ch6, R.id.ch7, R.id.ch8};
    public int[] gradeSpinnerIds = {R.id.go1, R.id.go2, R.id.go3, R.id.go4, R.id.go5, R.id.go6, R.id.go7, R.id.go8};
    public Spinner spinner;
    public ArrayAdapter<String> adapter;
    public EditText editText;
    /**
     * Receives the trimmed text of all eight subject fields on each calculate press and is emptied
     * only by resetForm.
     */
    public ArrayList<String> enteredValues = new ArrayList<>();
    public int[] subjectInputIds = {R.id.sub1, R.id.sub2, R.id.sub3, R.id.sub4, R.id.sub5, R.id.sub6, R.id.sub7, R.id.sub8};
    /**
     * Only the first map in this list is read, by calculateGpa.
     */
    public ArrayList<HashMap<String, Double>> gradePointMaps = new ArrayList<>();

    /**
     * A non-empty value marks that some row was half filled during the current calculation;
     * calculateGpa resets it after reporting.
     */
    public String errorMessage = "";
    TextView resultView;
    private int fragmentPosition;

    /**
     * Every grade in gradeOptions has an entry here, so the lookup in calculateGpa never meets a
     * missing key; the placeholder maps to -1.0, but its product is only added when the credit is
     * also unchosen, where it becomes 0.
     */
    public void initGradePoints() {
        HashMap<String, Double> gradePointsMap = new HashMap<>();
        gradePointsMap.put("Choose...", -1.0);
        gradePointsMap.put("A+", 4.0);
        gradePointsMap.put("A", 4.0);
        gradePointsMap.put("A-", 3.7);
        gradePointsMap.put("B+", 3.33);
        gradePointsMap.put("B", 3.0);
        gradePointsMap.put("B-", 2.7);
        gradePointsMap.put("C+", 2.3);
        gradePointsMap.put("C", 2.0);
        gradePointsMap.put("C-", 1.7);
        gradePointsMap.put("D+", 1.3);
        gradePointsMap.put("D", 1.0);
        gradePointsMap.put("D-", 0.7);
        gradePointMaps.add(gradePointsMap);
    }

    public void setupSpinners(View rootView, Context context) {


        for (int i = 0; i < 8; i++) {
            spinner = (Spinner) rootView.findViewById(creditSpinnerIds[i]);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, creditOptions);
            spinner.setAdapter(adapter);
            spinner = (Spinner) rootView.findViewById(gradeSpinnerIds[i]);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, gradeOptions);
            spinner.setAdapter(adapter);
        }
    }

    /**
     * Empties every subject field, moves both spinners of every row back to the placeholder,
     * focuses the first subject field and restores the result view's default text and colors.
     */
    public void resetForm(View rootView, Context context) {
        enteredValues.clear();
        resultView = (TextView) rootView.findViewById(R.id.tvResult);
        for (int i = 0; i < 8; i++) {
            editText = (EditText) rootView.findViewById(subjectInputIds[i]);
            /*Clear EditText*/
            editText.setText("");
			/*Set Spinner Selections to first*/
            spinner = (Spinner) rootView.findViewById(creditSpinnerIds[i]);
            spinner.setSelection(0);
            spinner = (Spinner) rootView.findViewById(gradeSpinnerIds[i]);
            spinner.setSelection(0);
        }
        editText = (EditText) rootView.findViewById(subjectInputIds[0]);
        editText.requestFocus();
        resultView.setTextColor(Color.BLACK);
        resultView.setBackgroundColor(Color.TRANSPARENT);
        resultView.setText("Result Appears Here!");
    }

    /**
     * A row counts only when its credit and grade are both chosen or both left at the placeholder;
     * a row with just one of them sets errorMessage and is skipped, but the other rows still
     * accumulate.
     */
    public void calculateGpa(View rootView, Context context) {

        resultView = (TextView) rootView.findViewById(R.id.tvResult);
        /*Loop through spinners and edit texts and caluclate result*/

        double totalGradePoint = 0.0;
        double creditSum = 0.0;
        for (int i = 0; i < 8; i++) {
            editText = (EditText) rootView.findViewById(subjectInputIds[i]);
            /*Add EditText Values as String*/
            enteredValues.add(editText.getText().toString().trim());
			/*Get Credit Selected*/
            spinner = (Spinner) rootView.findViewById(creditSpinnerIds[i]);
            int currentCredit = spinner.getSelectedItemPosition();
            // For the placeholder, parseDouble cannot parse "Choose..." and returns 0.0, so an
            // empty row adds nothing to either sum.
            String creditVal = creditOptions[spinner.getSelectedItemPosition()];
			/*Get Grade Selected*/
            spinner = (Spinner) rootView.findViewById(gradeSpinnerIds[i]);
            int currentGrade = spinner.getSelectedItemPosition();
            String grade = spinner.getSelectedItem().toString();
            // Example: grade A with 3 credits gives 4.0 * 3 = 12.0, and B+ with 2 credits gives
            // 3.33 * 2 = 6.66.
            double gradePoint = (gradePointMaps.get(0).get(grade) * app.util.NumberParser.parseDouble(creditVal));
            Log.d("CurrentGV", Double.toString(gradePoint));
			/*Some Invalid Selection*/
            if ((currentCredit == 0 && currentGrade != 0) || (currentCredit != 0 && currentGrade == 0)) {
                errorMessage = "Invalid Entries !";
                continue;
            } else {
                totalGradePoint += gradePoint;
                creditSum += app.util.NumberParser.parseDouble(creditVal);
            }
        }

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // If no row has a credit, this is 0/0, and the NaN result is caught below.
        double gpa = totalGradePoint / creditSum;
        String result = decimalFormat.format(gpa);
        // The error check comes first, so a half-filled row shows the error even when the other
        // rows gave a valid GPA; clearing errorMessage lets the next press start fresh.
        if (errorMessage.length() > 0) {
            resultView.setText("Invalid Entries !");
            resultView.setTextColor(Color.WHITE);
            resultView.setBackgroundColor(Color.RED);
            errorMessage = "";
        } else if (Double.isNaN(gpa)) {
            resultView.setText("Result Appears Here ");
            resultView.setTextColor(Color.BLUE);
            resultView.setBackgroundColor(Color.TRANSPARENT);
        } else {
            resultView.setText("Your GPA is " + result);
            resultView.setTextColor(Color.WHITE);
            resultView.setBackgroundColor(Color.BLUE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The arguments bundle must be present with an int under the R.string.position key, and
        // the host must be a MainActivity; setTitleForSection receives that position plus one.
        fragmentPosition = getArguments().getInt(activity.getString(R.string.position));
        ((MainActivity) activity).setTitleForSection(fragmentPosition + 1);
        super.onAttach(activity);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_calculator, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //get Inflated View
        final View rootView = inflater.inflate(R.layout.fragment_gpa_calculator, container, false);
        //initiate AdBanner Loader
        AdBannerLoader adBannerLoader = new AdBannerLoader(getActivity(), rootView);
        //Load Banner Ad
        adBannerLoader.loadAd("YOUR_FACEBOOK_PLACEMENT_ID");
        //setup spinners
        setupSpinners(rootView, getActivity());
        //initialize set of gradePointHashMap
        initGradePoints();
        //Set Up ClickListener upon Calculate Button
        Button calculatebutton = (Button) rootView.findViewById(R.id.btnCalcGPA);
        calculatebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculateGpa(rootView, getActivity());
            }
        });
        //Set Up ClickListener upon Clear Button
        Button clearFormButton = (Button) rootView.findViewById(R.id.btnClear);
        clearFormButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm(rootView, getActivity());
            }
        });
        // Without this call onCreateOptionsMenu would not run and the share item would not appear.
        setHasOptionsMenu(true);
        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.share) {


            // On API 23 and later a missing storage permission triggers a request with code 1 and
            // the item is consumed without capturing, so the user has to choose share again after
            // granting; earlier versions never take this branch.
            if (PermissionUtils.needsPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (PermissionUtils.isMarshmallowOrLater()) {
                    getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                return true;
            }

            String path = Environment.getExternalStorageDirectory().toString();
            File file = new File(path, "GPACalculator");

            // The GPACalculator folder is created at the external storage root on first use.
            if (!file.exists()) {
                file.mkdir();
                Log.d(MainActivity.class.getSimpleName(), "Folder Created GPACalculator");
            }
            String filePath = file.getAbsolutePath() + "/";
            SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_yyyy", Locale.US);
            // The name joins the date as MM_dd_yyyy with the current epoch milliseconds, so two
            // shares on the same day differ by the milliseconds part.
            String currentDateTimeString = sdf.format(new Date()) + "_" + System.currentTimeMillis();

            String fileName = "IMG_" + currentDateTimeString;
            View decorView = getActivity().getWindow().getDecorView();
            decorView.setDrawingCacheEnabled(true);
            try {
                // The bitmap returned by the capture call is recycled at once, since only the file
                // at this path is shared afterward; any exception here ends the handling with
                // false.
                Bitmap b = ScreenCapture.captureToFile(getActivity().getWindow().getDecorView().getRootView(), filePath + fileName + ".png");
                b.recycle();

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            File outpuFile = new File(filePath + fileName + ".png");
            try {
                // createNewFile leaves an existing file untouched, so the captured image at this
                // path is kept.
                outpuFile.createNewFile();
                Log.d("SharingFilePath", outpuFile.getAbsolutePath());
                Intent sendIntent = new Intent();
                sendIntent.setType("image/*");
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + outpuFile.getAbsolutePath()));
                startActivity(Intent.createChooser(sendIntent, "Share as Picture info in: "));
                decorView.setDrawingCacheEnabled(true);
                Log.d(MainActivity.class.getSimpleName(), "Sharing");
            } catch (Exception e) {
                Log.d(MainActivity.class.getSimpleName(), e.toString());
                // If building or starting the share fails, the capture file is deleted.
                outpuFile.delete();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
