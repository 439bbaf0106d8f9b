package telegram.proxy.telegramproxy.master.app.utils.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the options list in the fetchOps response: name is the value's type ("string",
 * "boolean" or "integer"), m_key the preference key and m_value the value, always as a string.
 */
public class Settings {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("m_key")
    @Expose
    private String mKey;
    @SerializedName("m_value")
    @Expose
    private String mValue;

    public String getName() {
        return name;
    }

    public String getMKey() {
        return mKey;
    }

    public String getMValue() {
        return mValue;
    }
}
