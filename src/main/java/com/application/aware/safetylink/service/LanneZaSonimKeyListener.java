/*
 * Callback through which a listener is told the action string of a received key event.
 */
package com.application.aware.safetylink.service;

public interface LanneZaSonimKeyListener {
    void updateKeyReceived(String action);
}
