// Stand-in for Minecraft's Component (intermediary class_2561): text made of contents, a style and siblings.
package net.minecraft;

import java.util.List;

public interface class_2561 {
    /** Literal text. */
    static class_5250 method_43470(String text) {
        return new class_5250(new class_8828(text));
    }

    /** Text looked up by lang key (en_us). */
    static class_5250 method_43471(String key) {
        return method_43469(key);
    }

    /** Text looked up by lang key, with %s arguments. */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(new class_2588(key, args));
    }

    /** The contents of this component alone (no siblings). */
    class_7417 method_10851();

    /** The components appended after this one. */
    List<class_2561> method_10855();

    class_2583 method_10866();

    /** The plain text: this component's contents, then every sibling's, lang keys resolved. */
    default String getString() {
        StringBuilder out = new StringBuilder(method_10851().resolve());
        for (class_2561 sibling : method_10855()) out.append(sibling.getString());
        return out.toString();
    }
}
