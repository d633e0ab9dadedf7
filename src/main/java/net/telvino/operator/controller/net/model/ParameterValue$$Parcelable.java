/*
 * Converts a ParameterValue to and from an Android Parcel. write emits an identity number and
 * then, the first time an instance is met in the IdentityCollection, its fields in a fixed order.
 * read consumes the same order and either rebuilds an instance or reuses one it has already
 * rebuilt, by identity. writeToParcel and CREATOR each start with a new IdentityCollection, so
 * shared instances are tracked only within one call.
 */
package net.telvino.operator.controller.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ParameterValue$$Parcelable
    implements Parcelable, ParcelWrapper<net.telvino.operator.controller.net.model.ParameterValue>
{

  private net.telvino.operator.controller.net.model.ParameterValue parameterValue$$0;

  public ParameterValue$$Parcelable(net.telvino.operator.controller.net.model.ParameterValue ParameterValue$$2)
  {
    parameterValue$$0 = ParameterValue$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(parameterValue$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(net.telvino.operator.controller.net.model.ParameterValue parameterValue$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0)
  {
    // getKey returns -1 for an instance not yet in the collection. A repeated instance is written
    // as its key alone, so the same object written twice yields a full record and then a single
    // int.
    int identity = identityMap$$0.getKey(parameterValue$$1);
    if (identity != -1)  {
      parcel$$1.writeInt(identity);
    } else  {
      parcel$$1.writeInt(identityMap$$0.put(parameterValue$$1));
      parcel$$1.writeInt(parameterValue$$1.getMinValue());
      parcel$$1.writeInt(parameterValue$$1.getMaxValue());
      // Length -1 marks a null array so that read restores null; an empty array writes length 0
      // and is read back as an empty array.
      if (parameterValue$$1.getDisplayedValues() == null)  {
        parcel$$1.writeInt(-1);
      } else  {
        parcel$$1.writeInt(parameterValue$$1.getDisplayedValues().length);
        for (String string$$0 : parameterValue$$1.getDisplayedValues()) {
          parcel$$1.writeString(string$$0);
        }
      }
      parcel$$1.writeInt(parameterValue$$1.getCurrentValue());
    }
  }

  @Override
  public int describeContents()
  {
    // 0 means the parcel carries no file descriptors.
    return 0;
  }

  @Override
  public net.telvino.operator.controller.net.model.ParameterValue getParcel()
  {
    return parameterValue$$0;
  }

  public static net.telvino.operator.controller.net.model.ParameterValue read(Parcel parcel$$2, IdentityCollection identityMap$$1)
  {
    // Reads must follow the write order: identity, min, max, array length and strings, then the
    // current value.
    int identity$$0 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$0))  {
      // An identity that is present but still reserved belongs to an instance whose reading has
      // not finished, so reading stops with an exception instead of returning a half-built object.
      if (identityMap$$1.isReserved(identity$$0))  {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (net.telvino.operator.controller.net.model.ParameterValue) identityMap$$1.get(identity$$0);
    } else  {
      int reservation =identityMap$$1.reserve();
      net.telvino.operator.controller.net.model.ParameterValue parameterValue$$2 = new net.telvino.operator.controller.net.model.ParameterValue();
      identityMap$$1.put(reservation, parameterValue$$2);
      parameterValue$$2.setMinValue(parcel$$2.readInt());
      parameterValue$$2.setMaxValue(parcel$$2.readInt());
      String[] list$$1;
      int length$$0 = parcel$$2.readInt();
      if (length$$0 < 0)  {
        list$$1 = null;
      } else  {
        list$$1 = new String[length$$0];
        for (int i$$0 = 0; i$$0 < length$$0; i$$0++) {
          list$$1[i$$0] = parcel$$2.readString();
        }
      }
      parameterValue$$2.setDisplayedValues(list$$1);
      parameterValue$$2.setCurrentValue(parcel$$2.readInt());
      net.telvino.operator.controller.net.model.ParameterValue parameterValue$$3 = parameterValue$$2;
      // Stored again under the identity read from the parcel, so a later record carrying just that
      // identity resolves to this same object.
      identityMap$$1.put(identity$$0, parameterValue$$3);
      return parameterValue$$3;
    }
  }

  public static final Parcelable.Creator<ParameterValue$$Parcelable> CREATOR = new Parcelable.Creator<ParameterValue$$Parcelable>()
  {
    @Override
    public ParameterValue$$Parcelable[] newArray(int size)
    {
      return new ParameterValue$$Parcelable[size];
    }

    @Override
    public ParameterValue$$Parcelable createFromParcel(Parcel parcel$$3)
    {
      return new ParameterValue$$Parcelable(ParameterValue$$Parcelable.read(parcel$$3, new IdentityCollection()));
    }
  };
}
