/*
 * Defines array resource identifiers as int constants, with values ascending along with the names
 * in alphabetical order.
 */
package app.resource;

/**
 * 数组资源
 *
 */
public final class ArrayResources {

    public static final int book_category_indicator_orders = 2130903040;

    public static final int book_category_indicator_titles = 2130903041;

    public static final int book_detail_indicator_titles = 2130903042;

    public static final int book_final_tab_titles = 2130903043;

    /**
     * This value is two above the previous one, not one.
     */
    public static final int reader_drawer_catelog_indicator_titles = 2130903045;

    public static final int reader_font_span_arr = 2130903046;

    public static final int reader_page_model_arr = 2130903047;

}
