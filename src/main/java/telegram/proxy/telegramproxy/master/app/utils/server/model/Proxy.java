/*
 * Holds one proxy entry as Gson fills it from the response JSON. A missing key leaves an int field
 * at 0 and a String field null, so a missing country shows the entry of Prefrences.countries at
 * index 0.
 */
package telegram.proxy.telegramproxy.master.app.utils.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the proxies list in the fetchProx response. country is an index into
 * Prefrences.countries.
 */
public class Proxy {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("server")
    @Expose
    private String server;
    @SerializedName("port")
    @Expose
    private int port;
    @SerializedName("secret")
    @Expose
    private String secret;
    @SerializedName("country")
    @Expose
    private int country;

    public int getId() {
        return id;
    }

    public String getServer() {
        return server;
    }

    public int getPort() {
        return port;
    }

    public String getSecret() {
        return secret;
    }

    public int getCountry() {
        return country;
    }
}
