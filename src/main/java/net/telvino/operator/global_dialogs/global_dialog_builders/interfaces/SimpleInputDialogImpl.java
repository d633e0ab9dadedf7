package net.telvino.operator.global_dialogs.global_dialog_builders.interfaces;

/**
 * Answer of the input dialog builders: true with the entered text for OK, false with an empty
 * text for cancel.
 */
public interface SimpleInputDialogImpl {
    void onCompleteAction(boolean isOk, String text);
}
