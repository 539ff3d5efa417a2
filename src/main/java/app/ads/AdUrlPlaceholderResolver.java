/*
 * Takes the package name and the application's AdKeywordProvider at construction. The keyword
 * string is rebuilt from preferences on every call to process.
 */
package app.ads;

import android.content.Context;
import android.util.Pair;

import advertising.AdIdProcessor;

import app.di3.ComponentProvider;

import de.oblefen.net.common.ApplicationBase;

/**
 * Replaces the keyword, advertising id and app identifier placeholders in ad URLs.
 */
public class AdUrlPlaceholderResolver implements AdIdProcessor {

  private String packageName;
  private AdKeywordProvider keywordProvider;

  public AdUrlPlaceholderResolver(Context context) {
    packageName = context.getPackageName();
    keywordProvider = (((ComponentProvider) ApplicationBase.getInstance(context).getAppComponent()).getAdKeywordProvider());
  }

  @Override
  public String process(String s, Pair<String, Boolean> advertisingId, String modifiedSinceDate) {
    return s.replace("{APPNEXUS_KEYWORDS}", keywordProvider.buildKeywordString())
      .replace("{APPNEXUS_ADVERTISING_ID}", advertisingId.second ? advertisingId.first : "null")
      .replace("{APPNEXUS_APP_IDENTIFIER}", packageName);
  }
}
