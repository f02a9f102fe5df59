/*
 * Runs the main screen. onDrawerItemSelected turns navigation drawer positions into animated
 * fragment swaps in R.id.container, about and feedback dialogs, or a Facebook page intent.
 * onCreate asks for storage permission on M and above, builds the three-row report list, and
 * connects the drawer fragment to the drawer layout. The options menu shows that list in a dialog
 * whose taps return to onClick as row indexes, and its rate item opens the store listing.
 * SectionFragment sets the activity title through setTitleForSection when it attaches, and picks
 * its layout from a static section number.
 */
package app;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdBannerLoader;
import app.drawer.IconLabel;
import app.drawer.IconLabelAdapter;
import app.util.FacebookHelper;
import app.util.FeedbackMailer;
import app.util.PermissionUtils;
import app.util.PlayStoreHelper;
import app.fragments.NavigationDrawerFragment;
import app.fragments.GpaCalculatorFragment;
import app.fragments.GpaConverterFragment;
import app.fragments.FlashlightFragment;

import com.thapasujan5.gpacalc.R;

import java.util.ArrayList;

public class MainActivity extends Activity implements DialogInterface.OnClickListener, NavigationDrawerFragment.NavigationDrawerCallbacks {

    /**
     * Rows of the report dialog; their order fixes the which values that onClick handles.
     */
    ArrayList<IconLabel> reportItems;
    IconLabelAdapter reportAdapter;
    /**
     * Looked up in onCreate and read by onCreateOptionsMenu, so building the menu relies on
     * onCreate having run.
     */
    private NavigationDrawerFragment navigationDrawer;

    /**
     * Action bar text; it starts as the activity title and setTitleForSection replaces it.
     */
    private CharSequence title;

    /**
     * Used by positions 2 and 3; position 1 and the default branch call getFragmentManager()
     * directly.
     */
    FragmentManager fragmentManager;

    public void setupActionBar() {
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(true);
        // The title is wrapped in a font tag and parsed by Html.fromHtml so the action bar shows
        // it in white.
        actionBar.setTitle(Html.fromHtml("<font color='#ffffff'>" + title + "</font>"));
    }

    @Override
    public void onDrawerItemSelected(int position) {
        if (position == 1) {
            //GPA Calculator
            Bundle data = new Bundle();
            // Each fragment gets its drawer position under the key read from R.string.position.
            data.putInt(getString(R.string.position), position);
            GpaCalculatorFragment calculatorFragment = new GpaCalculatorFragment();
            calculatorFragment.setArguments(data);
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.enter_anim, R.animator.exit_anim)
                    .replace(R.id.container, calculatorFragment)
                    .addToBackStack(null)
                    .commit();

        } else if (position == 2) {
            Bundle data = new Bundle();
            data.putInt(getString(R.string.position), position);
            GpaConverterFragment converterFragment = new GpaConverterFragment();
            converterFragment.setArguments(data);
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.animator.enter_anim, R.animator.exit_anim)
                    .replace(R.id.container, converterFragment).addToBackStack(null).commit();
        } else if (position == 3) {

            // The flashlight screen is offered only when the system reports a camera flash;
            // otherwise a toast shows and the container is not touched.
            boolean isFlashAvailable = getPackageManager()
                    .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

            if (!isFlashAvailable) {
                Toast.makeText(MainActivity.this, "Feature Unsupported !", Toast.LENGTH_LONG).show();
                Log.i("camera", "This device has no flash support!");

            } else {
                Log.i("camera", "This device has  flash support!");
                Bundle args = new Bundle();
                args.putInt(getString(R.string.position), position);
                FlashlightFragment flashFragment = new FlashlightFragment();
                flashFragment.setArguments(args);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.animator.enter_anim, R.animator.exit_anim)
                        .replace(R.id.container, flashFragment).addToBackStack(null).commit();

            }
        }
        else if (position == 6) {
            // The about dialog shows centered white text built partly from string resources. Call
            // opens the dialer with a fixed number filled in, and Email hands off to
            // FeedbackMailer.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            TextView infoText = new TextView(this);
            infoText.setGravity(Gravity.CENTER_HORIZONTAL);
            infoText.setText("Developed by John Doe\n\t" + getString(R.string.phone) +

                    "\n" + getString(R.string.emailId));
            infoText.setTextColor(Color.WHITE);
            infoText.setTextSize(20f);
            infoText.setPadding(0, 15, 0, 15);
            builder.setIcon(android.R.drawable.ic_menu_info_details);
            builder.setView(infoText);
            builder.setPositiveButton("Call", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(MainActivity.this, "Calling:+10000000000", Toast.LENGTH_LONG).show();
                    // ACTION_DIAL only opens the dialer; the user still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:+10000000000"));
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                }
            });
            builder.setNegativeButton("Email", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(MainActivity.this, "Please Wait !", Toast.LENGTH_LONG).show();
                    FeedbackMailer.sendFeedbackEmail(MainActivity.this);

                }
            });
            Dialog dialog = builder.create();
            // Tapping outside the dialog dismisses it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();

        } else if (position == 5)

        {
            //Feedback click Event
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(android.R.drawable.ic_dialog_info);
            builder.setTitle(R.string.feedback);
            LinearLayout linearLayout = new LinearLayout(MainActivity.this);

            linearLayout.setOrientation(LinearLayout.VERTICAL);

            final EditText subjectEditText = new EditText(MainActivity.this);
            subjectEditText.setHint("Subject");
            subjectEditText.setEllipsize(TextUtils.TruncateAt.START);
            subjectEditText.setSingleLine(true);
            subjectEditText.setTextColor(Color.WHITE);
            subjectEditText.setGravity(Gravity.CENTER_HORIZONTAL);
            subjectEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

            linearLayout.addView(subjectEditText);

            final EditText messageEditText = new EditText(MainActivity.this);
            messageEditText.setHint("Write Your Feedback here...");
            messageEditText.setEllipsize(TextUtils.TruncateAt.START);
            messageEditText.setSingleLine(false);
            messageEditText.setTextColor(Color.WHITE);
            messageEditText.setGravity(Gravity.CENTER_HORIZONTAL);
            messageEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            linearLayout.addView(messageEditText);

            Button sendMessageButton = new Button(MainActivity.this);
            sendMessageButton.setText("Submit");
            sendMessageButton.setTextColor(Color.WHITE);
            linearLayout.addView(sendMessageButton);

            builder.setView(linearLayout);
            builder.setCancelable(true);
            // Created before the listener and declared final so the anonymous listener can dismiss
            // it after a send attempt.
            final Dialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            sendMessageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String subject = subjectEditText.getText().toString().trim();
                    String message = messageEditText.getText().toString().trim();

                    // Both trimmed fields must be non-empty. A subject of three spaces trims to
                    // empty, shows the toast, and leaves the dialog open for editing.
                    if (message.isEmpty() || subject.isEmpty()) {
                        Toast.makeText(MainActivity.this, "Please Write your Subject or Message before Sending !", Toast.LENGTH_SHORT).show();

                        return;

                    } else {

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setData(Uri.parse("mailto:"));
                        // setType clears the mailto data set just before it, so apps are matched
                        // on ACTION_SEND and text/plain alone.
                        intent.setType("text/plain");
                        // Recipients come from FeedbackConfig as a String array, the form
                        // EXTRA_EMAIL takes.
                        intent.putExtra(Intent.EXTRA_EMAIL, FeedbackConfig.feedbackEmails);
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        intent.putExtra(Intent.EXTRA_TEXT, message);

                        // If no activity can take the chooser, the ActivityNotFoundException is
                        // caught and a toast is shown. The dialog is dismissed either way.
                        try {
                            startActivity(Intent.createChooser(intent, "Send Feedback via Email:"));
                            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                            Toast.makeText(MainActivity.this, "Thanks for your Support !", Toast.LENGTH_SHORT).show();
                            Log.i("Finished Sendig Mail...", "");
                        } catch (ActivityNotFoundException ex) {


                            Toast.makeText(MainActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();

                            ex.printStackTrace();
                        }
                        dialog.dismiss();
                    }

                }
            });
            dialog.show();


        } else if (position == 4) {
            // Position 4 starts the page intent that FacebookHelper builds from the page id and
            // name given here.
            startActivity(FacebookHelper.createPageIntent(this,"YOUR_PAGE_ID","gpacalculator.example"));
        } else {
            // update the main content by replacing fragments
            getFragmentManager().beginTransaction()
                    .setCustomAnimations(R.animator.enter_anim, R.animator.exit_anim)
                    .replace(R.id.container, SectionFragment.newInstance(position + 1))
                    .commit();
        }

    }
    /**
     * permissions and requestCode are parallel arrays and must be the same length. Below M nothing
     * is requested. Only permissions still needed are collected, and they are asked for in one
     * request under the code of the first of them.
     */
    public void requestPermissionsIfNeeded(String[] permissions, int[] requestCode){


        ArrayList<String> permissionsRequestList=new ArrayList<String>();
        ArrayList<Integer> permissionsRequestCode=new ArrayList<Integer>();
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];

                // PermissionUtils decides for each permission. With two permissions where only the
                // second is missing, the request holds just that one, under its own code.
                if (PermissionUtils.needsPermission(this, permission)) {
                    permissionsRequestList.add(permission);
                    permissionsRequestCode.add(requestCode[i]);
                }

            }
            // When every permission is already held, no request is made at all.
            if(permissionsRequestList.size()>0){

                // The system reports the outcome through onRequestPermissionsResult.
                requestPermissions(permissionsRequestList.toArray(new String[permissionsRequestList.size()]),
                        permissionsRequestCode.get(0));
            }

        }
    }

    /**
     * Maps section numbers 1 to 7 to title strings; any other number leaves title unchanged. It
     * only stores the text, and setupActionBar shows it when the options menu is next created.
     */
    public void setTitleForSection(int position) {
        switch (position) {
            case 1:
                title=getString(R.string.home);
                break;
            case 2:
                title = getString(R.string.gpaclac);
                break;
            case 3:
                title = getString(R.string.converter);
                break;
            case 4:
                title = getString(R.string.flash);
                break;
            case 5:
                title = getString(R.string.about);
                break;
            case 6:
                title = getString(R.string.feedback);
                break;
            case 7:
                title = getString(R.string.like);
                break;

        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the row index in reportItems as filled in onCreate: 0 Phone Call, 1 Email, 2
        // Google Play. Other values do nothing.
        switch (which) {
            case 0:
                // The dialer opens with the number filled in, and the call itself is left to the
                // user.
                Intent intentCall = new Intent(Intent.ACTION_DIAL);
                intentCall.setData(Uri.parse("tel:+10000000000"));
                startActivity(intentCall);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                break;
            case 1:
                FeedbackMailer.sendFeedbackEmail(this);
                break;
            case 2:
                // The store intent is built from this app's own package name, so it opens this
                // app's listing.
                Intent playStore = PlayStoreHelper.getPlayStoreIntent(getPackageName());
                startActivity(playStore);
                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView: the drawer fragment reports a restored row while the layout
        // is inflated.
        fragmentManager = getFragmentManager();
        setContentView(R.layout.activity_main);
        // On M and above this may show the system dialog for external storage write, under request
        // code 1.
        requestPermissionsIfNeeded(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},new int[]{1});
        // The order here fixes the which values that onClick switches on: 0, 1, 2.
        reportItems = new ArrayList<IconLabel>();
        reportItems.add(new IconLabel("Phone Call", android.R.drawable.ic_menu_call));
        reportItems.add(new IconLabel("Email", android.R.drawable.ic_dialog_email));
        reportItems.add(new IconLabel("Google Play", android.R.drawable.ic_media_play));
        // Adapter that onOptionsItemSelected shows in the report dialog.
        reportAdapter = new IconLabelAdapter(MainActivity.this, R.layout.item_row_drawer, reportItems);

        // setup the navigation drawer
        navigationDrawer =
                (NavigationDrawerFragment) getFragmentManager().findFragmentById(R.id.navigation_drawer);
        // Initial title, kept until a SectionFragment attaches and calls setTitleForSection.
        title = getTitle();

        // Setup the drawer
        navigationDrawer.setUp(R.id.navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout));
    }

    /**
     * Content fragment for the default drawer branch. Its section number is stored twice: in the
     * arguments, which set the title, and in the static currentSection, which picks the layout.
     * currentSection always holds the number from the most recent newInstance call and is shared
     * by every instance.
     */
    public static class SectionFragment extends Fragment {

        static int currentSection;

        public static SectionFragment newInstance(int sectionNumber) {
            currentSection = sectionNumber;
            SectionFragment sectionFragment = new SectionFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            sectionFragment.setArguments(args);
            return sectionFragment;
        }

        /**
         * Public no-argument constructor so the framework can recreate the fragment; the section
         * number travels in the arguments.
         */
        public SectionFragment() {
        }

        @Override
        public void onAttach(Context context) {
            // The host is cast to MainActivity, and the title is set from the section number in
            // the arguments.
            super.onAttach(context);
            ((MainActivity) context).setTitleForSection(getArguments().getInt("section_number"));
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View view;
            // Section 1 inflates the home layout and starts a banner ad load through
            // AdBannerLoader; every other number inflates the calculator layout.
            if (currentSection == 1) {
                view = inflater.inflate(R.layout.fragment_home, container, false);

                AdBannerLoader adBannerLoader = new AdBannerLoader(getActivity(), view);
                adBannerLoader.loadAd("YOUR_PLACEMENT_ID");
            } else if (currentSection == 4) {
                view = inflater.inflate(R.layout.fragment_gpa_calculator, container, false);
            } else if (currentSection == 5) {
                view = inflater.inflate(R.layout.fragment_gpa_calculator, container, false);
            } else if (currentSection == 6) {
                view = inflater.inflate(R.layout.fragment_gpa_calculator, container, false);
            } else if (currentSection == 7) {
                view = inflater.inflate(R.layout.fragment_gpa_calculator, container, false);

            } else {
                view = inflater.inflate(R.layout.fragment_gpa_calculator, container, false);
            }
            return view;

        }


    }

    @Override
    public void onRequestPermissionsResult(int requestcode, String[] permissions, int[] grantResults) {



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Items are added and the action bar retitled only while the drawer is closed. With the
        // drawer open the base class result is returned and no items are inflated.
        boolean rt = false;
        // If the navigation drawer is not open then show the relevant options
        // in the menu
        if (!navigationDrawer.isDrawerOpen()) {

            getMenuInflater().inflate(R.menu.main, menu);
            setupActionBar();
            rt = true;
        } else {
            rt = super.onCreateOptionsMenu(menu);
        }
        return rt;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();


        if (id == R.id.report) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            // The list dialog uses reportAdapter with this activity as its click listener, so a
            // row tap reaches onClick with the row index.
            builder.setAdapter(reportAdapter, MainActivity.this);
            Dialog reportDialog = builder.create();
            // Hide the dialog title
            reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            reportDialog.show();

        }
        if (id == R.id.rate) {
            // The rate item starts the store listing and then finishes this activity, so this
            // screen closes behind the store.
            Intent playStore = PlayStoreHelper.getPlayStoreIntent(getPackageName());
            startActivity(playStore);
            finish();
            overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        }

        // Both handled ids still fall through to the base handler, whose result is returned.
        return super.onOptionsItemSelected(item);

    }


}
