// Stand-in for Minecraft's HolderSet (intermediary class_6885): a set of registry holders, e.g. a tag.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public interface class_6885<T> {
    /** The holders, in order. */
    Stream<class_6880<T>> method_40239();

    /** HolderSet.Named: the members of one tag of a registry. */
    final class class_6888<T> implements class_6885<T> {
        private final class_6862<T> key;
        private final List<class_6880<T>> members;

        public class_6888(class_6862<T> key, List<class_6880<T>> members) {
            this.key = key;
            this.members = members;
        }

        /** The tag this set is. */
        public class_6862<T> method_40251() { return key; }

        @Override public Stream<class_6880<T>> method_40239() { return members.stream(); }
    }
}
