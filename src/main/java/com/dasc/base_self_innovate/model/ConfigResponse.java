package com.dasc.base_self_innovate.model;

/** The start-up config: IM app id, the start-up and quit ads, the install's data and switches. */
public class ConfigResponse {
    private TxImVo txImVo;
    private AdVo startUpAdVo;
    private AdVo quitAdVo;
    private InitDataVo initDataVo;
    private ConfigVo configVo;

    public TxImVo getTxImVo() {
        return txImVo;
    }

    public AdVo getStartUpAdVo() {
        return startUpAdVo;
    }

    public AdVo getQuitAdVo() {
        return quitAdVo;
    }

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public ConfigVo getConfigVo() {
        return configVo;
    }

    public static class TxImVo {
        private long sdkappid;

        public long getSdkappid() {
            return sdkappid;
        }
    }

    /** advertState 0 = off; type 0 = an image ad (backFace) with a countdown; face = the ad's file. */
    public static class AdVo {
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

    /**
     * fileKey unlocks downloaded files; uniqueId is the server's id for this install; backState 1
     * shows the image backFace at start, which downloads the APK face (forceState 0: it may be closed);
     * staticUrl is the address that the local snippets' image paths are joined to.
     */
    public static class InitDataVo {
        private String fileKey;
        private long uniqueId;
        private int backState;
        private String backFace;
        private int forceState;
        private String face;
        private String staticUrl;

        public String getFileKey() {
            return fileKey;
        }

        public long getUniqueId() {
            return uniqueId;
        }

        public int getBackState() {
            return backState;
        }

        public String getBackFace() {
            return backFace;
        }

        public int getForceState() {
            return forceState;
        }

        public String getFace() {
            return face;
        }

        public String getStaticUrl() {
            return staticUrl;
        }
    }

    /**
     * Switches (1 = on) for the greeting and the teenager prompt; the text shown to a frozen user; the
     * complaint contact that settings show.
     */
    public static class ConfigVo {
        private int greetSwitchState;
        private int teenagerState;
        private String freezeHint;
        private String complaintTitle;
        private String complaintContent;

        public int getGreetSwitchState() {
            return greetSwitchState;
        }

        public int getTeenagerState() {
            return teenagerState;
        }

        public String getFreezeHint() {
            return freezeHint;
        }

        public String getComplaintTitle() {
            return complaintTitle;
        }

        public String getComplaintContent() {
            return complaintContent;
        }
    }
}
