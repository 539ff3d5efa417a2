/*
 * Fragment base that reads a configuration id and two resource ids for submenu chips. It takes
 * them from its arguments, or from a JSON tag when it has no arguments, and builds a cached set of
 * chip views from them. The config id is also exposed as a title and as a string, and
 * FragmentInjector sets the tracker bus.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.core.ChipFactory;
import app.core.RxBus;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.util.tracking.CompositeTracker;

import javax.inject.Inject;

import logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import ui.widgets.ChipView;
import ui.widgets.ChipViewFactory;

public abstract class BaseConfigFragment extends MarginFragment implements ChipViewFactory, PresenterView {
    protected CompositeTracker trackingService;
    protected RxBus tracker;
    /**
     * Keeps its previous value when a read finds neither arguments nor a tag that parses.
     */
    private CharSequence configId;
    /**
     * Integer.MIN_VALUE means "not configured" for both this and submenuTagsId.
     */
    private int submenuTitlesId;
    private int submenuTagsId;
    private ChipView[] buttons;

    @Override
    public ChipView[] createChips(Context context, View.OnClickListener listener, int position) {
        readArguments();
        if (submenuTitlesId != Integer.MIN_VALUE && submenuTagsId != Integer.MIN_VALUE) {
            if (buttons == null) {
                buttons = ChipFactory.createChips(configId, context, submenuTitlesId, submenuTagsId);
                for (int i = 0; i < buttons.length; i++) {
                    ChipView cb = buttons[i];
                    if (i == position) {
                        cb.select();
                    }
                    cb.setOnClickListener(listener);
                }
            }
            return buttons;
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackingService = ApplicationBase.getInstance(ApplicationBase.getAppContext()).getAppComponent().getEventTracker();
        readArguments();
    }

    /**
     * Arguments take priority. A tag such as {"configurationId":"abc"} supplies only the config
     * id, so both submenu ids stay MIN_VALUE and createChips returns null. Invalid JSON is logged
     * and leaves args null.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args == null) {
            String data = getTag();
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject object = new JSONObject(data);
                    args = new Bundle();
                    args.putCharSequence("FRAGMENT_CONFIG_ID", object.getString("configurationId"));
                } catch (JSONException e) {
                    Logger.logException(e);
                }
            }
        }
        // Reset before reading so that old ids never survive a read that finds no arguments.
        submenuTagsId = Integer.MIN_VALUE;
        submenuTitlesId = Integer.MIN_VALUE;
        if (args != null) {
            configId = args.getCharSequence("FRAGMENT_CONFIG_ID", null);
            submenuTitlesId = args.getInt("FRAGMENT_SUBMENU_CONFIG_TITLES_ID", Integer.MIN_VALUE);
            submenuTagsId = args.getInt("FRAGMENT_SUBMENU_CONFIG_TAGS_ID", Integer.MIN_VALUE);
        }
    }

    @Override
    public ActivityStateProxy getActivityStateProxy() {
        // Returns null while the fragment is detached or when the host does not implement
        // ActivityStateProxy.
        if (getContext() != null && getContext() instanceof ActivityStateProxy) {
            return (ActivityStateProxy) getContext();
        } else {
            return null;
        }
    }

    protected void applyConfigTitle(TitleView title) {
        title.showMessage(configId);
    }

    public String getConfigId() {
        return configId != null ? configId.toString() : null;
    }

    @Inject
    protected void injectTracker(RxBus tracker) {
        this.tracker = tracker;
    }
}
