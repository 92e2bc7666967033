/*
 * Empty abstract type that CommentFragment receives through member injection.
 */
package com.application.aware.safetylink.screens.comments;

public abstract class CommentsPresenterProvider {
}
