// Stand-in for the maker's own library class com.bhkj.common.widget.tab.TabLayout, which can't be
// had: a strip of the pager's page titles with a line under the selected one; only the members
// the app calls.
package com.bhkj.common.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bhkj.common.util.ScreenUtils;

public class TabLayout extends LinearLayout {

    private static final int SELECTED_COLOR = Color.rgb(30, 111, 217);
    private final Paint mPaint = new Paint();
    private int mIndicatorWidth;
    private int mSelected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mPaint.setColor(SELECTED_COLOR);
    }

    /**
     * One tab per page title; a click on a tab turns the pager to it, and the selection follows
     * the pager.
     */
    public void setupWithViewPager(ViewPager pager) {
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(pager.getCurrentItem());
    }

    public void setIndicatorWidth(int width) {
        mIndicatorWidth = width;
        invalidate();
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : Color.DKGRAY);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(mSelected);
        if (tab != null) {
            float center = (tab.getLeft() + tab.getRight()) / 2F;
            canvas.drawRect(center - mIndicatorWidth / 2F, getHeight() - ScreenUtils.dp2px(2), center + mIndicatorWidth / 2F, getHeight(), mPaint);
        }
    }
}
