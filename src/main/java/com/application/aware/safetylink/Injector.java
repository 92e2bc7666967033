/*
 * Builds an ActivityRetainedComponent the first time an activity or one of its fragments asks,
 * from the application IocComponent and a new ActivityRetainedModule, and caches it in a map keyed
 * by the activity instance. A lifecycle observer registered at that moment removes the entry on
 * ON_DESTROY. Later calls for the same instance return the cached component.
 */
package com.application.aware.safetylink;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.application.aware.safetylink.ioc.components.ActivityRetainedComponent;
import com.application.aware.safetylink.ioc.components.IocComponent;
import com.application.aware.safetylink.ioc.modules.ActivityRetainedModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ActivityRetainedComponent per activity, so an activity and its fragments share the
 * same presenters. The component is dropped when its activity is destroyed.
 */
public class Injector {

    private final IocComponent mComponent;
    private final Map<FragmentActivity, ActivityRetainedComponent> mActivityComponents = new HashMap<>();

    /**
     * Package-private, so components come only from the Injector that MyApp builds.
     */
    Injector(IocComponent component) {
        mComponent = component;
    }

    public ActivityRetainedComponent getActivityComponent(Fragment fragment) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        return getActivityComponent(fragment.requireActivity());
    }

    public ActivityRetainedComponent getActivityComponent(FragmentActivity activity) {
        // The key is the activity instance, so a recreated activity gets a new component once the
        // old instance's ON_DESTROY has removed its entry.
        ActivityRetainedComponent component = mActivityComponents.get(activity);
        if (component == null) {
            component = mComponent.getActivityRetainedComponent(new ActivityRetainedModule());
            mActivityComponents.put(activity, component);
            activity.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) mActivityComponents.remove(activity);
            });
        }
        return component;
    }
}
