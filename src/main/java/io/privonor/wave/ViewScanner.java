package io.privonor.wave;

import android.view.View;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

/** Scans each root view it is given on its executor, with the given scan. */
public final class ViewScanner {
    private final Executor executor;
    private final Function1<View, ?> scan;

    public ViewScanner(Executor executor, Function1<View, ?> scan) {
        this.executor = executor;
        this.scan = scan;
    }

    public void scan(View root) {
        executor.execute(() -> scan.invoke(root));
    }
}
