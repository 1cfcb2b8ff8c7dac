/*
 * Fragment that shows the promotion layout and nothing else.
 */
package app.shared.novel.feature.index.popular.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.shared.novel.res.Layouts;

/** 推广页 */
public final class PopularizeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(Layouts.fragment_popularize_layout, container, false);
    }
}
