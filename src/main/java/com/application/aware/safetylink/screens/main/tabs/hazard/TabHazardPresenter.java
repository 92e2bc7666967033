package com.application.aware.safetylink.screens.main.tabs.hazard;

public abstract class TabHazardPresenter {
}
