/*
 * Declares string resource identifiers as int constants whose values run consecutively from
 * 2131755008, in the alphabetical order of their names.
 */
package app.resource;

/**
 * 字符串资源
 *
 */
public final class StringResources {

    public static final int auth = 2131755008;

    public static final int bookstore_ranking_order = 2131755009;

    public static final int bookstore_ranking_order_backup = 2131755010;

    public static final int bookstore_ranking_rank = 2131755011;

    public static final int comment_star_tips = 2131755012;

    public static final int config_manifest = 2131755013;

    public static final int default_bookstore_column_config = 2131755014;

    public static final int default_config = 2131755015;

    public static final int listen_close_regularly = 2131755016;

    public static final int listen_timbre = 2131755017;

    /**
     * Last of the eleven constants, at 2131755018, which is ten above the first.
     */
    public static final int reading_lock_screen_times = 2131755018;

}
