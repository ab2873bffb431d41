package app.chat2;

import s3.d_2;

/**
 * Wraps each IconContent singleton in a d_2 with its own numeric key and false, built once at
 * class load. The field letters do not follow the singleton order: iconContentA holds
 * IconTertiary, iconContentB holds IconPrimary and iconContentC holds IconSecondary.
 */
public abstract class IconSingletons {
    public static final d_2 iconContentA;
    public static final d_2 iconContentB;
    public static final d_2 iconContentC;

    static {
        IconContent iconTertiary = IconContent.IconTertiary;
        iconContentA = new d_2(557143029, iconTertiary, false);
        IconContent iconPrimary = IconContent.IconPrimary;
        iconContentB = new d_2(-1274875055, iconPrimary, false);
        IconContent iconSecondary = IconContent.IconSecondary;
        iconContentC = new d_2(-2085649461, iconSecondary, false);
    }
}
