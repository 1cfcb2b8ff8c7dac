/*
 * Builds the segmented tab bar shown by a MagicIndicator and keeps it in step with a ViewPager.
 * initIndicator installs a CommonNavigator whose adapter makes one TabTitleView per title and
 * reports clicks by index. It also wraps the row in a rounded outlined background and binds
 * NavigatorSkinHandler so the outline color follows the skin. bindViewPager is a separate call
 * that forwards the pager's scroll, selection and state callbacks to the indicator.
 */
package app.reader.ui;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import base.drawable.RoundRectDrawable;
import base.util.DimenUtils;

import h.v.k_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import skin.core.SkinSupport;

public final class IndicatorHelper {
    public static final void bindViewPager(final MagicIndicator indicator, ViewPager viewPager) {
        // Each ViewPager callback is passed straight to the indicator with its arguments
        // unchanged. Without this listener the indicator receives no pager events.
        viewPager.a(new ViewPager.j_2() {
            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.a(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.b(position);
            }
        });
    }

    public static final CommonNavigator initIndicator(MagicIndicator indicator, final List<String> titles, final Function1<? super Integer, Unit> onItemClickListener) {
        CommonNavigator navigator = new CommonNavigator(indicator.getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No pager indicator is drawn; the selected tab is shown only by the fill and text
                // colors of TabTitleView.
                return null;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // -1 marks the first tab, 1 the last one, 0 any other
                int position = index == 0 ? -1 : index == getCount() - 1 ? 1 : 0;
                TabTitleView titleView = new TabTitleView(context, true, position);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Only the index is reported; changing the pager page is left to the
                        // listener.
                        onItemClickListener.invoke(index);
                    }
                });
                titleView.setText(titles.get(index));
                return titleView;
            }
        });
        // The same 0.6 dp width is used for the outline stroke and for the navigator padding, so
        // the tabs sit inside the stroke instead of drawing over it. The 14 dp corner radius
        // equals the radius TabTitleView gives the end tabs.
        int pixel = DimenUtils.dpToPx(indicator, 0.6f);
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable();
        roundRectDrawable.setStrokeWidth(pixel);
        roundRectDrawable.setCornerRadius(DimenUtils.dpToPxFloat(indicator, 14f));
        navigator.setBackground(roundRectDrawable);
        navigator.setPadding(pixel, pixel, pixel, pixel);
        indicator.setNavigator(navigator);
        SkinSupport.bind(navigator, null, k_2.a(new NavigatorSkinHandler[]{new NavigatorSkinHandler()}), true, true);
        return navigator;
    }
}
