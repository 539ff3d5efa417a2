/*
 * Shows a date picker whose initial day and optional min/max bounds come from fragment arguments.
 * It passes the chosen day to a callback as a Date with hour, minute and second set to zero.
 * onCreateDialog reads the arguments and onDateSet, called by the dialog, builds the Date. If no
 * callback was set through setDateCallback, the choice is dropped.
 */
package ui.widgets;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import de.oblefen.net.common.R;

import logging.Logger;

import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.Date;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

  private static final String DATE_YEAR_BUNDLE_KEY = "DatePickerFragment.DATE_YEAR_BUNDLE_KEY";

  /**
   * The month follows Calendar's zero-based numbering, so 0 is January.
   */
  private static final String DATE_MONTH_BUNDLE_KEY = "DatePickerFragment.DATE_MONTH_BUNDLE_KEY";

  private static final String DATE_DAY_BUNDLE_KEY = "DatePickerFragment.DATE_DAY_BUNDLE_KEY";

  /**
   * Min and max hold epoch milliseconds, as DatePicker.setMinDate and setMaxDate expect.
   */
  private static final String DATE_MAX_BUNDLE_KEY = "DatePickerFragment.DATE_MAX_BUNDLE_KEY";

  private static final String DATE_MIN_BUNDLE_KEY = "DatePickerFragment.DATE_MIN_BUNDLE_KEY";

  private Consumer<Date> dateCallback;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Use the current date as the default date in the picker
    final Calendar c = Calendar.getInstance();
    int year = c.get(Calendar.YEAR);
    int month = c.get(Calendar.MONTH);
    int day = c.get(Calendar.DAY_OF_MONTH);

    // Long.MIN_VALUE means no bound was given.
    long maxDate = Long.MIN_VALUE, minDate = Long.MIN_VALUE;

    Bundle args = getArguments();
    if (args != null) {
      // Each missing key keeps today's value, so a bundle holding only a year opens on today's
      // month and day in that year.
      year = args.getInt(DATE_YEAR_BUNDLE_KEY, year);
      month = args.getInt(DATE_MONTH_BUNDLE_KEY, month);
      day = args.getInt(DATE_DAY_BUNDLE_KEY, day);

      minDate = args.getLong(DATE_MIN_BUNDLE_KEY, minDate);
      maxDate = args.getLong(DATE_MAX_BUNDLE_KEY, maxDate);
    }
    // Create a new instance of DatePickerDialog and return it
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.AppDialogTheme, this, year, month, day);

    // Bounds are applied only when the arguments supplied them. Otherwise the picker is unlimited
    // in that direction.
    if (minDate != Long.MIN_VALUE) datePickerDialog.getDatePicker().setMinDate(minDate);
    if (maxDate != Long.MIN_VALUE) datePickerDialog.getDatePicker().setMaxDate(maxDate);

    return datePickerDialog;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int day) {
    if (dateCallback != null) {
      // Starts from the current instant, so the time zone and any field not set below come from
      // now.
      Calendar c = Calendar.getInstance();
      c.set(Calendar.DAY_OF_MONTH, day);
      c.set(Calendar.MONTH, month);
      c.set(Calendar.YEAR, year);
      c.set(Calendar.HOUR_OF_DAY, 0);
      c.set(Calendar.MINUTE, 0);
      c.set(Calendar.SECOND, 0);
      // Consumer.accept may throw. Errors are logged and never reach the dialog.
      try {
        dateCallback.accept(c.getTime());
      } catch (Throwable e) {
        Logger.error(e);
      }
    }
  }

  public void setDateCallback(Consumer<Date> dateCallback) {
    this.dateCallback = dateCallback;
  }
}
