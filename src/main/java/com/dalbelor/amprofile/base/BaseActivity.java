/*
 * Every screen of the app extends this class to get the same start-up order. It also gets one
 * progress dialog, created when first needed and reused after that, and short toasts. The dialog
 * cannot be cancelled by the user, so each showDialog must be matched by a hideDialog. onDestroy
 * dismisses the dialog and releases the view bindings, so subclasses that override it must call
 * super.
 */
package com.dalbelor.amprofile.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the layout of bindLayout(), binds its views, then reads the extras in initData() and sets
 * the views up in initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder mUnbinder;
    private ProgressDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(bindLayout());
        // Binding has to run after setContentView, because ButterKnife looks up views that already
        // exist. BaseToolbarActivity relies on this by inflating its content inside
        // setContentView.
        mUnbinder = ButterKnife.bind(this);
        initData();
        initView();
    }

    protected abstract int bindLayout();

    protected void initData() {
    }

    protected void initView() {
    }

    public void showDialog() {
        // The dialog is built once, so repeated showDialog calls reuse one window.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            mDialog.setCancelable(false);
        }
        mDialog.show();
    }

    public void hideDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity.
        hideDialog();
        // Unbind clears the bound fields. A second unbind throws, as the generated bindings do.
        mUnbinder.unbind();
        super.onDestroy();
    }
}
