/*
 * Stand-in for FML's Loader on the client: it finds the @Mod class among the classes beside it,
 * fills its @SidedProxy fields from clientSide and hands pre-init, then init, to its @Mod.EventHandler methods.
 */
package net.minecraftforge.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public final class Loader {
    public static Object loadMods(File configDir) throws Exception {
        Class<?> modClass = findModClass();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.setAccessible(true);
                field.set(null, Class.forName(proxy.clientSide()).getConstructor().newInstance());
            }
        }
        Object mod = modClass.getConstructor().newInstance();
        String modId = modClass.getAnnotation(Mod.class).modid();
        handOn(mod, new FMLPreInitializationEvent(new File(configDir, modId + ".cfg")));
        // Only pre-init and init are sent; FML also sends construction, post-init and
        // load-complete events.
        handOn(mod, new FMLInitializationEvent());
        return mod;
    }

    private static Class<?> findModClass() throws Exception {
        Path root = new File(Loader.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toPath();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString();
                if (name.endsWith(".class")) {
                    name = name.substring(0, name.length() - 6).replace(File.separatorChar, '.');
                    Class<?> type = Class.forName(name, false, Loader.class.getClassLoader());
                    if (type.isAnnotationPresent(Mod.class)) {
                        return type;
                    }
                }
            }
        }
        throw new IllegalStateException("No @Mod class in " + root);
    }

    private static void handOn(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }
}
