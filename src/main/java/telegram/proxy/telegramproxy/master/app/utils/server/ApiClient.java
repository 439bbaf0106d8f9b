/*
 * Builds one shared Retrofit client for the proxy server. Its base URL is taken from preferences,
 * picking one of two stored addresses by the "isLink1" flag. If that address is missing or shorter
 * than three characters, it falls back to a value decrypted by CriptoUtils. The client is cached
 * after the first call, so later preference changes only affect a client built afterwards.
 */
package telegram.proxy.telegramproxy.master.app.utils.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import telegram.proxy.telegramproxy.master.app.Applications;
import telegram.proxy.telegramproxy.master.app.utils.CriptoUtils;
import telegram.proxy.telegramproxy.master.app.utils.Prefrences;

public class ApiClient {

    private static Retrofit retrofit = null;



    public static Retrofit getClient() {
        if (retrofit==null) {
            String str_url = "";

            // "isLink1" defaults to true, so the first address is used until ApiHandler flips the
            // flag.
            if(Applications.prefrences.getBoolean("isLink1", true)){
                //Link1
                str_url = Applications.prefrences.getString("Serapp", null);
            }else {
                //Link2
                str_url = Applications.prefrences.getString("Serapp2", null);
            }

                if (str_url == null || str_url.length() < 3) {
                    try {
                        str_url = CriptoUtils.decrypt("2853F0A1D518F31C412D19375D1E42B1EE5021D132FFF41F36BAD798CB17A48CC259B0BC5209B670490B46C1D9E9A6A8");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            // Lenient mode lets Gson accept loosely formed JSON from the server.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();

            retrofit = new Retrofit.Builder()
                    .baseUrl( str_url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();

        }
        return retrofit;
    }
}
