/*
 * Exposes a companion instance and a shared IndexedFactory created with argument 1.
 */
package app.defaults;

import factories.IndexedFactory;

public interface DefaultsHolder {
    public static final DefaultsHolderCompanion Companion = DefaultsHolderCompanion.INSTANCE;
    static final IndexedFactory factory = new IndexedFactory(1);
}
