package io.privonor.wave;

import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Puts a ViewTrackingList in place of the window manager global's root view list, holding the
 * roots already there, so each root added later reaches the registry's listeners. Where the class,
 * its instance or the field can't be had, the registry holds no roots and hears of none.
 */
public final class WindowViewsSwapper implements Function0<ListenerRegistry2> {
    public static final WindowViewsSwapper instance = new WindowViewsSwapper();

    @Override
    public ListenerRegistry2 invoke() {
        ListenerRegistry2 registry = new ListenerRegistry2();
        Object global = WMGlobalInstanceProvider.INSTANCE.invoke();
        Field field = WindowViewsFieldLookup.INSTANCE.invoke();
        if (global != null && field != null) {
            try {
                // addAll doesn't go through add(View), so the roots already there notify nobody.
                registry.dispatcher.addAll((List<View>) field.get(global));
                field.set(global, registry.dispatcher);
            } catch (Throwable e) {
                AppLogger logger = LogHolder.logger;
                if (logger != null) {
                    LogEntry report = logger.newReport("Failed to swap WMGlobal.mViews");
                    report.tags.add(WmGlobalReflection.qualifiedName);
                    report.error = e;
                    report.send();
                }
            }
        }
        ListenerRegistry2.instance = registry;
        return registry;
    }
}
