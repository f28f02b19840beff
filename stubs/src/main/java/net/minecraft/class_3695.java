// Stand-in for Minecraft's ProfilerFiller (intermediary class_3695): a no-op profiler.
package net.minecraft;

public interface class_3695 {
    class_3695 NONE = new class_3695() {};
}
