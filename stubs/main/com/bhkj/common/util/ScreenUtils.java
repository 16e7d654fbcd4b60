// Stand-in for the maker's own library class com.bhkj.common.util.ScreenUtils, which can't be had:
// only the member the app calls.
package com.bhkj.common.util;

import android.content.res.Resources;

public class ScreenUtils {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F);
    }
}
