package net.telvino.operator.global_dialogs.global_dialog_builders.interfaces;

/**
 * Answer of a SimpleDialogBuilder: true for OK, false for cancel.
 */
public interface SimpleDialogImpl {
    /**
     * Called before the dialog dismisses.
     */
    void onCompleteAction(boolean isOk);
}
