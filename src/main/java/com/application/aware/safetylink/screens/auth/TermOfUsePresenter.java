package com.application.aware.safetylink.screens.auth;

public abstract class TermOfUsePresenter {
}
