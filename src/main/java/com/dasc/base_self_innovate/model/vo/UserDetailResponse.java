package com.dasc.base_self_innovate.model.vo;

/** A user's detail: the profile, whether the account is frozen, and the entries it may see. */
public class UserDetailResponse {
    protected UserVo userVo;
    private boolean freeze;
    private SwitchVo switchVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public boolean isFreeze() {
        return freeze;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }

    public static class SwitchVo {
        private boolean hasMatchEntrance;
        private boolean hasVipEntrance;
        private boolean hasMallEntrance;

        public boolean isHasMatchEntrance() {
            return hasMatchEntrance;
        }

        public boolean isHasVipEntrance() {
            return hasVipEntrance;
        }

        public boolean isHasMallEntrance() {
            return hasMallEntrance;
        }
    }
}
