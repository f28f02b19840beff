// Stand-in for Fabric Loader's Mixin bootstrap (Knot): a Java agent that applies the mixin configs named in fabric.mod.json.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bootstraps the real Mixin with {@link AgentMixinService}, adds every config listed under "mixins" in every
 * fabric.mod.json on the class path, initialises MixinExtras and transforms classes as they load.
 * Mixin failures (a transform that throws, or an error Mixin logs) are printed to standard error and kept in
 * {@link #failures()}; {@link #checkNoFailures()} turns them into an exception.
 */
public final class MixinAgent {
    private static final List<String> FAILURES = new CopyOnWriteArrayList<>();
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/llamalad7/", "com/google/", "org/junit/", "org/opentest4j/", "org/apiguardian/",
            "org/apache/maven/", "org/slf4j/", "org/joml/", "org/lwjgl/", "net/fabricmc/loader/", "kotlin/"};

    private static IMixinTransformer transformer;

    private MixinAgent() {}

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        System.setProperty("mixin.service", AgentMixinService.class.getName());
        MixinBootstrap.init();
        for (JsonObject mod : FabricLoader.modJsons()) {
            for (JsonElement config : mod.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = AgentMixinService.transformerFactory.createTransformer();
        MixinExtrasBootstrap.init();
        instrumentation.addTransformer(new Transformer());
    }

    /** Everything that went wrong while applying mixins so far. */
    public static List<String> failures() {
        return List.copyOf(FAILURES);
    }

    /** Applies every mixin now, by loading all their targets, then throws if any mixin failed to apply. */
    public static void checkNoFailures() {
        MixinEnvironment.getCurrentEnvironment().audit();
        List<String> failures = failures();
        if (!failures.isEmpty()) throw new IllegalStateException("Mixin failures:\n" + String.join("\n", failures));
    }

    static void recordFailure(String message, Throwable cause) {
        FAILURES.add(cause == null ? message : message + " (" + cause + ")");
    }

    private static final class Transformer implements ClassFileTransformer {
        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
            if (loader == null || className == null || redefined != null) return null;
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) return null;
            }
            String name = className.replace('/', '.');
            try {
                byte[] out = transformer.transformClassBytes(name, name, bytes);
                AgentMixinService.LOADED.add(name);
                return out == bytes ? null : out;
            } catch (Throwable t) {
                recordFailure("Mixin failed to transform " + name + ": " + t, t.getCause());
                System.err.println("[MixinAgent] mixins failed to apply to " + name + " (the class loads unchanged):");
                t.printStackTrace(System.err);
                return null;
            }
        }
    }
}
