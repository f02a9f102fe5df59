/*
 * Converts between a 4.0-scale GPA and a percentage as the user types, and shares a screenshot of
 * the screen. Choosing a radio button reveals the hidden input panel and resets the input and
 * result. Every text change then runs updateResult, which reads the checked button to pick the
 * direction and writes a result, a red error or the default text. The share item needs write
 * access to external storage. Without it the permission is requested and nothing is shared. With
 * it the window is saved as a PNG in a GPACalculator folder and offered to other apps through a
 * send chooser.
 */
package app.fragments;

import android.Manifest;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.MainActivity;
import app.ads.AdBannerLoader;
import app.util.PermissionUtils;
import app.util.ScreenCapture;

import com.thapasujan5.gpacalc.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts a GPA to a percentage and a percentage to a GPA.
 */
public class GpaConverterFragment extends Fragment {

    private int position;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_converter, container, false);

        new AdBannerLoader(getActivity(), rootView).loadAd("YOUR_PLACEMENT_ID");

        RadioGroup rgOptions = (RadioGroup) rootView.findViewById(R.id.rgOptions);
        final RadioButton rbToPercent = (RadioButton) rootView.findViewById(R.id.rbToPercent);
        final RadioButton rbToGPA = (RadioButton) rootView.findViewById(R.id.rbToGPA);
        final EditText etInputValue = (EditText) rootView.findViewById(R.id.etInputValue);
        final TextView tvResult = (TextView) rootView.findViewById(R.id.tvResultValue);
        final RelativeLayout rlConverterAndResultPanel = (RelativeLayout) rootView.findViewById(R.id.rlConvertPanel);
        // hidden until a conversion direction is chosen
        rlConverterAndResultPanel.setVisibility(View.GONE);

        rbToPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlConverterAndResultPanel.setVisibility(View.VISIBLE);
                etInputValue.setHint("Enter your GPA");
                // Clearing the text fires the text watcher below, which resets the result; the
                // next two lines set the same default directly.
                etInputValue.setText("");
                tvResult.setText(R.string.tvResultText);
                tvResult.setTextColor(Color.BLUE);
            }
        });

        rbToGPA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlConverterAndResultPanel.setVisibility(View.VISIBLE);
                etInputValue.setHint("Enter your Percentage");
                etInputValue.setText("");
                tvResult.setText(R.string.tvResultText);
                tvResult.setTextColor(Color.BLUE);
            }
        });
        // All three callbacks run the same update. beforeTextChanged still sees the old text, so
        // its result is replaced by the later calls that see the new text.
        etInputValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                updateResult(rbToPercent,etInputValue, rbToGPA, tvResult);
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                updateResult(rbToPercent,etInputValue, rbToGPA, tvResult);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateResult(rbToPercent,etInputValue, rbToGPA, tvResult);

            }
        });

        // Needed for onCreateOptionsMenu and onOptionsItemSelected below to be called for this
        // fragment.
        setHasOptionsMenu(true);
        return rootView;
    }
    /**
     * Shows the converted value for the selected conversion direction.
     * @param percentageRadioButton
     * @param etInputValue
     * @param rbToGPA
     * @param tvResult
     */
    private void updateResult(RadioButton percentageRadioButton, EditText etInputValue, RadioButton rbToGPA, TextView tvResult) {
        // Reads the direction from the radio buttons and does nothing if neither is checked. Red
        // marks out-of-range or unparsable input, magenta a valid result, and blue the reset
        // default text.
        String inputVal;
        if(percentageRadioButton.isChecked()) {
            //Go to %
            inputVal = etInputValue.getText().toString().trim();
            if(inputVal.length()>0) {
                Double gpaVal;
                try {
                    gpaVal = Double.parseDouble(inputVal);
                } catch (NumberFormatException e) {
                    // A lone "." or "-" while typing is no GPA yet
                    tvResult.setText("Invalid GPA");
                    tvResult.setTextColor(Color.RED);
                    return;
                }
                //to check if gpaVal is within 4.0 else show:invalid GPA
                //useful when user enter value lets say 5.2 as gpa to convert
                if ((gpaVal > 4) || (gpaVal < 0)) {
                    tvResult.setText("Invalid GPA");
                    tvResult.setTextColor(Color.RED);
                    return;
                }

                // Linear scale: 3.2 gives 80.00 and 4.0 gives 100.00. The bounds 0 and 4
                // themselves pass the check above.
                Double percenVal = 25 * gpaVal; // GPA * 25
                //set value in tvResult
                tvResult.setText("Percentage Equivalent = " + String.format("%.2f", percenVal) + "%");
                tvResult.setTextColor(Color.MAGENTA);
            } else {
                tvResult.setText(R.string.tvResultText);
                tvResult.setTextColor(Color.BLUE);
            }
        } else if(rbToGPA.isChecked()){
            //go to gpa
            inputVal = etInputValue.getText().toString().trim();
            if(inputVal.length()>0) {
                Double percentVal;
                try {
                    percentVal = Double.parseDouble(inputVal);
                } catch (NumberFormatException e) {
                    tvResult.setText("Invalid Percentage Value ");
                    tvResult.setTextColor(Color.RED);
                    return;
                }
                //to check if percentVal is within 100 else show:invalid % value
                //useful when user enter value lets say 105% as % input
                if ((percentVal > 100) || (percentVal < 0)) {
                    tvResult.setText("Invalid Percentage Value ");
                    tvResult.setTextColor(Color.RED);
                    return;
                }
                // Maps 20% to 0.00 and 100% to 4.00, so 80% shows 3.00. Inputs from 0 up to 20%
                // give 0.00.
                Double gpaVal = Math.max(0, (percentVal / 20) - 1);
                tvResult.setText("GPA Equivalent = " + String.format("%.2f", gpaVal));
                tvResult.setTextColor(Color.MAGENTA);
            } else {
                tvResult.setText(R.string.tvResultText);
                tvResult.setTextColor(Color.BLUE);
            }
        }

    }
    @Override
    public void onAttach(Context context) {
        // As in FlashlightFragment, reads the section index from the arguments (0 when the key is
        // absent) and shows it one-based as the title. The context must be a MainActivity.
        position = getArguments().getInt(context.getString(R.string.position));
        ((MainActivity) context).setTitleForSection(position + 1);
        super.onAttach(context);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.fragment_converter, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.share) {

            // When write permission is missing, the request is made on M and later with request
            // code 1, and the item counts as handled. Nothing is captured, so sharing needs
            // another tap after the grant. Below M no request is made.
            if (PermissionUtils.needsPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                }
                return true;
            }

            String path = Environment.getExternalStorageDirectory().toString();
            // The folder sits in the root of external storage and is created on first use, then
            // reused.
            File folder = new File(path, "GPACalculator");
            // Create folder in the root directory if not created
            if (!folder.exists()) {
                folder.mkdir();
                Log.d(MainActivity.class.getSimpleName(), "Folder Created GPACalculator");
            }

            String saveFilePath = folder.getAbsolutePath() + "/";
            String currentDateFormat = "MM_dd_yyyy";
            SimpleDateFormat formatter = new SimpleDateFormat(currentDateFormat, Locale.US);
            String timeStamp = formatter.format(new Date());

            final String IMAGE_FILE_PREFIX = "IMG_";
            // The name is IMG_, the date as month_day_year, an underscore and the current
            // milliseconds. Two shares on the same day therefore still get distinct files.
            String fileName = IMAGE_FILE_PREFIX + timeStamp + "_" + System.currentTimeMillis();


            getActivity().getWindow().getDecorView().setDrawingCacheEnabled(true);

            try {

                // Renders the whole window view tree to the PNG path. The returned object is
                // recycled at once because only the file is kept. A failure returns false and
                // nothing is shared.
                ScreenCapture.captureToFile(getActivity().getWindow().getDecorView().getRootView(), saveFilePath + fileName + ".png").recycle();

            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            File tempFile = new File(saveFilePath + fileName + ".png");
            //for sharing it
            try {
                // createNewFile leaves an existing file untouched, so the PNG just written is
                // kept.
                tempFile.createNewFile();
                Log.d("SharingFilePath", tempFile.getAbsolutePath());

                Intent shareIntent = new Intent();
                shareIntent.setType("image/*");
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + tempFile.getAbsolutePath()));
                startActivity(Intent.createChooser(shareIntent, "Share as Picture info in: "));
                getActivity().getWindow().getDecorView().setDrawingCacheEnabled(true);
                Log.d(MainActivity.class.getSimpleName(), "Sharing");

            } catch (Exception e) {
                Log.d(MainActivity.class.getSimpleName(), e.toString());
                // If building or starting the share fails, the saved image is deleted.
                tempFile.delete();
            }
        }

        // Share falls through here as well, so after a share the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }
}
