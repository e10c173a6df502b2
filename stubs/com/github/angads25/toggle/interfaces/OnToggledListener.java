/*
 * Stand-in for the toggle library (com.github.angads25.toggle), which no registry serves: a small
 * working switch with the members this app calls.
 */
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {

    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
