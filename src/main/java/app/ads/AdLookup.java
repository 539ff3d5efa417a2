/*
 * Picks the AppNexus ad for a screen from a parsed ad configuration. It takes the first context
 * whose adContextId regular expression matches the context id, then the first ad in that context
 * whose contId equals the given one, and returns null when either step finds nothing.
 */
package app.ads;

import de.oblefen.ch.data.model.ads.AdConfiguration;
import de.oblefen.ch.data.model.ads.AdContext;
import de.oblefen.ch.data.model.ads.AppNexusAd;

import java.util.Iterator;
import java.util.regex.Pattern;

public class AdLookup {
   public static AppNexusAd findAd(AdConfiguration configuration, String contextId, String contId) {
      if (configuration != null) {
         Iterator<AdContext> contexts = configuration.adContexts.iterator();

         // Only the first context whose pattern matches is searched.
         AdContext context;
         do {
            if (!contexts.hasNext()) {
               return null;
            }

            context = contexts.next();
         } while(!Pattern.compile(context.adContextId).matcher(contextId).matches());

         if (context.ads != null) {
            Iterator<AppNexusAd> ads = context.ads.iterator();

            while(ads.hasNext()) {
               AppNexusAd ad = ads.next();
               if (ad.contId != null && ad.contId.equals(contId)) {
                  return ad;
               }
            }
         }
      }

      return null;
   }
}
