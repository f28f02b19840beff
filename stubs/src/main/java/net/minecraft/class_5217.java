// Stand-in for Minecraft's LevelData (intermediary class_5217) and its respawn data: only what the mod uses.
package net.minecraft;

public class class_5217 {
    private class_12064 respawnData;

    public class_5217(class_12064 respawnData) { this.respawnData = respawnData; }

    public class_12064 respawnData() { return respawnData; }

    /** Stand-in for the respawn data (intermediary class_5217.class_12064): a dimension and a block position. */
    public static final class class_12064 {
        private final class_5321<class_1937> dimension;
        private final class_2338 pos;

        public class_12064(class_5321<class_1937> dimension, class_2338 pos) {
            this.dimension = dimension;
            this.pos = pos;
        }

        public class_5321<class_1937> method_74894() { return dimension; }

        public class_2338 method_74897() { return pos; }
    }
}
