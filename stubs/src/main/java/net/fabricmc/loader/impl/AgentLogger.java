// Stand-in for Fabric Loader's Mixin logger adapter: Mixin's log on standard error; errors are recorded as failures.
package net.fabricmc.loader.impl;

import org.spongepowered.asm.logging.Level;
import org.spongepowered.asm.logging.LoggerAdapterAbstract;

public final class AgentLogger extends LoggerAdapterAbstract {
    public AgentLogger(String name) {
        super(name);
    }

    @Override
    public String getType() {
        return "Standard error";
    }

    @Override
    public void catching(Level level, Throwable t) {
        log(level, "Catching " + t, t);
    }

    @Override
    public void log(Level level, String message, Object... params) {
        FormattedMessage formatted = new FormattedMessage(message, params);
        write(level, formatted.getMessage(), formatted.getThrowable());
    }

    @Override
    public void log(Level level, String message, Throwable t) {
        write(level, message, t);
    }

    @Override
    public <T extends Throwable> T throwing(T t) {
        log(Level.WARN, "Throwing " + t, t);
        return t;
    }

    private void write(Level level, String message, Throwable t) {
        // Mixin only warns about a mixin whose target class is missing: that is a failure here too.
        boolean failure = level == Level.ERROR || level == Level.FATAL
                || (message != null && message.startsWith("@Mixin target") && message.contains("was not found"));
        if (failure) MixinAgent.recordFailure("[" + getId() + "] " + message, t);
        if (failure || level.ordinal() <= Level.WARN.ordinal()) {
            System.err.println("[Mixin/" + level + "] " + message);
            if (t != null) t.printStackTrace(System.err);
        }
    }
}
