package mural.caterpillar.preparation.preparation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object read from text; text that is empty or not a JSON object reads as an empty object.
 */
public class JsonReader {

    private JSONObject json;

    public JsonReader(String text) {
        try {
            json = new JSONObject(text);
        } catch (JSONException | NullPointerException e) {
            json = new JSONObject();
        }
    }

    /** The value of key as text ("" when absent; a nested object gives its JSON text). */
    public String getString(String key) {
        return json.optString(key);
    }

    /** The value of key as int ("100" reads as 100; 0 when absent or not a number). */
    public int getInt(String key) {
        return json.optInt(key);
    }
}
