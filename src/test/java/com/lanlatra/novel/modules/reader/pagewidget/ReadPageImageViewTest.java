/*
 * Checks that ReadPageImageView calls its drawable-changed listener after the new drawable is in
 * place, so getDrawable inside the callback already returns it.
 */
package com.lanlatra.novel.modules.reader.pagewidget;

import static org.junit.Assert.assertSame;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadPageImageViewTest {

    @Test
    public void listenerSeesNewDrawableInPlace() {
        ReadPageImageView view = new ReadPageImageView(RuntimeEnvironment.getApplication());
        Drawable[] seen = new Drawable[1];
        view.setImageDrawableChangedListener(() -> {
            seen[0] = view.getDrawable();
            // The listener is a Kotlin function returning Unit, so a Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        Drawable drawable = new ColorDrawable(0xFF00FF00);

        view.setImageDrawable(drawable);

        assertSame(drawable, seen[0]);
    }
}
