/*
 * Abstract type that the reset-password fragment is injected with.
 */
package com.application.aware.safetylink.screens.resetpass;

public abstract class ResetPasswordPresenter {
}
