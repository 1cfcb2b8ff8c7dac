/*
 * Re-exports app R.id values under the shared res package.
 */
package app.shared.novel.res;

import com.lanlatra.novel.R;

public final class Ids {
    public static final int id_content = R.id.id_content;
    public static final int iv_back = R.id.iv_back;
}
