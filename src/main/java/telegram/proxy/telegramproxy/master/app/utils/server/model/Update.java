/*
 * A Gson model for one entry of the "update" list in the options response. Its annotations map the
 * server's snake_case JSON keys to camelCase fields with plain getters and setters. Only fields
 * marked @Expose take part when Gson is configured to require that annotation.
 */
package telegram.proxy.telegramproxy.master.app.utils.server.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Update {

    @SerializedName("app_version")
    @Expose
    private int appVersion;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("apk_link")
    @Expose
    private String apkLink;
    @SerializedName("play_link")
    @Expose
    private String playLink;
    /**
     * directdl, playdl and is_force are kept as ints, not booleans, so the server's numeric values
     * pass through unchanged. A key missing from the JSON leaves its field at 0.
     */
    @SerializedName("directdl")
    @Expose
    private int directdl;
    @SerializedName("playdl")
    @Expose
    private int playdl;
    @SerializedName("is_force")
    @Expose
    private int isForce;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public String getApkLink() {
        return apkLink;
    }

    public void setApkLink(String apkLink) {
        this.apkLink = apkLink;
    }

    public String getPlayLink() {
        return playLink;
    }

    public void setPlayLink(String playLink) {
        this.playLink = playLink;
    }

    public int getDirectdl() {
        return directdl;
    }

    public void setDirectdl(int directdl) {
        this.directdl = directdl;
    }

    public int getPlaydl() {
        return playdl;
    }

    public void setPlaydl(int playdl) {
        this.playdl = playdl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }
}
