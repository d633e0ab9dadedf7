/*
 * Callback reporting one checked or unchecked change of the equipment type.
 */
package net.telvino.operator.screens.screen_splash;

public interface IChangeEquipmentType {
    void onChangeEquipmentType (boolean isChecked);
}
