/*
 * Rewrites LogisticsCenter.class in the compiled classes directory given as the first argument, so
 * that loadRouterMap() calls register with each route table class found. It first gathers the
 * matching table names from the routes package, then streams the class through an ASM visitor that
 * inserts the calls before the first RETURN and writes the bytes back in place.
 */
import org.objectweb.asm.*;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Build step (process-classes): registers the route tables that arouter-compiler generated, the way
 * ARouter's register plugin does, by appending register("...") calls to LogisticsCenter.loadRouterMap()
 * in target/classes. Robolectric has no dex files for ARouter to scan.
 */
public class RegisterRoutes {
    public static void main(String[] args) throws IOException {
        Path classes = Paths.get(args[0]);
        Path routes = classes.resolve("com/alibaba/android/arouter/routes");
        Path center = classes.resolve("com/alibaba/android/arouter/core/LogisticsCenter.class");
        // Without LogisticsCenter there is nothing to patch, so it exits quietly.
        if (!Files.exists(center)) return;
        List<String> tables = new ArrayList<>();
        if (Files.isDirectory(routes)) {
            try (Stream<Path> s = Files.list(routes)) {
                // For example, "ARouter$$Root$$app.class" becomes
                // "com.alibaba.android.arouter.routes.ARouter$$Root$$app", since substring drops
                // the six characters of ".class"; sorting keeps the register order stable.
                s.map(p -> p.getFileName().toString())
                 .filter(n -> n.startsWith("ARouter$$Root$$") || n.startsWith("ARouter$$Providers$$")
                         || n.startsWith("ARouter$$Interceptors$$"))
                 .filter(n -> n.endsWith(".class"))
                 .sorted()
                 .forEach(n -> tables.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6)));
            }
        }
        ClassReader reader = new ClassReader(Files.readAllBytes(center));
        // With flag 0, ASM computes neither frames nor max sizes, which is why visitMaxs is
        // overridden below.
        ClassWriter writer = new ClassWriter(reader, 0);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, ex);
                if (!name.equals("loadRouterMap")) return mv;
                return new MethodVisitor(Opcodes.ASM9, mv) {
                    boolean done;
                    @Override
                    public void visitInsn(int opcode) {
                        // The done flag limits insertion to the first void RETURN reached.
                        if (opcode == Opcodes.RETURN && !done) {
                            for (String table : tables) {
                                // Each call pushes one string that the static call consumes, so
                                // one stack slot is enough.
                                super.visitLdcInsn(table);
                                super.visitMethodInsn(Opcodes.INVOKESTATIC,
                                        "com/alibaba/android/arouter/core/LogisticsCenter", "register",
                                        "(Ljava/lang/String;)V", false);
                            }
                            done = true;
                        }
                        super.visitInsn(opcode);
                    }
                    @Override
                    public void visitMaxs(int stack, int locals) {
                        super.visitMaxs(Math.max(stack, 1), locals);
                    }
                };
            }
        }, 0);
        // Overwrites the original class file.
        Files.write(center, writer.toByteArray());
        System.out.println("ARouter tables registered: " + tables);
    }
}
