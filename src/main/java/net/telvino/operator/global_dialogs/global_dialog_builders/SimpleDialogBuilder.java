/*
 * Shows a dialog with a title, a message and Cancel/OK buttons, and reports the choice to a
 * SimpleDialogImpl callback. A caller gets a Builder from newBuilder and sets the title, message
 * and callback on it. Each setter writes straight into the one fragment the Builder wraps, and
 * build returns that same fragment. onCreateView inflates and binds the views, onViewCreated fills
 * in the texts, and onStart sizes the window. Title and message are restored from the saved-state
 * bundle after recreation, but the callback is not.
 */
package net.telvino.operator.global_dialogs.global_dialog_builders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telvino.operator.R;
import net.telvino.operator.global_dialogs.global_dialog_builders.interfaces.SimpleDialogImpl;
import net.telvino.operator.util.UtillDialog;

public class SimpleDialogBuilder extends DialogFragment {

    @BindView(R.id.tv_dialog_simple_builder_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_dialog_simple_builder_message)
    AppCompatTextView tvMessage;
    @BindView(R.id.btn_dialog_simple_builder_cansel)
    AppCompatButton btnCancel;
    @BindView(R.id.btn_dialog_simple_builder_ok)
    AppCompatButton btnOk;


    private String title;
    private String message;
    private SimpleDialogImpl simpleDialogImpl;

    private static final String KEY_TITLE = "simple_dialog_title";
    /**
     * These keys must match between onSaveInstanceState and onViewCreated.
     */
    private static final String KEY_MESSAGE = "simple_dialog_message";


    public static Builder newBuilder() {
        // Builder is an inner class, so it needs an outer instance; each newBuilder call creates a
        // fresh fragment that is tied to exactly one Builder.
        return new SimpleDialogBuilder().new Builder();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_simple_builder, container, false);
        // Binding has to happen here, because onViewCreated reads tvTitle and tvMessage next.
        ButterKnife.bind(SimpleDialogBuilder.this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A recreated fragment starts with empty fields, so title and message are read back from
        // the bundle written by onSaveInstanceState; on the first show the builder's values
        // remain.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString(KEY_TITLE);
            message = savedInstanceState.getString(KEY_MESSAGE);
        }
        initSimpleDialogBuilderUI();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_TITLE, title);
        outState.putString(KEY_MESSAGE, message);
    }


    /**
     * This is public, but it only works once the views are bound; before onCreateView, tvTitle and
     * tvMessage are still null.
     */
    public void initSimpleDialogBuilderUI() {
        tvTitle.setText(title);
        tvMessage.setText(message);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart on every start, because the dialog exists by then; the value
        // 90 is passed unchanged to UtillDialog.
        UtillDialog.setDialogSize(getDialog(), 90);
    }


    @OnClick(R.id.btn_dialog_simple_builder_cansel)
    void onCancelClick() {
        // simpleDialogImpl is set through the builder; it is absent after the fragment is
        // recreated, and then the click only dismisses.
        if (simpleDialogImpl != null) {
            simpleDialogImpl.onCompleteAction(false);
        }
        dismiss();
    }


    /**
     * OK reports true and then dismisses; as with Cancel, the callback is skipped if none was set.
     */
    @OnClick(R.id.btn_dialog_simple_builder_ok)
    void onOkClick() {
        if (simpleDialogImpl != null) {
            simpleDialogImpl.onCompleteAction(true);
        }
        dismiss();
    }


    /**
     * These setters only store the value and leave the views alone, so a dialog that is already
     * showing needs initSimpleDialogBuilderUI to update.
     */
    public void setTitle(String title) {
        this.title = title;
    }


    public void setMessage(String message) {
        this.message = message;
    }


    /**========================================================================
     * |                              Builder                                 |
     * ========================================================================*/
    public class Builder{

        /**
         * The private constructor leaves newBuilder as the only way to get a Builder.
         */
        private Builder() {}


        public Builder setTitle(String title) {
            SimpleDialogBuilder.this.title = title;
            return this;
        }


        public Builder setMessage(String message) {
            SimpleDialogBuilder.this.message = message;
            return this;
        }


        public Builder setISimpleDialog(SimpleDialogImpl impl) {
            SimpleDialogBuilder.this.simpleDialogImpl = impl;
            return this;
        }


        /**
         * build returns the fragment itself rather than a copy, so Builder setters called after
         * build still change the same dialog.
         */
        public SimpleDialogBuilder build() {
            return SimpleDialogBuilder.this;
        }

    }


}
