/*
 * Holds four further resource identifiers as consecutive int constants, 2131296256 through
 * 2131296259.
 */
package app.resource.ids;

public final class MiscResourceIds {
    public static final int cover_empty = 2131296256;
    public static final int placeholder_char = 2131296257;
    public static final int siyuan = 2131296258;
    public static final int siyuan2 = 2131296259;
}
