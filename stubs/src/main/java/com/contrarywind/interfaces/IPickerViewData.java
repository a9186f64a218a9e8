// A small stand-in for Android-PickerView's IPickerViewData (wheelview), written for this project.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    /** The text an options wheel shows for this item. */
    String getPickerViewText();
}
