/*
 * Drives the device flash as a torch from a toggle button, with a white or black background
 * showing the state. One boolean, torchOn, is the shared state. Each toggle change flips the torch
 * according to that flag, and turnOnTorch and turnOffTorch return at once when the flag already
 * matches. From Android M on, torch mode is set through CameraManager on the first listed camera.
 * On older releases a legacy Camera is opened, kept in a field while lit, and released when turned
 * off.
 */
package app.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import app.MainActivity;
import app.ads.AdBannerLoader;

import com.thapasujan5.gpacalc.R;

/**
 * Turns the camera flash on and off as a torch.
 */
public class FlashlightFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {

    private Camera camera;
    LinearLayout linearLayout;
    ToggleButton toggleButton;
    PackageManager packageManager;
    Camera.Parameters parameters;
    boolean torchOn = false;
    private int position;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_flashlight, container, false);
        new AdBannerLoader(getActivity(), rootView).loadAd("YOUR_PLACEMENT_ID");

        toggleButton = (ToggleButton) rootView.findViewById(R.id.btnFlash);
        linearLayout = (LinearLayout) rootView.findViewById(R.id.llFlash);
        // The listener is attached before setChecked(true), so if that call changes the button's
        // state the torch is switched on as soon as the view is built.
        toggleButton.setOnCheckedChangeListener(this);
        toggleButton.setChecked(true);
        packageManager = getActivity().getPackageManager();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        // Reads the section index from the arguments, so the fragment must be created with an int
        // under the key named by R.string.position; a missing key reads as 0. The title is one
        // more, so index 0 shows section 1. The context must be a MainActivity or the cast throws.
        position = getArguments().getInt(context.getString(R.string.position));
        ((MainActivity) context).setTitleForSection(position + 1);
        super.onAttach(context);
    }
    /**
     * Turn on the torch.
     */
    private void turnOnTorch() {
        if (!torchOn) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    CameraManager camManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
                    // Any failure here is only printed, and the flag below is still set.
                    String cameraId = camManager.getCameraIdList()[0];
                    camManager.setTorchMode(cameraId, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Camera.open() with no argument opens the first back-facing camera. The camera
                // and its parameters stay in fields because turnOffTorch needs them. A failure
                // here propagates before torchOn is set.
                camera = Camera.open();
                parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                camera.startPreview();
            }
            torchOn = true;
        }
    }
    /**
     * Turn off the torch.
     */
    private void turnOffTorch() {
        if (torchOn) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    CameraManager camManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
                    String cameraId = camManager.getCameraIdList()[0];
                    camManager.setTorchMode(cameraId, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reuses the camera and parameters stored by turnOnTorch. release() frees the
                // camera, so the next turn-on opens a new one.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                camera.stopPreview();
                camera.release();
            }
            torchOn = false;
        }
    }

    @Override
    public void onDestroy() {
        // Runs before super so a lit torch goes out, and on older releases the camera is released,
        // when the fragment goes away.
        turnOffTorch();
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The branch follows torchOn, not isChecked, so each change flips the torch. Exceptions
        // from either helper are printed and the new background colour stays.
        if (!torchOn) {
            try {
                linearLayout.setBackgroundColor(Color.WHITE);
                turnOnTorch();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                linearLayout.setBackgroundColor(Color.BLACK);
                turnOffTorch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
