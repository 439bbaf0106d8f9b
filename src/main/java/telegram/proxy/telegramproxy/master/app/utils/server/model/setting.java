/*
 * The Gson root model of the fetchOps response, holding an options list and an update list. Each
 * list stays null when its key is absent, and checkOptions treats a null options list as the
 * signal to switch server addresses.
 */
package telegram.proxy.telegramproxy.master.app.utils.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class setting {
    @SerializedName("options")
    @Expose
    private List<Settings> options = null;

    @SerializedName("update")
    @Expose
    private List<Update> update = null;


    public List<Settings> getOptions() {
        return options;
    }

    public void setOptions(List<Settings> options) {
        this.options = options;
    }

    public List<Update> getUpdate() {
        return update;
    }

    public void setUpdate(List<Update> update) {
        this.update = update;
    }
}
