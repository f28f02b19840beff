// Stand-in for Minecraft's SmithingMenu (intermediary class_4862): template, base, addition and the matching recipe's result.
package net.minecraft;

public class class_4862 extends class_4861 {
    /** Slots: 0 template, 1 base, 2 addition, 3 result. */
    public class_4862(int containerId, class_1657 player) { super(containerId, player, 3); }

    /** The result of the first smithing recipe that matches the inputs, else empty (menus are server side). */
    @Override
    public void method_24928() {
        class_9697 input = new class_9697(field_22480.method_5438(0), field_22480.method_5438(1), field_22480.method_5438(2));
        class_3218 level = (class_3218) field_22482.method_73183();
        field_22479.method_5447(0, level.method_8503().method_3772().findSmithing(input, level)
                .map(recipe -> recipe.method_8116(input, level.method_30349())).orElse(class_1799.field_8037));
    }

    /** Uses up one of each input; the result is then recomputed from what is left. */
    @Override
    protected void method_24923(class_1657 player, class_1799 stack) {
        shrinkInput(0);
        shrinkInput(1);
        shrinkInput(2);
    }
}
