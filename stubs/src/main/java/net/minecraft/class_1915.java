// Stand-in for Minecraft's Merchant (intermediary class_1915): a trader with offers.
package net.minecraft;

public interface class_1915 {
    class_1916 method_8264();
    int method_19269();
    boolean method_19270();
    boolean method_20708();
}
