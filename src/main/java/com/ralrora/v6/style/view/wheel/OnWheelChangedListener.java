package com.ralrora.v6.style.view.wheel;

/**
 * Told when the wheel's current item changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheelView, int oldIndex, int newIndex);
}
