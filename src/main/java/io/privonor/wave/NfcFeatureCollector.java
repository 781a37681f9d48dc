/*
 * Reads NFC state through the system NfcManager and returns it as three nullable flags in a
 * ConsentFlags. Each probe runs in its own try, so one failure leaves only its own flag null.
 * Every failure goes to reportFailure, which drops errors of an ignored type and otherwise sends a
 * report tagged DeviceFeatures.
 */
package io.privonor.wave;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Build;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;
import kotlin.sequences.SequencesKt;

/**
 * Collects information about the NFC features available and enabled on the device.
 *
 */
public final class NfcFeatureCollector extends ContextHolder {

	public NfcFeatureCollector(final Context context) {
		super(context);
	}

    public final ConsentFlags collectNfcFeatures() {
        NfcAdapter nfcAdapter = null;
        try {
            Object systemService = context.getSystemService(Context.NFC_SERVICE);
            // A missing or unexpected service object leaves the adapter null, and all later flags
            // stay null without an error being reported.
            NfcManager manager = systemService instanceof NfcManager ? (NfcManager) systemService : null;
            if (manager != null) {
                nfcAdapter = manager.getDefaultAdapter();
            }
        } catch (Throwable e) {
            reportFailure("Failed to collect feature: nfcAdapter", e);
        }

        Boolean nfcEnabled = null;
        if (nfcAdapter != null) {
            try {
                nfcEnabled = nfcAdapter.isEnabled();
            } catch (Throwable e) {
                reportFailure("Failed to collect feature: nfcEnabled", e);
            }
        }

        Boolean nfcReaderEnabled = null;
        if (nfcAdapter != null) {
            try {
                nfcReaderEnabled = nfcAdapter.isEnabled();
            } catch (Throwable e) {
                reportFailure("Failed to collect feature: nfcReaderEnabled", e);
            }
        }

        Boolean nfcSecureFeaturesEnabled = null;
        // isSecureNfcEnabled exists from API level 29, so on older devices this flag stays null.
        if (Build.VERSION.SDK_INT >= 29 && nfcAdapter != null) {
            try {
                nfcSecureFeaturesEnabled = nfcAdapter.isSecureNfcEnabled();
            } catch (Throwable e) {
                reportFailure("Failed to collect feature: nfcSecureEnabled", e);
            }
        }

        // A flag is null when its probe threw, or when it was skipped for a missing adapter or an
        // old API level.
        return new ConsentFlags(
                nfcEnabled,
                nfcReaderEnabled,
                nfcSecureFeaturesEnabled
        );
    }

    // Errors with an ignored type anywhere in their cause chain are not reported.
    private void reportFailure(String message, Throwable error) {
        // Walks the error and the causes produced by CauseFunctions until the sequence ends; a
        // match anywhere returns without reporting.
        for (Iterator causes = SequencesKt.generateSequence(error, CauseFunctions.INSTANCE).iterator(); causes.hasNext();) {
            Throwable cause = (Throwable) causes.next();
            for (Object type : ignoredErrors) {
                if (((KClass) type).isInstance(cause)) {
                    return;
                }
            }
        }
        // With no logger installed, the failure is dropped.
        AppLogger reporter = LogHolder.logger;
        if (reporter != null) {
            LogEntry report = reporter.newReport(message);
            report.error = error;
            // The top-level error is attached, tagged DeviceFeatures, and the report is sent.
            QualifiedName[] tags = {LogTag.DeviceFeatures.getQualifiedName()};
            CollectionsKt.addAll(report.tags, tags);
            report.send();
        }
    }
}
