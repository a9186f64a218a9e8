/*
 * Callback contract for querying readiness or cancellation and reacting to show and dismiss.
 */
package com.health.diabetes.callback;

public interface StateCallback {
    boolean isReady();

    boolean isCanceled();

    void onShow();

    void onDismiss();
}
