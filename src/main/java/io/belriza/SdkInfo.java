/*
 * Serializes an OS name and version pair into JSON for the os field of EnvironmentInfo.
 */
package io.belriza;

import io.belriza.billing.IsoDateFormats;
import io.belriza.billing.JsonSerializable;

import org.json.JSONException;
import org.json.JSONObject;

class SdkInfo implements JsonSerializable {
    private final String version;
    private final String name;

    SdkInfo(String version, String name) {
        this.version = version;
        this.name = name;
    }

    @Override
    public JSONObject toJson(IsoDateFormats isoDateFormats) throws JSONException {
        JSONObject json = new JSONObject();
        // Unlike DeviceIdentity, there is no JSONObject.NULL fallback: a null version or name
        // leaves that key out.
        json.put("version", this.version);
        json.put("name", this.name);
        return json;
    }
}
