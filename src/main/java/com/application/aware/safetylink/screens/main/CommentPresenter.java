package com.application.aware.safetylink.screens.main;

/**
 * Presenter of the comment part of the main screen.
 */
public abstract class CommentPresenter {
}
