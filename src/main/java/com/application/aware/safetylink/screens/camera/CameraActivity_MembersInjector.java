/*
 * Dagger MembersInjector for CameraActivity, covering the inherited appBridge as well as
 * mCameraPresenter. injectMembers resolves both providers and writes the base field first, then
 * the subclass field.
 */
package com.application.aware.safetylink.screens.camera;

import com.application.aware.safetylink.screens.base.BaseActivity_MembersInjector;
import com.application.aware.safetylink.utils.AppBridge;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivity_MembersInjector implements MembersInjector<CameraActivity> {
  private final Provider<AppBridge> appBridgeProvider;

  private final Provider<CameraPresenter> mCameraPresenterProvider;

  public CameraActivity_MembersInjector(Provider<AppBridge> appBridgeProvider,
      Provider<CameraPresenter> mCameraPresenterProvider) {
    this.appBridgeProvider = appBridgeProvider;
    this.mCameraPresenterProvider = mCameraPresenterProvider;
  }

  public static MembersInjector<CameraActivity> create(Provider<AppBridge> appBridgeProvider,
      Provider<CameraPresenter> mCameraPresenterProvider) {
    return new CameraActivity_MembersInjector(appBridgeProvider, mCameraPresenterProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // The base field is set through BaseActivity_MembersInjector because appBridge is
    // package-private in another package, so this class cannot write it directly.
    BaseActivity_MembersInjector.injectAppBridge(instance, appBridgeProvider.get());
    injectMCameraPresenter(instance, mCameraPresenterProvider.get());
  }

  /**
   * Injects value for {@code CameraActivity.mCameraPresenter}
   */
  public static void injectMCameraPresenter(CameraActivity instance,
      CameraPresenter mCameraPresenter) {
    // Direct write of the package-private field, possible because the injector is in the
    // activity's package.
    instance.mCameraPresenter = mCameraPresenter;
  }
}
