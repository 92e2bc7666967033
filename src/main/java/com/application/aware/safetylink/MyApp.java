/*
 * Sets up the process once in onCreate and keeps the instance in a static field. The field is set
 * before the database, logging and component are set up, and the static accessors read it. The
 * accessors therefore work only after onCreate has run; before that, sInstance is null.
 */
package com.application.aware.safetylink;

import android.app.Application;
import android.content.Context;

import com.application.aware.safetylink.ioc.components.DaggerIocComponent;
import com.application.aware.safetylink.ioc.components.IocComponent;
import com.application.aware.safetylink.ioc.modules.BaseApplicationModule;
import com.application.aware.safetylink.utils.configuration.LogbackRollingFileTree;
import com.orm.SugarContext;

import timber.log.Timber;

/**
 * Application entry: opens the Sugar ORM database, plants the rolling log file and builds the
 * application-wide component.
 */
public class MyApp extends Application {

    private static MyApp sInstance;

    private IocComponent mComponent;
    private Injector mInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        SugarContext.init(this);
        Timber.plant(new LogbackRollingFileTree(this));
        // The application component gets the application itself through BaseApplicationModule, and
        // the Injector is built on top of it.
        mComponent = DaggerIocComponent.builder()
                .baseApplicationModule(new BaseApplicationModule(this))
                .build();
        mInjector = new Injector(mComponent);
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    public static IocComponent getComponent() {
        return sInstance.mComponent;
    }

    public static Injector getInjector() {
        return sInstance.mInjector;
    }
}
