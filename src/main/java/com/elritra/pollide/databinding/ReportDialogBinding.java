package com.elritra.pollide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elritra.pollide.R;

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

    @NonNull
    public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ReportDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.report_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static ReportDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReportDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (ReportDialogBinding)bind(component, view, R.layout.report_dialog);
    }
}
