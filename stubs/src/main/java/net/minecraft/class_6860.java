// Stand-in for Minecraft's CloseableResourceManager (intermediary class_6860): the server's resource manager.
package net.minecraft;

import java.nio.file.Path;
import java.util.List;

public class class_6860 extends class_3300 {
    public class_6860(List<Path> dataRoots) { super(dataRoots); }
}
