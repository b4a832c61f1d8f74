package cn.jiguang.verifysdk;

import android.view.View;

/**
 * Stand-in for a class of JVerification's carrier page (the SDK's own name kept): the page's views
 * hand their clicks to the page.
 */
public class a_2 implements View.OnClickListener {
    private final CtLoginActivity page;

    a_2(CtLoginActivity page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.onClick(v);
    }
}
