/*
 * Provides the bottom tab list from BaseTabsModule.provideTabDefinitions, which needs no inputs,
 * so get() forwards to the static helper.
 */
package com.application.aware.safetylink.ioc.modules;

import com.application.aware.safetylink.screens.main.tabs.TabBottomType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BaseTabsModule_ProvideTabDefinitionsFactory implements Factory<List<TabBottomType>> {
  private final BaseTabsModule module;

  public BaseTabsModule_ProvideTabDefinitionsFactory(BaseTabsModule module) {
    this.module = module;
  }

  @Override
  public List<TabBottomType> get() {
    // Each call returns a new list built by the module.
    return provideTabDefinitions(module);
  }

  public static BaseTabsModule_ProvideTabDefinitionsFactory create(BaseTabsModule module) {
    return new BaseTabsModule_ProvideTabDefinitionsFactory(module);
  }

  public static List<TabBottomType> provideTabDefinitions(BaseTabsModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideTabDefinitions());
  }
}
