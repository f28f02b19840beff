// Stand-in for Minecraft's ItemCombinerMenu (intermediary class_4861): input slots, then one result slot.
package net.minecraft;

public abstract class class_4861 extends class_1703 {
    protected final class_1731 field_22479 = new class_1731();
    protected final class_1263 field_22480;
    protected final class_1657 field_22482;
    private final class_1735 resultSlot;

    /** Slots 0..inputCount-1 are the inputs, slot inputCount the result; a changed input recomputes the result. */
    protected class_4861(int containerId, class_1657 player, int inputCount) {
        super(containerId);
        this.field_22482 = player;
        this.field_22480 = new class_1277(inputCount, this::method_24928);
        for (int i = 0; i < inputCount; i++) addSlot(new class_1735(field_22480, i));
        resultSlot = addSlot(new class_1735(field_22479, 0) {
            @Override public void method_7667(class_1657 taker, class_1799 stack) { method_24923(taker, stack); }
        });
    }

    /** Recomputes the result from the inputs. */
    public abstract void method_24928();

    /** The player took the result: use up the inputs. */
    protected abstract void method_24923(class_1657 player, class_1799 stack);

    /** Plumbing for the player taking the result: returns the stack taken (empty when there was no result). */
    public class_1799 takeResult() { return resultSlot.take(field_22482); }

    /** Takes one from the stack in an input slot. */
    protected void shrinkInput(int slot) {
        class_1799 stack = field_22480.method_5438(slot);
        int left = stack.method_7947() - 1;
        field_22480.method_5447(slot, left > 0 ? stack.method_46651(left) : class_1799.field_8037);
    }
}
