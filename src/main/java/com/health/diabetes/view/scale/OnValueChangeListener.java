/*
 * Receives the value picked on HorizontalScaleView, rounded to one decimal.
 */
package com.health.diabetes.view.scale;

public interface OnValueChangeListener {
	public void onValueChanged(float value);
}
