package parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the parcel writers: the caches they share with their nested writers, and the field steps.
 */
public abstract class ParcelBase {

  /**
   * ArrayMap is not synchronized; writers sharing these maps must not use them from several
   * threads at once.
   */
  public final ArrayMap<String, Method> readCache;
  public final ArrayMap<String, Method> writeCache;
  public final ArrayMap<String, Class> classCache;

  /**
   * Kept as given, not copied, so writers built with the same maps share their entries.
   */
  public ParcelBase(ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache, ArrayMap<String, Class> classCache) {
    this.readCache = readCache;
    this.writeCache = writeCache;
    this.classCache = classCache;
  }

  public abstract void patchSize();

  public abstract ParcelBase nestedWriter();

  public abstract void startField(int key);

  public abstract boolean seekField(int key);
}
