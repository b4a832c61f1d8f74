package com.selrono.app.ticking.mvp.withdraw;

import com.selrono.app.ticking.model.UserBalanceVo;

import unnamed.BaseView;

/** The balance, and the answer to a withdrawal. */
public interface WithdrawView extends BaseView {
    void getDataSuccess(UserBalanceVo userBalanceVo);

    void withdrawSuccess();

    void getDataFailed(String errorMessage);
}
