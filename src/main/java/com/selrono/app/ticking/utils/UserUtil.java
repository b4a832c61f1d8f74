/*
 * Keeps the signed-in user as a static cache backed by a JSON string in PropertiesUtil under
 * MY_INFO. user() lazily fills the cache from storage, saveUserMine updates both cache and
 * storage, and clear blanks both. isUserNotNull reads storage directly rather than the cache.
 */
package com.selrono.app.ticking.utils;

import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.PropertiesUtil;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.selrono.app.ticking.model.UserTokenVO;

public class UserUtil {
    private static UserTokenVO user;
    private static final String MY_INFO = "MY_INFO";
    public static UserTokenVO user(){
        if (user == null){
            String data = PropertiesUtil.getInstance().getString(MY_INFO, "");
            if (StringUtil.isBlank(data)){
                // A blank stored string means no user, and the cache stays null so later calls
                // retry storage.
                return null;
            }
            user = GsonUtil.GsonToBean(data,UserTokenVO.class);
        }
        return user;
    }
    public static void saveUserMine(UserTokenVO userInfo){
        // Null input is ignored, so clear() is the way to drop a user.
        if (userInfo != null) {
            UserUtil.user = userInfo;
            PropertiesUtil.getInstance().setString(MY_INFO, GsonUtil.GsonToString(userInfo));
        }
    }
    public static boolean isUserNotNull(){
        String data = PropertiesUtil.getInstance().getString(MY_INFO, "");
        if (StringUtil.isBlank(data)){
            return false;
        }
        return GsonUtil.GsonToBean(data,UserTokenVO.class)!=null;
    }
    public static void clear(){
        PropertiesUtil.getInstance().setString(MY_INFO,"");
        UserUtil.user = null;
    }


    public static void saveImSign(String mine) {
        // Same lazy load as user(); without a stored user the sign is not saved at all.
        if (user == null) {
            String data = PropertiesUtil.getInstance().getString(MY_INFO, "");
            if (StringUtil.isBlank(data)) {
                return;
            }
            user = GsonUtil.GsonToBean(data, UserTokenVO.class);
        }
        if (user != null) {
            user.setImSign(mine);
        }
        // Rewrites the whole user JSON so the new sign survives restart.
        saveUserMine(user);
    }
}
