/*
 * Holds integer identifiers for array resources as public static final constants, numbered
 * consecutively from 2130903040 in declaration order; the class only groups these values and has
 * no state or behavior.
 */
package app.resource.ids;

public final class ArrayResourceIds {
    public static final int book_category_indicator_orders = 2130903040;
    public static final int book_category_indicator_titles = 2130903041;
    public static final int book_detail_indicator_titles = 2130903042;
    public static final int book_final_tab_titles = 2130903043;
    public static final int fragment_index_boostore_child_layouts = 2130903044;
    public static final int reader_drawer_catelog_indicator_titles = 2130903045;
    public static final int reader_font_span_arr = 2130903046;
    public static final int reader_page_model_arr = 2130903047;
}
