// Stand-in for the Android-PickerView library (not served here), written for this project: only the members the app calls.
package com.contrarywind.interfaces;

/** An item that supplies its own text for a picker column. */
public interface IPickerViewData {

    String getPickerViewText();
}
