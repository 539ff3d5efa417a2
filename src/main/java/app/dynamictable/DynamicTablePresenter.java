/*
 * Loads a share's dynamic table and keeps the user's column order. The first instrument received
 * triggers loadTable, which takes one table type id from messageSubject and fetches instrument
 * groups through the data service. It then flattens them on the computation scheduler into a
 * DynamicTableData. Results pass through subscribeTable, which holds the single active table
 * subscription and delivers results on the main thread. The table is cached in tableData, so
 * reloads and column moves re-emit it instead of fetching again; setTableData must run before a
 * reload for a restored table to be used.
 */
package app.dynamictable;

import android.annotation.SuppressLint;
import android.util.Log;

import de.oblefen.net.common.data.local.DynamicTableData;
import de.oblefen.net.common.data.model.BaseData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.util.tracking.CompositeTracker;
import de.oblefen.net.common.util.tracking.TrackingInfoProvider;

import app.instrument.InstrumentTrackingInfo;

import app.market.InstrumentLabels;

import app.market2.MarketRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import share.nav.InstrumentGroupSearchService;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

import app.core.Disposables;
import app.core.InstrumentTables;

import app.base.InstrumentPresenter;
import app.base.PresenterView;
import timber.log.Timber;

/**
 * Presenter for the dynamic table screens.
 */
@SuppressLint("LogNotTimber")
public class DynamicTablePresenter extends InstrumentPresenter<DynamicTableView> {

  private DynamicTableData tableData;
  private Disposable subscription;
  private InstrumentGroupSearchService dataService;
  private Instrument instrument;

  @Override
  public String getTrackingName() {
    return "ShareDetail";
  }

  @Override
  public TrackingInfoProvider getTrackingInstrument() {
    // Each field falls back to null while no instrument has arrived, so tracking works before
    // loading.
    BaseData bd =
        instrument != null ? instrument.baseData() : null;
    return new InstrumentTrackingInfo(TrackingInfoProvider.ScreenType.Asset.toString()
        .toLowerCase(Locale.getDefault()), (bd != null) ? bd.valor() : null,
        bd != null ? InstrumentLabels.instrumentTypeKey(bd.instrumentType()) : null,
        bd != null ? bd.name() : null);
  }

  @Inject
  DynamicTablePresenter(MarketRepository repository, CompositeTracker tracker,
      @Named("instrumentBehaviorSubject") BehaviorSubject<Instrument> subject) {
    super(repository, tracker, subject);
  }

  @Override
  protected void onInstrumentLoaded(Instrument instrument) {
    // Only the first instrument is kept; later emissions neither replace it nor trigger a reload.
    if (this.instrument == null) {
      this.instrument = instrument;
      reloadTable();
    }
  }

  /**
   * Combiner for withLatestFrom that drops the view state and forwards the table unchanged.
   */
  private static DynamicTableData passThrough(DynamicTableData tableData, PresenterView view)
      throws Exception {
    return tableData;
  }

  private void loadTable() {
    BaseData instrument =
        this.instrument != null ? this.instrument.baseData() : null;
    Observable<JsonInstrumentGroup> request = null;
    if (instrument != null) {
      if (dataService != null) {
        // take(1) uses only the first table type id, and switchMap turns it into the fetch request
        // for this instrument.
        request = messageSubject.take(1L).switchMap(
                (String s) -> createRowRequest(instrument, s));
      }
      if (request != null) {
        // Groups are flattened step by step down to key-value items, collected into one list and
        // mapped into a single DynamicTableData.
        subscribeTable(request.observeOn(Schedulers.computation())
            .concatMap(InstrumentTables.instrumentGroupsFlattener())
            .concatMap(InstrumentTables.instrumentsFlattener())
            .concatMap(InstrumentTables.tableInfosFlattener())
            .concatMap(InstrumentTables.keyValuesFlattener())
            .toList().map(DynamicTablePresenter::toTableData).toObservable());
      } else {
        // Without a data service there is no request, so only the inherited subscribe() runs.
        subscribe();
      }
    }
  }

  private ObservableSource<JsonInstrumentGroup> createRowRequest(BaseData instrument, String tableTypeId)
          throws Exception {
    return dataService
        .fetchInstrumentGroups(repository, tableTypeId,
                instrument.instrumentType(),
                instrument.id());
  }

  private static DynamicTableData toTableData(List keyValues) throws Exception {
    return InstrumentTables.tableDataMapper().apply(keyValues);
  }

  private void subscribeTable(Observable<DynamicTableData> source) {
    // Disposing first keeps at most one table subscription, so an earlier load cannot overwrite a
    // newer result.
    Disposables.dispose(subscription);
    if (source != null) {
      subscription = source
          .withLatestFrom(stateObservable(), DynamicTablePresenter::passThrough)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::onTableLoaded, this::onLoadError);
    } else {
      subscribe();
    }
  }

  private void onTableLoaded(DynamicTableData tableData) throws Exception {
    // The table is cached before it is shown because both view methods call getVisibleColumnCount,
    // which reads the new headers.
    this.tableData = tableData;
    getView().showHeaders(tableData.headers);
    getView().showTableData(tableData);
  }

  private void onLoadError(Throwable throwable) throws Exception {
    Timber.e(throwable);
    // The error is logged through both Timber and Log, then the inherited subscribe() runs.
    if (throwable != null) {
      Log.e("Snackbar Reload Error", throwable.getMessage() + "\n" + Arrays.toString(throwable.getStackTrace()));
    }
    subscribe();
  }

  public int getVisibleColumnCount() {
    // Returns the smaller of the spinner count and the header count: 4 spinners and 3 headers give
    // 3, and with no table loaded it gives 4.
    int max = getView().getSpinnerCount();
    if (tableData != null && tableData.headers != null && tableData.headers.size() < max) {
      max = tableData.headers.size();
    }
    return max;
  }

  public void reloadTable() {
    // Cached data is re-emitted without a fetch; with neither a cache nor an instrument, nothing
    // happens.
    if (this.tableData != null) {
      subscribeTable(Observable.just(this.tableData));
    } else if (this.instrument != null) {
      loadTable();
    }
  }

  /**
   * Moves the column named header to visible slot "to" in the headers and in every row, then sorts
   * the hidden columns by name while visible ones keep their place. Example with two visible
   * slots: headers [C, E, D, B] with D picked in slot 0 become [D, C, E, B] after the move, then
   * [D, C, B, E] once hidden E and B are sorted. Columns are found by indexOf, so header names are
   * expected to be distinct.
   */
  public void moveColumn(int to, String header) {
    if (this.tableData != null) {
      int index = this.tableData.headers.indexOf(header);
      refreshInstrument();
      this.tableData.headers.remove(index);
      this.tableData.headers.add(to, header);
      for (int i = 0; i < this.tableData.rows.size(); i++) {
        List<String> row = this.tableData.rows.get(i);
        String s = row.get(index);
        row.remove(index);
        row.add(to, s);
      }
      // visible columns keep their place, the hidden ones are sorted by name
      List<String> sortedHeaders = new ArrayList<>();
      for (int i = 0; i < this.tableData.headers.size(); i++) {
        if (i < this.getVisibleColumnCount()) {
          // Visible slots get "0" placeholders, which stay in front because only the hidden part
          // is sorted.
          sortedHeaders.add("0");
        } else {
          sortedHeaders.add(this.tableData.headers.get(i));
        }
      }
      Collections.sort(sortedHeaders.subList(this.getVisibleColumnCount(), sortedHeaders.size()));
      // The placeholders are swapped back for the visible headers, which stay in their moved
      // order.
      for (int i = 0; i < this.getVisibleColumnCount(); i++) {
        sortedHeaders.remove(i);
        sortedHeaders.add(i, this.tableData.headers.get(i));
      }
      // Rows are copied so that cells can be read from the moved rows while they are written into
      // the sorted copies.
      List<List<String>> sorted = new ArrayList<>();
      for (List<String> row : this.tableData.rows) {
        sorted.add(new ArrayList<>(row));
      }
      // Each header's cell is copied from its current position to its position in the sorted
      // header list in every row; columns that did not move keep the copied value.
      for (String header1 : sortedHeaders) {
        index = this.tableData.headers.indexOf(header1);
        int toIndex = sortedHeaders.indexOf(header1);
        if (index != toIndex) {
          for (int i = 0; i < this.tableData.rows.size(); i++) {
            List<String> rows = this.tableData.rows.get(i);
            List<String> sortedRows = sorted.get(i);
            String s = rows.get(index);
            sortedRows.remove(toIndex);
            sortedRows.add(toIndex, s);
          }
        }
      }
      this.tableData.headers = sortedHeaders;
      this.tableData.rows = sorted;
      // Re-emitting the changed table redraws headers and rows without a fetch.
      subscribeTable(Observable.just(this.tableData));
    }
  }

  public DynamicTableData getTableData() {
    return this.tableData;
  }

  public void setDataService(InstrumentGroupSearchService dataService) {
    this.dataService = dataService;
  }

  public void setTableData(DynamicTableData tableData) {
    this.tableData = tableData;
  }

  @Override
  public void unsubscribe() {
    // Also disposes the table subscription, so a pending load is not delivered after pause or
    // destroy.
    super.unsubscribe();
    Disposables.dispose(subscription);
  }
}
