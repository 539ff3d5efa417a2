package bannerstore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.oblefen.net.common.data.model.BannerTag;
import de.oblefen.net.common.data.model.ModelAdapterFactory;

import app.core.Pair2;

/**
 * Keeps the full-width banners that were shown, with their validity and dismiss state, across
 * restarts. Each banner is stored as JSON under its id.
 */
public class BannerRepository {

    private final Context context;
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(ModelAdapterFactory.create())
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create();
    private SharedPreferences store;

    public BannerRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Opens the store; the other methods open it themselves when this has not run yet.
     */
    public synchronized void prepare() {
        if (store == null) {
            store = context.getSharedPreferences("banner_store", Context.MODE_PRIVATE);
        }
    }

    public void insert(BannerTag banner) {
        write(banner);
    }

    public void update(BannerTag banner) {
        write(banner);
    }

    /**
     * Emits the stored copy of the banner (null when none is stored) paired with the given one.
     */
    public rx.Observable<Pair2<BannerTag, BannerTag>> load(final BannerTag banner) {
        return rx.Observable.fromCallable(() -> {
            prepare();
            String json = store.getString(key(banner), null);
            BannerTag stored = json != null ? gson.fromJson(json, BannerTag.class) : null;
            return new Pair2<>(stored, banner);
        });
    }

    private void write(BannerTag banner) {
        prepare();
        store.edit().putString(key(banner), gson.toJson(banner, BannerTag.class)).apply();
    }

    private static String key(BannerTag banner) {
        return "banner_" + banner.id();
    }
}
