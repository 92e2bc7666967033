/*
 * Camera screen activity that injects its CameraPresenter in onCreate and sets up nothing else.
 */
package com.application.aware.safetylink.screens.camera;

import android.os.Bundle;

import com.application.aware.safetylink.MyApp;
import com.application.aware.safetylink.screens.base.BaseActivity;

import javax.inject.Inject;

public class CameraActivity extends BaseActivity {
    @Inject
    CameraPresenter mCameraPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCameraPresenter is null before this call.
        MyApp.getInjector().getActivityComponent(this).inject(this);
    }
}
