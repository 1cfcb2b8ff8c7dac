/*
 * Recolors the outline of the tab bar built by IndicatorHelper whenever the skin is applied: white
 * on light skins, otherwise the skin's color 1.
 */
package app.reader.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import base.drawable.RoundRectDrawable;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import skin.core.Skin;
import skin.core.SkinConfig;
import skin.core.SkinHandler;

public final class NavigatorSkinHandler implements SkinHandler<CommonNavigator> {
    @Override
    public void applySkin(SkinConfig cfg, CommonNavigator navigator, Skin skin) {
        Drawable background = navigator.getBackground();
        RoundRectDrawable rect;
        // Any other background, including none, leaves rect null and is not changed.
        if (!(background instanceof RoundRectDrawable)) {
            rect = null;
        } else {
            rect = (RoundRectDrawable) background;
        }

        if (rect != null) {
            rect.setStrokeColor(skin.isLight() ? Color.WHITE : skin.getColor(1));
        }
    }
}
