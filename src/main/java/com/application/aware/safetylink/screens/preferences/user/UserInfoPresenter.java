package com.application.aware.safetylink.screens.preferences.user;

public abstract class UserInfoPresenter {
}
