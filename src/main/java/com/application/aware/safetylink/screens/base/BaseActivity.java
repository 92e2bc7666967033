/*
 * Base for app activities; its package-private appBridge is set by BaseActivity_MembersInjector
 * when a subclass is injected.
 */
package com.application.aware.safetylink.screens.base;

import androidx.appcompat.app.AppCompatActivity;

import com.application.aware.safetylink.utils.AppBridge;

import javax.inject.Inject;

/**
 * Common base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
    @Inject
    AppBridge appBridge;
}
