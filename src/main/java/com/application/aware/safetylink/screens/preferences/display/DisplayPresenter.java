/*
 * Empty abstract type that the display fragment holds as its presenter; DisplayPresenterImpl
 * extends it.
 */
package com.application.aware.safetylink.screens.preferences.display;

public abstract class DisplayPresenter {
}
