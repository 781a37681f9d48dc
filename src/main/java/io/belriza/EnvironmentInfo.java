/*
 * Builds the JSON for the environment block of an event payload from a connection value, a nested
 * SdkInfo and a timestamp.
 */
package io.belriza;

import io.belriza.billing.Attempt;
import io.belriza.billing.IsoDateFormats;
import io.belriza.billing.JsonSerializable;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class EnvironmentInfo implements JsonSerializable {
    private final Attempt connectionType;
    private final SdkInfo os;
    private final Date date;

    EnvironmentInfo(Attempt attempt, SdkInfo sdkInfo, Date date) {
        this.connectionType = attempt;
        this.os = sdkInfo;
        this.date = date;
    }

    @Override
    public JSONObject toJson(IsoDateFormats isoDateFormats) throws JSONException {
        // All three fields are dereferenced without checks, so each must be non-null; the date
        // text comes from the IsoDateFormats the caller passes in.
        JSONObject json = new JSONObject();
        json.put("connectionType", this.connectionType.toString());
        json.put("os", this.os.toJson(isoDateFormats));
        json.put("date", isoDateFormats.format2(this.date));
        return json;
    }
}
