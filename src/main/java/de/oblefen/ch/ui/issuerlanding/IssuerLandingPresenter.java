/*
 * Builds the issuer landing page and reacts to links on it. setBannerData stores the banner image,
 * arrow image and ivwTag values, then fetches a remote string by key and passes it to
 * loadDefinition. Each emission of the cached definitions turns that string into a full HTML
 * document with embedded styles and a bridge script, which is percent-encoded and posted to the
 * main thread for the view's showMessage. Detail links come back through navigateFromUrl, which
 * maps a page name and numeric id to an instrument and, through loadTalraRen, asks the view to
 * open it with the lists emitted by visibleSectionIds. loadTags emits the stored tag for each
 * definitions emission.
 */
package de.oblefen.ch.ui.issuerlanding;

import android.text.TextUtils;
import android.util.TypedValue;

import app.core.Disposables;
import app.core.RxBus;
import app.market2.MarketRepository;
import app.market2.UserSessionManager;
import app.navigation3.MainMenuPresenter;
import app.view.IssuerLandingView;
import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonDefinition;
import de.oblefen.net.common.data.model.Tag;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import timber.log.Timber;

public class IssuerLandingPresenter extends MainMenuPresenter<IssuerLandingView> {
    /**
     * Latest subscription for the remote-string fetch, the definitions load and the instrument
     * load respectively. Each is passed to Disposables.dispose before a new one is stored in its
     * place.
     */
    private Disposable urlSubscription;
    private Disposable definitionSubscription;
    private Disposable instrumentSubscription;

    /**
     * Set by setBannerData before any fetch starts, and read later by buildHtml and sendIvwTag,
     * possibly on a background thread.
     */
    private String bannerUrl;
    private String ivwTag;
    private String arrowImageUrl;

    /**
     * Receives the remote string from setBannerData. The lambda captures the string, so every
     * emission of the cached definitions rebuilds the page from it, and a re-emission re-renders
     * the page. An error asks the view to refresh. subscribeOn without observeOn means the
     * callbacks may run off the main thread.
     */
    private void loadDefinition(String definitionName) {
        Disposables.dispose(definitionSubscription);
        definitionSubscription = dataProvider.getCachedDefinitions().subscribeOn(Schedulers.io())
                .subscribe(aVoid -> onDefinitionLoaded(definitionName, aVoid),
                        this::handleDefinitionError);
    }

    /**
     * The instrument is captured in the lambda, so every list that visibleSectionIds emits is
     * paired with the same instrument. observeOn keeps the view call on the UI thread. A later
     * link tap disposes this wait before starting a new one.
     */
    private void loadTalraRen(Instrument instrument) {
        Disposables.dispose(instrumentSubscription);
        instrumentSubscription = visibleSectionIds
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(limits -> onInstrumentLoaded(instrument, limits),
                        this::handleInstrumentError);
    }

    /**
     * Runs from the definitions callback. The remote string becomes the document body, and the
     * styles and script go into the head.
     */
    private void buildHtml(String definition) {
        // A null or empty string produces no page and leaves the view untouched.
        if (!TextUtils.isEmpty(definition)) {
            // Only arrowImageUrl (used in two rules) and bannerUrl are spliced into the
            // stylesheet. Each passes through cssUrl, so a quote or angle bracket in it cannot
            // close the url('...') string or the style element. The banner height is written as a
            // placeholder token that is replaced with a pixel value further down.
            String css = "\n" +
                            "<style type=\"text/css\">\n" +
                            "body\n" +
                            "{\n" +
                            "margin: 0px;\n" +
                            "padding: 10px 0px 0px 0px;\n" +
                            "font-family: Arial;\n" +
                            "}\n" +
                            ".divList, .divList2, .divList3, .divList4\n" +
                            "{\n" +
                            "clear:both;\n" +
                            "overflow:hidden;\n" +
                            "}\n" +
                            ".divList .row\n" +
                            "{\n" +
                            "min-width:100%;\n" +
                            "max-width:100%;\n" +
                            "min-height:39px;\n" +
                            "padding: 5px 0px 5px 0px;\n" +
                            "background: #ffffff;\n" +
                            "border-color:#DDDDDD;\n" +
                            "border-bottom:2px solid #EFEFEF;\n" +
                            "clear:both;\n" +
                            "float:left;\n" +
                            "}\n" +
                            ".divList .rowHeader, .divList4 .rowHeader\n" +
                            "{\n" +
                            "min-width:100%;\n" +
                            "max-width:100%;\n" +
                            "min-height:39px;\n" +
                            "padding: 5px 0px 5px 0px;\n" +
                            "background: #E3E3E3;\n" +
                            "-webkit-backface-visibility: hidden;\n" +
                            "border-color:#DDDDDD;\n" +
                            "border-bottom:1px;\n" +
                            "clear:both;\n" +
                            "float:left;\n" +
                            "color:#0B5697!important;\n" +
                            "}\n" +
                            ".blackRowHeader, .blackRowHeader .name\n" +
                            "{\n" +
                            "background: #4A4A4A !important;\n" +
                            "color: #ffffff !important;\n" +
                            "max-height:26px !important;\n" +
                            "}\n" +
                            ".blackRowHeader\n" +
                            "{\n" +
                            "min-height: 0!important;\n" +
                            "padding: 5px 0 5px 0!important;\n" +
                            "}\n" +
                            ".blackRowHeader .name\n" +
                            "{\n" +
                            "line-height:normal!important;\n" +
                            "padding:0 0 0 10px!important;\n" +
                            "margin:0!important;\n" +
                            "font-size:14px!important;\n" +
                            "font-weight:normal!important;\n" +
                            "}\n" +
                            ".blackRowHeaderInfo, .blackRowHeaderInfo .name\n" +
                            "{\n" +
                            "background:none !important;\n" +
                            "color: #000000 !important;\n" +
                            "max-height:60px;\n" +
                            "font-size:10px !important;\n" +
                            "}\n" +
                            ".blackRowHeader .name\n" +
                            "{\n" +
                            "margin-top:15px;\n" +
                            "}\n" +
                            ".divList .rowActionOption\n" +
                            "{\n" +
                            "min-height:20px!important;\n" +
                            "margin-bottom:2px;\n" +
                            "text-indent:4px;\n" +
                            "padding-right:5px;\n" +
                            "}\n" +
                            ".divList .group, .divList2 .group, .divList3 .group, .divList4 .group, .divNewsContent .group\n" +
                            "{\n" +
                            "background: -webkit-gradient(linear, left top, left bottom, color-stop(0%,#1661a2), color-stop(99%,#1661a2));\n" +
                            "-webkit-backface-visibility: hidden;\n" +
                            "min-height:20px;\n" +
                            "max-height:20px;\n" +
                            "line-height: 20px;\n" +
                            "color:#fff;\n" +
                            "font-size:small;\n" +
                            "font-weight:bold;\n" +
                            "clear:both;\n" +
                            "float:left;\n" +
                            "padding-left:10px;\n" +
                            "min-width:96%;\n" +
                            "max-width:96%;\n" +
                            "}\n" +
                            ".group .label\n" +
                            "{\n" +
                            "min-width:258px;\n" +
                            "max-width:258px;\n" +
                            "float:left;\n" +
                            "}\n" +
                            ".group .time\n" +
                            "{\n" +
                            "min-width:18%;\n" +
                            "max-width:18%;\n" +
                            "float:right;\n" +
                            "}\n" +
                            ".divList .row .name\n" +
                            "{\n" +
                            "color: #0B5697;\n" +
                            "font-size:medium;\n" +
                            "font-weight:bold;\n" +
                            "padding-left:10px;\n" +
                            "overflow:hidden;\n" +
                            "float:left;\n" +
                            "min-width:42%;\n" +
                            "max-width:42%;\n" +
                            "padding-top:5px;\n" +
                            "line-height:19px;\n" +
                            "}\n" +
                            ".divList .rowHeader .name\n" +
                            "{\n" +
                            "color:#0B5697!important;\n" +
                            "font-size:small!important;\n" +
                            "line-height:normal!important;\n" +
                            "}\n" +
                            ".divList .row .name span\n" +
                            "{\n" +
                            "font-size:x-small!important;\n" +
                            "}\n" +
                            ".divList .row .name.wide\n" +
                            "{\n" +
                            "min-width:68% !important;\n" +
                            "max-width:68% !important;\n" +
                            "}\n" +
                            ".divList .row .name.middleWide\n" +
                            "{\n" +
                            "min-width:59% !important;\n" +
                            "max-width:59% !important;\n" +
                            "}\n" +
                            ".divList .row .value.middleWide\n" +
                            "{\n" +
                            "min-width:43% !important;\n" +
                            "max-width:43% !important;\n" +
                            "}\n" +
                            ".divList .row .name.fullWide\n" +
                            "{\n" +
                            "min-width:87% !important;\n" +
                            "max-width:87% !important;\n" +
                            "}\n" +
                            ".divList3 .row .name.fullWide, .divList4 .row .name.fullWide\n" +
                            "{\n" +
                            "min-width:93% !important;\n" +
                            "max-width:93% !important;\n" +
                            "}\n" +
                            ".divList .row .simplename\n" +
                            "{\n" +
                            "color: #0B5697;\n" +
                            "font-size:medium;\n" +
                            "font-weight:bold;\n" +
                            "}\n" +
                            ".divList .row .value\n" +
                            "{\n" +
                            "text-align:right;\n" +
                            "font-weight:bold;\n" +
                            "font-size:medium;\n" +
                            "min-width:25%;\n" +
                            "max-width:25%;\n" +
                            "float:left;\n" +
                            "min-height:inherit;\n" +
                            "line-height:15px;\n" +
                            "padding-top:5px;\n" +
                            "}\n" +
                            ".divList .rowHeader .value\n" +
                            "{\n" +
                            "font-size:small;\n" +
                            "}\n" +
                            ".divList .row .valueSmall\n" +
                            "{\n" +
                            "min-width:15% !important;\n" +
                            "}\n" +
                            ".divList .row .value span\n" +
                            "{\n" +
                            "line-height:normal;\n" +
                            "font-size:x-small;\n" +
                            "color:#858484;\n" +
                            "white-space:nowrap;\n" +
                            "}\n" +
                            ".divList .rowHeader .value span\n" +
                            "{\n" +
                            "color:#0B5697!important;\n" +
                            "}\n" +
                            ".divList .expand, .divList3 .expand, .divList4 .expand\n" +
                            "{\n" +
                            "text-align:center;\n" +
                            "vertical-align:middle;\n" +
                            "}\n" +
                            ".loading\n" +
                            "{\n" +
                            "background-image: url('../../..//*µiPhoneImagesPathµ*/ajax-loader.gif');\n" +
                            "background-repeat:no-repeat;\n" +
                            "background-position:90px;\n" +
                            "text-indent:20px;\n" +
                            "height:32px;\n" +
                            "padding-top:10px;\n" +
                            "color:#0B5697;\n" +
                            "font-size:medium;\n" +
                            "font-weight:bold;\n" +
                            "}\n" +
                            ".divList .last\n" +
                            "{\n" +
                            "border-bottom: 1px solid #d2d2d2;\n" +
                            "border-bottom-left-radius: 4px 4px;\n" +
                            "border-bottom-right-radius: 4px 4px;\n" +
                            "}\n" +
                            ".divList .expand .name, .divList3 .expand .name, .divList4 .expand .name\n" +
                            "{\n" +
                            "margin-top:10px;\n" +
                            "}\n" +
                            ".divList .rowHeader .cp\n" +
                            "{\n" +
                            "font-size:small!important;\n" +
                            "}\n" +
                            ".divList .row .cp\n" +
                            "{\n" +
                            "font-size:medium;\n" +
                            "min-width:20% !important;\n" +
                            "max-width:20% !important;\n" +
                            "}\n" +
                            ".divList .row .text, .divList2 .row .text, .divList .row .datetime, .divList2 .row .datetime\n" +
                            "{\n" +
                            "color: #0B5697;\n" +
                            "}\n" +
                            ".divList .row .middleValue\n" +
                            "{\n" +
                            "min-width:45%;\n" +
                            "max-width:45%;\n" +
                            "}\n" +
                            ".divList2 .row, .divList4 .row\n" +
                            "{\n" +
                            "min-width:100%;\n" +
                            "max-width:100%;\n" +
                            "min-height:16px;\n" +
                            "border-color:#DDDDDD;\n" +
                            "border-bottom:1px;" +
                            "background: -webkit-gradient(linear, left top, left bottom, color-stop(59%,#FAFAFA), color-stop(99%,#EBEBEB));\n" +
                            "-webkit-backface-visibility: hidden;\n" +
                            "line-height: 16px;\n" +
                            "clear:both;\n" +
                            "float:left;\n" +
                            "padding-top:5px;\n" +
                            "padding-bottom:5px;\n" +
                            "}\n" +
                            ".divList2 .row .name\n" +
                            "{\n" +
                            "padding-left: 10px;\n" +
                            "color: #000;\n" +
                            "font-size:small;\n" +
                            "overflow:hidden;\n" +
                            "float:left;\n" +
                            "min-width:46%;\n" +
                            "max-width:46%;\n" +
                            "}\n" +
                            ".divList2 .row .nameSmall, .divList4 .row .nameSmall, .divList4 .row .nameSmallBold\n" +
                            "{\n" +
                            "padding-left: 10px;\n" +
                            "color: #000;\n" +
                            "font-size:small;\n" +
                            "overflow:hidden;\n" +
                            "float:left;\n" +
                            "min-width:21%;\n" +
                            "max-width:21%;\n" +
                            "}\n" +
                            ".divList2 .row .name.wide\n" +
                            "{\n" +
                            "min-width:68% !important;\n" +
                            "max-width:68% !important;\n" +
                            "}\n" +
                            ".divList2 .row .value\n" +
                            "{\n" +
                            "text-align:right;\n" +
                            "font-weight:bold;\n" +
                            "font-size:small;\n" +
                            "padding-right:10px;\n" +
                            "float:left;\n" +
                            "min-width:46%;\n" +
                            "max-width:46%;\n" +
                            "text-align:right;\n" +
                            "}\n" +
                            ".divList4 .row .value, .divList4 .row .valueBold\n" +
                            "{\n" +
                            "text-align:right;\n" +
                            "font-size:small;\n" +
                            "padding-right:10px;\n" +
                            "float:left;\n" +
                            "min-width:20%;\n" +
                            "max-width:20%;\n" +
                            "text-align:right;\n" +
                            "}\n" +
                            ".divList4 .row .value.middleWide, .divList4 .row .valueBold.middleWide\n" +
                            "{\n" +
                            "min-width:43% !important;\n" +
                            "max-width:43% !important;\n" +
                            "}\n" +
                            ".divList4 .row .value.tal, .divList4 .row .valueBold.tal\n" +
                            "{\n" +
                            "text-align:left !important;\n" +
                            "}\n" +
                            "\n" +
                            ".divList4 .row .nameSmallBold, .divList4 .row .valueBold\n" +
                            "{\n" +
                            "font-weight:bold;\n" +
                            "}\n" +
                            ".divList4 .row .name.smallFont\n" +
                            "{\n" +
                            "font-size:small;\n" +
                            "}\n" +
                            ".divList2 .row .valueSmall\n" +
                            "{\n" +
                            "text-align:right;\n" +
                            "font-weight:bold;\n" +
                            "font-size:small;\n" +
                            "padding-right:10px;\n" +
                            "float:left;\n" +
                            "min-width:20%;\n" +
                            "max-width:20%;\n" +
                            "text-align:right;\n" +
                            "}\n" +
                            ".divList2 .row .value span\n" +
                            "{\n" +
                            "min-width:46%;\n" +
                            "max-width:46%;\n" +
                            "font-size:x-small;\n" +
                            "color:#858484;\n" +
                            "white-space:nowrap;\n" +
                            "}\n" +
                            ".pr20\n" +
                            "{\n" +
                            "padding-right:20px;\n" +
                            "}\n" +
                            ".arrow\n" +
                            "{\n" +
                            "background: url('" + cssUrl(arrowImageUrl) + "') no-repeat right center;\n" +
                            "background-size: 19px 14px;\n" +
                            "}\n" +
                            "\n" +
                            ".ubs_banner\n" +
                            "{\n" +
                            "background: url('" + cssUrl(bannerUrl) + "') no-repeat;\n" +
                            "background-size: 100% 100%;\n" +
                            "height: #UbsBannerHeight#px;\n" +
                            "width:100%;\n" +
                            "margin-bottom:2px;\n" +
                            "margin-top:5px;\n" +
                            "}\n" +
                            ".banner_text_ubs\n" +
                            "{\n" +
                            "width:60%;\n" +
                            "padding-left:40%;\n" +
                            "margin-top:5px;\n" +
                            "font-weight:bold;\n" +
                            "float:left;\n" +
                            "font-size:13px;\n" +
                            "}\n" +
                            ".banner_text, .banner_text_nolink\n" +
                            "{\n" +
                            "padding-top:14px;\n" +
                            "padding-bottom:14px;\n" +
                            "width:70%;\n" +
                            "padding-left:15%;\n" +
                            "padding-right:15%;\n" +
                            "font-weight:bold;\n" +
                            "float:left;\n" +
                            "font-size:13px;\n" +
                            "}\n" +
                            "\n" +
                            ".banner_text_nolink\n" +
                            "{\n" +
                            "width:81% !important;\n" +
                            "}\n" +
                            ".bnp_banner .arrow, .macquarie_banner .arrow, .vontobel_banner .arrow, .hvb_banner .arrow\n" +
                            "{\n" +
                            "background: url('" + cssUrl(arrowImageUrl) + "') no-repeat right center;\n" +
                            "background-size: 19px 14px;\n" +
                            "float:right;\n" +
                            "margin-top:12px;\n" +
                            "margin-right:10px;\n" +
                            "padding-right:20px;\n" +
                            "}\n" +
                            ".advertisement\n" +
                            "{\n" +
                            "text-align:right;\n" +
                            "font-size:8px;\n" +
                            "width:96%;\n" +
                            "}\n" +
                            ".issuer_select\n" +
                            "{\n" +
                            "width:93%;\n" +
                            "margin-left:10px;\n" +
                            "}\n" +
                            "p.disclaimer\n" +
                            "{\n" +
                            "font-size:13px;\n" +
                            "padding-left:5px;\n" +
                            "padding-right:5px;\n" +
                            "margin-top:5px;\n" +
                            "margin-bottom:5px;\n" +
                            "}\n" +
                            "</style>";

            // Bridge object that turns the page's navigation calls into URLs handled by the WebViewClient
            String js = "\n<script type=\"text/javascript\">\n" +
                    "var JSBridgeClass = function() { this.ObjectList = new Array(); }\n" +
                    "JSBridgeClass.prototype = {\n" +
                    "nt: function(page, isNavigateBack, qs, isAsyncReload, fromTransition, toTransition, groupText) {\n" +
                    "if (page == \"IssuerLandingPage\") {\n" +
                    "window.location = \"navigateIssuerLandingPage://ContentService.ashx?contents=IssuerLandingPage_InssuerLandingPageOverview&\" + qs;\n" +
                    "}\n" +
                    "else {\n" +
                    "window.location = \"navigateDetail://\" + page + \"?\" + qs;\n" +
                    "}\n" +
                    "},\n" +
                    "ContextSwitchPackage: function(page, p1, id) {\n" +
                    "this.Page = page;\n" +
                    "this.P1 = p1;\n" +
                    "this.ID = id;\n" +
                    "this.Navigate = function() {\n" +
                    "window.location = \"navigateDetail://\" + this.Page + \"?\" + this.ID;\n" +
                    "}\n" +
                    "}\n" +
                    "};\n" +
                    "var JQDummy = function() { this.ObjectList = new Array(); }\n" +
                    "JQDummy.prototype = { find: function(param) { return new FindDummy(); } };\n" +
                    "var FindDummy = function() { this.ObjectList = new Array(); }\n" +
                    "FindDummy.prototype = {\n" +
                    "val: function() {\n" +
                    "var dropDown = document.getElementsByClassName(\"issuer_select\")[0];\n" +
                    "return dropDown.options[dropDown.selectedIndex].value;\n" +
                    "}\n" +
                    "};\n" +
                    "function $(object) {\n" +
                    "return new JQDummy();\n" +
                    "}\n" +
                    "var m = new JSBridgeClass();\n" +
                    "var JSBridge = new JSBridgeClass();\n" +
                    "</script>";

            // The viewport meta tag makes the page lay out at device width. The head script also
            // defines $ so that $(...).find(...).val() ignores its selectors and returns the
            // selected option value of the first issuer_select element. The script creates two
            // bridge instances, named m and JSBridge.
            String content = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                    + css + js + "</head><body>" + definition + "</body></html>";
            // Converts 16 dp to whole pixels for the banner height, and the int cast truncates.
            // For example, density 2.0 gives 32, density 2.625 gives 42, and density 1.33125 gives
            // 21.3, which is written as 21.
            content = content.replace("#UbsBannerHeight#", "" + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, ApplicationBase.getAppContext().getResources().getDisplayMetrics()));

            try {
                // URLEncoder applies form encoding, which writes spaces as '+' and a literal '+'
                // as %2B, so turning '+' back into spaces restores only the spaces. For example,
                // "a b+c" becomes "a+b%2Bc" and then "a b%2Bc". Characters such as '#' in the CSS
                // colours become %23, so they reach the WebView intact once loadData decodes the
                // data.
                String encodedContent = URLEncoder.encode(content, "UTF-8").replaceAll("\\+", " ");
                // The definitions callback may run on an I/O thread, so the finished page is
                // posted to the main thread before it reaches the view.
                AndroidSchedulers.mainThread().scheduleDirect(() -> displayHtml(encodedContent));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java runtime must support, so this branch only logs and
                // shows nothing.
                Timber.e(e);
            }
        }
    }

    /**
     * Percent-escapes characters that could end the quoted url('...') value or the surrounding
     * style element: single and double quotes, backslash, angle brackets, control characters below
     * 0x20, and DEL. Each becomes % plus two uppercase hex digits, so "a'b<c" gives "a%27b%3Cc"
     * and a newline gives "%0A". Other characters, including non-ASCII ones, are copied as they
     * are. A null URL returns null, which string concatenation in buildHtml writes as the text
     * null.
     */
    private static String cssUrl(String url) {
        if (url == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(url.length());
        for (int i = 0; i < url.length(); i++) {
            char c = url.charAt(i);
            if (c == '\'' || c == '"' || c == '\\' || c == '<' || c == '>' || c < 0x20 || c == 0x7f) {
                // Locale.ROOT makes the formatting independent of the device locale.
                sb.append(String.format(Locale.ROOT, "%%%02X", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A failure while loading definitions asks the attached view, if there is one, to refresh.
     */
    private void handleDefinitionError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().refresh();
        }
    }

    /**
     * Same handling for a failed wait on visibleSectionIds.
     */
    private void handleInstrumentError(Throwable throwable) throws Exception {
        if (getView() != null) {
            getView().refresh();
        }
    }

    /**
     * Emits a tag only when a non-empty ivwTag came with the banner data; a null or empty one
     * sends nothing. Anything thrown by the builder or the consumer is caught and logged as a
     * warning, so it does not reach the definitions subscription and end it.
     */
    private void sendIvwTag(Consumer<Tag> consumer, JsonDefinition tagData) throws Exception {
        if (!TextUtils.isEmpty(ivwTag)) {
            try {
                String tag = ivwTag;
                Tag tmpTag = Tag.builder()
                        .ivwTag(tag)
                        .build();
                consumer.accept(tmpTag);
            } catch (Throwable e) {
                Timber.w(e.getMessage());
            }
        }
    }

    @Override
    public String getTrackingName() {
        return "IssuerLandingPage-UbsBannerLandingPage";
    }

    /**
     * The first argument is the key of the remote string that becomes the page body; the activity
     * passes the banner target URL extra here. The fields are assigned before the fetch, so
     * buildHtml sees them. Nothing is fetched unless both the key and the banner image URL are
     * non-empty: key "k" with a null banner URL only stores the values, and the view stays as it
     * is.
     */
    void setBannerData(String remoteKey, String bannerUrl, String ivwTag, String arrowImageUrl) {
        this.bannerUrl = bannerUrl;
        this.ivwTag = ivwTag;
        this.arrowImageUrl = arrowImageUrl;

        if (!TextUtils.isEmpty(remoteKey)
                && !TextUtils.isEmpty(this.bannerUrl)) {
            // Disposing first makes a repeat call replace a pending fetch rather than add a second
            // one. Fetch errors are only logged at debug level.
            Disposables.dispose(urlSubscription);
            urlSubscription = dataProvider.getRemoteString(remoteKey)
                    .subscribeOn(Schedulers.io())
                    .subscribe(this::loadDefinition,
                            Timber::d);
        }
    }

    // Expects URLs of the form "navigatedetail://<page>?<key>=<id>"
    void navigateFromUrl(String navigateDetailURL) {
        // Null or empty input is ignored.
        if (!TextUtils.isEmpty(navigateDetailURL)) {
            int startIndex = navigateDetailURL.indexOf("//");
            int stopIndex = navigateDetailURL.indexOf((int) '?');
            int startIdIndex = navigateDetailURL.indexOf((int) '=');
            if (startIndex > -1
                    && stopIndex > -1
                    && startIdIndex > -1) {
                // startIndex + 2 skips the two slashes, so the page name runs up to, but not
                // including, the '?'.
                String page = navigateDetailURL.substring(startIndex + 2, stopIndex);
                // The id is everything after the first '=' in the whole URL, so "?id=5&x=1" yields
                // "5&x=1", which fails to parse and is logged without navigating.
                String id = navigateDetailURL.substring(startIdIndex + 1);
                if (!TextUtils.isEmpty(page)
                        && !TextUtils.isEmpty(id)) {
                    // A non-numeric id, or one outside the int range, is logged and ends the call
                    // without navigating.
                    int instrumentId = 0;
                    try {
                        instrumentId = Integer.parseInt(id);
                    } catch (NumberFormatException e) {
                        Timber.e(e);
                        return;
                    }

                    // instrumentType starts at -1 to mark that no known page has matched.
                    BaseData.Builder baseDataBuilder = BaseData.builder()
                            .id(instrumentId)
                            .instrumentType(-1);
                    Instrument.Builder instrumentBuilder = Instrument.builder();

                    // Page names match ignoring case, since the activity forwards a lowercased
                    // URL. For example, "sharesdetail" maps to 1 and "bondsdetail" to 8, and any
                    // other page keeps -1.
                    if (page.equalsIgnoreCase("BondsDetail")) {
                        baseDataBuilder.instrumentType(8);
                    } else if (page.equalsIgnoreCase("CommoditiesDetail")) {
                        baseDataBuilder.instrumentType(3);
                    } else if (page.equalsIgnoreCase("ETFsDetail")) {
                        baseDataBuilder.instrumentType(6);
                    } else if (page.equalsIgnoreCase("ExchangeRatesDetail")) {
                        baseDataBuilder.instrumentType(4);
                    } else if (page.equalsIgnoreCase("FundsDetail")) {
                        baseDataBuilder.instrumentType(5);
                    } else if (page.equalsIgnoreCase("IndicesDetail")) {
                        baseDataBuilder.instrumentType(2);
                    } else if (page.equalsIgnoreCase("InterestRatesDetail")) {
                        baseDataBuilder.instrumentType(9);
                    } else if (page.equalsIgnoreCase("SharesDetail")) {
                        baseDataBuilder.instrumentType(1);
                    } else if (page.equalsIgnoreCase("DerivativesDetail")) {
                        baseDataBuilder.instrumentType(7);
                    }

                    BaseData tmpBaseData = baseDataBuilder.build();
                    // Only a recognised page builds an Instrument with this base data and starts
                    // waiting for visibleSectionIds; an unknown page is dropped without any
                    // message.
                    if (tmpBaseData.instrumentType() > -1) {
                        instrumentBuilder.baseData(tmpBaseData);
                        loadTalraRen(instrumentBuilder.build());
                    }
                }
            }
        }
    }

    @Override
    public TrackingInfoProvider getTrackingScreen() {
        return null;
    }

    @Inject
    protected IssuerLandingPresenter(UserSessionManager userManager, MarketRepository repository, CompositeTracker tracker, RxBus actionDispatcher, Observable<List<Integer>> reloadConfigurationSubject) {
        super(userManager, repository, tracker, actionDispatcher, reloadConfigurationSubject);
    }

    @Override
    public Disposable loadTags(Consumer<Tag> consumer, String params) {
        return buildTagSubscription(consumer);
    }

    /**
     * Calls sendIvwTag for every emission of getDefinitions; an error from that stream is logged
     * and ends the subscription.
     */
    private Disposable buildTagSubscription(Consumer<Tag> consumer) {
        return getDefinitions()
                .subscribe(tagData -> sendIvwTag(consumer, tagData), Timber::e);
    }

    /**
     * The page is built from the remote string captured in loadDefinition.
     */
    private void onDefinitionLoaded(String definitionName, JsonDefinition definition) throws Exception {
        buildHtml(definitionName);
    }

    /**
     * The view may have detached while the instrument load was waiting, in which case the call is
     * dropped.
     */
    private void onInstrumentLoaded(Instrument instrument, List<Integer> limits) throws Exception {
        if (getView() != null) {
            getView().showLimits(instrument, limits);
        }
    }

    /**
     * Runs as a posted main-thread task that may execute after detach; the null check drops the
     * page in that case.
     */
    private void displayHtml(String content) {
        if (getView() != null) {
            getView().showMessage(content);
        }
    }
}
