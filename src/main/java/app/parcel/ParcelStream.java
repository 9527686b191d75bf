/*
 * Writes and reads a Parcel as keyed fields, each laid out as a size int, a key int and then the
 * payload. openField starts a field, and closeMark goes back to fill in the size of the open one.
 * On reading, seekField jumps from header to header using those sizes. createChild opens a nested
 * stream that shares the same Parcel and lookup tables.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelStream extends ParcelBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String indent;
    /**
     * Maps each opened key to the Parcel offset of its size placeholder.
     */
    public final SparseIntArray markPositions = new SparseIntArray();
    /**
     * Holds the key of the field still open for writing; -1 means none, so closeMark does nothing.
     */
    public int mark = -1;
    public int currentKey = -1;
    public int position;

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new t.a_2<String, Method>(), new t.a_2<String, Method>(), new t.a_2<String, Class>());
    }

    public ParcelStream(Parcel parcel, int startPosition, int endPosition, String indent, t.a_2<String, Method> readMethods, t.a_2<String, Method> writeMethods, t.a_2<String, Class> readClasses) {
        super(readMethods, writeMethods, readClasses);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.indent = indent;
    }

    @Override
    public final ParcelBase createChild() {
        // Once seekField has moved position past the found field, the child ends there; before any
        // read, it keeps the parent's end.
        return new ParcelStream(parcel, this.parcel.dataPosition(), position == startPosition ? endPosition : position, indent + "  ", readMethods, writeMethods, readClasses);
    }

    @Override
    public final void closeMark() {
        if (mark >= 0) {
            int posStart = markPositions.get(mark);
            int posEnd = parcel.dataPosition();
            // The size covers the header and the payload. A field holding one int gives 4+4+4 =
            // 12, which seekField adds to reach the next field.
            parcel.setDataPosition(posStart);
            writeInt(posEnd - posStart);
            parcel.setDataPosition(posEnd);
        }
    }

    @Override
    public final void openField(int key) {
        closeMark();
        mark = key;
        markPositions.put(key, parcel.dataPosition());
        // Writes a placeholder size that is overwritten when the next openField or closeMark
        // closes this field.
        writeInt(0);
        writeInt(key);
    }

    @Override
    public final boolean seekField(int key) {
        while (position < endPosition) {
            if (currentKey == key) {
                return true;
            } else if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
                return false;
            } else {
                // Reading the header leaves the Parcel at this field's payload, while position
                // skips the whole field.
                parcel.setDataPosition(position);
                int fieldSize = parcel.readInt();
                currentKey = parcel.readInt();
                position += fieldSize;
            }
        }
        return currentKey == key;
    }

    @Override
    public final String readString() {
        return parcel.readString();
    }

    @Override
    public final boolean readBoolean() {
        // Any nonzero int reads as true.
        return parcel.readInt() != 0;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public final int readInt() {
        return parcel.readInt();
    }

    @Override
    public final byte[] readByteArray() {
        int length = parcel.readInt();
        // A length of -1 is what writeByteArray writes for null.
        if (length < 0) {
            return null;
        } else {
            final byte[] bytes = new byte[length];
            parcel.readByteArray(bytes);
            return bytes;
        }
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return parcel.readParcelable(ParcelStream.class.getClassLoader());
    }

    @Override
    public final void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public final void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeCharSequence(CharSequence value) {
        TextUtils.writeToParcel(value, parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public final void writeByteArray(byte[] value) {
        if (value != null) {
            parcel.writeInt(value.length);
            parcel.writeByteArray(value);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        parcel.writeParcelable(value, 0);
    }

}
