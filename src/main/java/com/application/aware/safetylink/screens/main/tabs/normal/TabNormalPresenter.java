/*
 * Contract for the normal tab: only the 10-code flag.
 */
package com.application.aware.safetylink.screens.main.tabs.normal;

public abstract class TabNormalPresenter {

    public abstract boolean is10CodesAvailable();
}
