/*
 * Robolectric test that launches PopularizeActivity, checks the content slot holds a visible
 * PopularizeFragment, and checks that clicking the back icon finishes the activity.
 */
package com.lanlatra.novel.modules.index.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;

import app.shared.novel.feature.index.popular.fragment.PopularizeFragment;
import app.shared.novel.res.Ids;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopularizeActivityTest {

    @Test
    public void launchShowsPromotionPageAndBackFinishes() {
        // setup drives create, start, resume and visible, so the fragment transaction has run and
        // views are attached before the checks.
        PopularizeActivity activity = Robolectric.buildActivity(PopularizeActivity.class).setup().get();

        Fragment fragment = activity.getFragmentManager().findFragmentById(Ids.id_content);
        assertTrue(fragment instanceof PopularizeFragment);
        assertTrue(fragment.getView().isShown());

        assertFalse(activity.isFinishing());
        activity.findViewById(Ids.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
