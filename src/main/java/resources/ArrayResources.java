package resources;

import com.valdetia.passenger.R;

/** Array ids the code reads, as aliases of the generated R. */
public final class ArrayResources {
    public static final int month_list = R.array.month_list;

    private ArrayResources() {
    }
}
