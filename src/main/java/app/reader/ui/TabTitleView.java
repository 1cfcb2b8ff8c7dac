/*
 * Provides the tab cell used by IndicatorHelper: a FrameLayout wrapping one text view that does
 * the drawing and color work. The navigator's enter and leave callbacks, clicks and text are
 * forwarded to that inner view. The inner view fills a rounded background and blends both fill and
 * text between a normal and a selected color by the scroll fraction. The skin and the emphasized
 * flag choose that color pair.
 */
package app.reader.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import app.resource.ids.MiscResourceIds;

import base.drawable.RoundRectDrawable;
import base.util.DimenUtils;
import base.util.FontUtils;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import skin.core.Skin;
import skin.core.SkinManager;
import skin.core.SkinSupport;
import skin.core.SkinnableView;

@SuppressLint("ViewConstructor")
public final class TabTitleView extends FrameLayout implements IPagerTitleView {
    public final int position;
    public final boolean emphasized;
    public final TabTitleTextView textView;

    public TabTitleView(Context context, boolean emphasized, int position) {
        super(context);
        // position and emphasized are set before the inner view is built, because its constructor
        // reads position for the corners and applySkin reads emphasized.
        this.emphasized = emphasized;
        this.position = position;
        this.textView = new TabTitleTextView(context);
        textView.setTypeface(FontUtils.loadFont(context, MiscResourceIds.siyuan, 0));
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        addView(textView);
    }

    @Override
    public void a(int index, int totalCount) {
        textView.a(index, totalCount);
    }

    @Override
    public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
        textView.a(index, totalCount, enterPercent, leftToRight);
    }

    @Override
    public void b(int index, int totalCount) {
        textView.b(index, totalCount);
    }

    @Override
    public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
        textView.b(index, totalCount, leavePercent, leftToRight);
    }

    /**
     * Overriding here puts the listener from IndicatorHelper on the inner text view instead of on
     * this frame.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        textView.setOnClickListener(listener);
    }

    public final void setText(CharSequence text) {
        textView.setText(text);
    }

    public final class TabTitleTextView extends j.a.a.a.f.c.e.a implements SkinnableView {
        public final int unsetColor;
        public int selectedColor;
        public int normalColor;
        public final RoundRectDrawable background;
        /**
         * isLeaving picks the order of the two colors in updateColor, and enterPercent is the
         * blend fraction; the enter and leave callbacks set both before recoloring.
         */
        public boolean isLeaving;
        public float enterPercent;

        public TabTitleTextView(Context context) {
            super(context);
            this.background = new RoundRectDrawable();
            this.unsetColor = Color.WHITE;
            this.selectedColor = unsetColor;
            // Starting colors are a white selected fill and the current skin's color 1 as normal,
            // until applySkin replaces them.
            this.normalColor = SkinManager.getInstance().getCurrentSkin().getColor(1);
            background.setFillColor(selectedColor);
            background.setFillEnabled(true);
            float radius = DimenUtils.dpToPxFloat(this, 14f);
            // only the first (-1) and the last (1) tab get rounded corners
            if (position == -1 || position == 1) {
                background.setCornerRadii(radius, radius, radius, radius);
            }
            setBackground(background);
            SkinSupport.bindWithDefaults(this, null, null, true, true, 3, null);
            isLeaving = true;
        }

        public final void updateColor() {
            // One fraction drives both fill and text. When leaving, the fill moves from
            // normalColor toward selectedColor as enterPercent rises; when entering, the pair is
            // reversed. The text blends the inherited fields a and b in the same order.
            int color = isLeaving ? ArgbEvaluatorHolder.eval(enterPercent, normalColor, selectedColor)
                : ArgbEvaluatorHolder.eval(enterPercent, selectedColor, normalColor);
            int textColor = isLeaving ? ArgbEvaluatorHolder.eval(enterPercent, this.a, this.b)
                : ArgbEvaluatorHolder.eval(enterPercent, this.b, this.a);
            setTextColor(textColor);
            background.setFillColor(color);
        }

        @Override
        public void a(int index, int totalCount, float enterPercent, boolean leftToRight) {
            isLeaving = false;
            this.enterPercent = enterPercent;
            updateColor();
        }

        @Override
        public void applySkin(Skin skin) {
            // Light skins, and tabs that are not emphasized on any skin, use a white selected
            // fill, skin color 1 as normal and a white stroke. Dark skins with emphasized tabs
            // swap the two and stroke with color 1. The inherited normal and selected colors get
            // the same pair.
            if (skin.isLight() || !emphasized) {
                int primaryColor = skin.getColor(1);
                selectedColor = unsetColor;
                normalColor = primaryColor;
                setNormalColor(primaryColor);
                setSelectedColor(unsetColor);
                background.setStrokeColor(unsetColor);
            } else {
                int primaryColor = skin.getColor(1);
                selectedColor = primaryColor;
                normalColor = unsetColor;
                setNormalColor(unsetColor);
                setSelectedColor(primaryColor);
                background.setStrokeColor(primaryColor);
            }
            // Recomputing now applies the new pair at the current fraction instead of waiting for
            // the next scroll callback.
            updateColor();
            invalidate();
        }

        @Override
        public void b(int index, int totalCount, float leavePercent, boolean leftToRight) {
            isLeaving = true;
            // The leave fraction goes into the same field as the enter fraction; only isLeaving
            // tells updateColor which way to blend.
            this.enterPercent = leavePercent;
            updateColor();
        }
    }
}
