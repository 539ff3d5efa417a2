/*
 * Maps numeric instrument type codes to localized labels and turns nested instrument JSON into
 * table data. The flattener functions, shaped for RxJava flatMap, expand a JsonInstrumentGroup
 * into its groups, each group into instruments, each instrument into its facts tables, and each
 * table into KeyValue entries headed by a SEPARATOR marker. tableDataMapper folds such a list into
 * a DynamicTableData, opening a new row at each separator after the first entry. A missing list at
 * any level becomes an error Observable carrying a NullPointerException.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.local.DynamicTableData;
import de.oblefen.net.common.data.model.Instrument;
import de.oblefen.net.common.data.model.InstrumentGroup;
import de.oblefen.net.common.data.model.JsonInstrumentGroup;
import de.oblefen.net.common.data.model.KeyValue;
import de.oblefen.net.common.data.model.TableInfo;


import io.reactivex.Observable;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;

public final class InstrumentTables {

    /**
     * Returns an empty string for a null context or for any code outside 1 to 10.
     */
    public static String instrumentTypeLabel(Context context, int type) {
        if(context == null) {
            return "";
        }

        switch (type) {
            case 3:
                return context.getString(R.string.instrument_type_label_commodity);
            case 8:
                return context.getString(R.string.instrument_type_label_bond);
            case 4:
                return context.getString(R.string.instrument_type_label_exchange_rate);
            case 7:
                return context.getString(R.string.instrument_type_label_derivative);
            case 6:
                return context.getString(R.string.instrument_type_label_etf);
            case 10:
                return context.getString(R.string.instrument_type_label_etc);
            case 5:
                return context.getString(R.string.instrument_type_label_fund);
            case 2:
                return context.getString(R.string.instrument_type_label_index);
            case 9:
                return context.getString(R.string.instrument_type_label_interest_rate);
            case 1:
                return context.getString(R.string.instrument_type_label_share);
            default:
                return "";
        }
    }

    /**
     * Headers collect each distinct key in first-seen order, rows hold values by position, and
     * labels hold values whose key is empty. Example: [SEPARATOR, A=1, B=2, SEPARATOR, A=3, B=4]
     * gives headers [A, B] and rows [[1, 2], [3, 4]].
     */
    private static DynamicTableData toTableData(List<KeyValue> keyValueList) throws Exception {
        DynamicTableData tableData = new DynamicTableData();
        // A null or empty list yields a table with no rows at all.
        if (keyValueList != null && keyValueList.size() > 0) {
            List<String> table = new ArrayList<>();
            tableData.rows.add(table);

            boolean isFirstEntry = true;
            for(KeyValue keyValue : keyValueList) {
                String key = keyValue.key();
                String value = keyValue.value();

                // A leading separator opens no extra row, since the first row already exists; it
                // falls to the else branch and adds nothing when it carries neither key nor value.
                // Two later separators in a row leave an empty row.
                if(!isFirstEntry && "SEPARATOR".equals(keyValue.ident())) {
                    table = new ArrayList<>();
                    tableData.rows.add(table);
                } else {
                    isFirstEntry = false;

                    if (!TextUtils.isEmpty(keyValue.key())) {
                        if (!tableData.headers.contains(key)) {
                            tableData.headers.add(key);
                        }

                        // Values are not aligned to headers: a table missing a key gets a shorter
                        // row, and its later values shift left.
                        table.add(value);
                    } else if (TextUtils.isEmpty(keyValue.key()) && !TextUtils.isEmpty(value)) {
                        // A keyless entry with text becomes a label and adds nothing to the
                        // current row.
                        tableData.labels.add(value);
                    }
                }
            }
        }

        return tableData;
    }

    private static Observable<InstrumentGroup> instrumentGroupsOf(JsonInstrumentGroup jsonInstrumentGroup) throws Exception {
        List<InstrumentGroup> instrumentGroups = jsonInstrumentGroup.instrumentGroups();
        if(instrumentGroups != null) {
            return Observable.fromIterable(instrumentGroups);
        } else {
            // An error rather than an empty stream, so a missing list ends the flatMap chain with
            // a NullPointerException.
            return Observable.error(new NullPointerException("no table infos on instrument found"));
        }
    }

    private static Observable<Instrument> instrumentsOf(InstrumentGroup instrumentGroup) throws Exception {
        List<Instrument> instruments = instrumentGroup.instruments();
        if(instruments != null) {
            return Observable.fromIterable(instruments);
        } else {
            return Observable.error(new NullPointerException("no table infos on instrument found"));
        }
    }

    private static Observable<KeyValue> keyValuesOf(TableInfo tableInfo) throws Exception {
        List<KeyValue> keyValues = tableInfo.values();
        if(keyValues != null) {
            // Puts the marker at the start of the list returned by values(), so each table's
            // entries begin with a separator once flattened.
            keyValues.add(0, KeyValue.builder().ident("SEPARATOR").build());
            return Observable.fromIterable(keyValues);
        } else {
            return Observable.error(new NullPointerException("no table infos on instrument found"));
        }
    }

    private static Observable<TableInfo> tableInfosOf(Instrument instrument) throws Exception {
        List<TableInfo> tableInfos = instrument.facts();
        if(tableInfos != null) {
            return Observable.fromIterable(tableInfos);
        } else {
            return Observable.error(new NullPointerException("no table infos on instrument found"));
        }
    }

    /**
     * The lambdas wrap private helpers that declare Exception, which RxJava's Function.apply is
     * allowed to throw.
     */
    public static Function<List<KeyValue>, DynamicTableData> tableDataMapper() {
        return list -> toTableData(list);
    }

    public static Function<JsonInstrumentGroup, Observable<InstrumentGroup>> instrumentGroupsFlattener() {
        return jsonInstrumentGroup -> instrumentGroupsOf(jsonInstrumentGroup);
    }

    public static Function<InstrumentGroup, Observable<Instrument>> instrumentsFlattener() {
        return instrumentGroup -> instrumentsOf(instrumentGroup);
    }

    public static Function<TableInfo, Observable<KeyValue>> keyValuesFlattener() {
        return tableInfo -> keyValuesOf(tableInfo);
    }

    public static Function<Instrument, Observable<TableInfo>> tableInfosFlattener() {
        return instrument -> tableInfosOf(instrument);
    }
}
