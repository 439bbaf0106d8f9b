package telegram.proxy.telegramproxy.master.app.utils.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the fetchProx response. The list stays null when its key is absent.
 */
public class Proxies {
    @SerializedName("proxies")
    @Expose
    private List<Proxy> proxies = null;

    public List<Proxy> getProxies() {
        return proxies;
    }
}
