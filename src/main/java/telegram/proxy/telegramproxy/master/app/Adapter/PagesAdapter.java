/*
 * Shows one page of proxies as a RecyclerView list, with native ad rows mixed in at a fixed
 * spacing taken from NativeControler.NUMBER_OF_ADS. getItemViewType, getItemCount and
 * onBindViewHolder all use the same arithmetic on nativeSize. That shared arithmetic keeps the row
 * count, each row's type and the proxy or ad index each row binds to in step, so a change to one
 * formula needs the same change in the other two.
 */
package telegram.proxy.telegramproxy.master.app.Adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import telegram.proxy.telegramproxy.master.app.cell.NativeCell;
import telegram.proxy.telegramproxy.master.app.cell.ProxyCell;
import telegram.proxy.telegramproxy.master.app.utils.advertise.NativeControler;
import telegram.proxy.telegramproxy.master.app.utils.server.model.Proxies;

public class PagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Proxies page;

    /**
     * Ad spacing, read once in the constructor; every row-type and index formula below depends on
     * it.
     */
    private int nativeSize;

    private Context context;

    public PagesAdapter(Proxies page, Context context) {

        this.page = page;
        this.context = context;
        this.nativeSize = NativeControler.NUMBER_OF_ADS;
    }


    // 1 = proxy item, 2 = native ad
    @Override
    public int getItemViewType(int position) {

        // With nativeSize 5, positions 1, 6, 11 and so on are ad rows and all other positions are
        // proxy rows.
        if(position%nativeSize==1)
            return 2;
        else
            return 1;
    }




    @Override
    public int getItemCount() {

        // One ad row after the first proxy, then one after every nativeSize - 1 proxies; none when
        // nativeSize is 1.
        int size = this.page.getProxies().size();
        // Example with nativeSize 5 and 8 proxies: 8 + (8 + 2) / 4 = 10 rows, with ads at
        // positions 1 and 6.
        return size + (nativeSize > 1 ? (size + nativeSize - 3) / (nativeSize - 1) : 0);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            return new BoxViewHolder(new ProxyCell(context));
        } else {
            return new NativeViewHolder(new NativeCell(context));
        }
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example with nativeSize 5: proxy row 7 has (7 + 3) / 5 = 2 ad rows above it and binds
        // proxy 5. Ad row 6 binds ad index 6 / 5 = 1, and ad row 1 binds ad index 0.
        int type = getItemViewType(position);
        if(type == 1){

            // The proxy index is the position less the ad rows above it.
            ((BoxViewHolder)holder).cell.init(page.getProxies().get(position - (nativeSize > 1 ? (position + nativeSize - 2) / nativeSize : 0)));

        } else if(type == 2) {

            ((NativeViewHolder)holder).cell.init(position>=nativeSize?position/nativeSize:0);
        }
    }


    /**
     * Keeps a typed reference to the proxy cell so binding can call init without casting itemView.
     */
    class BoxViewHolder extends RecyclerView.ViewHolder{

        ProxyCell cell;

        public BoxViewHolder(ProxyCell cell) {
            super(cell);


            this.cell = cell;
        }
    }

    /**
     * Keeps a typed reference to the ad cell, matching view type 2.
     */
    class NativeViewHolder extends RecyclerView.ViewHolder{

        NativeCell cell;

        public NativeViewHolder(NativeCell cell) {
            super(cell);

            this.cell = cell;
        }
    }

}
