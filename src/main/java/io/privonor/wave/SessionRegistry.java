package io.privonor.wave;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The OM SDK's JS, downloaded once from scriptUrl into a file that every native OM session reads.
 * Where the files setting is set, it takes the place of the address's scheme and host.
 */
public final class SessionRegistry {
    /** The setting: the address (ending in /) of the backend's files over plain HTTP. */
    public static final String FILES_URL_PROPERTY = "io.privonor.wave.files";
    public final String scriptUrl;
    public final File file;
    /** The script file once downloaded; null before. */
    public final AtomicReference<File> loaded = new AtomicReference<>();

    public SessionRegistry(String scriptUrl, File file) {
        String files = System.getProperty(FILES_URL_PROPERTY);
        this.scriptUrl = files == null ? scriptUrl : files + scriptUrl.substring(scriptUrl.indexOf('/', scriptUrl.indexOf("//") + 2) + 1);
        this.file = file;
        if (file.exists()) {
            loaded.set(file);
        }
    }

    /**
     * Downloads the script on the calling thread.
     */
    public void download() throws IOException {
        try (InputStream in = new URL(scriptUrl).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        loaded.set(file);
    }

    public InputStream open() throws FileNotFoundException {
        File script = loaded.get();
        if (script == null) {
            throw new FileNotFoundException("OM js not downloaded yet");
        }
        return new FileInputStream(script);
    }
}
