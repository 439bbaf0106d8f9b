/*
 * A list row for one proxy: init fills the top line with the country name from
 * Prefrences.countries and the second line with server:port. The click listener set up in the
 * constructor reads the proxy that init stores, so init must run before the row can be tapped.
 */
package telegram.proxy.telegramproxy.master.app.cell;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import telegram.proxy.telegramproxy.master.app.utils.Prefrences;
import telegram.proxy.telegramproxy.master.app.utils.server.model.Proxy;

/**
 * A proxy row: the country's name and flag, then server and port. A tap hands the proxy's link to
 * the messaging app that takes it.
 */
public class ProxyCell extends LinearLayout {

    private TextView country;
    private TextView address;
    private Proxy proxy;

    public ProxyCell(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Turns 12 dp into pixels, for example 24 px on a screen of density 2; the cast drops any
        // fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        country = new TextView(context);
        country.setTextSize(18);
        addView(country);
        address = new TextView(context);
        addView(address);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tg://proxy?server=" + proxy.getServer()
                        + "&port=" + proxy.getPort() + "&secret=" + proxy.getSecret())));
            }
        });
    }

    public void init(Proxy proxy) {
        this.proxy = proxy;
        country.setText(Prefrences.countries[proxy.getCountry()]);
        address.setText(proxy.getServer() + ":" + proxy.getPort());
    }
}
