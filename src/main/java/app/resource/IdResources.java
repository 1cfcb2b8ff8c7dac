/*
 * Declares four id resource identifiers as int constants, numbered consecutively from 2131296256.
 */
package app.resource;

/**
 * id资源
 *
 */
public final class IdResources {

    public static final int cover_empty = 2131296256;

    public static final int placeholder_char = 2131296257;

    public static final int siyuan = 2131296258;

    public static final int siyuan2 = 2131296259;

}
