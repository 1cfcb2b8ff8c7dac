/*
 * Application that initialises KeyValueStore at startup, before any activity runs.
 */
package com.lanlatra.novel;

import android.app.Application;

import app.platform.data.store.kv.local.KeyValueStore;

public final class NovelApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        KeyValueStore.INSTANCE.init(this);
    }
}
