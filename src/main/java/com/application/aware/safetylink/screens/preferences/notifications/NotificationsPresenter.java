package com.application.aware.safetylink.screens.preferences.notifications;

public abstract class NotificationsPresenter {
}
