package com.application.aware.safetylink.screens.main.tabs.normal;

public abstract class TabNormalPresenter {
}
