/*
 * Callback that receives each IndicatorStatus update pushed to it.
 */
package com.application.aware.safetylink.core;

public interface LanneZaIndicatorStatusListener {
    void updateIndicatorStatus(IndicatorStatus indicatorStatus);
}
