package com.application.aware.safetylink.screens.main;

/**
 * Presenter of the comment part of the main screen.
 */
public abstract class CommentPresenter {

    /**
     * The shown implementation returns an empty string, never null, when nothing is stored under
     * the key.
     */
    public abstract String getComment(String key);

    public abstract void setComment(String key, String comment);
}
