/*
 * Activity that reads login parameters from its launching intent, picks one of two operator
 * branches (CU or CT, CU by default) and drives the helper for that branch. If setup fails, it
 * passes 6003 to that helper and closes. Closing by back or by view 1001 passes 6002 to it. View
 * 1007 starts the operator-specific call with a callback bound to this activity. The operator
 * field set in onCreate decides every later branch, so onCreate must run before the click and
 * finish paths.
 */
package cn.jiguang.verifysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.jiguang.verifysdk.d.h;
import cn.jiguang.verifysdk.d.o;
import cn.jiguang.verifysdk.d.u;
import cn.jiguang.verifysdk.e.i;

public class CtLoginActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "CtLoginActivity";
    private u uiHelper;
    private o cuAuthHelper;
    private h ctAuthHelper;
    /**
     * Stays OPERATOR_CU unless the intent's "operator" extra is exactly "CT"; an unknown or
     * missing value falls back to CU.
     */
    private u.b operator;
    private String appId;
    private String appSecret;
    private String logo;
    /**
     * Read only in the CT branch; for CU it stays null.
     */
    private String accessCode;


    /**
     * Notifies only the helper of the current operator, skipping it when null, and always
     * finishes; shared by the back key and view 1001.
     */
    final void finishSelf() {
        if (operator == u.b.OPERATOR_CU) {
            if (cuAuthHelper != null) {
                cuAuthHelper.a(6002);
            }
        } else if (operator == u.b.OPERATOR_CT) {
            if (ctAuthHelper != null) {
                ctAuthHelper.a(6002);
            }
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The default back handling runs first, then finishSelf passes 6002 to the current helper.
        finishSelf();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 1001:
                finishSelf();
                break;
            case 1007:
                // Called before either branch; if the operator call throws, the catch calls
                // uiHelper.c().
                uiHelper.b();
                try {
                    if (operator == u.b.OPERATOR_CU) {
                        o.a(this).a(appId, appSecret, new b_2(this));
                    } else if (operator == u.b.OPERATOR_CT) {
                        // For CT the helper is fetched again rather than reusing ctAuthHelper;
                        // when it is null nothing is started and the catch branch does not run.
                        h helper = h.a();
                        if (helper != null) {
                            helper.a(accessCode, new c_2(this));
                        }
                    }
                } catch (Throwable e) {
                    i.g(TAG, "click login button error:" + e);
                    uiHelper.c();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // Stays empty only when the intent is null; an intent without the "mobile" extra makes it
        // null.
        String phoneNumber = "";
        operator = u.b.OPERATOR_CU;
        try {
            if (intent != null) {
                phoneNumber = intent.getStringExtra("mobile");
                String operatorType = intent.getStringExtra("operator");
                appId = intent.getStringExtra("appId");
                appSecret = intent.getStringExtra("appSecret");
                logo = intent.getStringExtra("logo");
                if ("CU".equals(operatorType)) {
                    operator = u.b.OPERATOR_CU;
                } else if ("CT".equals(operatorType)) {
                    accessCode = intent.getStringExtra("accessCode");
                    operator = u.b.OPERATOR_CT;
                }
            }

            cuAuthHelper = o.a(this);
            ctAuthHelper = h.a();
            uiHelper = new u(operator, phoneNumber, this);
            uiHelper.a(logo);
            uiHelper.a(new a_2(this));

            // When this check fails the activity passes 6003 to the current operator's helper and
            // closes.
            if (!uiHelper.a(this)) {
                if (operator == u.b.OPERATOR_CU) {
                    if (cuAuthHelper != null) {
                        cuAuthHelper.a(6003);
                    }
                } else if (operator == u.b.OPERATOR_CT) {
                    if (ctAuthHelper != null) {
                        ctAuthHelper.a(6003);
                    }
                }
                finish();
            }
        } catch (Throwable e) {
            // Any failure during setup only logs and closes; no code is passed to a helper here,
            // unlike the 6003 path.
            i.g(TAG, "init CtLoginActivity error:" + e);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // null when the setup failed before it was made
        if (uiHelper != null) {
            uiHelper.a();
        }
    }
}
