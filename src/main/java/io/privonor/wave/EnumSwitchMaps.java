/*
 * Builds lookup tables that map an enum's ordinal to a small case number, one table for SyncMode
 * and one for OfferType, so switch statements can branch on the table value.
 */
package io.privonor.wave;

public abstract class EnumSwitchMaps {
	public static final int[] $SwitchMap$io$privonor$wave$SyncMode;
	public static final int[] $SwitchMap$io$privonor$wave$OfferType;

	static {
		int[] syncModes = new int[SyncMode.values().length];
		// Each entry has its own try block, so a constant missing at run time leaves only its slot
		// at 0, which matches no case, instead of failing class loading.
		try {
			syncModes[SyncMode.LIVE.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			syncModes[SyncMode.HISTORY_SYNC.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		$SwitchMap$io$privonor$wave$SyncMode = syncModes;
		int[] offerTypes = new int[OfferType.values().length];
		try {
			offerTypes[OfferType.FREE_TRIAL.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			offerTypes[OfferType.INTRO_PRICE.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {
		}
		try {
			offerTypes[OfferType.NONE.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {
		}
		$SwitchMap$io$privonor$wave$OfferType = offerTypes;
	}
}
