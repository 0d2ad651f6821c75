/*
 * Writes fields into a Parcel as records of size, key and payload, and walks such records by key.
 * startField patches the previous record's size placeholder, then writes a new placeholder and the
 * key, so patchSize must run after the last field. nestedWriter shares the parcel and the caches.
 * seekField steps from record to record until it finds the key, passes it, or reaches parcelEnd.
 */
package parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public class ParcelWriter extends ParcelBase {

  /**
   * Maps each started key to the offset of its size placeholder.
   */
  public final SparseIntArray offsets;
  public final Parcel parcel;
  public final String prefix;
  public final int parcelStart;
  public final int parcelEnd;

  public int startPosition;
  public int readPosition;
  public int currentKey;

  public ParcelWriter(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<>(), new ArrayMap<>(), new ArrayMap<>());
  }

  public ParcelWriter(Parcel parcel, int readPosition, int parcelEnd, String prefix, ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
    super(readCache, writeCache, classCache);
    offsets = new SparseIntArray();
    startPosition = -1;
    currentKey = -1;
    this.parcel = parcel;
    this.parcelStart = readPosition;
    this.parcelEnd = parcelEnd;
    this.readPosition = readPosition;
    this.prefix = prefix;
  }

  @Override
  public void patchSize() {
    // -1 means no field has been started yet. Example: a field started at 100 with the position
    // now at 120 gets 20 written at 100, which covers the size, the key and the payload.
    if (startPosition >= 0) {
      int oldPos = offsets.get(startPosition);
      int newPos = parcel.dataPosition();
      parcel.setDataPosition(oldPos);
      parcel.writeInt(newPos - oldPos);
      parcel.setDataPosition(newPos);
    }
  }

  @Override
  public ParcelBase nestedWriter() {
    // The nested end is parcelEnd if nothing has been read yet, otherwise the current read
    // position.
    return new ParcelWriter(parcel, parcel.dataPosition(), readPosition == parcelStart ? parcelEnd : readPosition, prefix + "  ", readCache, writeCache, classCache);
  }

  @Override
  public void startField(int key) {
    patchSize();
    startPosition = key;
    offsets.put(startPosition, parcel.dataPosition());

    parcel.writeInt(0); // placeholder
    parcel.writeInt(key);
  }

  @Override
  public boolean seekField(int key) {
    while (true) {
      if (readPosition >= parcelEnd) {
        return currentKey == key;
      }
      if (currentKey == key) {
        return true;
      }

      // Keys compare as decimal strings, so 10 sorts before 9; once the current key sorts past the
      // target, the target is treated as absent.
      if (String.valueOf(currentKey).compareTo(String.valueOf(key)) > 0) {
        return false;
      } else {
        parcel.setDataPosition(readPosition);
        int size = parcel.readInt();
        currentKey = parcel.readInt();
        // Adding the record size moves to the next record, because sizes are measured from each
        // record's start.
        readPosition += size;
      }
    }
  }
}
