/*
 * Draws BookStoreMenuShadowView into an offset bitmap with native graphics and checks three zones:
 * a white card in the middle, a translucent non-white shadow at the view's edge, and untouched
 * transparency outside the view.
 */
package com.lanlatra.novel.modules.index.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookStoreMenuShadowViewTest {

    @Test
    public void drawsWhiteCardInsetByShadowOffsets() {
        BookStoreMenuShadowView view = new BookStoreMenuShadowView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 100, 40);
        // the view drawn 20px inside a larger bitmap, so that what lies beyond the shadow shows
        Bitmap bitmap = Bitmap.createBitmap(140, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(20, 20);
        view.draw(canvas);

        // Bitmap point (70, 40) is view point (50, 20), the centre of the 100 by 40 view, which
        // must lie on the card.
        assertEquals(Color.WHITE, bitmap.getPixel(70, 40));
        // the view's left edge lies outside the inset card, in its shadow
        int edge = bitmap.getPixel(20, 40);
        assertNotEquals(Color.WHITE, edge);
        assertTrue(Color.alpha(edge) > 0);
        // Bitmap corner (0, 0) lies 20 px outside the view, where the view must not draw.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(0, 0));
    }
}
