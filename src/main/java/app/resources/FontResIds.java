/*
 * Integer ids for font resources as literals, one per name, listed in name order.
 */
package app.resources;

public final class FontResIds {
    /**
     * Values rise by one per field, from 2131296256 here to 2131296273 for traffic: 2131296273 -
     * 2131296256 + 1 = 18 fields.
     */
    public static final int inter_family = 2131296256;
    public static final int inter_light = 2131296257;
    public static final int inter_medium = 2131296258;
    public static final int inter_regular = 2131296259;
    /**
     * iran sorts before iran_sans_bold because a name that is a prefix of another comes first in
     * this order.
     */
    public static final int iran = 2131296260;
    public static final int iran_sans_bold = 2131296261;
    public static final int iran_sans_family = 2131296262;
    public static final int iran_sans_light = 2131296263;
    public static final int iran_sans_mobile = 2131296264;
    public static final int iran_sans_mobile_light = 2131296265;
    public static final int iran_sans_mobile_medium = 2131296266;
    public static final int iran_sans_mono_space = 2131296267;
    public static final int iran_sans_mono_space_wheelchair = 2131296268;
    public static final int iran_sans_x_light = 2131296269;
    public static final int iran_sans_x_medium = 2131296270;
    public static final int iran_sans_x_regular = 2131296271;
    public static final int snappiconfont = 2131296272;
    public static final int traffic = 2131296273;
}
