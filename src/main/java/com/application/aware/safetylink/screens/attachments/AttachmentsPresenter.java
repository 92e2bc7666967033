/*
 * Abstract base type that the attachments fragment is injected with.
 */
package com.application.aware.safetylink.screens.attachments;

public abstract class AttachmentsPresenter {
}
