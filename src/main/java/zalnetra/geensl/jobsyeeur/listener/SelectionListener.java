/*
 * Implementations must supply all fifteen methods, since none has a default body, even for sheet
 * types they never open; the number in each method name is the only link between a sheet and its
 * handler.
 */
package zalnetra.geensl.jobsyeeur.listener;

/**
 * Told of a pick in FullSheetDialogFragment: one method per sheet type, with the picked item and
 * its 1-based position.
 */
public interface SelectionListener {

    /**
     * Subtract one from position before using it as a list index.
     */
    void onType1Selected(String item, int position);

    void onType2Selected(String item, int position);

    void onType3Selected(String item, int position);

    void onType4Selected(String item, int position);

    void onType5Selected(String item, int position);

    void onType6Selected(String item, int position);

    void onType7Selected(String item, int position);

    void onType8Selected(String item, int position);

    void onType9Selected(String item, int position);

    void onType10Selected(String item, int position);

    void onType11Selected(String item, int position);

    void onType12Selected(String item, int position);

    void onType13Selected(String item, int position);

    void onType14Selected(String item, int position);

    void onType15Selected(String item, int position);
}
