package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sun.misc.Unsafe;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

    @Test
    public void aCrashIsLoggedToAFileThenHandedOn() throws Exception {
        // The app installs the handler when it starts; each Robolectric sandbox loads its own copy
        // of the class, and the last one loaded in this JVM holds the default.
        assertEquals(CrashHandler.class.getName(), Thread.getDefaultUncaughtExceptionHandler().getClass().getName());
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);

        // Stand in for the handler that was in place before (on a device, the one that ends the process).
        List<Throwable> handedOn = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = CrashHandler.defaultHandler;
        setDefaultHandler((t, e) -> handedOn.add(e));
        try {
            Thread crashing = new Thread(() -> {
                throw new IllegalStateException("boom in a worker");
            });
            crashing.start();
            crashing.join();
        } finally {
            setDefaultHandler(before);
        }

        assertEquals(1, handedOn.size());
        File[] logs = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "crash").listFiles();
        String found = null;
        for (File log : logs) {
            String text = new String(Files.readAllBytes(log.toPath()));
            if (text.contains("IllegalStateException: boom in a worker")) {
                found = log.getName();
            }
        }
        assertTrue(found, found.matches("crash_\\d{4}-\\d\\d-\\d\\d_\\d\\d:\\d\\d:\\d\\d\\.log"));
    }

    // defaultHandler is a static final field, set once when the handler is first installed.
    private static void setDefaultHandler(Thread.UncaughtExceptionHandler handler) throws Exception {
        Field unsafeField = Unsafe.class.getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        Unsafe unsafe = (Unsafe) unsafeField.get(null);
        Field field = CrashHandler.class.getField("defaultHandler");
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), handler);
    }
}
