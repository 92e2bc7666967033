/*
 * Empty base type under which the journey fragment receives its presenter.
 */
package com.application.aware.safetylink.screens.main.tabs.journey;

public abstract class TabJourneyPresenter {
}
