package core.base.common.util;

import com.dasc.base_self_innovate.model.ConfigResponse;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;
import com.selrono.app.baselibrary.utils.PropertiesUtil;

import common.library.core.util.JsonUtils;

/**
 * The saved config and login, kept in memory and in the app's settings. getLogin is never null: with
 * no saved login it is an empty one.
 */
public class UserSession {
    private static final String CONFIG = "SESSION_CONFIG";
    private static final String LOGIN = "SESSION_LOGIN";
    private static final String GREET_SHOWN = "SESSION_GREET_SHOWN";
    private static final String TEENAGER_BIRTHDAY = "TEENAGER_BIRTHDAY";
    private static final String TEENAGER_PROMPT = "TEENAGER_LAST_PROMPT";
    private static final String TEENAGER_PASSWORD = "TEENAGER_PASSWORD";
    private static final UserSession INSTANCE = new UserSession();
    private static ConfigResponse config;
    private static LoginResponse login;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public static void saveConfig(ConfigResponse res) {
        config = res;
        PropertiesUtil.getInstance().setString(CONFIG, JsonUtils.toJson(res));
    }

    public static ConfigResponse getConfig() {
        if (config == null) {
            config = JsonUtils.fromJson(PropertiesUtil.getInstance().getString(CONFIG, ""), ConfigResponse.class);
        }
        return config;
    }

    public static void saveLogin(LoginResponse res) {
        login = res;
        PropertiesUtil.getInstance().setString(LOGIN, JsonUtils.toJson(res));
    }

    public static LoginResponse getLogin() {
        if (login == null) {
            login = JsonUtils.fromJson(PropertiesUtil.getInstance().getString(LOGIN, ""), LoginResponse.class);
        }
        if (login == null) {
            login = new LoginResponse();
        }
        return login;
    }

    /** The login under its other name. */
    public static LoginResponse getLoginData() {
        return getLogin();
    }

    /** The config under its other name. */
    public static ConfigResponse getAppInfo() {
        return getConfig();
    }

    /** The logged-in user's detail, which the login answer carries. */
    public static UserDetailResponse getUserDetail() {
        return getLogin();
    }

    public static void setGreetShown(boolean shown) {
        PropertiesUtil.getInstance().setString(GREET_SHOWN, String.valueOf(shown));
    }

    /** Saved by the teenager module (not in this code); empty when none is saved. */
    public static String getTeenagerBirthday() {
        return PropertiesUtil.getInstance().getString(TEENAGER_BIRTHDAY, "");
    }

    /** Saved by the teenager module (not in this code) while teenager mode is on; empty when none is saved. */
    public static String getTeenagerPassword() {
        return PropertiesUtil.getInstance().getString(TEENAGER_PASSWORD, "");
    }

    /** The day (yyyy-MM-dd) the teenager prompt was last shown. */
    public static String getLastTeenagerPrompt() {
        return PropertiesUtil.getInstance().getString(TEENAGER_PROMPT, "");
    }

    public static void setLastTeenagerPrompt(String day) {
        PropertiesUtil.getInstance().setString(TEENAGER_PROMPT, day);
    }

    public ConfigResponse.InitDataVo getInitDataVo() {
        return getConfig() == null ? null : getConfig().getInitDataVo();
    }
}
