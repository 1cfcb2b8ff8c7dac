/*
 * Holds a set of domain addresses. Its Companion stores a list of such beans and the one in use as
 * Gson JSON in KeyValueStore, under KEY_LIST and KEY_USE. switchApi reads the list and saves as
 * current the first entry whose apiDomain differs from the current one. Each save reads its value
 * back once, only to log it. EMPTY is a shared instance whose fields are all null.
 */
package com.lanlatra.repository.bean;

import android.util.Log;

import app.platform.data.store.kv.local.KeyValueStore;
import app.shared.basic.util.GsonProvider;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OSSUrlBean {

    public String apiDomain;
    public String shareDownUrl;
    public String cacheDomain;
    public String staticDomain;

    public static final String KEY_USE = "OSSUrlBean.API.USE";
    public static final String KEY_LIST = "OSSUrlBean.API.LIST";

    public String getApiDomain() {
        return apiDomain;
    }

    public String getCacheDomain() {
        return cacheDomain;
    }

    public String getShareDownUrl() {
        return shareDownUrl;
    }

    public String getStaticDomain() {
        return staticDomain;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final OSSUrlBean getEmpty() {
            return OSSUrlBean.getEmpty();
        }

        public final List<OSSUrlBean> getApiList() {
            String json = KeyValueStore.INSTANCE.getString(KEY_LIST);
            // Gson returns null for null input, so this yields null when no list was ever stored;
            // switchApi relies on that check.
            List<OSSUrlBean> list = GsonProvider.getGson().fromJson(json, new TypeToken<List<OSSUrlBean>>() {
            }.getType());
            Log.d("R-TAG-3-Get", GsonProvider.getGson().toJson(list));
            return list;
        }

        public final OSSUrlBean getCurrent() {
            String json = KeyValueStore.INSTANCE.getString(KEY_USE);
            // Returns null when nothing is stored under KEY_USE.
            if (null != json) {
                OSSUrlBean bean = GsonProvider.getGson().fromJson(json, OSSUrlBean.class);
                Log.d("R-TAG-3-getCurrent", GsonProvider.getGson().toJson(bean));
                return bean;
            }
            return null;
        }

        public final void saveApiList(Object obj) {
            String json = GsonProvider.getGson().toJson(obj);
            KeyValueStore.INSTANCE.putString(KEY_LIST, json);
            Log.d("R-TAG-3-Set", json);
            // The result is discarded; this call only parses and logs what was just written.
            getApiList();

        }

        public final void saveCurrent(OSSUrlBean bean) {
            if (null == bean) {
                // A null bean is passed to the store as null, and nothing is logged.
                KeyValueStore.INSTANCE.putString(KEY_USE, null);
            } else {
                String json = GsonProvider.getGson().toJson(bean);
                KeyValueStore.INSTANCE.putString(KEY_USE, json);
                Log.d("R-TAG-3-saveCurrent", json);
                getCurrent();
            }
        }

        /** 切换到第一个与当前域名不同的接口地址 */
        public final void switchApi() {
            List<OSSUrlBean> list = getApiList();
            if (null != list) {
                for (OSSUrlBean bean : list) {
                    // Re-read on each pass, though it changes only when a save returns. Example:
                    // with list [a, b] and current a, a matches and b is saved. With no current,
                    // the first entry is saved. If every entry shares the current domain, nothing
                    // changes.
                    OSSUrlBean currentApi = OSSUrlBean.Companion.getCurrent();
                    if (!Intrinsics.areEqual(bean.getApiDomain(), (null == currentApi ? null : currentApi.getApiDomain()))) {
                        OSSUrlBean.Companion.saveCurrent(bean);
                        return;
                    }
                }
            }
        }
    }

    public static final OSSUrlBean EMPTY = new OSSUrlBean();

    public static final OSSUrlBean getEmpty() {
        return EMPTY;
    }

    /**
     * The marker argument is unused; this constructor just delegates to the no-arg one.
     */
    public static final Companion Companion = new Companion(null);

}
