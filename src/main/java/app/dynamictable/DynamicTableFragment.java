/*
 * Hosts a share's dynamic table: a header row with one spinner per visible column, above a
 * RecyclerView of rows, all driven by DynamicTablePresenter. Dependencies are injected in onCreate
 * through the host activity, then the presenter gets its data service and starts following the
 * instrument. The presenter sends headers and rows back through showHeaders and showTableData, and
 * a spinner pick is passed to the presenter as moveColumn. Table data survives recreation through
 * the saved-instance bundle, and the subscription stops in onPause and restarts with a table
 * reload in onResume.
 */
package app.dynamictable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.data.local.DynamicTableData;
import de.oblefen.net.share.R;
import de.oblefen.net.share.ui.detail.ShareDetailActivity;

import java.util.List;

import javax.inject.Inject;

import app.core.ServiceLocator;
import app.core.SnackbarUtils;

import app.base.BaseConfigFragment;

import share.nav.InstrumentGroupSearchService;
import timber.log.Timber;

/**
 * Fragment showing the dynamic table of a share with selectable columns.
 */
public class DynamicTableFragment extends BaseConfigFragment implements DynamicTableView, AdapterView.OnItemSelectedListener {

  @Inject
  TableAdapter adapter;
  @Inject
  DynamicTablePresenter presenter;
  private LinearLayout headerContainer;
  private static final String SAVE_TABLE_DATA_KEY = "DynamicTableFragment.TABLE_DATA_SAVE_KEY";
  private RecyclerView recycler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((ShareDetailActivity) getActivity()).createNavigationConfig().inject(this);
    applyConfigTitle(presenter);

    InstrumentGroupSearchService dataService = ServiceLocator
        .create(InstrumentGroupSearchService.class,
            ApplicationBase.getInstance(getActivity()).getNewsComponent().getNotificationDetailTabs());


    // The service must be set before subscribing, because loadTable only builds a request when a
    // data service is present.
    presenter.setDataService(dataService);
    presenter.subscribeInstrument();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_dynamic_table, container, false);
    headerContainer = view.findViewById(R.id.header_cols);
    recycler = view.findViewById(R.id.recycler);
    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    recycler.setAdapter(adapter);
    applyHorizontalMargin(recycler, R.dimen.tablet_landscape_recycler_view_margin);

    // Restoring the saved table before attach lets reloadTable in onResume redraw from the cache
    // instead of fetching again.
    if (savedInstanceState != null) {
      presenter.setTableData(savedInstanceState.getParcelable(SAVE_TABLE_DATA_KEY));
    }

    presenter.attach(this);

    return view;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.unsubscribe();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detach();
  }

  @Override
  public void showTableData(DynamicTableData data) {
    // The column count is set before the data so that bound rows use the same visible width as the
    // header spinners.
    adapter.setColumnCount(presenter.getVisibleColumnCount());
    adapter.setTableData(data);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showHeaders(List<String> headers) {
    headerContainer.removeAllViews();
    LayoutInflater inflater = LayoutInflater.from(getContext());
    // The row label cell is added only when the app component does not hide it.
    if (!ApplicationBase.getInstance(getContext()).getAppComponent().isRowLabelHidden()) {
      headerContainer.addView(
          inflater.inflate(R.layout.dynamic_table_row_label, headerContainer, false));
    }

    // Example: with four spinners and three headers, only three spinners are built; each lists all
    // headers and preselects the header at its own index.
    for (int i = 0; i < presenter.getVisibleColumnCount(); i++) {
      String header = headers.get(i);
      View view = inflater.inflate(R.layout.dynamic_table_header_col, headerContainer, false);
      Spinner spinner = view.findViewById(R.id.spinner);
      // The tag holds the column index as a string, which onItemSelected parses to know which slot
      // changed.
      spinner.setTag(String.valueOf(i));
      spinner.setAdapter(
          new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item,
              headers));

      spinner.setSelection(headers.indexOf(header));
      // the listener is set delayed so the initial selection doesn't trigger a column move
      spinner.postDelayed(new Runnable() {
        @Override
        public void run() {
          spinner.setOnItemSelectedListener(DynamicTableFragment.this);
        }
      }, 200);

      headerContainer.addView(view);
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // Spinners without a tag are ignored, and a parse or move failure is logged rather than
    // thrown.
    Object tag = parent.getTag();
    if (tag != null) {
      try {
        int pos = Integer.parseInt(tag.toString());
        presenter.moveColumn(pos, parent.getSelectedItem().toString());
      } catch (Throwable throwable) {
        Timber.e(throwable);
      }
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with onResume: the subscription is dropped while paused, then rebuilt on return
    // together with a table reload from cache or network.
    presenter.unsubscribe();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenter.subscribeInstrument();
    presenter.reloadTable();
  }

  @Override
  public void onSaveInstanceState(
      Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(SAVE_TABLE_DATA_KEY, presenter.getTableData());
  }

  private void retryLoad(View view) {
    presenter.reloadTable();
  }

  @Override
  public int getSpinnerCount() {
    // Read from a resource, so the number of spinner columns can differ by configuration.
    return getResources().getInteger(R.integer.dynamic_table_spinner_count);
  }

  @Override
  public void refresh() {
    // The retry action of this indefinite snackbar calls reloadTable through retryLoad.
    SnackbarUtils
        .showActionSnackbar(getActivity(), recycler, R.string.loading_failed,
            R.string.retry_data_loading, this::retryLoad, Snackbar.LENGTH_INDEFINITE);
  }
}
