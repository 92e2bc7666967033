/*
 * Empty abstract presenter type that CameraActivity receives through injection.
 */
package com.application.aware.safetylink.screens.camera;

public abstract class CameraPresenter {
}
