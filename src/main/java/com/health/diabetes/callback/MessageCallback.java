/*
 * Single-method callback that hands a text message to its implementer.
 */
package com.health.diabetes.callback;

public interface MessageCallback {
    void onMessage(String message);
}
