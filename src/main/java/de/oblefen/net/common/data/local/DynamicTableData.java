/*
 * Holds a table as a list of headers, a list of labels and rows of string cells, and carries it
 * through an Android Parcel. writeToParcel and the Parcel constructor must keep the same order
 * (headers, then labels, then rows), because a Parcel is read back by position.
 */
package de.oblefen.net.common.data.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DynamicTableData implements Parcelable {

    public List<String> headers = new ArrayList<>();
    public List<String> labels = new ArrayList<>();
    public List<List<String>> rows = new ArrayList<>();

    public DynamicTableData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(headers);
        parcel.writeStringList(labels);
        // Rows go through the generic writeList, so each inner list is written as a list value
        // rather than as a typed string list.
        parcel.writeList(rows);
    }

    protected DynamicTableData(Parcel in) {
        headers = in.createStringArrayList();
        labels = in.createStringArrayList();
        rows = new ArrayList<>();
        // Starts from a fresh list because readList appends; each row comes back as a list loaded
        // with the List class loader.
        in.readList(rows, List.class.getClassLoader());
    }

    public static final Creator<DynamicTableData> CREATOR = new Creator<DynamicTableData>() {
        @Override
        public DynamicTableData createFromParcel(Parcel in) {
            return new DynamicTableData(in);
        }

        @Override
        public DynamicTableData[] newArray(int size) {
            return new DynamicTableData[size];
        }
    };
}
