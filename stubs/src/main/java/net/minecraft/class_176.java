// Stand-in for Minecraft's loot context param set (intermediary class_176): required and allowed params.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public final class class_176 {
    private final Set<class_181.Param<?>> required;
    private final Set<class_181.Param<?>> allowed;

    private class_176(Set<class_181.Param<?>> required, Set<class_181.Param<?>> allowed) { this.required = Set.copyOf(required); this.allowed = Set.copyOf(allowed); }

    public Set<class_181.Param<?>> required() { return required; }
    public Set<class_181.Param<?>> allowed() { return allowed; }

    public static class class_177 {
        private final Set<class_181.Param<?>> required = new LinkedHashSet<>();
        private final Set<class_181.Param<?>> allowed = new LinkedHashSet<>();

        public class_177 method_781(class_181.Param<?> param) { required.add(param); allowed.add(param); return this; }
        public class_177 method_780(class_181.Param<?> param) { allowed.add(param); return this; }
        public class_176 method_782() { return new class_176(required, allowed); }
    }
}
