package com.application.aware.safetylink.ioc.modules;

import dagger.Module;

/**
 * Marks one ActivityRetainedComponent; its presenters live as long as the component does.
 */
@Module
public class ActivityRetainedModule {
}
