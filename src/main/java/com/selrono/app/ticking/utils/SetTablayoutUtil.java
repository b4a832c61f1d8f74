/*
 * Shrinks each tab of a TabLayout to the width of its title text. The work is posted to the
 * TabLayout's message queue so it runs after the view is attached, when child views and widths are
 * more likely to exist.
 */
package com.selrono.app.ticking.utils;

import com.google.android.material.tabs.TabLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.ScreenUtil;
import com.selrono.app.ticking.R;

public class SetTablayoutUtil {
    public static void reflex(final TabLayout tabLayout) {
        //拿到tabLayout的mTabStrip属性
        //适当的dp值
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The first child is taken as the strip holding one view per tab.
                LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                int dp10 = ScreenUtil.dip2px(tabLayout.getContext(), 10);
                for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                    View tabView = mTabStrip.getChildAt(i);
                    // Every tab view must contain a view with id tv_name, or the width read below
                    // fails.
                    TextView title  = tabView.findViewById(R.id.tv_name);
                    tabView.setPadding(0, 0, 0, 0);                    //计算title的宽度
                    int width = title.getWidth();
                    // A title that has not been laid out yet reports 0 width; measure(0, 0) passes
                    // unspecified specs so it reports its natural text width instead.
                    if (width == 0) {
                        title.measure(0, 0);
                        width = title.getMeasuredWidth();
                    }
                    Logutil.printD("width:" + width);
                    //设置tab的宽度
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    // Padding was cleared above so the tab width equals the text width exactly.
                    params.width = width;
                    tabView.setLayoutParams(params);
                    tabView.invalidate();
                }
            }
        });


    }
}
