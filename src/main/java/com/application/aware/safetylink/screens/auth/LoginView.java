/*
 * Operations a login screen exposes: clearing and showing field validation errors, snack bar and
 * toast messages, a loading indicator, and moving on to the next auth pages.
 */
package com.application.aware.safetylink.screens.auth;

import java.util.List;

public interface LoginView {

    void clearErrors();

    void showEmptyLoginError();

    void showIncorrectEmailError();

    void showIncorrectCallSignError();

    void showEmptyPasswordError();

    void showSnackBar(String text);

    void showLoading(String message);

    void cancelLoading();

    void showToast(String text);

    void navigateNext(List<AuthChainNavigationController.NextPage> pages);
}
