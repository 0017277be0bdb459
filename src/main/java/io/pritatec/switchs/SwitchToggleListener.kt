/*
 * A callback that reports the new on/off state together with the SwitchButton that changed.
 */
package io.pritatec.switchs

interface SwitchToggleListener {
    fun onSwitchToggleChange(isToggledOn: Boolean, switchButton: SwitchButton)
}
