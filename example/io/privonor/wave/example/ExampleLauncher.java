package io.privonor.wave.example;

import io.privonor.wave.ConfigResponse;
import io.privonor.wave.FlagMessage;
import io.privonor.wave.GrpcClientFactory;
import io.privonor.wave.backend.Backend;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import okio.ByteString;

/**
 * Starts the backend stand-in on loopback with a config for the example app, points the SDK at
 * it and runs the example app. With the argument "down" the stand-in is stopped first, so the
 * SDK can't reach its backend.
 */
public final class ExampleLauncher {
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend().start(0);
        backend.configs.put("io.privonor.wave",
                new ConfigResponse(new FlagMessage(true, 3000L, ByteString.EMPTY), ByteString.EMPTY));
        System.setProperty(GrpcClientFactory.BACKEND_URL_PROPERTY, backend.url());
        if (args.length > 0 && args[0].equals("down")) {
            backend.close();
        }
        System.out.println("Backend stand-in at " + backend.url() + (args.length > 0 ? " (down)" : ""));
        Result result = new JUnitCore().run(ExampleRun.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        backend.close();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
