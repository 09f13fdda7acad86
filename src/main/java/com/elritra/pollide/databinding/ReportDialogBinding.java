/*
 * Holds the report dialog's two buttons as public fields. The generated subclass finds them by id
 * and passes them to the constructor, which sets each field once, so neither field can change
 * afterwards.
 */
package com.elritra.pollide.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for report_dialog. It has no variables, only the two buttons.
 */
public abstract class ReportDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button reportCancelBtn;
    @NonNull
    public final Button reportSendBtn;

    protected ReportDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button reportCancelBtn, Button reportSendBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reportCancelBtn = reportCancelBtn;
        this.reportSendBtn = reportSendBtn;
    }
}
