package com.selrono.app.ticking.mvp.withdraw;

import com.jaldador.uno.network.NetWorkRequest;
import com.selrono.app.baselibrary.network.NetWordResult;
import com.selrono.app.baselibrary.network.NetWorkCallBack;
import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.ticking.model.UserBalanceVo;

/** The member's balance and withdrawals to Alipay. */
public class WithdrawPresenter {
    private final WithdrawView withdrawView;

    public WithdrawPresenter(WithdrawView withdrawView) {
        this.withdrawView = withdrawView;
    }

    interface Answer {
        void on(Object result);
    }

    private NetWorkCallBack callBack(final Answer answer) {
        return new NetWorkCallBack(new NetWorkCallBack.BaseCallBack() {
            @Override
            public void onBegin() {
                withdrawView.onBegin();
            }

            @Override
            public void onEnd() {
                withdrawView.onFinish();
            }

            @Override
            public void onSuccess(NetWordResult result) {
                answer.on(result.getResult());
            }

            @Override
            public void onFail(NetWordResult result, String msg) {
                withdrawView.getDataFailed(msg);
            }
        });
    }

    public void getUserBalance() {
        NetWorkRequest.getUserBalance(callBack(result -> withdrawView.getDataSuccess(GsonUtil.GsonToBean(result, UserBalanceVo.class))));
    }

    public void secretWithdraw(float amount, String name, String account) {
        NetWorkRequest.secretWithdraw(amount, name, account, callBack(result -> withdrawView.withdrawSuccess()));
    }
}
