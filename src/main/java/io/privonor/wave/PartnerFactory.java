package io.privonor.wave;

import com.iab.omid.library.adjoeio.adsession.Partner;

import kotlin.jvm.functions.Function0;

/**
 * Builds the OM partner that names this SDK in every measurement session.
 */
public final class PartnerFactory implements Function0<Partner> {
    public static final PartnerFactory INSTANCE = new PartnerFactory();

    @Override
    public Partner invoke() {
        return Partner.createPartner("Privonor", "1.0");
    }
}
