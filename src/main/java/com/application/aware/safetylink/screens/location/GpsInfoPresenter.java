/*
 * An abstract presenter type with no members, used as the declared type of the GPS info fragment's
 * injected presenter.
 */
package com.application.aware.safetylink.screens.location;

public abstract class GpsInfoPresenter {
}
