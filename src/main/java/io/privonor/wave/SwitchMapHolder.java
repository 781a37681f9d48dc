/*
 * Holds two lookup tables that turn an enum constant's ordinal into a fixed case number, 1 to 9
 * for IdentifierType and 1 to 8 for TelemetryChannel. Switch statements that branch on those
 * numbers therefore keep working whatever order the constants are declared in. Both tables are
 * built once, in the static initializer, when the class is first used.
 */
package io.privonor.wave;

public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$io$privonor$wave$IdentifierType;
    public static final int[] $SwitchMap$io$privonor$wave$TelemetryChannel;

    static {
        // The table is sized by the enum's current constant count; any slot not assigned below
        // stays 0, which matches no case, so that constant falls through to a switch's default
        // branch.
        int[] identifierTypes = new int[IdentifierType.values().length];
        try {
            identifierTypes[IdentifierType.IDFA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.IDFV.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.USER_ID.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.SESSION_ID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.DEVICE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.DID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.DPID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.MAC.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            identifierTypes[IdentifierType.MMP.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$IdentifierType = identifierTypes;
        // The same scheme applies here; for example, PULSE's ordinal maps to 8 even if PULSE were
        // declared first in the enum.
        int[] telemetryChannels = new int[TelemetryChannel.values().length];
        try {
            telemetryChannels[TelemetryChannel.APP_OPEN_EVENTS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            telemetryChannels[TelemetryChannel.AD_LOGGER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            telemetryChannels[TelemetryChannel.IAP_EVENTS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            telemetryChannels[TelemetryChannel.EVENT_TRACKER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            telemetryChannels[TelemetryChannel.WAVE_INSPECT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            telemetryChannels[TelemetryChannel.SENTRY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            telemetryChannels[TelemetryChannel.SERVER_LOGS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            telemetryChannels[TelemetryChannel.PULSE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$privonor$wave$TelemetryChannel = telemetryChannels;
    }
}
