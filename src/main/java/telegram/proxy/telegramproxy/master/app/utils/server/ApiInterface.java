/*
 * Retrofit GET endpoints for the proxy list and the options, resolved against ApiClient's base
 * URL. Both send fixed User-Agent and App-Version headers built from the two constants.
 */
package telegram.proxy.telegramproxy.master.app.utils.server;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import telegram.proxy.telegramproxy.master.app.utils.server.model.Proxies;
import telegram.proxy.telegramproxy.master.app.utils.server.model.setting;

public interface ApiInterface {
    String Agent = "telegram.proxy.telegramproxy.master";
    String Version = "2";


    @Headers({"User-Agent:"+Agent, "App-Version:" + Version})
    @GET("fetchProx")
    Call<Proxies> getProxies();

    @Headers({"User-Agent:"+Agent,"App-Version:" + Version})
    @GET("fetchOps")
    Call<setting> getOptions();

}
