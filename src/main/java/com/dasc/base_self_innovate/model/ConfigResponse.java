package com.dasc.base_self_innovate.model;

/** The start-up config: IM app id, the start-up ad, and the install's data. */
public class ConfigResponse {
    private TxImVo txImVo;
    private StartUpAdVo startUpAdVo;
    private InitDataVo initDataVo;

    public TxImVo getTxImVo() {
        return txImVo;
    }

    public StartUpAdVo getStartUpAdVo() {
        return startUpAdVo;
    }

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public static class TxImVo {
        private long sdkappid;

        public long getSdkappid() {
            return sdkappid;
        }
    }

    /** advertState 0 = off; type 0 = an image ad (backFace) with a countdown; face = the ad's file. */
    public static class StartUpAdVo {
        private int advertState;
        private int type;
        private String backFace;
        private long countdown;
        private String face;

        public int getAdvertState() {
            return advertState;
        }

        public int getType() {
            return type;
        }

        public String getBackFace() {
            return backFace;
        }

        public long getCountdown() {
            return countdown;
        }

        public String getFace() {
            return face;
        }
    }

    /** fileKey unlocks downloaded files; uniqueId is the server's id for this install. */
    public static class InitDataVo {
        private String fileKey;
        private long uniqueId;

        public String getFileKey() {
            return fileKey;
        }

        public long getUniqueId() {
            return uniqueId;
        }
    }
}
