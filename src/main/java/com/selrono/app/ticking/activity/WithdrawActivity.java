/*
 * Screen that loads the current user's balance through WithdrawPresenter and lets the user
 * withdraw it to the name and account typed in. onCreate binds the views, creates the presenter
 * and asks for the balance. The presenter answers through the WithdrawView callbacks, and
 * getDataSuccess stores the amount in balance and shows it. The confirm button checks the balance
 * and both fields before calling secretWithdraw. A successful withdrawal asks for the balance
 * again, which refreshes the amount shown and clears the fields.
 */
package com.selrono.app.ticking.activity;

import android.os.Build;
import android.os.Bundle;
import androidx.annotation.RequiresApi;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selrono.app.baselibrary.base.BaseActivity;
import com.selrono.app.baselibrary.utils.Logutil;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.ticking.R;
import com.selrono.app.ticking.model.UserBalanceVo;
import com.selrono.app.ticking.mvp.withdraw.WithdrawPresenter;
import com.selrono.app.ticking.mvp.withdraw.WithdrawView;
import com.selrono.app.ticking.utils.UserUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

@Route(path = "/app/withdraw")
public class WithdrawActivity extends BaseActivity implements WithdrawView {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.name_edit)
    EditText name_edit;
    @BindView(R.id.account_edit)
    EditText account_edit;
    @BindView(R.id.determine)
    TextView determine;

    private WithdrawPresenter presenter;
    private BigDecimal balance = new BigDecimal(0);

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        // Binding comes before loadUserBalance because the balance callback writes into money and
        // the two edit fields.
        ButterKnife.bind(this);
        setStatusBarColor(0xff1f203d);
        loadUserBalance();
    }

    private void loadUserBalance(){
        presenter = new WithdrawPresenter(this);
        presenter.getUserBalance();
    }

    @OnClick({R.id.back, R.id.determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.determine:
                // intValue truncates toward zero, so 9.99 gives 9 and is rejected while 10.50
                // gives 10 and passes. The checks run in order, and only the first one that fails
                // shows its message.
                if(balance.intValue() < 10){
                    Logutil.printE(balance.setScale(0, RoundingMode.DOWN).scale()+"");
                    showToast("提现金额需大于10元！");
                }else if(StringUtil.isBlank(name_edit.getText().toString())){
                    showToast("请输入支付宝姓名！");
                }else if(StringUtil.isBlank(account_edit.getText().toString())){
                    showToast("请输入支付宝账号！");
                }else{
                    // Withdraws the whole stored balance, passed as a float, with name and account
                    // trimmed; the blank checks above ran on the untrimmed text.
                    presenter.secretWithdraw(balance.floatValue(), name_edit.getText().toString().trim(), account_edit.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void getDataSuccess(UserBalanceVo userBalanceVo) {
        if(userBalanceVo == null){
            return;
        }
        // The balance is applied only when its user id matches the current user; otherwise nothing
        // changes.
        if(UserUtil.user().getUserId().longValue() == userBalanceVo.getUserId()){
            balance = userBalanceVo.getMoney();
            // Shown rounded half up to two places, so 12.345 appears as 12.35, while balance keeps
            // the unrounded value for the withdrawal.
            money.setText(balance.setScale(2, RoundingMode.HALF_UP) +"");
            name_edit.setText("");
            account_edit.setText("");
        }
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onMessageShow(String message) {
        showToast(message);
    }

    @Override
    public void withdrawSuccess() {
        // The reload goes back through getDataSuccess, which also empties the name and account
        // fields.
        presenter.getUserBalance();
        showToast("预计1-2天到账，请耐心等候！");
    }

    @Override
    public void getDataFailed(String errorMessage) {
        showToast(errorMessage);
    }
}
