/*
 * Rebuilds a GoogleMapOptions from a Parcel written as a tagged field stream. createFromParcel
 * reads the object header to find where the payload ends. It then reads one field header at a
 * time, picks the target local by field id, and skips ids it does not know. Once the read position
 * reaches the end offset, it passes every collected value to the GoogleMapOptions constructor.
 * newArray supplies typed arrays for the Parcelable.Creator contract.
 */
package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

import parcel.ParcelReader;

/**
 * Creator for GoogleMapOptions
 */
public final class GoogleMapOptionsCreator
        implements Parcelable.Creator {
    /**
     * Any field missing from the parcel keeps its initial value. For example, a parcel holding
     * only ids 4 and 16 yields the parsed mapType and zoom, -1 for every byte flag, and null for
     * camera, minZoom and latlngBounds.
     */
    @Override
    public final Object createFromParcel(Parcel src) {
        // The return value serves as the end offset of this object's payload, and the loop below
        // stops there.
        int validateObjectHeader = ParcelReader.validateObjectHeader(src);
        CameraPosition camera = null;
        LatLngBounds latlngBounds = null;
        // These byte flags start at -1 rather than 0, and that value reaches the constructor
        // unchanged when the flag is absent.
        byte compassEnabled = -1;
        byte liteMode = -1;
        byte mapToolbarEnabled = -1;
        int mapType = 0;
        Float minZoom = null;
        byte rotateEnabled = -1;
        byte scrollEnabled = -1;
        byte tiltEnabled = -1;
        byte useViewLifecycleInFragment = -1;
        byte zOrderOnTop = -1;
        Float zoom = null;
        byte zoomControlsEnabled = -1;
        byte zoomEnabled = -1;
        byte lastFlag = -1;
        // Each pass reads one field header. The header carries the field id and lets the reader
        // consume exactly that field's bytes.
        while (src.dataPosition() < validateObjectHeader) {
            int fieldHeader = ParcelReader.readHeader(src);
            // Ids 1 and 13 have no case here and fall to the default branch, as does any id above
            // 18.
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    compassEnabled = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 3:
                    zOrderOnTop = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 4:
                    mapType = ParcelReader.readInt(src, fieldHeader);
                    break;
                case 5:
                    camera = ParcelReader.createParcelable(src,
                            fieldHeader, CameraPosition.CREATOR);
                    break;
                case 6:
                    rotateEnabled = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 7:
                    scrollEnabled = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 8:
                    tiltEnabled = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 9:
                    zoomEnabled = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 10:
                    zoomControlsEnabled = ParcelReader.readByte(src,
                            fieldHeader);
                    break;
                case 11:
                    liteMode = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 12:
                    mapToolbarEnabled = ParcelReader.readByte(src,
                            fieldHeader);
                    break;
                case 14:
                    useViewLifecycleInFragment = ParcelReader.readByte(src,
                            fieldHeader);
                    break;
                case 15:
                    lastFlag = ParcelReader.readByte(src, fieldHeader);
                    break;
                case 16:
                    zoom = ParcelReader.readFloatObject(src, fieldHeader);
                    break;
                case 17:
                    minZoom = ParcelReader.readFloatObject(src, fieldHeader);
                    break;
                case 18:
                    latlngBounds = ParcelReader
                            .createParcelable(src, fieldHeader, LatLngBounds.CREATOR);
                    break;
                // Skipping unknown ids lets a parcel carrying extra fields still be read without
                // losing its place in the stream.
                default:
                    ParcelReader.skipUnknownField(src, fieldHeader);
                    break;
            }
        }
        // Runs once all fields are consumed and checks the final read position against the same
        // end offset.
        ParcelReader.ensureAtEnd(src, validateObjectHeader);
        // The arguments follow ascending field-id order (2 through 18, without 13). A new field
        // must be slotted into the constructor's parameter order, not appended.
        return new GoogleMapOptions(
                compassEnabled,
                zOrderOnTop,
                mapType,
                camera,
                rotateEnabled,
                scrollEnabled,
                tiltEnabled,
                zoomEnabled,
                zoomControlsEnabled,
                liteMode,
                mapToolbarEnabled,
                useViewLifecycleInFragment,
                lastFlag,
                zoom,
                minZoom,
                latlngBounds
        );
    }

    /**
     * Returns a GoogleMapOptions array of the requested size with all elements null.
     */
    @Override
    public final Object[] newArray(int size) {
        return new GoogleMapOptions[size];
    }
}
