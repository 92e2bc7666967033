/*
 * Dagger Factory for CameraPresenterImpl. With no dependencies, one shared factory serves all
 * callers, and each get() builds a new presenter.
 */
package com.application.aware.safetylink.screens.camera;

import dagger.internal.Factory;

public final class CameraPresenterImpl_Factory implements Factory<CameraPresenterImpl> {
  @Override
  public CameraPresenterImpl get() {
    return newInstance();
  }

  public static CameraPresenterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraPresenterImpl newInstance() {
    return new CameraPresenterImpl();
  }

  /**
   * The holder class delays creating that factory until create() first runs.
   */
  private static final class InstanceHolder {
    static final CameraPresenterImpl_Factory INSTANCE = new CameraPresenterImpl_Factory();
  }
}
