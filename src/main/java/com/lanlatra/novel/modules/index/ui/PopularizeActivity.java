/*
 * Hosts the popularize fragment in the activity's content container and closes the activity when
 * the back icon is tapped.
 */
package com.lanlatra.novel.modules.index.ui;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import app.shared.basic.ui.BaseActivity;
import app.shared.novel.feature.index.popular.fragment.PopularizeFragment;
import app.shared.novel.res.Ids;
import app.shared.novel.res.Layouts;

/** 推广页面 */
public final class PopularizeActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return Layouts.activity_popular_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Ids.id_content is the container inside the layout from getLayoutId that receives the
        // fragment.
        transaction.add(Ids.id_content, new PopularizeFragment());
        transaction.commit();
        setClickListener(Ids.iv_back, new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Finishing the activity is the only thing the back icon does.
                PopularizeActivity.this.finish();
            }
        });
    }
}
