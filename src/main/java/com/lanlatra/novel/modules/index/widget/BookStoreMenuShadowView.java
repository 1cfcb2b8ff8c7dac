/*
 * Draws a white rounded rectangle with a soft, half-transparent shadow on top of the normal image
 * content. The rectangle is inset from the view edges by insetX and insetY, which leaves room
 * inside the bounds for the shadow to show. The shadow is offset left by insetX and down by
 * insetY. All sizes are dp values converted to pixels once, when the view is constructed.
 */
package com.lanlatra.novel.modules.index.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.shared.basic.util.DensityUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BookStoreMenuShadowView extends ImageView {
    /**
     * Anti-aliasing keeps the rounded corners smooth.
     */
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    /**
     * Used twice: as the left and right inset of the rectangle, and negated as the shadow's
     * horizontal offset, so the shadow shifts left.
     */
    public final float insetX = DensityUtils.dp2px(this, 2.0F);
    public final float insetY = DensityUtils.dp2px(this, 3.0F);
    public final float cornerRadius = DensityUtils.dp2px(this, 8.0F);

    public BookStoreMenuShadowView(Context context) {
        // Mask 6 sets bits 2 and 4, so both attributeSet and defStyleAttr fall back to their
        // defaults, null and 0.
        this(context, null, 0, 6, null);
    }

    public BookStoreMenuShadowView(Context context, AttributeSet attributeSet) {
        // Mask 4 sets only bit 4, so attributeSet is kept and defStyleAttr defaults to 0.
        this(context, attributeSet, 0, 4, null);
    }

    public BookStoreMenuShadowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Blur radius is 8dp and the offsets are (-insetX, +insetY); the color's alpha byte 0x80
        // makes the shadow roughly half transparent.
        this.shadowPaint.setShadowLayer(
                DensityUtils.dp2px(this, 8.0F), -this.insetX, this.insetY, 0x80EAEAEA);
        this.shadowPaint.setColor(Color.WHITE);
        // Shadow layers on shapes are not drawn under hardware acceleration on older Android
        // versions.
        setLayerType(LAYER_TYPE_SOFTWARE, this.shadowPaint);
    }

    // Kotlin 默认参数构造器：mask 标记哪些参数取默认值
    public BookStoreMenuShadowView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on every draw so the rectangle follows size changes; for example, a 100x50 px
        // view with insets 2 and 3 px gives a rectangle from (2,3) to (98,47).
        this.rect.set(
                this.insetX,
                this.insetY,
                getWidth() - this.insetX,
                getHeight() - this.insetY);
        canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.shadowPaint);
    }
}
