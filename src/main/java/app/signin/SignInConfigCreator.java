/*
 * Rebuilds a SignInConfiguration from a parcel. It reads tagged fields until the object's end
 * position, skipping unknown ones. Fields missing from the parcel stay null in the result.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

import parcelreader.ParcelReader;

/**
 * Parcelable creator for sign-in configurations. Reads field 2 (the key) and field 5 (the
 * {@link GoogleSignInOptions}); any other field is skipped.
 */
public final class SignInConfigCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = ParcelReader.validateHeader(in);
        String keyForLocalStorage = null;
        GoogleSignInOptions options = null;
        while (in.dataPosition() < end) {
            int fieldHeader = in.readInt();
            // Only the low 16 bits of the header pick the field. For example, a header whose low
            // 16 bits equal 5 reads the options, and a header of 3 is skipped.
            switch ((char) fieldHeader) {
                case 2:
                    keyForLocalStorage = ParcelReader.readString(in, fieldHeader);
                    break;

                case 5:
                    options = ParcelReader.readParcelable(in, fieldHeader, GoogleSignInOptions.CREATOR);
                    break;

                default:
                    ParcelReader.skipField(in, fieldHeader);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        ParcelReader.ensureAtEnd(in, end);
        return new SignInConfiguration(keyForLocalStorage, options);
    }

    @Override
    public final Object[] newArray(int size) {
        // Arrays are typed as SignInConfiguration, matching createFromParcel's result.
        return new SignInConfiguration[size];
    }
}
