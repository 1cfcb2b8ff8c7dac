/*
 * Holds a single boolean, mustAgree, exposed through a getter and setter and tagged with config
 * key 52.
 */
package com.lanlatra.novel.sharebean;

import app.shared.basic.config.ConfigKey;

/** 隐私政策是否要必须同意 */
@ConfigKey(52)
public class PermissionsConfig {

    /** 必须同意 */
    public boolean mustAgree;

    public void setMustAgree(boolean mustAgree) {
        this.mustAgree = mustAgree;
    }

    public boolean getMustAgree() {
        return mustAgree;
    }
}
