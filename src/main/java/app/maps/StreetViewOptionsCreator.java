/*
 * Rebuilds a StreetViewPanoramaOptions from a Parcel written as a tagged field stream.
 * createFromParcel takes the payload's end offset from the object header. It then reads field
 * headers until that offset, dispatches on the field id into locals, and skips unknown ids.
 * Finally it passes every collected value to the StreetViewPanoramaOptions constructor. newArray
 * supplies typed arrays for the Parcelable.Creator contract.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

import parcel.ParcelReader;
import model.StreetViewSource;

public final class StreetViewOptionsCreator
        implements Parcelable.Creator {
    /**
     * Absent fields keep their initial values. For example, a parcel holding only ids 3 and 5
     * yields a panoramaId string and a boxed radius, null camera, position and source, and 0 for
     * all five byte flags.
     */
    @Override
    public final Object createFromParcel(Parcel src) {
        // Used as the end offset of this object's payload, and the loop runs while the read
        // position is below it.
        int validateObjectHeader = ParcelReader.validateObjectHeader(src);
        StreetViewPanoramaCamera streetViewPanoramaCamera = null;
        String panoramaId = null;
        LatLng position = null;
        // Kept as a boxed Integer so an absent radius reaches the constructor as null rather than
        // 0.
        Integer radius = null;
        StreetViewSource source = null;
        // These byte flags start at 0, and that value is passed on unchanged when the flag is
        // missing from the parcel.
        byte panningGesturesEnabled = 0;
        byte zoomGesturesEnabled = 0;
        byte streetNamesEnabled = 0;
        byte useViewLifecycleInFragment = 0;
        byte userNavigationEnabled = 0;
        // Each pass consumes exactly one field: its header first, then a value read according to
        // that header.
        while (src.dataPosition() < validateObjectHeader) {
            int header = ParcelReader.readHeader(src);
            // Handled ids run from 2 to 11. Id 1 and anything above 11 fall to the default branch.
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    streetViewPanoramaCamera = ParcelReader
                            .createParcelable(
                                    src,
                                    header,
                                    StreetViewPanoramaCamera.CREATOR
                            );
                    break;
                case 3:
                    panoramaId = ParcelReader.createString(src,
                            header
                    );
                    break;
                case 4:
                    position = ParcelReader
                            .createParcelable(src, header, LatLng.CREATOR);
                    break;
                case 5:
                    radius = ParcelReader.readIntegerObject(
                            src, header
                    );
                    break;
                case 6:
                    panningGesturesEnabled = ParcelReader
                            .readByte(src, header);
                    break;
                case 7:
                    zoomGesturesEnabled = ParcelReader.readByte(src,
                            header
                    );
                    break;
                case 8:
                    streetNamesEnabled = ParcelReader.readByte(src,
                            header
                    );
                    break;
                case 9:
                    useViewLifecycleInFragment = ParcelReader.readByte(src,
                            header
                    );
                    break;
                case 10:
                    userNavigationEnabled = ParcelReader
                            .readByte(src, header);
                    break;
                case 11:
                    source = ParcelReader.createParcelable(src,
                            header, StreetViewSource.CREATOR
                    );
                    break;
                default:
                    // Skipping unknown ids keeps the read position aligned, so fields added by a
                    // newer writer do not break reading.
                    ParcelReader.skipUnknownField(src, header);
                    break;
            }
        }
        // Runs after the loop with the same end offset, checking the final read position against
        // it.
        ParcelReader.ensureAtEnd(src, validateObjectHeader);
        // The arguments follow ascending field-id order, 2 through 11, so a new field must be
        // placed to match the constructor's parameter order.
        return new StreetViewPanoramaOptions(
                streetViewPanoramaCamera,
                panoramaId,
                position,
                radius,
                panningGesturesEnabled,
                zoomGesturesEnabled,
                streetNamesEnabled,
                useViewLifecycleInFragment,
                userNavigationEnabled,
                source
        );
    }

    /**
     * Returns a StreetViewPanoramaOptions array of the requested size with all elements null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaOptions[size];
    }
}
