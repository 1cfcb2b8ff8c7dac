/*
 * Holds eleven named int identifiers that rise by one from 2131755008 to 2131755018. The last
 * three are blank finals assigned in the static block, so they are not compile-time constants.
 */
package app.resource.ids2;

public final class MiscIds
{

    public static final int auth = 2131755008;
    public static final int bookstore_ranking_order = 2131755009;
    public static final int bookstore_ranking_order_backup = 2131755010;
    public static final int bookstore_ranking_rank = 2131755011;

    public static final int comment_star_tips = 2131755012;

    public static final int config_manifest                = 2131755013;
    public static final int default_bookstore_column_config = 2131755014;
    public static final int default_config                 = 2131755015;
    public static final int listen_close_regularly;
    public static final int listen_timbre;
    public static final int reading_lock_screen_times;

    static {
        // These continue the run after default_config at 2131755015, taking 2131755016 through
        // 2131755018.
        listen_close_regularly = 2131755016;
        listen_timbre = 2131755017;
        reading_lock_screen_times = 2131755018;
    }
}
