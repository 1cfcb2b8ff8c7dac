/*
 * Exercises OSSUrlBean's companion store of API domains under Robolectric: switchApi advances the
 * current entry to the next saved domain and keeps the list, and when only a current entry was
 * saved it leaves current unchanged.
 */
package com.lanlatra.repository.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OSSUrlBeanTest {

    private static OSSUrlBean api(String domain) {
        OSSUrlBean bean = new OSSUrlBean();
        bean.apiDomain = domain;
        return bean;
    }

    @Test
    public void switchApiMovesToNextSavedDomain() {
        List<OSSUrlBean> list = new ArrayList<>();
        list.add(api("https://a.example"));
        list.add(api("https://b.example"));
        list.add(api("https://c.example"));
        OSSUrlBean.Companion.saveApiList(list);
        // Current starts at the first of three domains, so one switch should land on the second.
        OSSUrlBean.Companion.saveCurrent(list.get(0));

        OSSUrlBean.Companion.switchApi();

        assertEquals("https://b.example", OSSUrlBean.Companion.getCurrent().getApiDomain());
        // Switching moves the pointer only; all three saved domains remain.
        assertEquals(3, OSSUrlBean.Companion.getApiList().size());
    }

    @Test
    public void switchApiWithoutListKeepsCurrent() {
        OSSUrlBean.Companion.saveCurrent(api("https://a.example"));

        OSSUrlBean.Companion.switchApi();

        assertEquals("https://a.example", OSSUrlBean.Companion.getCurrent().getApiDomain());
    }
}
