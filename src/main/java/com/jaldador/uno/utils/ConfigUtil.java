/*
 * Keeps one LoadDataBean in memory, backed by JSON stored through PropertiesUtil under a fixed
 * key. config loads and caches it on first call; saveLoadDataBean updates both the cache and the
 * stored copy.
 */
package com.jaldador.uno.utils;

import com.selrono.app.baselibrary.utils.GsonUtil;
import com.selrono.app.baselibrary.utils.PropertiesUtil;
import com.selrono.app.baselibrary.utils.StringUtil;
import com.jaldador.uno.http.entity.LoadDataBean;

public class ConfigUtil {
    private static final String LOAD_DATA_BEAN = "LOAD_DATA_BEAN";
    private static LoadDataBean dataBean;

    public static LoadDataBean config() {
        if (dataBean == null) {
            String string = PropertiesUtil.getInstance().getString(LOAD_DATA_BEAN, "");
            // When nothing is stored yet, a fresh default bean is returned and not cached, so
            // changes to it are lost unless passed to saveLoadDataBean.
            if (StringUtil.isBlank(string)) {
                return new LoadDataBean();
            } else {
                dataBean = GsonUtil.GsonToBean(string, LoadDataBean.class);
                return dataBean;
            }
        } else {
            return dataBean;
        }
    }

    public static void saveLoadDataBean(LoadDataBean dataBean) {
        // A null bean is ignored, leaving the cache and storage unchanged.
        if (dataBean != null) {
            ConfigUtil.dataBean = dataBean;
            PropertiesUtil.getInstance().setString(LOAD_DATA_BEAN, GsonUtil.GsonToString(dataBean));
        }
    }
}
