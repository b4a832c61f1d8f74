package com.selrono.app.ticking.model;

import java.math.BigDecimal;

/** A member's balance: what the secrets earned less what was withdrawn. */
public class UserBalanceVo {
    private long userId;
    private BigDecimal money;

    public long getUserId() {
        return userId;
    }

    public BigDecimal getMoney() {
        return money;
    }
}
