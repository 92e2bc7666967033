package com.application.aware.safetylink.screens.preferences.escalation;

public abstract class EscalationsPresenter {
}
