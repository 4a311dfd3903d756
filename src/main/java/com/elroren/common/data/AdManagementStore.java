package com.elroren.common.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the ad settings as their JSON text in SharedPreferences. The text has the form
 * {"enable": true, "adUnits": {"unit_id": {"first": 1, "next": 3, "units": [{"adNetwork":
 * "admob", "adUnit": "...", "enable": true}, ...]}, ...}}.
 */
public class AdManagementStore {

    private static final String PREFERENCES = "ad_management";
    private static final String KEY_SETTINGS = "ad_settings";

    private final SharedPreferences preferences;

    public AdManagementStore(Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void save(String settingsJson) {
        preferences.edit().putString(KEY_SETTINGS, settingsJson).apply();
    }

    /**
     * Parsed afresh on each call, so each caller gets its own unit lists to change. Null when
     * nothing is stored or the stored text is not valid settings.
     */
    public AdManagement getAdManagement() {
        String json = preferences.getString(KEY_SETTINGS, null);
        if (json == null) {
            return null;
        }
        try {
            return parse(new JSONObject(json));
        } catch (JSONException e) {
            Log.w("AdManagementStore", "invalid ad settings", e);
            return null;
        }
    }

    private static AdManagement parse(JSONObject json) throws JSONException {
        Map<String, AdUnitCollection> collections = new HashMap<>();
        JSONObject adUnits = json.getJSONObject("adUnits");
        Iterator<String> unitIds = adUnits.keys();
        while (unitIds.hasNext()) {
            String unitId = unitIds.next();
            JSONObject collection = adUnits.getJSONObject(unitId);
            JSONArray unitArray = collection.getJSONArray("units");
            List<AdUnitItem> units = new ArrayList<>();
            for (int i = 0; i < unitArray.length(); i++) {
                JSONObject unit = unitArray.getJSONObject(i);
                units.add(new AdUnitItem(unit.getString("adNetwork"), unit.optString("adUnit"),
                        unit.getBoolean("enable")));
            }
            collections.put(unitId, new AdUnitCollection(collection.getInt("first"),
                    collection.getInt("next"), units));
        }
        return new AdManagement(json.getBoolean("enable"), collections);
    }
}
