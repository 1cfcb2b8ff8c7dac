/*
 * Re-exports app R.layout values so shared code can reference layouts.
 */
package app.shared.novel.res;

import com.lanlatra.novel.R;

public final class Layouts {
    public static final int activity_popular_layout = R.layout.activity_popular_layout;
    public static final int fragment_popularize_layout = R.layout.fragment_popularize_layout;
}
