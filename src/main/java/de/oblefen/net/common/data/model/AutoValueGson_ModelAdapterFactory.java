/*
 * Picks the Gson type adapter for each model type, so that one factory registered with Gson covers
 * the whole model package. Gson calls create with the requested type. The raw class is tested
 * against each listed model class in a fixed order, and the first class it can be assigned to
 * decides which static typeAdapter method is called with the same Gson instance. A type that
 * matches none of them yields null. A class assignable to two listed types always gets the adapter
 * of the earlier check.
 */
package de.oblefen.net.common.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import de.oblefen.net.common.data.model.chart.ChartData;

/**
 * The class keeps no fields, so one instance holds no per-Gson state between create calls.
 */
public final class AutoValueGson_ModelAdapterFactory extends ModelAdapterFactory {
  public AutoValueGson_ModelAdapterFactory() {
  }

  /**
   * The casts below are unchecked because each static typeAdapter returns an adapter for the model
   * class, not for T. They rely on the branch having matched that class.
   */
  @SuppressWarnings("unchecked")
  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The raw class drops generic arguments, so a parameterized request is matched by its erased
    // class alone.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom accepts the listed class itself and any subclass of it. Moving a check
    // changes which adapter a class matching several checks receives.
    if (AppStartData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) AppStartData.typeAdapter(gson);
    }
    // Example: a request for AutoValue_Arbitrage passes this test, because its adapter builds and
    // returns an AutoValue_Arbitrage as an Arbitrage, so the concrete class is handled by the same
    // adapter as the abstract one.
    if (Arbitrage.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Arbitrage.typeAdapter(gson);
    }
    if (Arbitrages.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Arbitrages.typeAdapter(gson);
    }
    if (BannerSpecial.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BannerSpecial.typeAdapter(gson);
    }
    if (BannerTag.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BannerTag.typeAdapter(gson);
    }
    if (BaseData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BaseData.typeAdapter(gson);
    }
    // ChartData here is the type imported from the chart package.
    if (ChartData.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChartData.typeAdapter(gson);
    }
    // The fully qualified name is needed because the simple name ChartInstrument in this file
    // refers to the same-package type checked further down. This check reaches only the chart
    // package one.
    if (de.oblefen.net.common.data.model.chart.ChartInstrument.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) de.oblefen.net.common.data.model.chart.ChartInstrument.typeAdapter(gson);
    }
    if (ChartBox.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChartBox.typeAdapter(gson);
    }
    // This is the same-package ChartInstrument, a different class from the chart package type
    // checked above. A request for the chart package type has already returned before this line.
    if (ChartInstrument.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChartInstrument.typeAdapter(gson);
    }
    if (ChartUrl.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) ChartUrl.typeAdapter(gson);
    }
    if (Depot.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Depot.typeAdapter(gson);
    }
    if (DepotInstrument.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DepotInstrument.typeAdapter(gson);
    }
    if (DepotInstrumentGroup.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) DepotInstrumentGroup.typeAdapter(gson);
    }
    if (Disclaimer.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Disclaimer.typeAdapter(gson);
    }
    if (Identifier.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Identifier.typeAdapter(gson);
    }
    if (Instrument.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Instrument.typeAdapter(gson);
    }
    if (InstrumentGroup.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) InstrumentGroup.typeAdapter(gson);
    }
    if (JsonAnalysis.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonAnalysis.typeAdapter(gson);
    }
    if (JsonAnalysisList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonAnalysisList.typeAdapter(gson);
    }
    if (JsonDefinition.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonDefinition.typeAdapter(gson);
    }
    if (JsonDepotDetail.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonDepotDetail.typeAdapter(gson);
    }
    if (JsonDepotExchanges.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonDepotExchanges.typeAdapter(gson);
    }
    if (JsonDepotOrder.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonDepotOrder.typeAdapter(gson);
    }
    if (JsonDepotOverview.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonDepotOverview.typeAdapter(gson);
    }
    if (JsonHome.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonHome.typeAdapter(gson);
    }
    if (JsonInstrumentGroup.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonInstrumentGroup.typeAdapter(gson);
    }
    if (JsonNews.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonNews.typeAdapter(gson);
    }
    if (JsonNewsList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonNewsList.typeAdapter(gson);
    }
    if (JsonSearch.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonSearch.typeAdapter(gson);
    }
    if (JsonTopRanking.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonTopRanking.typeAdapter(gson);
    }
    if (JsonTopRankingGroup.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonTopRankingGroup.typeAdapter(gson);
    }
    if (JsonVideo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonVideo.typeAdapter(gson);
    }
    if (JsonVideoList.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) JsonVideoList.typeAdapter(gson);
    }
    if (KeyValue.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) KeyValue.typeAdapter(gson);
    }
    if (Limit.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Limit.typeAdapter(gson);
    }
    if (Listing.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Listing.typeAdapter(gson);
    }
    if (Menu.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Menu.typeAdapter(gson);
    }
    if (MenuSection.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MenuSection.typeAdapter(gson);
    }
    if (MobileExtras.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MobileExtras.typeAdapter(gson);
    }
    if (NativeHandledUrlPattern.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NativeHandledUrlPattern.typeAdapter(gson);
    }
    if (NewsInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NewsInfo.typeAdapter(gson);
    }
    if (NotificationObject.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NotificationObject.typeAdapter(gson);
    }
    if (Owner.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Owner.typeAdapter(gson);
    }
    if (PushChannel.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PushChannel.typeAdapter(gson);
    }
    if (QuoteInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) QuoteInfo.typeAdapter(gson);
    }
    if (SmartAdFormat.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SmartAdFormat.typeAdapter(gson);
    }
    if (SubMenu.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) SubMenu.typeAdapter(gson);
    }
    if (TableInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TableInfo.typeAdapter(gson);
    }
    if (Tag.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Tag.typeAdapter(gson);
    }
    if (TopRankingGroupItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TopRankingGroupItem.typeAdapter(gson);
    }
    if (TopRankingSlide.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) TopRankingSlide.typeAdapter(gson);
    }
    if (User.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) User.typeAdapter(gson);
    }
    // Null tells Gson, under its TypeAdapterFactory contract, that this factory does not handle
    // the type, so Gson goes on to its other factories.
    return null;
  }
}
