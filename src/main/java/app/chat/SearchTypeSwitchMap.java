/*
 * Builds, once per class load, an int array sized to the number of QueryType constants, whose
 * first two slots hold the case labels 1 and 2.
 */
package app.chat;

import app.chat3.QueryType;

/**
 * Switch table mapping {@link QueryType} ordinals to case labels.
 */
public abstract class SearchTypeSwitchMap {
    public static final int[] $SwitchMap$app$chat3$QueryType;

    static {
        // Slots after index 1 keep the default 0.
        int[] iArr = new int[QueryType.values().length];
        try {
            QueryType queryType = QueryType.WebSearch;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            QueryType queryType = QueryType.WebSearch;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$chat3$QueryType = iArr;
    }
}
