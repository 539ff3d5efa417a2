/*
 * Defines a second table with the same columns and composite key as wearable_instruments, reusing
 * the inherited row mapping.
 */
package app.elneto;

public abstract class TopWearableInstrumentTable extends WearableInstrumentTable
{
	public static final String CREATE_TABLE2 =
		"CREATE TABLE " + "top_wearable_instruments" + " (" +
		"instrument_id" + " INTEGER NOT NULL, " +
		"instrument_type" + " TEXT NULL, " +
		"json_data" + " TEXT NULL, " +
		"PRIMARY KEY (" + "instrument_id" + ", " + "instrument_type" + ")" +
		" ); ";
}
