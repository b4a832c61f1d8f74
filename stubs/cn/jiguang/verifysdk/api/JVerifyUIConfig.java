package cn.jiguang.verifysdk.api;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for JVerification's auth-page style (not served): the builder keeps each setting by name. */
public class JVerifyUIConfig {
    public final Map<String, Object> settings;

    JVerifyUIConfig(Map<String, Object> settings) {
        this.settings = settings;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setAuthBGImgPath(String value) {
            return set("AuthBGImgPath", value);
        }

        public Builder setNavColor(int value) {
            return set("NavColor", value);
        }

        public Builder setNavText(String value) {
            return set("NavText", value);
        }

        public Builder setNavTextColor(int value) {
            return set("NavTextColor", value);
        }

        public Builder setNavReturnImgPath(String value) {
            return set("NavReturnImgPath", value);
        }

        public Builder setLogoWidth(int value) {
            return set("LogoWidth", value);
        }

        public Builder setLogoHeight(int value) {
            return set("LogoHeight", value);
        }

        public Builder setLogoHidden(boolean value) {
            return set("LogoHidden", value);
        }

        public Builder setLogoImgPath(String value) {
            return set("LogoImgPath", value);
        }

        public Builder setLogBtnText(String value) {
            return set("LogBtnText", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return set("LogBtnTextColor", value);
        }

        public Builder setLogBtnImgPath(String value) {
            return set("LogBtnImgPath", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return set("UncheckedImgPath", value);
        }

        public Builder setCheckedImgPath(String value) {
            return set("CheckedImgPath", value);
        }

        public Builder setSloganTextColor(int value) {
            return set("SloganTextColor", value);
        }

        public Builder setLogoOffsetY(int value) {
            return set("LogoOffsetY", value);
        }

        public Builder setNumFieldOffsetY(int value) {
            return set("NumFieldOffsetY", value);
        }

        public Builder setNumberColor(int value) {
            return set("NumberColor", value);
        }

        public Builder setSloganOffsetY(int value) {
            return set("SloganOffsetY", value);
        }

        public Builder setLogBtnOffsetY(int value) {
            return set("LogBtnOffsetY", value);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return set("AppPrivacyColor", new int[]{baseColor, linkColor});
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(new HashMap<>(settings));
        }
    }
}
