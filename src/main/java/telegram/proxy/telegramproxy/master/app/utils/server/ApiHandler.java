/*
 * A singleton that sends the two server requests asynchronously through ApiClient's cached client.
 * checkOptions copies each option the server returns into SharedPreferences, using the option's
 * name to pick the stored type. On a network failure, or a successful body with no options list,
 * it toggles "isLink1" so that a later-built client uses the other address. loadData reports its
 * outcome by posting listNotified through NotificationsCenter with a status code: 3 with the body,
 * 2 for an empty result, 1 for an HTTP error and 0 for a failed call.
 */
package telegram.proxy.telegramproxy.master.app.utils.server;

import android.content.SharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import telegram.proxy.telegramproxy.master.app.Applications;
import telegram.proxy.telegramproxy.master.app.utils.NotificationsCenter;
import telegram.proxy.telegramproxy.master.app.utils.Prefrences;
import telegram.proxy.telegramproxy.master.app.utils.server.model.Proxies;
import telegram.proxy.telegramproxy.master.app.utils.server.model.Settings;
import telegram.proxy.telegramproxy.master.app.utils.server.model.setting;

public class ApiHandler {

    private static final ApiHandler ourInstance = new ApiHandler();

    public static ApiHandler getInstance() {
        return ourInstance;
    }

    private ApiHandler() {
    }


    public void checkOptions() {
        Call<setting> call = ApiClient.getClient().create(ApiInterface.class).getOptions();
        call.enqueue(new Callback<setting>() {
            @Override
            public void onResponse(Call<setting> call, Response<setting> response) {
                SharedPreferences.Editor eds;

                // An unsuccessful HTTP status or a null body leaves both the stored options and
                // the link flag unchanged.
                if (response.isSuccessful() && response.body() != null) {
                    if(response.body().getOptions()!=null) {
                        eds = Prefrences.getEditor();


                        // The name picks the type: for example, name "boolean" with value "1"
                        // stores true, and any other number stores false. Names other than the
                        // three handled are skipped. A non-numeric value for "boolean" or
                        // "integer" makes Integer.valueOf throw, so the commit below is not
                        // reached.
                        for (int i = 0; i < response.body().getOptions().size(); i++) {
                            Settings settings = response.body().getOptions().get(i);

                            if (settings.getName().equalsIgnoreCase("string")) {
                                // Concatenating with "" stores a null key under the literal key
                                // "null".
                                eds.putString("" + settings.getMKey(), settings.getMValue());
                            } else if (settings.getName().equalsIgnoreCase("boolean")) {
                                eds.putBoolean("" + settings.getMKey(), Integer.valueOf(settings.getMValue()) == 1);
                            } else if (settings.getName().equalsIgnoreCase("integer")) {
                                eds.putInt("" + settings.getMKey(), Integer.valueOf(settings.getMValue()));
                            }
                        }

                        // Commit is called once, after every option is put, and writes
                        // synchronously.
                        eds.commit();
                    }else{
                        // A successful response without an options list is treated like a failure:
                        // the flag switches to the other server address.
                        eds = Prefrences.getEditor();
                        eds.putBoolean("isLink1",!Applications.prefrences.getBoolean("isLink1", true)).commit();
                    }

                }
            }


            @Override
            public void onFailure(Call<setting> call, Throwable t) {
                // Any call failure, such as no connection or an unparsable body, flips the flag to
                // the other address.
                SharedPreferences.Editor eds = Prefrences.getEditor();
                eds.putBoolean("isLink1",!Applications.prefrences.getBoolean("isLink1", true)).commit();
            }
        });
    }


    public void loadData() {

        Call<Proxies> call = ApiClient.getClient().create(ApiInterface.class).getProxies();

        call.enqueue(new Callback<Proxies>() {
            @Override
            public void onResponse(Call<Proxies> call, Response<Proxies> response) {
                if (response.isSuccessful()) {
                    // Status 3 carries the body to listeners; a null body, a null list or an empty
                    // list all post 2 with no payload.
                    if(response.body() != null && response.body().getProxies() !=null && response.body().getProxies().size()>0) {
                        NotificationsCenter.getInstance(0).postNotificationName(NotificationsCenter.listNotified, 3, response.body());
                    }else{
                        NotificationsCenter.getInstance(0).postNotificationName(NotificationsCenter.listNotified, 2);
                    }
                }else{
                    NotificationsCenter.getInstance(0).postNotificationName(NotificationsCenter.listNotified, 1);
                }
            }

            @Override
            public void onFailure(Call<Proxies> call, Throwable t) {
                NotificationsCenter.getInstance(0).postNotificationName(NotificationsCenter.listNotified, 0);
            }
        });
    }



}
