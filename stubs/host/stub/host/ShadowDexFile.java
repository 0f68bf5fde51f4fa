// Host-side stand-in: ARouter finds its route tables by listing the APK's dex with dalvik's DexFile,
// which the JVM has not. This Robolectric shadow lists the class names on the class path instead.
package stub.host;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Lists class names from the JVM class path, scanning directories and jars and following any jar
 * manifest's Class-Path, in place of the contents of a dex file.
 */
@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Unlike DexFile, which opens the named dex file, this ignores fileName, so every instance
     * lists the whole class path.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() {
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected void close() {
    }

    private static List<String> classNames() {
        return Stream.of(System.getProperty("java.class.path").split(File.pathSeparator))
                .flatMap(ShadowDexFile::entryNames)
                .filter(name -> name.endsWith(".class"))
                .map(name -> name.substring(0, name.length() - 6).replace('/', '.'))
                .collect(Collectors.toList());
    }

    private static Stream<String> entryNames(String element) {
        File file = new File(element);
        try {
            if (file.isDirectory()) {
                Path root = file.toPath();
                try (Stream<Path> paths = Files.walk(root)) {
                    return paths.map(p -> root.relativize(p).toString().replace(File.separatorChar, '/'))
                            .collect(Collectors.toList()).stream();
                }
            }
            if (file.isFile()) {
                try (JarFile jar = new JarFile(file)) {
                    List<String> names = jar.stream().map(e -> e.getName()).collect(Collectors.toList());
                    // Surefire's booter jar names the real class path in its manifest.
                    Manifest manifest = jar.getManifest();
                    String classPath = manifest == null ? null : manifest.getMainAttributes().getValue("Class-Path");
                    if (classPath == null) return names.stream();
                    return Stream.concat(names.stream(), Stream.of(classPath.trim().split("\\s+"))
                            .flatMap(url -> entryNames(new File(URI.create(url)).getPath())));
                }
            }
        } catch (IOException ignored) {
        }
        return Stream.empty();
    }
}
