package com.dorvilix.controls;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import javax.swing.SwingUtilities;

/**
 * Helpers for the tests: what an action prints, a component or window found by type, a body run
 * on the event dispatch thread, and the output of a program that ends with System.exit, run in a
 * child JVM.
 */
public class TestSupport {
    /**
     * Returns what the action writes to System.out. The old stream is restored even if the action
     * throws. Bytes are decoded with the default charset.
     */
    public static String printed(Runnable action) {
        PrintStream out = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        return bytes.toString();
    }

    /**
     * Searches depth-first in component order and returns the first match, or null when none
     * matches. The root itself is never tested.
     */
    public static <T extends Component> T find(Container root, Class<T> type, Predicate<T> which) {
        for (Component component : root.getComponents()) {
            if (type.isInstance(component) && which.test(type.cast(component))) {
                return type.cast(component);
            }
            if (component instanceof Container) {
                T found = find((Container) component, type, which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits for a showing window of the type that holds what `which` accepts.
     */
    public static <T extends Window> T window(Class<T> type, Predicate<T> which) throws InterruptedException {
        // Polls 200 times at 50 ms, so it gives up after about 10 seconds.
        for (int tries = 0; tries < 200; tries++) {
            for (Window window : Window.getWindows()) {
                if (window.isShowing() && type.isInstance(window) && which.test(type.cast(window))) {
                    return type.cast(window);
                }
            }
            // The sleep blocks the calling thread. On the event dispatch thread no events are
            // handled while it waits.
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " was shown");
    }

    public interface Body {
        void run() throws Exception;
    }

    /**
     * Runs a test's body on the event dispatch thread, where Swing's windows are built and driven.
     */
    public static void onEdt(Body body) throws Exception {
        FutureTask<Void> task = new FutureTask<Void>(() -> {
            body.run();
            return null;
        });
        // The caller waits on task.get, so this must not be called from the event dispatch thread,
        // which would then wait on itself forever.
        SwingUtilities.invokeLater(task);
        try {
            task.get();
        } catch (ExecutionException e) {
            // The cause is unwrapped so assertion failures surface as themselves. Body only throws
            // Exception, so the cause is either an Error or an Exception.
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }

    /**
     * Runs a main class with its arguments in a child JVM that uses this JVM's java and class
     * path. Standard error is merged into the returned output.
     */
    public static String run(String... mainAndArgs) throws Exception {
        String[] command = new String[mainAndArgs.length + 3];
        command[0] = System.getProperty("java.home") + "/bin/java";
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        System.arraycopy(mainAndArgs, 0, command, 3, mainAndArgs.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read to end of stream before waiting, so the child cannot stall on a full
        // pipe.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor(60, TimeUnit.SECONDS);
        return output;
    }
}
