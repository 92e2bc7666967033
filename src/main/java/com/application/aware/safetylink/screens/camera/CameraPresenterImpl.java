/*
 * Empty CameraPresenter whose @Inject constructor lets Dagger build it without dependencies.
 */
package com.application.aware.safetylink.screens.camera;

import javax.inject.Inject;

public class CameraPresenterImpl extends CameraPresenter {

    @Inject
    public CameraPresenterImpl() {
    }
}
