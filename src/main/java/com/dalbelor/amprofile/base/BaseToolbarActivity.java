package com.dalbelor.amprofile.base;

import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.dalbelor.amprofile.R;

/**
 * A Toolbar above the content layout getContentLayout(), set up from the hooks below.
 */
public abstract class BaseToolbarActivity extends BaseActivity {

    private Toolbar mToolbar;

    @Override
    protected int bindLayout() {
        return R.layout.activity_toolbar;
    }

    /**
     * Puts the content under the toolbar as soon as the layout is set, so that it is there when
     * the views are bound.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        getLayoutInflater().inflate(getContentLayout(), (ViewGroup) findViewById(R.id.toolbarContent));
    }

    @Override
    protected void initView() {
        super.initView();
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(toolbarTitle());
        mToolbar.setTitleTextColor(toolbarTitleColor());
        mToolbar.setNavigationIcon(toolbarNaviBackIcon());
        mToolbar.setNavigationOnClickListener(v -> finish());
        mToolbar.inflateMenu(toolbarMenu());
        mToolbar.setOnMenuItemClickListener(toolbarMenuItemClickListener());
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    protected abstract int getContentLayout();

    protected abstract String toolbarTitle();

    protected abstract int toolbarTitleColor();

    protected abstract int toolbarNaviBackIcon();

    protected abstract int toolbarMenu();

    protected abstract Toolbar.OnMenuItemClickListener toolbarMenuItemClickListener();
}
