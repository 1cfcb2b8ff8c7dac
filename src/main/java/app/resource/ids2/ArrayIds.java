package app.resource.ids2;

public final class ArrayIds
{
    /**
     * Values rise in declaration order; 2130903044 is fragment_index_boostore_child_layouts, which
     * this table does not hold. The two fields set in the static block fill 2130903045 and 2130903047.
     */
    public static final int book_category_indicator_orders = 2130903040;
    public static final int book_category_indicator_titles = 2130903041;
    public static final int book_detail_indicator_titles   = 2130903042;
    public static final int book_final_tab_titles          = 2130903043;
    /**
     * Set in the static block rather than inline, so not a compile-time constant and unusable as a
     * switch case label.
     */
    public static final int reader_drawer_catelog_indicator_titles;
    public static final int reader_font_span_arr           = 2130903046;
    public static final int reader_page_model_arr;

    static {
        reader_drawer_catelog_indicator_titles = 2130903045;
        reader_page_model_arr = 2130903047;
    }
}
