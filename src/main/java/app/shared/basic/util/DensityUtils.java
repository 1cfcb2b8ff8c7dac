/*
 * Converts dp to pixels with the view's display metrics; for example 8 dp at density 2.0 gives 16
 * px.
 */
package app.shared.basic.util;

import android.util.TypedValue;
import android.view.View;

public final class DensityUtils {

    /** dp 转 px，按控件所在屏幕的密度 */
    public static float dp2px(View view, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, view.getResources().getDisplayMetrics());
    }
}
